/*
 * Implements AudioRendererEventListener with no overrides, so every event goes to the interface's
 * default methods. It keeps the PlayerListeners it is given.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

/**
 * Passes the audio renderer's events to the controller's listeners (none is reported yet beyond
 * ExoPlayer's own).
 */
public class AudioTrackListener implements AudioRendererEventListener {
    private final PlayerListeners listeners;

    public AudioTrackListener(PlayerListeners listeners) {
        this.listeners = listeners;
    }
}
