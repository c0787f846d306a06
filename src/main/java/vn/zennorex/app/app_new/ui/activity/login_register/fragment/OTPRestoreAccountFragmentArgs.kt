/*
 * Converts the arguments of an OTP restore-account destination between an
 * OTPRestoreAccountFragmentArgs and a Bundle or SavedStateHandle. The class carries four required
 * values: the strings fromScreenAction, phoneParam and phoneSocial, and a SocialArg. It also
 * carries an optional fromScreen string. toBundle and toSavedStateHandle write every field under a
 * key equal to its property name. fromBundle and fromSavedStateHandle read each key in turn and
 * stop at the first problem. They throw IllegalArgumentException for a missing required key or a
 * null value, and UnsupportedOperationException when SocialArg implements neither Parcelable nor
 * Serializable. Only fromScreen may be absent, in which case it takes its default.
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
 * Constructor order differs from key order: fromScreen is last so it can carry a default, and both
 * readers pass their values positionally in this order.
 */
data class OTPRestoreAccountFragmentArgs(
    val fromScreenAction: String,
    val socialArg: SocialArg,
    val phoneParam: String,
    val phoneSocial: String,
    val fromScreen: String = ""
) : NavArgs {
    /**
     * The suppression covers the casts of socialArg; which cast runs is chosen by the
     * isAssignableFrom tests at run time.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putString("fromScreenAction", this.fromScreenAction)
        // Parcelable wins over Serializable when SocialArg implements both; the string fields are
        // written before and after this branch, so a throw here leaves the partly filled Bundle
        // unreturned.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putParcelable("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putSerializable("socialArg", this.socialArg as Serializable)
        } else {
            throw UnsupportedOperationException(SocialArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("phoneParam", this.phoneParam)
        result.putString("phoneSocial", this.phoneSocial)
        return result
    }

    /**
     * Mirrors toBundle key for key, so the handle can be fed to fromSavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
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
        result.set("phoneSocial", this.phoneSocial)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OTPRestoreAccountFragmentArgs {
            // The class loader must be set before bundle.get rebuilds socialArg from the app's
            // classes.
            bundle.classLoader = OTPRestoreAccountFragmentArgs::class.java.classLoader
            // Only fromScreen is optional: an absent key yields the default, while a present key
            // holding null throws.
            val __fromScreen : String?
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                __fromScreen = ""
            }
            // Each required string gets two checks: a missing key and a null value throw different
            // messages. For example, a bundle with "fromScreenAction" absent fails here, before
            // socialArg is looked at.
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
            // The type check comes after the presence check, so a missing socialArg is reported
            // even when the type would also be rejected.
            if (!Parcelable::class.java.isAssignableFrom(SocialArg::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                throw UnsupportedOperationException(SocialArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast throws ClassCastException if the key holds an object of another type.
            val __socialArg = bundle.get("socialArg") as SocialArg?
            if (__socialArg == null) {
                throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value.")
            }
            // phoneParam and phoneSocial follow the same missing-then-null pattern as
            // fromScreenAction.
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
            // The arguments are passed positionally in constructor order, not in the order they
            // were read.
            return OTPRestoreAccountFragmentArgs(__fromScreenAction, __socialArg, __phoneParam,
                    __phoneSocial, __fromScreen)
        }

        /**
         * Runs the same sequence of checks as fromBundle, but reads through contains and the
         * handle's get.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OTPRestoreAccountFragmentArgs {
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
            if (!Parcelable::class.java.isAssignableFrom(SocialArg::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                throw UnsupportedOperationException(SocialArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The typed get is not checked against SocialArg, so a wrong stored type surfaces
            // later, where the value is used as a SocialArg.
            val __socialArg = savedStateHandle.get<SocialArg?>("socialArg")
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
            // phoneSocial is the last check, so a handle missing several keys reports the earliest
            // one in this order.
            if (!savedStateHandle.contains("phoneSocial")) {
                throw IllegalArgumentException("Required argument \"phoneSocial\" is missing and does not have an android:defaultValue")
            }
            val __phoneSocial : String?
            __phoneSocial = savedStateHandle["phoneSocial"]
            if (__phoneSocial == null) {
                throw IllegalArgumentException("Argument \"phoneSocial\" is marked as non-null but was passed a null value")
            }
            // The values are passed positionally in the same constructor order as in fromBundle,
            // so the two readers yield equal objects for the same keys.
            return OTPRestoreAccountFragmentArgs(__fromScreenAction, __socialArg, __phoneParam,
                    __phoneSocial, __fromScreen)
        }
    }
}
