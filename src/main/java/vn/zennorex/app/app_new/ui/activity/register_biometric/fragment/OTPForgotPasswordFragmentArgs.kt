/*
 * Holds the phoneParam string for the OTP step and converts it between Bundle, SavedStateHandle
 * and a typed value. Its fromBundle is the receiving end of the Bundle built by
 * ConfirmPasswordBiometricFragmentDirections, so the two sides agree only while both use the key
 * "phoneParam". Reading fails fast with IllegalArgumentException instead of yielding an empty
 * value.
 */
package vn.zennorex.app.app_new.ui.activity.register_biometric.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class OTPForgotPasswordFragmentArgs(
  public val phoneParam: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phoneParam", this.phoneParam)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phoneParam", this.phoneParam)
    return result
  }

  /**
   * Only phoneParam takes part, so for example args built with "0900" and another with "0900" are
   * equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as OTPForgotPasswordFragmentArgs

    if (this.phoneParam != other.phoneParam) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = this.phoneParam.hashCode()
    return result
  }

  public override fun toString(): String = buildString {
    append("OTPForgotPasswordFragmentArgs(")
    append("phoneParam=")
    append(phoneParam)
    append(")")
  }

  public companion object {
    @JvmStatic
    @JvmName(name = "fromBundle")
    public fun fromBundle(bundle: Bundle): OTPForgotPasswordFragmentArgs {
      // The loader is set before containsKey because that call can trigger unparcelling of the
      // whole bundle.
      bundle.classLoader = OTPForgotPasswordFragmentArgs::class.java.classLoader
      val __phoneParam : String?
      if (bundle.containsKey("phoneParam")) {
        __phoneParam = bundle.getString("phoneParam")
        if (__phoneParam == null) {
          throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
      }
      return OTPForgotPasswordFragmentArgs(__phoneParam)
    }

    @JvmStatic
    @JvmName(name = "fromSavedStateHandle")
    public
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OTPForgotPasswordFragmentArgs {
      val __phoneParam : String?
      if (savedStateHandle.contains("phoneParam")) {
        __phoneParam = savedStateHandle["phoneParam"]
        if (__phoneParam == null) {
          throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
      }
      return OTPForgotPasswordFragmentArgs(__phoneParam)
    }
  }
}
