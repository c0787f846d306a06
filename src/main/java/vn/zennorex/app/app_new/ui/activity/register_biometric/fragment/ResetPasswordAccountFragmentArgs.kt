/*
 * Receives phoneParam at the reset-password step, the end of the chain that starts at the
 * confirm-password screen and passes through the OTP screen. The same string travels the whole way
 * under one key. The class offers conversion to a Bundle or SavedStateHandle and two factories
 * that rebuild an instance. Those factories throw IllegalArgumentException when the key is missing
 * or holds null.
 */
package vn.zennorex.app.app_new.ui.activity.register_biometric.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ResetPasswordAccountFragmentArgs(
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
   * The runtime classes are compared before the cast, so an object of any other type returns false
   * instead of throwing.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ResetPasswordAccountFragmentArgs

    if (this.phoneParam != other.phoneParam) return false

    return true
  }

  /**
   * The hash comes from phoneParam alone, which keeps it consistent with equals above.
   */
  public override fun hashCode(): Int {
    var result = this.phoneParam.hashCode()
    return result
  }

  public override fun toString(): String = buildString {
    append("ResetPasswordAccountFragmentArgs(")
    append("phoneParam=")
    append(phoneParam)
    append(")")
  }

  public companion object {
    @JvmStatic
    @JvmName(name = "fromBundle")
    public fun fromBundle(bundle: Bundle): ResetPasswordAccountFragmentArgs {
      // The class loader is attached first, so that the containsKey and getString calls that
      // follow read with this app's classes.
      bundle.classLoader = ResetPasswordAccountFragmentArgs::class.java.classLoader
      val __phoneParam : String?
      if (bundle.containsKey("phoneParam")) {
        __phoneParam = bundle.getString("phoneParam")
        if (__phoneParam == null) {
          throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
      }
      return ResetPasswordAccountFragmentArgs(__phoneParam)
    }

    @JvmStatic
    @JvmName(name = "fromSavedStateHandle")
    public
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPasswordAccountFragmentArgs {
      val __phoneParam : String?
      if (savedStateHandle.contains("phoneParam")) {
        __phoneParam = savedStateHandle["phoneParam"]
        if (__phoneParam == null) {
          throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
      }
      return ResetPasswordAccountFragmentArgs(__phoneParam)
    }
  }
}
