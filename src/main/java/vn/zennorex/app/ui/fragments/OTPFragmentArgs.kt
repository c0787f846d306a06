/*
 * Holds the three required arguments of the OTP screen and converts them to and from a Bundle
 * under the same three keys, so toBundle followed by fromBundle gives back an equal object.
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class OTPFragmentArgs(
  val numberPhone: String,
  val isSignIn: Boolean,
  val isPhoneCheck: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("numberPhone", this.numberPhone)
    result.putBoolean("isSignIn", this.isSignIn)
    result.putBoolean("isPhoneCheck", this.isPhoneCheck)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OTPFragmentArgs {
      // The class loader is set before any read so the bundle resolves this app's classes when it
      // unpacks.
      bundle.classLoader = OTPFragmentArgs::class.java.classLoader
      val __numberPhone : String?
      if (bundle.containsKey("numberPhone")) {
        __numberPhone = bundle.getString("numberPhone")
        if (__numberPhone == null) {
          throw IllegalArgumentException("Argument \"numberPhone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"numberPhone\" is missing and does not have an android:defaultValue")
      }
      val __isSignIn : Boolean
      // Booleans are checked only for presence. getBoolean would return false for a missing key,
      // so this check is what makes them required.
      if (bundle.containsKey("isSignIn")) {
        __isSignIn = bundle.getBoolean("isSignIn")
      } else {
        throw IllegalArgumentException("Required argument \"isSignIn\" is missing and does not have an android:defaultValue")
      }
      val __isPhoneCheck : Boolean
      if (bundle.containsKey("isPhoneCheck")) {
        __isPhoneCheck = bundle.getBoolean("isPhoneCheck")
      } else {
        throw IllegalArgumentException("Required argument \"isPhoneCheck\" is missing and does not have an android:defaultValue")
      }
      return OTPFragmentArgs(__numberPhone, __isSignIn, __isPhoneCheck)
    }
  }
}
