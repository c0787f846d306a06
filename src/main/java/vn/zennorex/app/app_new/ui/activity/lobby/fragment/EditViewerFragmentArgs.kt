/*
 * Carries the three arguments of the edit-viewer screen and converts them both ways, to and from a
 * Bundle and a SavedStateHandle. All four conversions use the same key names, so a value written
 * by one side can be read by the other. fromScreen and fromScreenAction are required and must not
 * be null. isBackFinish falls back to false when its key is absent. Reading throws
 * IllegalArgumentException when a required key is missing or holds null.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class EditViewerFragmentArgs(
  public val fromScreen: String,
  public val fromScreenAction: String,
  public val isBackFinish: Boolean = false
) : NavArgs {
  /**
   * isBackFinish is always written, so fromBundle on this result returns an equal object rather
   * than relying on the default.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreen", this.fromScreen)
    result.putString("fromScreenAction", this.fromScreenAction)
    result.putBoolean("isBackFinish", this.isBackFinish)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreen", this.fromScreen)
    result.set("fromScreenAction", this.fromScreenAction)
    result.set("isBackFinish", this.isBackFinish)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditViewerFragmentArgs {
      // The class loader is set before any value is read, so the bundle's contents are unpacked
      // with this class's loader.
      bundle.setClassLoader(EditViewerFragmentArgs::class.java.classLoader)
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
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
      val __isBackFinish : Boolean
      // getBoolean cannot return null, so no null check is needed here; an absent key gives false,
      // matching the constructor default.
      if (bundle.containsKey("isBackFinish")) {
        __isBackFinish = bundle.getBoolean("isBackFinish")
      } else {
        __isBackFinish = false
      }
      return EditViewerFragmentArgs(__fromScreen, __fromScreenAction, __isBackFinish)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditViewerFragmentArgs {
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
      // The type is Boolean? because the handle can hold null. A handle with isBackFinish mapped
      // to null throws. A handle without the key yields false.
      val __isBackFinish : Boolean?
      if (savedStateHandle.contains("isBackFinish")) {
        __isBackFinish = savedStateHandle["isBackFinish"]
        if (__isBackFinish == null) {
          throw IllegalArgumentException("Argument \"isBackFinish\" of type boolean does not support null values")
        }
      } else {
        __isBackFinish = false
      }
      // Null has been ruled out on every branch before this point, so the nullable locals are
      // passed as non-null values.
      return EditViewerFragmentArgs(__fromScreen, __fromScreenAction, __isBackFinish)
    }
  }
}
