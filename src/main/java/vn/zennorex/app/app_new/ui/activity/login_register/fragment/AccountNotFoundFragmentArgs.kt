/*
 * Holds the four navigation arguments of AccountNotFoundFragment and converts them to and from a
 * Bundle or a SavedStateHandle. Each field is written under a key equal to its property name, and
 * the readers reverse this. Only fromScreen is optional: when absent it defaults to "". A missing
 * fromScreenAction, socialArg or phoneParam, or any present key holding null, throws
 * IllegalArgumentException. socialArg is stored as Parcelable when SocialArg implements it,
 * otherwise as Serializable, otherwise every conversion throws UnsupportedOperationException.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.lite.model.SocialArg

/**
 * fromScreen comes last so its default can apply; the readers therefore pass values positionally
 * in this order, not in key order.
 */
data class AccountNotFoundFragmentArgs(
  val fromScreenAction: String,
  val socialArg: SocialArg,
  val phoneParam: String,
  val fromScreen: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreen", this.fromScreen)
    result.putString("fromScreenAction", this.fromScreenAction)
    // Parcelable is checked first, so a SocialArg implementing both interfaces is always written
    // as Parcelable. Because the check is on the class, every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
      result.putParcelable("socialArg", this.socialArg as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
      result.putSerializable("socialArg", this.socialArg as Serializable)
    } else {
      throw UnsupportedOperationException(SocialArg::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("phoneParam", this.phoneParam)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreen", this.fromScreen)
    result.set("fromScreenAction", this.fromScreenAction)
    if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
      result.set("socialArg", this.socialArg as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
      result.set("socialArg", this.socialArg as Serializable)
    } else {
      throw UnsupportedOperationException(SocialArg::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("phoneParam", this.phoneParam)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountNotFoundFragmentArgs {
      // Set before any read so the parceled socialArg can be rebuilt with this app's classes.
      bundle.setClassLoader(AccountNotFoundFragmentArgs::class.java.classLoader)
      val __fromScreen : String
      // A bundle without "fromScreen" yields "". A bundle that maps "fromScreen" to null throws
      // instead, so absence and null are treated differently.
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen") ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
      } else {
        __fromScreen = ""
      }
      val __fromScreenAction : String
      if (bundle.containsKey("fromScreenAction")) {
        __fromScreenAction = bundle.getString("fromScreenAction") ?: throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
      }
      val __socialArg : SocialArg
      if (bundle.containsKey("socialArg")) {
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) ||
            Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
          // bundle.get returns an untyped value. The cast to SocialArg? lets a null reach the
          // elvis throw, while a value of another type fails with ClassCastException.
          __socialArg = bundle.get("socialArg") as SocialArg? ?: throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(SocialArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
      }
      val __phoneParam : String
      if (bundle.containsKey("phoneParam")) {
        __phoneParam = bundle.getString("phoneParam") ?: throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
      }
      // Arguments follow the constructor order (action, social, phone, screen), so the
      // __fromScreen default from above lands in the last parameter.
      return AccountNotFoundFragmentArgs(__fromScreenAction, __socialArg, __phoneParam, __fromScreen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountNotFoundFragmentArgs {
      // Mirrors fromBundle with the same defaults and exceptions. No class loader is set here, and
      // null checks are explicit if-throws rather than elvis throws.
      val __fromScreen : String?
      if (savedStateHandle.contains("fromScreen")) {
        __fromScreen = savedStateHandle["fromScreen"]
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        __fromScreen = ""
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
      val __socialArg : SocialArg?
      if (savedStateHandle.contains("socialArg")) {
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) ||
            Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
          // The indexed read is an unchecked generic get, so a stored value of the wrong type is
          // not rejected at this line.
          __socialArg = savedStateHandle["socialArg"]
          if (__socialArg == null) {
            throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(SocialArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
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
      // Kotlin smart-casts the checked nullable locals to non-null here, which lets them fill the
      // non-null constructor parameters.
      return AccountNotFoundFragmentArgs(__fromScreenAction, __socialArg, __phoneParam, __fromScreen)
    }
  }
}
