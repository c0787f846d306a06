/*
 * Holds the arguments of the reset-password screen and converts them to and from a Bundle and a
 * SavedStateHandle. The writers put every field under fixed string keys. The readers restore the
 * three strings and fall back to the constructor's defaults when a key is absent, but they reject
 * a key that is present yet holds null. socialArg has no fallback, so both readers throw if it is
 * missing. Key names and defaults are repeated in the constructor and all four methods, so a
 * change to one must be made in each.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import vn.zennorex.app.lite.model.SocialArg

/**
 * socialArg is the only field without a default; ResetPasswordFragmentArgs(arg) yields
 * fromScreenAction "from_sign_in" and empty fromScreen and phoneParam.
 */
data class ResetPasswordFragmentArgs(
  val socialArg: SocialArg,
  val fromScreenAction: String = "from_sign_in",
  val fromScreen: String = "",
  val phoneParam: String = ""
) : NavArgs {
  /**
   * Every field is written, defaults included, so passing the result to fromBundle gives back an
   * equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreenAction", this.fromScreenAction)
    result.putString("fromScreen", this.fromScreen)
    result.putString("phoneParam", this.phoneParam)
    if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
      result.putParcelable("socialArg", this.socialArg as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
      result.putSerializable("socialArg", this.socialArg as Serializable)
    } else {
      throw UnsupportedOperationException(SocialArg::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same keys and the same Parcelable-before-Serializable choice as toBundle, so
   * fromSavedStateHandle reads it back the same way.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreenAction", this.fromScreenAction)
    result.set("fromScreen", this.fromScreen)
    result.set("phoneParam", this.phoneParam)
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
    fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
      // The bundle must use this class's loader to unparcel the app's own SocialArg type when it
      // is read below.
      bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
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
      val __phoneParam : String?
      if (bundle.containsKey("phoneParam")) {
        __phoneParam = bundle.getString("phoneParam")
        if (__phoneParam == null) {
          throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value.")
        }
      } else {
        __phoneParam = ""
      }
      // socialArg is checked for presence first, so a missing key reports as missing rather than
      // as a type problem.
      if (!bundle.containsKey("socialArg")) {
        throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
      }
      // The type check runs before the cast, so a SocialArg that is neither Parcelable nor
      // Serializable fails with UnsupportedOperationException.
      if (!Parcelable::class.java.isAssignableFrom(SocialArg::class.java) &&
          !Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
        throw UnsupportedOperationException(SocialArg::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // bundle.get returns an untyped value. The nullable cast throws ClassCastException if
      // another type is stored and yields null only for a stored null.
      val __socialArg : SocialArg?
      __socialArg = bundle.get("socialArg") as SocialArg?
      if (__socialArg == null) {
        throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value.")
      }
      return ResetPasswordFragmentArgs(__socialArg, __fromScreenAction, __fromScreen, __phoneParam)
    }

    /**
     * Follows the same default, null and presence rules as fromBundle, but the values come from
     * the handle and no class loader is set.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPasswordFragmentArgs {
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
      val __phoneParam : String?
      if (savedStateHandle.contains("phoneParam")) {
        __phoneParam = savedStateHandle["phoneParam"]
        if (__phoneParam == null) {
          throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value")
        }
      } else {
        __phoneParam = ""
      }
      if (!savedStateHandle.contains("socialArg")) {
        throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(SocialArg::class.java) &&
          !Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
        throw UnsupportedOperationException(SocialArg::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val __socialArg : SocialArg?
      __socialArg = savedStateHandle["socialArg"]
      if (__socialArg == null) {
        throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value")
      }
      // The constructor takes socialArg first, which differs from the order in which the keys were
      // read.
      return ResetPasswordFragmentArgs(__socialArg, __fromScreenAction, __fromScreen, __phoneParam)
    }
  }
}
