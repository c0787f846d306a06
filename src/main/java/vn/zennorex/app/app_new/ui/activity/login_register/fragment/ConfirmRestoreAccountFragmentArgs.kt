/*
 * Carries the six values a restore-account confirmation screen needs across navigation, and
 * converts them to and from a Bundle or a SavedStateHandle under fixed string keys. toBundle and
 * toSavedStateHandle write every field, and fromBundle and fromSavedStateHandle read them back.
 * Every key is required except "fromScreen", which falls back to "" when absent. SocialArg is
 * stored as Parcelable when its class implements Parcelable, otherwise as Serializable; any other
 * type raises UnsupportedOperationException on both the write and the read side. The keys written
 * by each to-method must match the keys read by its from-counterpart.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.lite.model.SocialArg

/**
 * All fields are non-null, and fromScreen is last with a default so callers may omit it and get
 * "".
 */
data class ConfirmRestoreAccountFragmentArgs(
    val fromScreenAction: String,
    val socialArg: SocialArg,
    val phoneParam: String,
    val phoneSocial: String,
    val timeDelete: Long,
    val fromScreen:String = ""
): NavArgs {
    /**
     * Writes the same keys that fromBundle reads, so renaming a key on only one side makes
     * fromBundle throw for a missing required argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("fromScreenAction", this.fromScreenAction)
        // The test is on the class, not the instance, so every call takes the same branch; when
        // SocialArg implements both interfaces, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            val __socialArg = this.socialArg
            result.putParcelable("socialArg", __socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            val __socialArg = this.socialArg as Serializable
            result.putSerializable("socialArg", __socialArg)
        } else {
            // Reached only when SocialArg implements neither Parcelable nor Serializable, so no
            // SocialArg can be written at all.
            throw UnsupportedOperationException(SocialArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("phoneParam", this.phoneParam)
        result.putString("phoneSocial", this.phoneSocial)
        // Stored as a primitive long, which is why fromBundle reads it back with getLong instead
        // of a nullable lookup.
        result.putLong("timeDelete", this.timeDelete)
        return result
    }

    /**
     * Mirrors toBundle key for key, but fills a SavedStateHandle meant to be read by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromScreen", this.fromScreen)
        result.set("fromScreenAction", this.fromScreenAction)
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            val __socialArg = this.socialArg
            result.set("socialArg", __socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            val __socialArg = this.socialArg as Serializable
            result.set("socialArg", __socialArg)
        } else {
            throw UnsupportedOperationException(SocialArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("phoneParam", this.phoneParam)
        result.set("phoneSocial", this.phoneSocial)
        result.set("timeDelete", this.timeDelete)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmRestoreAccountFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the SocialArg
            // class, whether it was stored as Parcelable or Serializable.
            bundle.classLoader = ConfirmRestoreAccountFragmentArgs::class.java.classLoader
            val __fromScreen : String
            // An absent key yields "", but a key that is present and holds null is rejected. For
            // example, a bundle without "fromScreen" gives fromScreen = "".
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen") ?:
                        throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
            } else {
                __fromScreen = ""
            }
            // Each required key is checked first for presence and then for a null value, so the
            // two failures produce different messages.
            if (!bundle.containsKey("fromScreenAction")) {
                throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
            }
            val __fromScreenAction : String?
            __fromScreenAction = bundle.getString("fromScreenAction")
            if (__fromScreenAction == null) {
                throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("socialArg")) {
                throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
            }
            val __socialArg : SocialArg?
            if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                // bundle.get returns whichever form was stored, and the cast to SocialArg? accepts
                // either form. A stored value of some other type makes the cast throw
                // ClassCastException.
                __socialArg = bundle.get("socialArg") as SocialArg?
            } else {
                throw UnsupportedOperationException(SocialArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (__socialArg == null) {
                throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("phoneParam")) {
                throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
            }
            val __phoneParam : String?
            __phoneParam = bundle.getString("phoneParam")
            if (__phoneParam == null) {
                throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("phoneSocial")) {
                throw IllegalArgumentException("Required argument \"phoneSocial\" is missing and does not have an android:defaultValue")
            }
            val __phoneSocial : String?
            __phoneSocial = bundle.getString("phoneSocial")
            if (__phoneSocial == null) {
                throw IllegalArgumentException("Argument \"phoneSocial\" is marked as non-null but was passed a null value.")
            }
            // Only presence is checked here, because getLong returns a primitive and cannot yield
            // null.
            if (!bundle.containsKey("timeDelete")) {
                throw IllegalArgumentException("Required argument \"timeDelete\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes fromScreen last, unlike the order in which the keys are read,
            // so the positional arguments must keep this order.
            return ConfirmRestoreAccountFragmentArgs(__fromScreenAction, __socialArg, __phoneParam,
                    __phoneSocial, bundle.getLong("timeDelete"), __fromScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmRestoreAccountFragmentArgs {
            val __fromScreen : String?
            if (savedStateHandle.contains("fromScreen")) {
                __fromScreen = savedStateHandle["fromScreen"]
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                __fromScreen = ""
            }
            if (!savedStateHandle.contains("fromScreenAction")) {
                throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
            }
            val __fromScreenAction : String?
            __fromScreenAction = savedStateHandle["fromScreenAction"]
            if (__fromScreenAction == null) {
                throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("socialArg")) {
                throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
            }
            val __socialArg : SocialArg?
            if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                // The handle's get infers its type from the declared SocialArg? local, so no
                // explicit cast is written.
                __socialArg = savedStateHandle["socialArg"]
            } else {
                throw UnsupportedOperationException(SocialArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (__socialArg == null) {
                throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("phoneParam")) {
                throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
            }
            val __phoneParam : String?
            __phoneParam = savedStateHandle["phoneParam"]
            if (__phoneParam == null) {
                throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("phoneSocial")) {
                throw IllegalArgumentException("Required argument \"phoneSocial\" is missing and does not have an android:defaultValue")
            }
            val __phoneSocial : String?
            __phoneSocial = savedStateHandle["phoneSocial"]
            if (__phoneSocial == null) {
                throw IllegalArgumentException("Argument \"phoneSocial\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("timeDelete")) {
                throw IllegalArgumentException("Required argument \"timeDelete\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, the handle holds a boxed Long, so timeDelete needs its own
            // null check.
            val __timeDelete : Long?
            __timeDelete = savedStateHandle["timeDelete"]
            if (__timeDelete == null) {
                throw IllegalArgumentException("Argument \"timeDelete\" of type long does not support null values")
            }
            // After the null check, __timeDelete is smart-cast from Long? to Long for the
            // constructor.
            return ConfirmRestoreAccountFragmentArgs(__fromScreenAction, __socialArg, __phoneParam,
                    __phoneSocial, __timeDelete, __fromScreen)
        }
    }
}
