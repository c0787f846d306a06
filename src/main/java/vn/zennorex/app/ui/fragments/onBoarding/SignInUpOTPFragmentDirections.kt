/*
 * Describes the navigation from the OTP screen to the password screen as a NavDirections value.
 * The companion factory is the only way to get an instance, because both the outer constructor and
 * the action type are private. The action pairs a fixed action id with six arguments, which the
 * arguments getter packs into a new Bundle under keys named after the properties.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import vn.zennorex.app.R
import vn.zennorex.app.lite.model.SocialArg

class SignInUpOTPFragmentDirections private constructor() {
    private data class ActionSignInUpOTPFragmentToSignInUpPasswordFragment(
            val phone: String,
            val registerNewPhoneNumberSocial: Boolean,
            val type: Int,
            val socialArg: SocialArg,
            val fromScreen: String,
            val data: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_signInUpOTPFragment_to_signInUpPasswordFragment

        /**
         * Unlike SignInUpOTPFragmentArgs, this bundle sends no otp or ttlResend and adds "data"
         * instead. SocialArg uses the same Parcelable-then-Serializable choice, decided by its
         * class.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("phone", this.phone)
            result.putBoolean("registerNewPhoneNumberSocial", this.registerNewPhoneNumberSocial)
            result.putInt("type", this.type)
            if (Parcelable::class.java.isAssignableFrom(SocialArg::class.java)) {
                result.putParcelable("socialArg", this.socialArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SocialArg::class.java)) {
                result.putSerializable("socialArg", this.socialArg as Serializable)
            } else {
                throw UnsupportedOperationException(SocialArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("fromScreen", this.fromScreen)
            result.putString("data", this.data)
            return result
        }
    }

    companion object {
        /**
         * The action id never changes, so two results differ only in their arguments. Being a data
         * class, equal arguments make equal directions.
         */
        fun actionSignInUpOTPFragmentToSignInUpPasswordFragment(
                phone: String,
                registerNewPhoneNumberSocial: Boolean,
                type: Int,
                socialArg: SocialArg,
                fromScreen: String,
                data: String
        ): NavDirections = ActionSignInUpOTPFragmentToSignInUpPasswordFragment(phone, registerNewPhoneNumberSocial, type, socialArg, fromScreen, data)
    }
}
