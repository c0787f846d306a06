/*
 * A callback interface. onCatchupStarted carries the playback speed, and onCatchupSeek carries the
 * CatchupConfiguration.Type of the seek.
 */
package com.branovex.android.player;

/**
 * Hears live catch-up: speeding up, a seek towards the live edge, and the end of catching up.
 */
public interface CatchupListener {
    void onCatchupStarted(float speed);

    void onCatchupSeek(CatchupConfiguration.Type type);

    void onCatchupEnded();
}
