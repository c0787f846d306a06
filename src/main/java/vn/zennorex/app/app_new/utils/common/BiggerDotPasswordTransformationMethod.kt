/*
 * Makes a password field show BIGGER_DOT wherever the platform's password masking would show DOT.
 * getTransformation lets PasswordTransformationMethod build its masked text, then wraps it in
 * PasswordCharSequence, which swaps the character on each get call rather than copying the text.
 */
package vn.zennorex.app.app_new.utils.common

import android.text.method.PasswordTransformationMethod
import android.view.View

class BiggerDotPasswordTransformationMethod : PasswordTransformationMethod() {
    companion object {
        private const val DOT = '\u2022'
        private const val BIGGER_DOT = '\u25CF'
    }

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        val transformation = super.getTransformation(source, view)
        return PasswordCharSequence(transformation)
    }

    private class PasswordCharSequence constructor(val transformation: CharSequence) :
        CharSequence {
        /**
         * Only the DOT character is replaced; any other character, such as one the base masking
         * still shows, passes through unchanged. subSequence returns the wrapped characters as
         * they are.
         */
        override fun get(index: Int): Char {
            return when (transformation.get(index)) {
                DOT -> {
                    BIGGER_DOT
                }
                else -> {
                    transformation.get(index)
                }
            }
        }

        override val length: Int
            get() = transformation.length

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return transformation.subSequence(startIndex, endIndex)
        }
    }
}
