/*
 * Declares the three calls a screen makes on its player view: start, resume and release of the
 * player.
 */
package com.branovex.android.player;

/**
 * Lets a screen drive its PlayerView with its own life cycle.
 */
public interface PlayerViewLifecycleDelegate {
    void start();

    void resume();

    /**
     * Releases the player (playback stops; the view stays).
     */
    void releasePlayer();
}
