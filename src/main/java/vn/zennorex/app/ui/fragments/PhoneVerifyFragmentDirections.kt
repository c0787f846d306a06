/*
 * Builds the navigation actions that leave the phone-check screen. Each companion factory returns
 * a NavDirections whose actionId names a navigation-graph action and whose arguments Bundle
 * carries that destination's inputs. The sign-in and OTP actions are private data classes, so
 * callers can reach them only through the factories, and equality follows the argument values. The
 * connect-social action takes no arguments, so it uses ActionOnlyNavDirections with an empty
 * bundle.
 */
package vn.zennorex.app.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import vn.zennorex.app.R

class PhoneVerifyFragmentDirections private constructor() {
    private data class ActionPhoneCheckFragmentToSignInFragment(val numberPhone: String) : NavDirections {
        override val actionId: Int get() = R.id.action_phoneCheckFragment_to_signInFragment

        /**
         * A new Bundle is built on every read. The key numberPhone must match the argument name
         * the sign-in destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("numberPhone", this.numberPhone)
            return result
        }
    }

    private data class ActionPhoneCheckFragmentToOtpFragment(
        val numberPhone: String,
        val isSignIn: Boolean,
        val isPhoneCheck: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_phoneCheckFragment_to_otpFragment

        /**
         * The three values go under the keys numberPhone, isSignIn and isPhoneCheck, and the OTP
         * destination must read these exact names.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("numberPhone", this.numberPhone)
            result.putBoolean("isSignIn", this.isSignIn)
            result.putBoolean("isPhoneCheck", this.isPhoneCheck)
            return result
        }
    }

    companion object {
        fun actionPhoneCheckFragmentToSignInFragment(numberPhone: String): NavDirections =
            ActionPhoneCheckFragmentToSignInFragment(numberPhone)

        fun actionPhoneCheckFragmentToOtpFragment(
            numberPhone: String,
            isSignIn: Boolean,
            isPhoneCheck: Boolean,
        ): NavDirections = ActionPhoneCheckFragmentToOtpFragment(numberPhone, isSignIn, isPhoneCheck)

        fun actionPhoneCheckFragmentToConnectSocialFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_phoneCheckFragment_to_connectSocialFragment)
    }
}
