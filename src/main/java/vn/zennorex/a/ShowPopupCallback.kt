/*
 * Holds the popup and the player's message so that the ok branch can tell which title caused the
 * popup.
 */
package vn.zennorex.a

import vn.zennorex.app.lite.fragment.ConfirmDialogProgress
import vn.zennorex.app.lite.fragment.SubsciptionDialog

/**
 * Buttons of the "register a package" popup that HomeActivity.showPopup opens when the player
 * refuses a title: "later" closes it; "register" closes it and opens the package dialog, tracked
 * as coming from that title.
 */
class ShowPopupCallback(
    private val activity: HomeActivity,
    private val dialog: ConfirmDialogProgress,
    private val message: Any?
) : ConfirmDialogProgress.CallBack {

    override fun exit() {
        dialog.dismiss()
    }

    override fun ok() {
        dialog.dismiss()
        // A null message, or one that is not a PlayListResponse, gives a null code, and the
        // tracking is then built with null.
        val code = (message as? vn.zennorex.app.player.PlayListResponse)?.movieId
        val tracking = activity.buildTrack(code)
        val subscriptionDialog = SubsciptionDialog().apply { setMTrackingVO(tracking) }
        // The callback is given the dialog it belongs to, and is set before show.
        subscriptionDialog.setCallBack(SubscriptionDialogCallback(subscriptionDialog))
        // Not shown while the activity is finishing; the first popup is dismissed either way.
        if (!activity.isFinishing) subscriptionDialog.show(activity.supportFragmentManager, "subsctionfragment")
    }
}
