/*
 * Acts on the result of checking a phone number in SignInUpPhoneNumberFragment. A null model, or
 * one with no errorSocial, hides the keyboard and navigates to the OTP screen in register mode. An
 * errorSocial of 1 asks whether to continue to the password screen in login mode. A value of 2 or
 * 3 shows the message with a single button. Any other value gives a generic error toast. The
 * AlertDialog.Builder comes from the caller and is changed here. Settings applied in one call,
 * such as setCancelable(false), therefore stay on the dialogs built from it later.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.models.InputNumberFacebookModel
import vn.zennorex.app.utils.hideKeyboard

public class InputNumberObserver<T>(
    private val fragment: SignInUpPhoneNumberFragment,
    private val alertDialog: AlertDialog.Builder,
) : Observer<T> {
    public override fun onChanged(value: T) {
        // The cast is checked at runtime. A non-null value of another type throws
        // ClassCastException, and null takes the navigation branch.
        val model = value as InputNumberFacebookModel?
        if (model != null && model.errorSocial != null) {
            val errorSocial: Int? = model.errorSocial
            if (errorSocial == 1) {
                alertDialog.setMessage(model.message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.agree,
                        DialogInterface.OnClickListener { dialog, _ ->
                            if (Utilities.isNetworkAvailable(fragment.context)) {
                                dialog.dismiss()

                                try {
                                    // Exceptions from finding the controller or from navigating
                                    // are ignored. A tap that arrives after the destination has
                                    // changed therefore does nothing.
                                    fragment.findNavController().navigate(
                                        SignInUpPhoneNumberFragmentDirections.actionSignInUpPhoneNumberFragmentToSignInUpPasswordFragment(
                                            fragment.phoneParam,
                                            false,
                                            SignInUpPhoneNumberFragment.STATUS_LOGIN,
                                            fragment.socialArg,
                                            fragment.fromScreen,
                                            ""))
                                } catch (e: Exception) {
                                }

                            } else {
                                val message: String = fragment.getString(R.string.str_not_connection)
                                fragment.toast(message)
                                dialog.dismiss()
                                alertDialog.create().show()
                            }
                        })
                    .setNegativeButton(R.string.no,
                        DialogInterface.OnClickListener { dialog, _ ->
                            fragment.binding.btnLogin.hideLoading()
                            dialog.dismiss()
                        })
                alertDialog.create().show()
            } else if (errorSocial == 2 || errorSocial == 3) {
                // For codes 2 and 3, the message is shown and the only button stops the login
                // button's loading state.
                alertDialog.setMessage(model.message).setPositiveButton(R.string.agree,
                    DialogInterface.OnClickListener { dialog, _ ->
                        fragment.binding.btnLogin.hideLoading()
                        dialog.dismiss()
                    })
                alertDialog.create().show()
            } else {
                // Other errorSocial values, such as 0, show only a toast and do not touch the
                // login button.
                val message: String = fragment.getString(R.string.stfErrorMessage)
                fragment.toast(message)
            }
        } else {
            fragment.requireActivity().hideKeyboard()

            try {
                // Navigation failures are ignored here as well, so the keyboard stays hidden even
                // when no screen change happens.
                fragment.findNavController().navigate(
                    SignInUpPhoneNumberFragmentDirections.actionSignInUpPhoneNumberFragmentToSignInUpOTPFragment(
                        fragment.phoneParam,
                        fragment.loginSocial,
                        SignInUpPhoneNumberFragment.STATUS_REGISTER,
                        "",
                        fragment.socialArg,
                        fragment.fromScreen,
                        60))
            } catch (e: Exception) {
            }

        }

    }
}
