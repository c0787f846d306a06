/*
 * Carries the seven required arguments of the OTP sign-in/sign-up screen and moves them to and
 * from a Bundle, using keys that match the property names. toBundle writes every property.
 * fromBundle reads them back and throws IllegalArgumentException for any missing key, or for a
 * null String or SocialArg value, so a round trip gives back an equal instance. SocialArg is
 * stored as a Parcelable or as a Serializable, depending on which interface its class implements,
 * and both directions make the same choice.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import vn.zennorex.app.lite.model.SocialArg

data class SignInUpOTPFragmentArgs(
        val phone: String,
        val registerNewPhoneNumberSocial: Boolean,
        val type: Int,
        val otp: String,
        val socialArg: SocialArg,
        val fromScreen: String,
        val ttlResend: Int
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The keys written here are exactly the ones fromBundle
     * checks, so renaming a key on one side alone makes reading fail.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phone", this.phone)
        result.putBoolean("registerNewPhoneNumberSocial", this.registerNewPhoneNumberSocial)
        result.putInt("type", this.type)
        result.putString("otp", this.otp)
        // The check looks at the SocialArg class, not at the value, so the same branch is taken on
        // every call. Parcelable is chosen when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putParcelable("socialArg", this.socialArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
            result.putSerializable("socialArg", this.socialArg as Serializable)
        } else {
            throw UnsupportedOperationException(SocialArg::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("fromScreen", this.fromScreen)
        result.putInt("ttlResend", this.ttlResend)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInUpOTPFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal the app's own
            // SocialArg class.
            bundle.classLoader = SignInUpOTPFragmentArgs::class.java.classLoader
            // Each String argument follows the same pattern: an absent key throws
            // IllegalArgumentException, and so does a key that is present with a null value,
            // because the constructor takes non-null types.
            val __phone : String?
            if (bundle.containsKey("phone")) {
                __phone = bundle.getString("phone")
                if (__phone == null) {
                    throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            // Primitive entries get only the presence check, since getBoolean and getInt return a
            // value rather than null.
            val __registerNewPhoneNumberSocial : Boolean
            if (bundle.containsKey("registerNewPhoneNumberSocial")) {
                __registerNewPhoneNumberSocial = bundle.getBoolean("registerNewPhoneNumberSocial")
            } else {
                throw IllegalArgumentException("Required argument \"registerNewPhoneNumberSocial\" is missing and does not have an android:defaultValue")
            }
            val __type : Int
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __otp : String?
            if (bundle.containsKey("otp")) {
                __otp = bundle.getString("otp")
                if (__otp == null) {
                    throw IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"otp\" is missing and does not have an android:defaultValue")
            }
            val __socialArg : SocialArg
            if (bundle.containsKey("socialArg")) {
                // Reading only needs the class to be Parcelable or Serializable. bundle.get
                // returns whichever form was stored, and the cast back to SocialArg throws
                // ClassCastException if another type sits under this key.
                if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                    // A stored null makes the safe cast give null, and the elvis turns that into
                    // IllegalArgumentException.
                    __socialArg = bundle.get("socialArg") as SocialArg? ?:
                            throw IllegalArgumentException("Argument \"socialArg\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(SocialArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"socialArg\" is missing and does not have an android:defaultValue")
            }
            val __fromScreen : String?
            if (bundle.containsKey("fromScreen")) {
                __fromScreen = bundle.getString("fromScreen")
                if (__fromScreen == null) {
                    throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
            }
            val __ttlResend : Int
            if (bundle.containsKey("ttlResend")) {
                __ttlResend = bundle.getInt("ttlResend")
            } else {
                throw IllegalArgumentException("Required argument \"ttlResend\" is missing and does not have an android:defaultValue")
            }
            // The constructor's parameter order matches the property order, so each local lands in
            // the property of the same name.
            return SignInUpOTPFragmentArgs(__phone, __registerNewPhoneNumberSocial, __type, __otp, __socialArg, __fromScreen, __ttlResend)
        }
    }
}
