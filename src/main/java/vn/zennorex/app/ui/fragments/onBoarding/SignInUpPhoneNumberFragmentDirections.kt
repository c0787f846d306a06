/*
 * Builds the NavDirections this phone-number screen uses to go to the OTP screen, the password
 * screen or the login-success destination. Callers use only the companion factories, because the
 * constructor and both data classes are private. Each data class pairs a generated action id with
 * a Bundle that is rebuilt every time arguments is read. Bundle keys match the property names, so
 * the receiving screens must read those same keys. The success action carries no arguments.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.R
import vn.zennorex.app.lite.model.SocialArg

@Suppress("UNCHECKED_CAST")
class SignInUpPhoneNumberFragmentDirections private constructor() {
    /**
     * Direction to the OTP screen. As a data class, two instances with equal fields compare equal.
     */
    private data class ActionSignInUpPhoneNumberFragmentToSignInUpOTPFragment(

        val phone: String,

        val registerNewPhoneNumberSocial: Boolean,

        val type: Int,

        val otp: String,

        val socialArg: SocialArg,

        val fromScreen: String,
        val ttlResend: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_signInUpPhoneNumberFragment_to_signInUpOTPFragment

        /**
         * This getter runs on every access, so each read returns a new Bundle.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("phone", this.phone)
            result.putBoolean("registerNewPhoneNumberSocial", this.registerNewPhoneNumberSocial)
            result.putInt("type", this.type)
            result.putString("otp", this.otp)
            // The check is made on the SocialArg class at runtime, and Parcelable is tried first.
            // A class that implements both interfaces is therefore stored as a Parcelable. If it
            // implements neither, reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
                result.putParcelable("socialArg", this.socialArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                result.putSerializable("socialArg", this.socialArg as Serializable)
            } else {
                throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("fromScreen", this.fromScreen)
            result.putInt("ttlResend", this.ttlResend)
            return result
        }
    }

    /**
     * Direction to the password screen. It has the same fields as the OTP direction, minus otp and
     * ttlResend, plus a String named data.
     */
    private data class ActionSignInUpPhoneNumberFragmentToSignInUpPasswordFragment(

        val phone: String,

        val registerNewPhoneNumberSocial: Boolean,

        val type: Int,

        val socialArg: SocialArg,

        val fromScreen: String,
        val data: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_signInUpPhoneNumberFragment_to_signInUpPasswordFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("phone", this.phone)
            result.putBoolean("registerNewPhoneNumberSocial", this.registerNewPhoneNumberSocial)
            result.putInt("type", this.type)
            // Uses the same Parcelable-then-Serializable order as the OTP direction, so both
            // screens receive socialArg in the same form.
            if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
                result.putParcelable("socialArg", this.socialArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                result.putSerializable("socialArg", this.socialArg as Serializable)
            } else {
                throw UnsupportedOperationException(SocialArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("fromScreen", this.fromScreen)
            result.putString("data", this.data)
            return result
        }
    }

    companion object {
        /**
         * Factory for the OTP action. All seven arguments are required because none has a default
         * value.
         */
        fun actionSignInUpPhoneNumberFragmentToSignInUpOTPFragment(
            phone: String,
            registerNewPhoneNumberSocial: Boolean,
            type: Int,
            otp: String,
            socialArg: SocialArg,
            fromScreen: String,
            ttlResend: Int
        ): NavDirections =
            ActionSignInUpPhoneNumberFragmentToSignInUpOTPFragment(phone, registerNewPhoneNumberSocial, type, otp, socialArg, fromScreen, ttlResend)

        /**
         * Factory for the password action, which takes data in place of otp and ttlResend.
         */
        fun actionSignInUpPhoneNumberFragmentToSignInUpPasswordFragment(
            phone: String,
            registerNewPhoneNumberSocial: Boolean,
            type: Int,
            socialArg: SocialArg,
            fromScreen: String,
            data: String
        ): NavDirections =
            ActionSignInUpPhoneNumberFragmentToSignInUpPasswordFragment(phone, registerNewPhoneNumberSocial, type, socialArg, fromScreen, data)

        /**
         * Uses ActionOnlyNavDirections because this action passes no arguments, so its Bundle is
         * empty.
         */
        fun actionSignInUpPhoneNumberFragmentToLoginSuccess(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signInUpPhoneNumberFragment_to_loginSuccess)
    }
}
