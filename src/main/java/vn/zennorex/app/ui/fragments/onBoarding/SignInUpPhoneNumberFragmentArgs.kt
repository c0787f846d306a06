/*
 * Holds this fragment's single navigation argument and converts it to and from a Bundle under the
 * key "fromScreen", with "from_sign_in" as the default.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInUpPhoneNumberFragmentArgs(

    val fromScreen: String = "from_sign_in"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInUpPhoneNumberFragmentArgs {
            bundle.setClassLoader(SignInUpPhoneNumberFragmentArgs::class.java.classLoader)
            // A missing key gives the default, so fromBundle(Bundle()) yields "from_sign_in". A
            // key that is present but holds null throws IllegalArgumentException.
            val __fromScreen: String = if (bundle.containsKey("fromScreen")) {
                bundle.getString("fromScreen") ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
            } else {
                "from_sign_in"
            }
            return SignInUpPhoneNumberFragmentArgs(__fromScreen)
        }
    }
}
