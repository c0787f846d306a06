/*
 * Carries one required string, phoneParam, into the confirm-password screen and converts it to and
 * from the two containers the navigation library uses: a Bundle and a SavedStateHandle. Both
 * directions use the key "phoneParam". The to* methods and the companion factories must agree on
 * that key, because a factory throws as soon as the key is absent.
 */
package vn.zennorex.app.app_new.ui.activity.register_biometric.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ConfirmPasswordBiometricFragmentArgs(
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
   * Equality depends only on phoneParam, so two instances built from the same string compare equal
   * and share the hash from hashCode below.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ConfirmPasswordBiometricFragmentArgs

    if (this.phoneParam != other.phoneParam) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = this.phoneParam.hashCode()
    return result
  }

  public override fun toString(): String = buildString {
    append("ConfirmPasswordBiometricFragmentArgs(")
    append("phoneParam=")
    append(phoneParam)
    append(")")
  }

  public companion object {
    @JvmStatic
    @JvmName(name = "fromBundle")
    public fun fromBundle(bundle: Bundle): ConfirmPasswordBiometricFragmentArgs {
      // The loader is assigned before the first read so that any parcelled values in the bundle
      // are unpacked with this app's classes rather than the framework default.
      bundle.classLoader = ConfirmPasswordBiometricFragmentArgs::class.java.classLoader
      val __phoneParam : String?
      if (bundle.containsKey("phoneParam")) {
        __phoneParam = bundle.getString("phoneParam")
        if (__phoneParam == null) {
          throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
      }
      return ConfirmPasswordBiometricFragmentArgs(__phoneParam)
    }

    @JvmStatic
    @JvmName(name = "fromSavedStateHandle")
    public
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmPasswordBiometricFragmentArgs {
      val __phoneParam : String?
      if (savedStateHandle.contains("phoneParam")) {
        __phoneParam = savedStateHandle["phoneParam"]
        if (__phoneParam == null) {
          throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
      }
      return ConfirmPasswordBiometricFragmentArgs(__phoneParam)
    }
  }
}
