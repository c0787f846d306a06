/*
 * Carries the two required string arguments of the OTP delete-account screen, converting them to
 * and from a Bundle and a SavedStateHandle under the same keys, "fromScreen" and "phoneParam".
 * Each factory method checks that every key is present and holds a non-null value before it builds
 * the object. A caller therefore gets either a complete instance or an IllegalArgumentException.
 * toBundle and toSavedStateHandle write the same keys that the factories read, so a round trip
 * gives back an equal value.
 */
package vn.zennorex.app.app_new.ui.activity.delete_account.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OTPDeleteAccountFragmentArgs(
  val fromScreen: String,
  val phoneParam: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreen", this.fromScreen)
    result.putString("phoneParam", this.phoneParam)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreen", this.fromScreen)
    result.set("phoneParam", this.phoneParam)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OTPDeleteAccountFragmentArgs {
      // The class loader is set before any read, so the bundle can unparcel its contents using
      // this app's classes.
      bundle.classLoader = OTPDeleteAccountFragmentArgs::class.java.classLoader
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __phoneParam : String?
      if (bundle.containsKey("phoneParam")) {
        __phoneParam = bundle.getString("phoneParam")
        if (__phoneParam == null) {
          throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
      }
      // Both locals have passed their null checks, so smart casts let them go in as non-null
      // String.
      return OTPDeleteAccountFragmentArgs(__fromScreen, __phoneParam)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OTPDeleteAccountFragmentArgs {
      // This mirrors fromBundle. The keys and checks are the same, but values come from the
      // handle's generic get, and no class loader is needed.
      val __fromScreen : String?
      if (savedStateHandle.contains("fromScreen")) {
        __fromScreen = savedStateHandle["fromScreen"]
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __phoneParam : String?
      if (savedStateHandle.contains("phoneParam")) {
        __phoneParam = savedStateHandle["phoneParam"]
        if (__phoneParam == null) {
          throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
      }
      return OTPDeleteAccountFragmentArgs(__fromScreen, __phoneParam)
    }
  }
}
