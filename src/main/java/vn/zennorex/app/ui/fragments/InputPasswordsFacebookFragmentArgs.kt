package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

public data class InputPasswordsFacebookFragmentArgs(
  public val numberPhone: String,
  public val tokenFb: String,
  public val checkExist: Boolean
) : NavArgs {
  /**
   * The key order differs from InputPasswordFragmentArgs, but only key names matter in a Bundle.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("numberPhone", this.numberPhone)
    result.putString("tokenFb", this.tokenFb)
    result.putBoolean("checkExist", this.checkExist)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InputPasswordsFacebookFragmentArgs {
      bundle.setClassLoader(InputPasswordsFacebookFragmentArgs::class.java.classLoader)
      val __numberPhone : String?
      if (bundle.containsKey("numberPhone")) {
        // getString can return null even when the key exists, so this null check is needed.
        __numberPhone = bundle.getString("numberPhone")
        if (__numberPhone == null) {
          throw IllegalArgumentException("Argument \"numberPhone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"numberPhone\" is missing and does not have an android:defaultValue")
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
      val __checkExist : Boolean
      if (bundle.containsKey("checkExist")) {
        // containsKey is checked first because getBoolean would quietly return false when the key
        // is absent.
        __checkExist = bundle.getBoolean("checkExist")
      } else {
        throw IllegalArgumentException("Required argument \"checkExist\" is missing and does not have an android:defaultValue")
      }
      return InputPasswordsFacebookFragmentArgs(__numberPhone, __tokenFb, __checkExist)
    }
  }
}
