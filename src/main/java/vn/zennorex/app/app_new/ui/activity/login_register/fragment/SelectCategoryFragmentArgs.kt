/*
 * Holds the arguments of the category-selection screen and converts them to and from a Bundle or a
 * SavedStateHandle under the same three keys. fromScreenAction is required, while fromScreen falls
 * back to an empty string and showSubscriptionPlan to true when their keys are absent. Both
 * readers reject a present key that holds null, and both reject a missing fromScreenAction.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SelectCategoryFragmentArgs(
  public val fromScreenAction: String,
  public val fromScreen: String = "",
  public val showSubscriptionPlan: Boolean = true
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreenAction", this.fromScreenAction)
    result.putString("fromScreen", this.fromScreen)
    result.putBoolean("showSubscriptionPlan", this.showSubscriptionPlan)
    return result
  }

  /**
   * Writes the same keys as toBundle so that fromSavedStateHandle can read them back. Default
   * values are written explicitly rather than left absent.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreenAction", this.fromScreenAction)
    result.set("fromScreen", this.fromScreen)
    result.set("showSubscriptionPlan", this.showSubscriptionPlan)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectCategoryFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(SelectCategoryFragmentArgs::class.java.classLoader)
      val __fromScreenAction : String?
      if (bundle.containsKey("fromScreenAction")) {
        __fromScreenAction = bundle.getString("fromScreenAction")
        if (__fromScreenAction == null) {
          throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
      }
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        __fromScreen = ""
      }
      val __showSubscriptionPlan : Boolean
      if (bundle.containsKey("showSubscriptionPlan")) {
        // getBoolean is only reached when the key exists, so its own false fallback never replaces
        // the true default; a key holding a non-boolean value reads as false.
        __showSubscriptionPlan = bundle.getBoolean("showSubscriptionPlan")
      } else {
        __showSubscriptionPlan = true
      }
      return SelectCategoryFragmentArgs(__fromScreenAction, __fromScreen, __showSubscriptionPlan)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectCategoryFragmentArgs {
      val __fromScreenAction : String?
      if (savedStateHandle.contains("fromScreenAction")) {
        __fromScreenAction = savedStateHandle["fromScreenAction"]
        if (__fromScreenAction == null) {
          throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
      }
      val __fromScreen : String?
      if (savedStateHandle.contains("fromScreen")) {
        __fromScreen = savedStateHandle["fromScreen"]
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        __fromScreen = ""
      }
      // Boolean? is used here, unlike in the Bundle path, because the handle can hold an explicit
      // null, which is rejected rather than read as false.
      val __showSubscriptionPlan : Boolean?
      if (savedStateHandle.contains("showSubscriptionPlan")) {
        __showSubscriptionPlan = savedStateHandle["showSubscriptionPlan"]
        if (__showSubscriptionPlan == null) {
          throw IllegalArgumentException("Argument \"showSubscriptionPlan\" of type boolean does not support null values")
        }
      } else {
        __showSubscriptionPlan = true
      }
      return SelectCategoryFragmentArgs(__fromScreenAction, __fromScreen, __showSubscriptionPlan)
    }
  }
}
