/*
 * Handles taps on the lobby call-to-action button. Offline, it only shows a snackbar. Online, it
 * attaches a fresh ButtonSubscriptionObserver to the fragment's subscription LiveData and then
 * asks for the subscription of the current account token, so the answer reaches the new observer.
 * Both paths end by sending the same click tracking event, tagged with the message id this
 * listener was built with.
 */
package vn.zennorex.app.ui.fragments.lobby

import android.view.View
import com.google.android.material.snackbar.Snackbar
import vn.zennorex.app.R
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.tracking.TrackingManager

internal class ButtonClickListener(
    val observer: LobbyMessageObserver,
    private val directObjectId: String
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (!Utilities.isNetworkAvailable(observer.fragment.context)) {
            Snackbar.make(
                observer.fragment.binding.root,
                R.string.str_network_check, Snackbar.LENGTH_LONG
            ).show()
        } else {
            // Old observers are dropped first so that repeated taps do not stack observers and
            // handle one subscription result several times.
            observer.fragment.signModel.getSubscription.removeObservers(observer.fragment.viewLifecycleOwner)
            observer.fragment.signModel.getSubscription.observe(
                observer.fragment.viewLifecycleOwner,
                ButtonSubscriptionObserver(
                    this
                )
            )
            observer.fragment.signModel.getSubscription(AccountManager.getAFilmToken(observer.fragment.context))
        }

        // This runs after the if/else, so a tap with no network is still logged as a click.
        TrackingManager(observer.fragment.context).sendLogAccount(
                "lobby", "", "click", "notification", directObjectId,
                "", "", "", ""
            )
    }

}
