/*
 * Maps player status codes to home-screen actions. Any status but 3 tears down the player fragment
 * and its container and shows the system bars. After that, -2 revokes the device and -1 stops
 * there. Every other status restarts auto-scroll and posts the refresh to the main looper.
 */
package vn.zennorex.a

import android.os.Handler
import android.os.Looper
import android.view.View
import vn.zennorex.activity.PlayMovieStatusRunnable
import vn.zennorex.app.lite.model.ActionVO
import vn.zennorex.app.player.GlxPlayerView

/**
 * The player's callback for a title started from a details panel or a spotlight: closing the
 * player refreshes that panel, the continue-watching and rental lists and the spotlight
 * (PlayMovieStatusRunnable); status 3 only hides the system bars again, and an answer with a
 * message (a package the title needs) goes to HomeActivity's own handler, which shows the popup.
 */
class PlayMovieCallback(
    private val activity: HomeActivity,
    private val detailsFullLayout: View?,
    private val actionVO: ActionVO
) : GlxPlayerView.CallBack {

    override fun updateStatus(status: Int) {
        if (status == 3) {
            activity.hideSystemUI()
            return
        }
        activity.showSystemUI()
        activity.playerFrament?.let {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where commit would throw.
            activity.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        // The container's views are cleared too, so nothing of the player stays on screen once the
        // fragment goes.
        activity.binding.flFragment.removeAllViews()
        if (status == -2) {
            activity.revokeDevice()
            return
        }
        if (status != -1) {
            activity.startAutoScroll()
            // Posted to the main looper, so it runs after the current callback returns.
            Handler(Looper.getMainLooper()).post(PlayMovieStatusRunnable(activity, detailsFullLayout, actionVO))
        }
    }

    override fun updateStatus(status: Int, message: Any?) {
        // Passed through unchanged; the activity decides what the status and message lead to.
        activity.updateStatus(status, message)
    }
}
