/*
 * Carries the arguments for a create-password navigation destination and moves them in and out of
 * a Bundle or a SavedStateHandle under the same four string keys. toBundle and toSavedStateHandle
 * write every field, and fromBundle and fromSavedStateHandle read them back. When reading, the
 * three string fields take defaults if their key is absent, but socialArg is required. Each
 * direction chooses Parcelable or Serializable storage for socialArg by checking the SocialArg
 * class at runtime, so each from method can read what its matching to method wrote.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.lite.model.SocialArg

/**
 * socialArg has no default and must be supplied. The other three default to "from_sign_in", "" and
 * "", the same values the from methods use when a key is missing, so leaving a key out and passing
 * the default give the same args.
 */
data class CreatePasswordFragmentArgs(
    val socialArg: SocialArg,
    val fromScreenAction: String = "from_sign_in",
    val fromScreen: String = "",
    val phoneParam: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // All three strings are always written, even when empty, so fromBundle finds each key and
        // never falls back to defaults for them.
        val result = Bundle()
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putString("fromScreen", this.fromScreen)
        result.putString("phoneParam", this.phoneParam)
        // The Parcelable check comes first, so a SocialArg that implements both interfaces is
        // stored with putParcelable. The cast in each branch matches the check that chose it.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putParcelable("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putSerializable("socialArg", this.socialArg as Serializable)
        } else {
            // Reached only if SocialArg implements neither interface, and then no Bundle is
            // returned.
            throw UnsupportedOperationException(SocialArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle key for key, so fromSavedStateHandle can read what this writes.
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
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CreatePasswordFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel socialArg with
            // this class's loader.
            bundle.classLoader = CreatePasswordFragmentArgs::class.java.classLoader
            // Each string field follows the same rule: a present key with a null value throws, and
            // an absent key takes the constructor default. For example, a Bundle holding only
            // socialArg yields fromScreenAction "from_sign_in", fromScreen "" and phoneParam "".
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
            val __socialArg : SocialArg?
            if (bundle.containsKey("socialArg")) {
                // Both storage forms are read by the same untyped get, so this branch only rejects
                // a SocialArg type that can be stored neither way.
                if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    // The cast to SocialArg? throws ClassCastException if the key holds a value of
                    // another type, before the null check below is reached.
                    __socialArg = bundle.get("socialArg") as SocialArg?
                } else {
                    throw UnsupportedOperationException(SocialArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__socialArg == null) {
                    throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Unlike the strings, socialArg has no fallback, so a missing key always throws.
                throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed positionally in constructor order.
            return CreatePasswordFragmentArgs(__socialArg, __fromScreenAction,
                    __fromScreen, __phoneParam)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreatePasswordFragmentArgs {
            // Uses the same defaults and null checks as fromBundle, but the handle needs no class
            // loader set before reading.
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
            val __socialArg : SocialArg?
            if (savedStateHandle.contains("socialArg")) {
                if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    // Assigning to a SocialArg? local casts the stored value, so a value of
                    // another type throws ClassCastException rather than IllegalArgumentException.
                    __socialArg = savedStateHandle["socialArg"]
                } else {
                    throw UnsupportedOperationException(SocialArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__socialArg == null) {
                    throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value")
                }
            } else {
                // A missing key throws here as in fromBundle, so both read paths require
                // socialArg.
                throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
            }
            return CreatePasswordFragmentArgs(__socialArg, __fromScreenAction,
                    __fromScreen, __phoneParam)
        }
    }
}
