package vn.zennorex.app.ui.fragments.lobby

import android.view.View
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.player.AccountManager

class ChooseViewerSubscriptionCallback(private val outer: ChooseViewerInnerClick, private val dialog: SubsciptionDialog?) : SubsciptionDialog.CallBack {
    /**
     * Same success handling as the password flow; the dialog may be null, in which case only the
     * UI reset and refresh run.
     */
    override fun buyPackageStatus(status: Int) {
        if (status == IABClient.BUY_TVOD_SUCCESS) {
            try {
                dialog?.dismiss()
                outer.outer.outer.outer.binding.btnCTA.visibility = View.GONE
                outer.outer.outer.outer.binding.btnCTA.text = ""
                outer.outer.outer.outer.binding.ivDes.setImageResource(0)
                outer.outer.outer.outer.viewModel.getLobbyMessage(AccountManager.getAFilmToken(outer.outer.outer.outer.context))
            } catch (e: Exception) {

            }
        }
    }
}
