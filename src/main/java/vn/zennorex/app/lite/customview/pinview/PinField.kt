/*
 * An EditText that watches its own text length. It calls the listener each time the text reaches
 * exactly numberOfFields characters, including after characters are deleted and typed again.
 */
package vn.zennorex.app.lite.customview.pinview

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Field for a code of [numberOfFields] digits; once all are typed it hands the code to
 * [onTextCompleteListener], which returns whether the code was taken.
 */
open class PinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    interface OnTextCompleteListener {
        fun onTextComplete(enteredText: String): Boolean
    }

    var numberOfFields = 4
        set(value) {
            field = value
            // Replaces any existing input filters with a single length cap, so typing stops at
            // numberOfFields characters.
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    var onTextCompleteListener: OnTextCompleteListener? = null

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Checked on every change; with no listener set, reaching the full length does nothing.
        if (text != null && text.length == numberOfFields) {
            onTextCompleteListener?.onTextComplete(text.toString())
        }
    }
}
