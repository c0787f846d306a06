/*
 * Each click builds a new confirmation dialog from four string resources and shows it under the
 * settings fragment; its callback closes it on cancel, and on confirm logs out, closes it and pops
 * the navigation back stack.
 */
package vn.zennorex.app.ui.fragments

import android.view.View
import androidx.navigation.fragment.findNavController
import vn.zennorex.app.R
import vn.zennorex.app.lite.fragment.ConfirmDialogProgress
import vn.zennorex.app.player.SFUtils

/**
 * The settings screen's sign-out: after the user confirms, the stored session is cleared and the
 * screen goes back to the account screen; cancelling only closes the dialog.
 */
internal class LogOutClickListener(private val fragment: SettingAccountFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = ConfirmDialogProgress().newInstance(
            fragment.getString(R.string.confirm), fragment.getString(R.string.str_des_logout),
            fragment.getString(R.string.cancel), fragment.getString(R.string.sign_out)
        )
        dialog.callBack = object : ConfirmDialogProgress.CallBack {
            override fun exit() {
                dialog.dismiss()
            }

            override fun ok() {
                // Logout comes first, so the stored login is gone before the screen leaves the
                // back stack.
                SFUtils(fragment.context).logout()
                dialog.dismiss()
                fragment.findNavController().popBackStack()
            }
        }
        dialog.show(fragment.childFragmentManager, "logout")
    }
}
