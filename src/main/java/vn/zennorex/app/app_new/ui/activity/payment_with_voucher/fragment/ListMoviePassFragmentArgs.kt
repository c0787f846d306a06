/*
 * Holds the navigation arguments for the pass list screen and converts them to and from a Bundle
 * or a SavedStateHandle. fromScreen is required: both readers throw IllegalArgumentException when
 * its key is absent or holds null. biometricType falls back to "" when its key is absent, but a
 * key that is present with a null value still throws. Both writers always store both keys, so
 * toBundle followed by fromBundle gives back an equal object.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ListMoviePassFragmentArgs(
  val fromScreen: String,
  val biometricType: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreen", this.fromScreen)
    result.putString("biometricType", this.biometricType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreen", this.fromScreen)
    result.set("biometricType", this.biometricType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ListMoviePassFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = ListMoviePassFragmentArgs::class.java.classLoader
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __biometricType : String?
      if (bundle.containsKey("biometricType")) {
        __biometricType = bundle.getString("biometricType")
        if (__biometricType == null) {
          throw IllegalArgumentException("Argument \"biometricType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key takes the same value as the constructor default, so a bundle without this
        // key reads back the same as one written with the default.
        __biometricType = ""
      }
      return ListMoviePassFragmentArgs(__fromScreen, __biometricType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ListMoviePassFragmentArgs {
      // Follows the same required and optional rules as fromBundle, reading through the handle's
      // key lookup.
      val __fromScreen : String?
      if (savedStateHandle.contains("fromScreen")) {
        __fromScreen = savedStateHandle["fromScreen"]
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __biometricType : String?
      if (savedStateHandle.contains("biometricType")) {
        __biometricType = savedStateHandle["biometricType"]
        if (__biometricType == null) {
          throw IllegalArgumentException("Argument \"biometricType\" is marked as non-null but was passed a null value")
        }
      } else {
        // Same fallback as in fromBundle, keeping the two readers consistent for a missing key.
        __biometricType = ""
      }
      return ListMoviePassFragmentArgs(__fromScreen, __biometricType)
    }
  }
}
