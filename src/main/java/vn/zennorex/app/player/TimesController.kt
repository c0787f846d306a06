/*
 * Keeps two labels in step with one PlayerController: a listener re-reads the controller's
 * position and duration on every position or state change and formats both.
 */
package vn.zennorex.app.player

import android.widget.TextView
import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.PlayerController
import java.util.Locale

/**
 * Shows a player's position and duration as h:mm:ss (m:ss under an hour) in two text views. The
 * controller reports both in microseconds; setCurrentTime takes seconds, for the time a seek bar
 * drag points at.
 */
class TimesController(private val current: TextView, private val total: TextView) {

    private var playerController: PlayerController? = null

    private val listener = object : AbstractPlayerListener() {
        override fun onPlaybackPositionChanged(playbackPositionMs: Long) {
            update()
        }

        override fun onStateChanged(state: PlayerController.State) {
            update()
        }
    }

    fun init(playerController: PlayerController) {
        // Detaches the listener from any earlier controller first, so re-initialising leaves only
        // the new one writing to the labels.
        this.playerController?.removePlayerListener(listener)
        this.playerController = playerController
        playerController.addPlayerListener(listener)
        update()
    }

    fun setCurrentTime(seconds: Long) {
        current.text = format(seconds)
    }

    private fun update() {
        val controller = playerController ?: return
        // Microseconds become whole seconds by truncation: 3,725,400,000 becomes 3725, shown as
        // 1:02:05; 125 seconds would show 2:05.
        setCurrentTime(controller.position / 1000000)
        // A negative duration is clamped to 0 and shows 0:00.
        total.text = format(maxOf(0L, controller.duration) / 1000000)
    }

    private fun format(seconds: Long): String {
        val s = maxOf(0L, seconds)
        return if (s >= 3600) String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.US, "%d:%02d", s / 60, s % 60)
    }
}
