/*
 * Holds a fragment's four navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the same four string keys in both directions so that a round trip
 * restores equal values. The two String arguments are required, and either reader throws
 * IllegalArgumentException when one is absent or null. The two Boolean flags fall back to false
 * when absent, so callers may leave them out.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, two instances holding the same four values compare equal, so an
 * encode-then-decode round trip can be checked with ==.
 */
data class ChooseViewerFragmentArgs(
  val fromScreen: String,
  val fromScreenAction: String,
  val canBack: Boolean = false,
  val newAccountRegistered: Boolean = false
) : NavArgs {
  /**
   * Writes every property, including flags still at their default false, so fromBundle later finds
   * all four keys present; strings use putString and flags putBoolean, matching the getters in
   * fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreen", this.fromScreen)
    result.putString("fromScreenAction", this.fromScreenAction)
    result.putBoolean("canBack", this.canBack)
    result.putBoolean("newAccountRegistered", this.newAccountRegistered)
    return result
  }

  /**
   * Mirrors toBundle but stores boxed values in a new handle; for example, canBack = true read
   * back by fromSavedStateHandle gives true, not the false default.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreen", this.fromScreen)
    result.set("fromScreenAction", this.fromScreenAction)
    result.set("canBack", this.canBack)
    result.set("newAccountRegistered", this.newAccountRegistered)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChooseViewerFragmentArgs {
      // Sets this class's loader on the bundle before the first read, which is the loader a Bundle
      // uses when it unparcels its contents.
      bundle.setClassLoader(ChooseViewerFragmentArgs::class.java.classLoader)
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        // A key that is present but holds null is rejected just like a missing key, so the
        // non-null constructor parameter never receives null.
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __fromScreenAction : String?
      if (bundle.containsKey("fromScreenAction")) {
        __fromScreenAction = bundle.getString("fromScreenAction")
        if (__fromScreenAction == null) {
          throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
      }
      val __canBack : Boolean
      if (bundle.containsKey("canBack")) {
        // getBoolean returns false when the stored value is not a Boolean, so a wrongly typed
        // value becomes false here instead of throwing.
        __canBack = bundle.getBoolean("canBack")
      } else {
        __canBack = false
      }
      val __newAccountRegistered : Boolean
      if (bundle.containsKey("newAccountRegistered")) {
        __newAccountRegistered = bundle.getBoolean("newAccountRegistered")
      } else {
        __newAccountRegistered = false
      }
      return ChooseViewerFragmentArgs(__fromScreen, __fromScreenAction, __canBack, __newAccountRegistered)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseViewerFragmentArgs {
      val __fromScreen : String?
      if (savedStateHandle.contains("fromScreen")) {
        __fromScreen = savedStateHandle["fromScreen"]
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __fromScreenAction : String?
      if (savedStateHandle.contains("fromScreenAction")) {
        __fromScreenAction = savedStateHandle["fromScreenAction"]
        if (__fromScreenAction == null) {
          throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, a key that is present but holds null throws here, because the handle
      // keeps boxed values that can be null.
      val __canBack : Boolean?
      if (savedStateHandle.contains("canBack")) {
        __canBack = savedStateHandle["canBack"]
        if (__canBack == null) {
          throw IllegalArgumentException("Argument \"canBack\" of type boolean does not support null values")
        }
      } else {
        __canBack = false
      }
      val __newAccountRegistered : Boolean?
      if (savedStateHandle.contains("newAccountRegistered")) {
        __newAccountRegistered = savedStateHandle["newAccountRegistered"]
        if (__newAccountRegistered == null) {
          throw IllegalArgumentException("Argument \"newAccountRegistered\" of type boolean does not support null values")
        }
      } else {
        __newAccountRegistered = false
      }
      return ChooseViewerFragmentArgs(__fromScreen, __fromScreenAction, __canBack, __newAccountRegistered)
    }
  }
}
