/*
 * Carries a required SocialArg plus two optional strings as navigation arguments, and moves them
 * in and out of a Bundle or a SavedStateHandle. socialArg has no default: the readers throw if its
 * key is missing or mapped to null. fromScreenAction and fromScreen fall back to "from_sign_in"
 * and "" when absent. socialArg is stored as Parcelable when SocialArg implements it, otherwise as
 * Serializable. If SocialArg is neither, every conversion throws UnsupportedOperationException.
 * The readers resolve both strings before looking at socialArg, so a null string argument is
 * reported ahead of a missing socialArg.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.lite.model.SocialArg

/**
 * socialArg comes first and has no default, so every construction must supply it; the two strings
 * may be omitted.
 */
data class SignInUpWithPhoneFragmentArgs(
  val socialArg: SocialArg,
  val fromScreenAction: String = "from_sign_in",
  val fromScreen: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreenAction", this.fromScreenAction)
    result.putString("fromScreen", this.fromScreen)
    // Parcelable is tested before Serializable, so a SocialArg implementing both is written with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
      result.putParcelable("socialArg", this.socialArg as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
      result.putSerializable("socialArg", this.socialArg as Serializable)
    } else {
      // Reached only when SocialArg implements neither interface; the bundle is then discarded and
      // nothing is returned.
      throw UnsupportedOperationException(SocialArg::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreenAction", this.fromScreenAction)
    result.set("fromScreen", this.fromScreen)
    // Uses the same Parcelable-then-Serializable order as toBundle, so both containers store
    // socialArg the same way.
    if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
      result.set("socialArg", this.socialArg as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
      result.set("socialArg", this.socialArg as Serializable)
    } else {
      throw UnsupportedOperationException(SocialArg::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignInUpWithPhoneFragmentArgs {
      // The class loader is set before reading so the stored SocialArg object can be rebuilt from
      // the bundle's contents.
      bundle.classLoader = SignInUpWithPhoneFragmentArgs::class.java.classLoader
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
      // Unlike the strings, a missing socialArg key is an error rather than a fallback, because
      // socialArg has no default value.
      if (!bundle.containsKey("socialArg")) {
        throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
      }
      val __socialArg : SocialArg?
      if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) ||
          Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
        // bundle.get returns whatever object sits under the key. If it is not a SocialArg, the
        // cast throws ClassCastException rather than IllegalArgumentException.
        __socialArg = bundle.get("socialArg") as SocialArg?
      } else {
        throw UnsupportedOperationException(SocialArg::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Covers a key that is present but holds null, which the containsKey check above lets
      // through.
      if (__socialArg == null) {
        throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value.")
      }
      return SignInUpWithPhoneFragmentArgs(__socialArg, __fromScreenAction, __fromScreen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SignInUpWithPhoneFragmentArgs {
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
      // contains only proves the key exists; a null value under it passes here and is rejected by
      // the null check further down.
      if (!savedStateHandle.contains("socialArg")) {
        throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
      }
      val __socialArg : SocialArg?
      if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) ||
          Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
        // The value is assigned to SocialArg? without a runtime type check, so a wrongly typed
        // entry surfaces only when the object is used as a SocialArg.
        __socialArg = savedStateHandle["socialArg"]
      } else {
        throw UnsupportedOperationException(SocialArg::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__socialArg == null) {
        throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value")
      }
      return SignInUpWithPhoneFragmentArgs(__socialArg, __fromScreenAction, __fromScreen)
    }
  }
}
