/*
 * Handles the password dialog on the choose-viewer screen. Exit only dismisses it. Ok dismisses it
 * and opens a SubsciptionDialog marked as coming from choose_viewer.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.view.View
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.player.AccountManager

/**
 * outer.clickListener.observer.fragment is the fragment whose binding and view model are updated.
 */
internal class ChooseViewerPasswordCallback(val outer: ButtonSubscriptionObserver, private val passwordDialog: PasswordDialog) : PasswordDialog.CallBack {
    override fun exit() {
        passwordDialog.dismiss()
    }

    override fun ok() {
        passwordDialog.dismiss()

        var dialog = SubsciptionDialog()
        dialog.setMFrom("choose_viewer")
        dialog.setCallBack(object : SubsciptionDialog.CallBack {
            // Only BUY_TVOD_SUCCESS is acted on: the dialog closes, the CTA button is hidden and
            // emptied, the description image is cleared and the lobby message is reloaded with the
            // current token. Other statuses and any exception are ignored.
            override fun buyPackageStatus(status: Int) {
                if (status == IABClient.BUY_TVOD_SUCCESS) {
                    try {
                        dialog.dismiss()
                        outer.clickListener.observer.fragment.binding.btnCTA.visibility = View.GONE
                        outer.clickListener.observer.fragment.binding.btnCTA.setTextButton("")
                        outer.clickListener.observer.fragment.binding.ivDes.setImageResource(0)
                        outer.clickListener.observer.fragment.viewModel.getLobbyMessage(AccountManager.getAFilmToken(outer.clickListener.observer.fragment.context))
                    } catch (e: Exception) {

                    }
                }
            }
        })
        // Shown on the activity's support fragment manager under the tag fragment_dialog.
        dialog.show(outer.clickListener.observer.fragment.requireActivity().supportFragmentManager, "fragment_dialog")
    }
}
