/*
 * Carries the single required navigation argument numberPhone to and from a Bundle under the key
 * "numberPhone".
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInFragmentArgs(
  val numberPhone: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("numberPhone", this.numberPhone)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignInFragmentArgs {
      bundle.setClassLoader(SignInFragmentArgs::class.java.classLoader)
      val __numberPhone : String?
      if (bundle.containsKey("numberPhone")) {
        __numberPhone = bundle.getString("numberPhone")
        if (__numberPhone == null) {
          throw IllegalArgumentException("Argument \"numberPhone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"numberPhone\" is missing and does not have an android:defaultValue")
      }
      return SignInFragmentArgs(__numberPhone)
    }
  }
}
