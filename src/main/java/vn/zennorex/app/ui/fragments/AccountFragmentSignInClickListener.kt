/*
 * Opens sign-in when the account screen's sign-in view is clicked, but only if the network is
 * available; a log line is written either way. If the stored is_kids flag is true, a password
 * confirmation dialog is shown first. SignInPasswordCallBack then receives both that dialog and
 * the prepared sign-in dialog. Otherwise the sign-in dialog is shown directly on HomeActivity's
 * shared fragment manager.
 */
package vn.zennorex.app.ui.fragments

import android.view.View
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.SignInDialog
import vn.zennorex.app.player.SFUtils

internal class AccountFragmentSignInClickListener(
    val accountFragment: AccountFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (Utilities.isNetworkAvailable(accountFragment.context)) {
            // The sign-in dialog is built before the kids check, so it can either be handed to the
            // password callback or shown directly.
            val dialog = SignInDialog().newInstance(
                SignInCallBack(this)
            )

            val sf = SFUtils(accountFragment.context)
            if (sf.getBoolean("is_kids")) {
                val dialogConfirmPayment = PasswordDialog().newInstance(
                    checkNull(accountFragment.context?.getString(R.string.complete_the_password_confirmation_to_proceed_with_the_payment)), "", "Hủy",
                    "Đồng ý"
                )
                dialogConfirmPayment.callBack = (
                    SignInPasswordCallBack(
                        dialogConfirmPayment,
                        dialog
                    )
                )

                dialogConfirmPayment.show(
                    accountFragment.requireActivity().supportFragmentManager,
                    ""
                )
            } else {
                if (!HomeActivity.mFragmentManager?.isDestroyed!!) {
                    dialog.show(HomeActivity.mFragmentManager!!, "subsctionfragment")
                }
            }
        }
        Timber.i("login")
    }

}
