/*
 * Carries the two non-null strings, email and tokenFb, that this navigation destination receives.
 * toBundle writes them under the keys "email" and "tokenFb", and fromBundle reads those same keys
 * back, so the key strings in both methods must stay identical.
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class InputNumberFacebookFragmentArgs(
    val email: String,
    val tokenFb: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("tokenFb", this.tokenFb)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InputNumberFacebookFragmentArgs {
            // The class loader is set before any read so the bundle unpacks its contents with this
            // class's loader.
            bundle.classLoader = InputNumberFacebookFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                // A key that is present but holds null is rejected like a missing key, because
                // both fields are non-null.
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __tokenFb : String?
            if (bundle.containsKey("tokenFb")) {
                __tokenFb = bundle.getString("tokenFb")
                if (__tokenFb == null) {
                    throw IllegalArgumentException("Argument \"tokenFb\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tokenFb\" is missing and does not have an android:defaultValue")
            }
            return InputNumberFacebookFragmentArgs(__email, __tokenFb)
        }
    }
}
