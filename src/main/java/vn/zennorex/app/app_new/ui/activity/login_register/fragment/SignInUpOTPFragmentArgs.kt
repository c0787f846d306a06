/*
 * Carries the six navigation arguments of the OTP sign-in/up screen and converts them to and from
 * a Bundle and a SavedStateHandle. Both writers store each field under a key equal to its property
 * name, and both readers look up those same keys, so a key changed on one side must be changed on
 * the other. socialArg is stored as Parcelable or Serializable depending on which interface
 * SocialArg implements, decided at runtime. A type that is neither makes every conversion throw
 * UnsupportedOperationException. On read, fromScreen is the only argument that may be absent,
 * falling back to an empty string. Any other missing key, or a null under a non-null argument,
 * throws IllegalArgumentException.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.lite.model.SocialArg

/**
 * The default of fromScreen matches the empty string both readers use when the key is absent, so
 * an args object built without it round-trips unchanged.
 */
data class SignInUpOTPFragmentArgs(
    val phoneParam: String,
    val typeFlow: Int,
    val socialArg: SocialArg,
    val fromScreenAction: String,
    val ttlResend: Int,
    val fromScreen: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phoneParam", this.phoneParam)
        result.putString("fromScreen", this.fromScreen)
        result.putInt("typeFlow", this.typeFlow)
        // Parcelable is tested first, so a SocialArg implementing both interfaces is written as
        // Parcelable; the readers accept either form, because they fetch the raw value and cast
        // it.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putParcelable("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putSerializable("socialArg", this.socialArg as Serializable)
        } else {
            throw UnsupportedOperationException(SocialArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("fromScreenAction", this.fromScreenAction)
        result.putInt("ttlResend", this.ttlResend)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("phoneParam", this.phoneParam)
        result.set("fromScreen", this.fromScreen)
        result.set("typeFlow", this.typeFlow)
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.set("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.set("socialArg", this.socialArg as Serializable)
        } else {
            throw UnsupportedOperationException(SocialArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("fromScreenAction", this.fromScreenAction)
        result.set("ttlResend", this.ttlResend)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInUpOTPFragmentArgs {
            // The bundle's class loader is set to this class's loader before any read, so a
            // Parcelable or Serializable socialArg can be rebuilt with the app's own classes when
            // the bundle is unparcelled.
            bundle.classLoader = SignInUpOTPFragmentArgs::class.java.classLoader
            val __phoneParam : String?
            if (bundle.containsKey("phoneParam")) {
                // Bundle.getString returns null both for a stored null and for a value that is not
                // a String, so either case ends in the null-check exception below.
                __phoneParam = bundle.getString("phoneParam")
                if (__phoneParam == null) {
                    throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
            }
            val __fromScreen : String?
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The key is optional here, so bundles built without it still parse, with
                // fromScreen equal to "".
                __fromScreen = ""
            }
            val __typeFlow : Int
            if (bundle.containsKey("typeFlow")) {
                // Bundle.getInt yields 0 when the stored value is null or not an Int, so a present
                // but bad typeFlow does not throw here; it silently becomes 0.
                __typeFlow = bundle.getInt("typeFlow")
            } else {
                throw IllegalArgumentException("Required argument \"typeFlow\" is missing and does not have an android:defaultValue")
            }
            val __socialArg : SocialArg?
            if (bundle.containsKey("socialArg")) {
                if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    // A stored value of another class fails this cast with ClassCastException, not
                    // the IllegalArgumentException used for missing or null arguments.
                    __socialArg = bundle.get("socialArg") as SocialArg?
                } else {
                    throw UnsupportedOperationException(SocialArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__socialArg == null) {
                    throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
            }
            val __fromScreenAction : String?
            if (bundle.containsKey("fromScreenAction")) {
                __fromScreenAction = bundle.getString("fromScreenAction")
                if (__fromScreenAction == null) {
                    throw IllegalArgumentException("Argument \"fromScreenAction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromScreenAction\" is missing and does not have an android:defaultValue")
            }
            val __ttlResend : Int
            if (bundle.containsKey("ttlResend")) {
                // Same as typeFlow: a null or non-Int under "ttlResend" reads as 0 instead of
                // failing.
                __ttlResend = bundle.getInt("ttlResend")
            } else {
                throw IllegalArgumentException("Required argument \"ttlResend\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes fromScreen last, unlike the key order above. The arguments are
            // positional, so swapping it with phoneParam, another String, would still compile but
            // mix up the values.
            return SignInUpOTPFragmentArgs(__phoneParam, __typeFlow, __socialArg, __fromScreenAction, __ttlResend, __fromScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SignInUpOTPFragmentArgs {
            // The handle keeps values as objects rather than parcelled bytes, so unlike fromBundle
            // no class loader is set before reading.
            val __phoneParam : String?
            if (savedStateHandle.contains("phoneParam")) {
                __phoneParam = savedStateHandle["phoneParam"]
                if (__phoneParam == null) {
                    throw IllegalArgumentException("Argument \"phoneParam\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneParam\" is missing and does not have an android:defaultValue")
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
            // Unlike fromBundle, the Int is read as nullable, so a null stored under "typeFlow"
            // throws with its own message instead of turning into 0.
            val __typeFlow : Int?
            if (savedStateHandle.contains("typeFlow")) {
                __typeFlow = savedStateHandle["typeFlow"]
                if (__typeFlow == null) {
                    throw IllegalArgumentException("Argument \"typeFlow\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"typeFlow\" is missing and does not have an android:defaultValue")
            }
            val __socialArg : SocialArg?
            if (savedStateHandle.contains("socialArg")) {
                // The same Parcelable-or-Serializable check as on write guards the read, even
                // though the value is taken as an object and cast to SocialArg.
                if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    __socialArg = savedStateHandle["socialArg"]
                } else {
                    throw UnsupportedOperationException(SocialArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__socialArg == null) {
                    throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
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
            // ttlResend follows the same nullable read as typeFlow, so a stored null fails here
            // rather than defaulting.
            val __ttlResend : Int?
            if (savedStateHandle.contains("ttlResend")) {
                __ttlResend = savedStateHandle["ttlResend"]
                if (__ttlResend == null) {
                    throw IllegalArgumentException("Argument \"ttlResend\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ttlResend\" is missing and does not have an android:defaultValue")
            }
            // The same positional order as in fromBundle applies: fromScreen goes last.
            return SignInUpOTPFragmentArgs(__phoneParam, __typeFlow, __socialArg, __fromScreenAction, __ttlResend, __fromScreen)
        }
    }
}
