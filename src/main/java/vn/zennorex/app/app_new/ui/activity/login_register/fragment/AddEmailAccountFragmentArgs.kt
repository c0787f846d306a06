/*
 * Carries the add-email-account fragment's navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle. Both writers store all five values under the same key strings that
 * the readers look up. The readers require fromScreenAction, phone and socialArg. They fall back
 * to "" for fromScreen and true for showSubscriptionPlan only when those keys are absent.
 * SocialArg is stored as Parcelable when its class implements Parcelable, otherwise as
 * Serializable. Every method throws UnsupportedOperationException when it implements neither.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.lite.model.SocialArg

/**
 * The two defaulted constructor values match the fallbacks the readers use for absent keys, so a
 * missing key and an omitted constructor argument give the same result.
 */
data class AddEmailAccountFragmentArgs(
    val fromScreenAction: String,
    val phone: String,
    val socialArg: SocialArg,
    val fromScreen: String = "",
    val showSubscriptionPlan: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromScreen", this.fromScreen)
        result.putBoolean("showSubscriptionPlan", this.showSubscriptionPlan)
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putString("phone", this.phone)
        // The check is on the declared class SocialArg, not on the runtime instance, so every call
        // takes the same branch. Parcelable is tested first, so a type implementing both
        // interfaces goes through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putParcelable("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putSerializable("socialArg", this.socialArg as Serializable)
        } else {
            throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Writes the same keys and values as toBundle into a new handle, so fromSavedStateHandle can
     * read them back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["fromScreen"] = this.fromScreen
        result["showSubscriptionPlan"] = this.showSubscriptionPlan
        result["fromScreenAction"] = this.fromScreenAction
        result["phone"] = this.phone
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result["socialArg"] = this.socialArg as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result["socialArg"] = this.socialArg as Serializable
        } else {
            throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEmailAccountFragmentArgs {
            // The class loader is set before any read so that unparcelling socialArg can resolve
            // an app class; without it that lookup can fail with ClassNotFoundException.
            bundle.classLoader = AddEmailAccountFragmentArgs::class.java.classLoader
            val fromScreen: String
            if (bundle.containsKey("fromScreen")) {
                // containsKey separates an absent key, which yields "", from a key explicitly
                // mapped to null, which is rejected rather than defaulted. For example, an empty
                // bundle gives "", but a bundle holding fromScreen=null throws.
                fromScreen = bundle.getString("fromScreen") ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
            } else {
                fromScreen = ""
            }

            // Bundle.getBoolean returns false for a present key holding null or a non-Boolean
            // value, so such input reads as false here, while fromSavedStateHandle throws on null.
            val showSubscriptionPlan: Boolean = if (bundle.containsKey("showSubscriptionPlan")) bundle.getBoolean("showSubscriptionPlan") else true
            // Required keys are checked in the order fromScreenAction, phone, socialArg, so the
            // first missing one decides the exception message.
            if (!bundle.containsKey("fromScreenAction")) {
                throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
            } else {
                val fromScreenAction: String = bundle.getString("fromScreenAction") ?: throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("phone")) {
                    throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
                } else {
                    val phone: String = bundle.getString("phone") ?: throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
                    if (!bundle.containsKey("socialArg")) {
                        throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
                    } else if (!Parcelable::class.java.isAssignableFrom(SocialArg::class.java) && !Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                        throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        // bundle.get returns the stored object however it was put. The nullable
                        // cast lets an explicit null reach the IllegalArgumentException, while a
                        // value of another type fails the cast instead.
                        val socialArg: SocialArg = bundle.get("socialArg") as SocialArg? ?: throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value.")
                        // Arguments are passed positionally with the required values first,
                        // matching the constructor rather than the order the keys were read.
                        return AddEmailAccountFragmentArgs(fromScreenAction, phone, socialArg, fromScreen, showSubscriptionPlan)
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddEmailAccountFragmentArgs {
            val fromScreen: String
            if (savedStateHandle.contains("fromScreen")) {
                fromScreen = savedStateHandle["fromScreen"] ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
            } else {
                fromScreen = ""
            }

            // Unlike the Bundle path, a key present with a null value is rejected here instead of
            // reading as false.
            val showSubscriptionPlan: Boolean = if (savedStateHandle.contains("showSubscriptionPlan")) savedStateHandle["showSubscriptionPlan"] ?: throw IllegalArgumentException("Argument \"showSubscriptionPlan\" of type boolean does not support null values") else true
            if (!savedStateHandle.contains("fromScreenAction")) {
                throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
            } else {
                val fromScreenAction: String = savedStateHandle["fromScreenAction"] ?: throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value")
                if (!savedStateHandle.contains("phone")) {
                    throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
                } else {
                    val phone: String = savedStateHandle["phone"] ?: throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
                    if (!savedStateHandle.contains("socialArg")) {
                        throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
                    } else if (!Parcelable::class.java.isAssignableFrom(SocialArg::class.java) && !Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                        throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        // The value's type comes from the declared variable type; the interface
                        // check above runs before this read, in the same order as in fromBundle.
                        val socialArg: SocialArg = savedStateHandle["socialArg"] ?: throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value")
                        return AddEmailAccountFragmentArgs(fromScreenAction, phone, socialArg, fromScreen, showSubscriptionPlan)
                    }
                }
            }
        }
    }
}
