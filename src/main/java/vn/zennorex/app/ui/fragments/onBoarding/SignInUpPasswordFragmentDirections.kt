/*
 * Builds the navigation actions that leave the password screen, each as a NavDirections that pairs
 * an R.id action id with a Bundle of arguments. The two argument-free actions use
 * ActionOnlyNavDirections, while the other two wrap their parameters in private data classes whose
 * arguments getter builds the Bundle on each access. Callers reach these actions only through the
 * companion methods, since the constructor and the data classes are private. Each Bundle key
 * matches its parameter name and must be the key the destination screen reads.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.R
import vn.zennorex.app.lite.model.SocialArg

class SignInUpPasswordFragmentDirections private constructor() {
    companion object {
        /**
         * Passes on the sign-in fields plus otp and ttlResend, and is the only way to obtain the
         * private data class below.
         */
        fun actionSignInUpPasswordFragmentToSignInUpOTPFragment2(
            phone: String,
            registerNewPhoneNumberSocial: Boolean,
            type: Int,
            otp: String,
            socialArg: SocialArg,
            fromScreen: String,
            ttlResend: Int
        ): NavDirections =
            ActionSignInUpPasswordFragmentToSignInUpOTPFragment2(
                phone = phone,
                registerNewPhoneNumberSocial = registerNewPhoneNumberSocial,
                type = type,
                otp = otp,
                socialArg = socialArg,
                fromScreen = fromScreen,
                ttlResend = ttlResend
            )

        /**
         * The two login-success actions differ only in their action id, and neither carries any
         * arguments.
         */
        fun actionSignInUpPasswordFragmentToLoginSuccess(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signInUpPasswordFragment_to_loginSuccess)

        fun actionSignInUpPasswordFragmentToLoginSuccess2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signInUpPasswordFragment_to_loginSuccess2)

        /**
         * Here type is a String, whereas the OTP action stores type as an Int, so the destination
         * of this action must read "type" as a string.
         */
        fun actionSignInUpPasswordFragmentToFragmentAddEmailAccount(fromScreen: String, type: String):
                NavDirections = ActionSignInUpPasswordFragmentToFragmentAddEmailAccount(fromScreen = fromScreen, type = type)
    }

    /**
     * As a data class it compares by value, so two directions built with the same arguments are
     * equal.
     */
    private data class ActionSignInUpPasswordFragmentToSignInUpOTPFragment2(
        val phone: String,
        val registerNewPhoneNumberSocial: Boolean,
        val type: Int,
        val otp: String,
        val socialArg: SocialArg,
        val fromScreen: String,
        val ttlResend: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_signInUpPasswordFragment_to_signInUpOTPFragment2

        /**
         * Returns a new Bundle on every access, so changes made to one returned Bundle never show
         * up in the next.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("phone", this.phone)
            result.putBoolean("registerNewPhoneNumberSocial", this.registerNewPhoneNumberSocial)
            result.putInt("type", this.type)
            result.putString("otp", this.otp)
            // Same order as in the Args class: Parcelable takes precedence, and a SocialArg
            // implementing neither interface makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
                result.putParcelable("socialArg", this.socialArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                result.putSerializable("socialArg", this.socialArg as Serializable)
            } else {
                throw UnsupportedOperationException(SocialArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("fromScreen", this.fromScreen)
            // ttlResend is stored with putInt, so the receiving side must read it as an Int under
            // this exact key.
            result.putInt("ttlResend", this.ttlResend)
            return result
        }
    }

    private data class ActionSignInUpPasswordFragmentToFragmentAddEmailAccount(
        val fromScreen: String,
        val type: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionSignInUpPasswordFragmentToFragmentAddEmailAccount

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("fromScreen", this.fromScreen)
            // Both values are plain strings with no null or empty check here.
            result.putString("type", this.type)
            return result
        }
    }
}
