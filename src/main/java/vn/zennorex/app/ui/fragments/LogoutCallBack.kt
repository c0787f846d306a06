/*
 * Gets its dialog from the caller, so it can only dismiss it: exit just dismisses, while ok logs
 * out through SFUtils, dismisses, then follows the account screen's self action.
 */
package vn.zennorex.app.ui.fragments

import androidx.navigation.fragment.findNavController
import vn.zennorex.app.R
import vn.zennorex.app.lite.fragment.ConfirmDialogProgress
import vn.zennorex.app.player.SFUtils

/**
 * The account screen's sign-out confirmation: confirming clears the stored session and reopens the
 * account screen as a guest; cancelling only closes the dialog.
 */
internal class LogoutCallBack(
    private val fragment: AccountFragment,
    private val dialog: ConfirmDialogProgress
) : ConfirmDialogProgress.CallBack {
    override fun exit() {
        dialog.dismiss()
    }

    override fun ok() {
        SFUtils(fragment.context).logout()
        dialog.dismiss()
        fragment.findNavController().navigate(R.id.action_account_dest_self)
    }
}
