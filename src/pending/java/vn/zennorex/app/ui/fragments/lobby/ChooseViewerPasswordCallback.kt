package vn.zennorex.app.ui.fragments.lobby

import android.view.View
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.player.AccountManager

/**
 * The four-level outer chain reaches the fragment whose binding and view model are updated.
 */
class ChooseViewerPasswordCallback(val outer: ChooseViewerInnerClick, private val passwordDialog: PasswordDialog) : PasswordDialog.CallBack {
    override fun exit() {
        passwordDialog.dismiss()
    }

    override fun ok() {
        // The password dialog is closed before the subscription dialog opens, so the two are never
        // shown together.
        passwordDialog.dismiss()

        var dialog = SubsciptionDialog()
        // Identifies this screen as the source of the purchase.
        dialog.mFrom = "choose_viewer"
        dialog.setCallBack(object : SubsciptionDialog.CallBack {
            override fun buyPackageStatus(status: Int) {
                // Only a successful TVOD purchase clears the CTA and refreshes the lobby message;
                // other statuses change nothing.
                if (status == IABClient.BUY_TVOD_SUCCESS) {
                    try {
                        dialog.dismiss()
                        outer.outer.outer.outer.binding.btnCTA.visibility = View.GONE
                        outer.outer.outer.outer.binding.btnCTA.text = ""
                        outer.outer.outer.outer.binding.ivDes.setImageResource(0)
                        outer.outer.outer.outer.viewModel.getLobbyMessage(AccountManager.getAFilmToken(outer.outer.outer.outer.context))
                    } catch (e: Exception) {

                    }
                }
            }
        })
        dialog.show(outer.outer.outer.outer.requireActivity().supportFragmentManager, "fragment_dialog")
    }
}
