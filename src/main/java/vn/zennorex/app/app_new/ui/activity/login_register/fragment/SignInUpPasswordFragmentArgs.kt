/*
 * Holds the four navigation arguments for the password sign-in/sign-up screen and converts them to
 * and from a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write the same four
 * string keys, and fromBundle and fromSavedStateHandle read those keys back, so the key names must
 * match on both sides. When reading, fromScreen is optional and falls back to an empty string.
 * phoneParam, socialArg and fromScreenAction must be present and non-null, or an
 * IllegalArgumentException is thrown. socialArg is stored as a Parcelable when SocialArg
 * implements Parcelable, otherwise as a Serializable, and otherwise the conversion throws.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.lite.model.SocialArg

/**
 * fromScreen is the only property with a default, which matches the readers using "" when its key
 * is absent. The constructor order (phone, social, action, screen) differs from the order in which
 * keys are written.
 */
data class SignInUpPasswordFragmentArgs(
    val phoneParam: String,
    val socialArg: SocialArg,
    val fromScreenAction:String,
    val fromScreen: String = ""
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("phoneParam", this.phoneParam)
        // The test is on the SocialArg class, not on the instance, so every call takes the same
        // branch. If SocialArg implements both interfaces, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putParcelable("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putSerializable("socialArg", this.socialArg as Serializable)
        } else {
            // This throws before fromScreenAction is written, and the partly filled Bundle is
            // never returned.
            throw UnsupportedOperationException(SocialArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("fromScreenAction",fromScreenAction)

        return result
    }

    /**
     * Mirrors toBundle key for key, with the same Parcelable-then-Serializable choice for
     * socialArg, so fromSavedStateHandle can read the result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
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
        result.set("fromScreenAction",fromScreenAction)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInUpPasswordFragmentArgs {
            // The class loader is set before any value is read, so the Bundle can rebuild the
            // stored socialArg with a loader that can see the SocialArg class.
            bundle.classLoader = SignInUpPasswordFragmentArgs::class.java.classLoader
            val __fromScreen : String?
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                __fromScreen = ""
                    }
                    // Checking containsKey first means a missing key and a key mapped to null
                    // raise different messages.
                    if (!bundle.containsKey("phoneParam")) {
                        throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
                    }
                            val __phoneParam : String?
            __phoneParam = bundle.getString("phoneParam")
                    if (__phoneParam == null) {
                        throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value.")
                    }
                            if (!bundle.containsKey("socialArg")) {
                        throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
                    }
                            val __socialArg : SocialArg?
                    if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) || Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            __socialArg = bundle.get("socialArg") as SocialArg?
                    } else {
            throw UnsupportedOperationException(SocialArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
                    }
            if (__socialArg == null) {
                throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value.")
            }
                    if (!bundle.containsKey("fromScreenAction")) {
                        throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
                    }
                            val __fromScreenAction : String?
            __fromScreenAction = bundle.getString("fromScreenAction")
                    if (__fromScreenAction == null) {
                        throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value.")
                    }
                            // Arguments are passed by position in constructor order, with
                            // fromScreen last even though it was read first.
                            return SignInUpPasswordFragmentArgs(__phoneParam, __socialArg, __fromScreenAction ,__fromScreen)
                    }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignInUpPasswordFragmentArgs {
            val __fromScreen : String?
            if (savedStateHandle.contains("fromScreen")) {
                // The stored value's type comes from the declared String? variable, so only the
                // null case is checked here.
                __fromScreen = savedStateHandle["fromScreen"]
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                __fromScreen = ""
                    }
                    if (!savedStateHandle.contains("phoneParam")) {
                        throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
                    }
                            val __phoneParam : String?
            __phoneParam = savedStateHandle["phoneParam"]
                    if (__phoneParam == null) {
                        throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value")
                    }
                            if (!savedStateHandle.contains("socialArg")) {
                        throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
                    }
                            val __socialArg : SocialArg?
                    if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) || Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            // As in fromBundle, either interface is accepted, and a null value is let through to
            // the explicit check that follows.
            __socialArg = savedStateHandle["socialArg"]
                    } else {
            throw UnsupportedOperationException(SocialArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
                    }
            if (__socialArg == null) {
                throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value")
            }
                    if (!savedStateHandle.contains("fromScreenAction")) {
                        throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
                    }
                            val __fromScreenAction : String?
            __fromScreenAction = savedStateHandle["fromScreenAction"]
                    if (__fromScreenAction == null) {
                        throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value")
                    }
                            // Arguments are passed in the same constructor order as fromBundle, so
                            // both readers build equal objects from equal key sets.
                            return SignInUpPasswordFragmentArgs(__phoneParam, __socialArg, __fromScreenAction , __fromScreen)
                    }
                }
            }
