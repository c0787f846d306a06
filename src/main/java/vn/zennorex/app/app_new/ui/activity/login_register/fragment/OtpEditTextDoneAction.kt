/*
 * Reacts to the OTP field's done action using the fragment's typeFlow argument: values 0 and 2
 * hide the keyboard from etOTP, then call the matching API method.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import vn.zennorex.app.app_new.utils.SoftInputUtils

internal class OtpEditTextDoneAction(
    private val fragment: SignInUpOTPFragment
) : Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        // Every other value, for example 1, reaches the empty else branch and does nothing.
        when (fragment.args.typeFlow) {
            // register flow
            0 -> {
                SoftInputUtils.hideKeyboardFrom(
                    fragment.requireContext(),
                    fragment.binding.etOTP
                )
                fragment.callApiPhoneRegister()
            }

            // account login flow
            2 -> {
                SoftInputUtils.hideKeyboardFrom(
                    fragment.requireContext(),
                    fragment.binding.etOTP
                )
                fragment.callApiAccountLogin()
            }

            else -> {}
        }
    }
}
