/*
 * Polls live playback every 500 ms on the supplied Handler and, following the controller's
 * CatchupConfiguration, either seeks forward or switches to faster trick-play playback when the
 * position trails the chosen limit by too much. manifestUpdated starts the loop once for live
 * content, and each maybeDoLiveCatchup run reposts catchupRunnable while started is set; release
 * clears the flag and removes any pending post. The speeding flag records that this class enabled
 * catchup trick-play, so disableCatchup is only called after a matching enableCatchup.
 */
package com.branovex.android.player;

import android.os.Handler;

import com.branovex.utils.Log;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * This class contains the catchup logic for live playback.
 */
class CatchupManager {


    private static final String TAG = "CatchupManager";
    /**
     * Delay between two catchup checks, used for the first post and for every repost.
     */
    private static final long CATCHUP_POLLING_INTERVAL_MS = 500;

    private final PlayerController controller;
    private final Handler handler;

    /**
     * True from the first live manifest update until release; it keeps repeated manifest updates
     * from posting a second polling chain.
     */
    private boolean started;
    /**
     * Set only by startSpeedingOrSeek and cleared only by stopSpeeding.
     */
    private boolean speeding;

    CatchupManager(PlayerController controller, Handler handler) {
        this.controller = controller;
        this.handler = handler;
        this.started = false;
        this.speeding = false;
    }

    synchronized void manifestUpdated() {
        // Only live content starts polling, and only once while started stays true.
        if (controller.isLive() && !started) {
            Log.i(TAG, "Start watching for catchup");
            started = true;
            handler.postDelayed(catchupRunnable, CATCHUP_POLLING_INTERVAL_MS);
        }
    }

    synchronized void release() {
        started = false;
        // Removing the pending runnable stops the chain; a run already in progress sees started as
        // false and does not repost.
        CatchupManager.this.handler.removeCallbacks(catchupRunnable);
    }

    private final Runnable catchupRunnable = new Runnable() {
        @Override
        public void run() {
            maybeDoLiveCatchup();
        }
    };

    private void maybeDoLiveCatchup() {

        final ExoPlayer player = controller.getPlayer();

        if (player == null) {
            return;
        }

        final CatchupConfiguration configuration = controller.getLiveConfiguration().catchupConfiguration;

        if (configuration == null || (configuration.type == CatchupConfiguration.Type.NONE)) {
            stopSpeeding();
        } else {
            final PlayerController.State state = controller.getPlayerState();

            // Any other state counts as not playing, so a running speedup is ended rather than
            // left active.
            if (state == PlayerController.State.Playing || state == PlayerController.State.Buffering || state == PlayerController.State.Pausing) {

                // determine the target limit
                long limitMs = 0;

                if (configuration.timeReference == CatchupConfiguration.TimeReference.BUFFER_AHEAD) {
                    limitMs = player.getBufferedPosition();
                } else if (configuration.timeReference == CatchupConfiguration.TimeReference.MEDIA_END) {
                    limitMs = player.getDuration();
                }

                final long currentPositionMs = player.getCurrentPosition();
                // Example with MEDIA_END: duration 30000 and position 22000 give playableMs 8000;
                // with upper 5000 a catchup starts, and with lower 2000 an active speedup ends
                // only once playableMs drops to 2000 or below.
                final long playableMs = limitMs - currentPositionMs;

                if (playableMs > 0) { // have contents to play
                    // Between the two thresholds nothing changes, so an active speedup continues
                    // until the lower threshold is reached.
                    if (playableMs > configuration.upperTimeThresholdMs) {  // out of limit, speed up or seek
                        startSpeedingOrSeek(configuration, limitMs, currentPositionMs);
                    } else if (playableMs <= configuration.lowerTimeThresholdMs) {  // within acceptable range
                        if (isSpeeding()) {
                            // Always stop speeding if we are too close to the live point
                            stopSpeeding();
                        }
                    }
                    // Checked on every poll whatever the threshold result, and always against the
                    // media duration rather than limitMs.
                    maybeFallbackSeek(configuration, player.getDuration(), currentPositionMs);
                } else {   // nothing ahead to play
                    // A zero or negative distance means the limit is at or behind the position, so
                    // there is nothing to catch up.
                    stopSpeeding();
                }
            } else {
                stopSpeeding();
            }

            // remember to start polling again if we need to
            if (started) {
                handler.postDelayed(catchupRunnable, CATCHUP_POLLING_INTERVAL_MS);
            }
        }
    }

    public boolean isSpeeding() {
        return speeding;
    }

    /**
     * durationMs receives limitMs, so for BUFFER_AHEAD the seek target is the buffered position,
     * not the media end.
     */
    private void startSpeedingOrSeek(CatchupConfiguration catchupConfiguration, long durationMs, long currentPositionMs) {

        // Any active trick play, including one started elsewhere, blocks both a new seek and a new
        // speedup.
        if (controller.isTrickplayMode()) {   // Already in trick play mode
            return;
        }

        long offsetMs = durationMs - currentPositionMs;

        if (catchupConfiguration.type == CatchupConfiguration.Type.SEEK) {   // seek to the end
            Log.i(TAG, "Performing live edge catchup: Seeking");
            // currentPositionMs + offsetMs equals durationMs, so the seek lands exactly on the
            // limit.
            controller.performSeekCatchup(currentPositionMs + offsetMs, CatchupConfiguration.Type.SEEK);
        } else if (catchupConfiguration.type == CatchupConfiguration.Type.SPEED && !isSpeeding()) {   // start "speeding"

            // Speedup uses the configured coefficient in decoder mode and keeps audio playing.
            TrickplayConfiguration trickplayConfig = new TrickplayConfiguration.Builder()
                    .keepAudioEnabled(true)
                    .speed(catchupConfiguration.speedCoefficient)
                    .speedupMode(TrickplayConfiguration.SpeedupMode.DECODER)
                    .preferTrickPlayTracks(false)
                    .get();

            Log.i(TAG, "Performing live edge catchup: Speedup");
            speeding =true;
            controller.enableCatchup(trickplayConfig);
        }
    }

    /**
     * Example: duration 60000 and fallback 20000 give seekMs 40000; position 35000 seeks to 40000,
     * leaving 20000 ms behind the end, while position 45000 does nothing.
     */
    private void maybeFallbackSeek(CatchupConfiguration config, long durationMs, long currentPositionMs) {
        if (config.type == CatchupConfiguration.Type.SPEED && config.fallbackTimeThresholdMs != 0) {
            long seekMs = durationMs - config.fallbackTimeThresholdMs;
            if (currentPositionMs < seekMs) {
                Log.i(TAG, "Performing live edge catchup: Speedup (fallback seek)");
                controller.performSeekCatchup(seekMs, CatchupConfiguration.Type.SPEED);
            }
        }

    }

    /**
     * Calling it when no speedup is active does nothing, so every poll path can call it freely.
     */
    public void stopSpeeding() {
        if (isSpeeding()) {
            Log.i(TAG, "Speedup completed. Disabling Trickplay");
            speeding = false;
            controller.disableCatchup();
        }
    }
}
