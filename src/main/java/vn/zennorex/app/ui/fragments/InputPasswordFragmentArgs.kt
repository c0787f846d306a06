package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

public data class InputPasswordFragmentArgs(
  public val checkExist: Boolean,
  public val numberPhone: String,
  public val tokenFb: String,
  public val checkMomo: Boolean,
  public val transId: String
) : NavArgs {
  /**
   * Writes exactly the five keys fromBundle requires, so toBundle followed by fromBundle rebuilds
   * an equal instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("checkExist", this.checkExist)
    result.putString("numberPhone", this.numberPhone)
    result.putString("tokenFb", this.tokenFb)
    result.putBoolean("checkMomo", this.checkMomo)
    result.putString("transId", this.transId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InputPasswordFragmentArgs {
      // Sets the class loader before any read, so the bundle unparcels with this app's classes.
      bundle.setClassLoader(InputPasswordFragmentArgs::class.java.classLoader)
      val __checkExist : Boolean
      if (bundle.containsKey("checkExist")) {
        __checkExist = bundle.getBoolean("checkExist")
      } else {
        throw IllegalArgumentException("Required argument \"checkExist\" is missing and does not have an android:defaultValue")
      }
      val __numberPhone : String?
      if (bundle.containsKey("numberPhone")) {
        // A present key holding null still fails, because the field is non-null; an empty string
        // is accepted.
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
      val __checkMomo : Boolean
      if (bundle.containsKey("checkMomo")) {
        __checkMomo = bundle.getBoolean("checkMomo")
      } else {
        throw IllegalArgumentException("Required argument \"checkMomo\" is missing and does not have an android:defaultValue")
      }
      val __transId : String?
      if (bundle.containsKey("transId")) {
        __transId = bundle.getString("transId")
        if (__transId == null) {
          throw IllegalArgumentException("Argument \"transId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transId\" is missing and does not have an android:defaultValue")
      }
      // The first missing or null argument throws IllegalArgumentException, so a partly filled
      // bundle never builds an instance.
      return InputPasswordFragmentArgs(__checkExist, __numberPhone, __tokenFb, __checkMomo,
          __transId)
    }
  }
}
