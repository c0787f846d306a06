/*
 * Holds two string navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "fromScreenAction" and "fromScreen". Writers and readers use the
 * same keys, so output of toBundle or toSavedStateHandle round-trips through the matching
 * companion reader. When a key is absent, the reader uses the constructor default. When a key is
 * present but mapped to null, the reader throws IllegalArgumentException.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Defaults apply when a caller omits an argument: SignInUpPhoneNumberFragmentArgs() yields
 * fromScreenAction "from_sign_in" and fromScreen "". The readers repeat the same literals for
 * absent keys.
 */
data class SignInUpPhoneNumberFragmentArgs(
  val fromScreenAction: String = "from_sign_in",
  val fromScreen: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Both strings are always written, even when they equal their defaults, so a reader never
    // needs its fallback for output built here.
    result.putString("fromScreenAction", this.fromScreenAction)
    result.putString("fromScreen", this.fromScreen)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreenAction", this.fromScreenAction)
    result.set("fromScreen", this.fromScreen)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignInUpPhoneNumberFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = SignInUpPhoneNumberFragmentArgs::class.java.classLoader
      val __fromScreenAction : String?
      if (bundle.containsKey("fromScreenAction")) {
        __fromScreenAction = bundle.getString("fromScreenAction")
        if (__fromScreenAction == null) {
          throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        __fromScreenAction = "from_sign_in"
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
      return SignInUpPhoneNumberFragmentArgs(__fromScreenAction, __fromScreen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SignInUpPhoneNumberFragmentArgs {
      val __fromScreenAction : String?
      if (savedStateHandle.contains("fromScreenAction")) {
        __fromScreenAction = savedStateHandle["fromScreenAction"]
        if (__fromScreenAction == null) {
          throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value")
        }
      } else {
        __fromScreenAction = "from_sign_in"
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
      return SignInUpPhoneNumberFragmentArgs(__fromScreenAction, __fromScreen)
    }
  }
}
