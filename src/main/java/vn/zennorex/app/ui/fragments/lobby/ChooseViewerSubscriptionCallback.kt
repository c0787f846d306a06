/*
 * Purchase callback for a SubsciptionDialog. On BUY_TVOD_SUCCESS it resets the fragment's CTA
 * button and description image and reloads the lobby message, the same steps
 * ChooseViewerPasswordCallback runs inline.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.view.View
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.player.AccountManager

internal class ChooseViewerSubscriptionCallback(private val outer: ButtonSubscriptionObserver, private val dialog: SubsciptionDialog?) : SubsciptionDialog.CallBack {
    override fun buyPackageStatus(status: Int) {
        if (status == IABClient.BUY_TVOD_SUCCESS) {
            try {
                // The dialog may be null, in which case dismissal is skipped but the UI reset
                // still runs; exceptions are swallowed.
                dialog?.dismiss()
                outer.clickListener.observer.fragment.binding.btnCTA.visibility = View.GONE
                outer.clickListener.observer.fragment.binding.btnCTA.setTextButton("")
                outer.clickListener.observer.fragment.binding.ivDes.setImageResource(0)
                outer.clickListener.observer.fragment.viewModel.getLobbyMessage(AccountManager.getAFilmToken(outer.clickListener.observer.fragment.context))
            } catch (e: Exception) {

            }
        }
    }
}
