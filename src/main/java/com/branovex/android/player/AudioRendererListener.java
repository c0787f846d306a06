/*
 * A callback that receives the audio renderer's audio session id.
 */
package com.branovex.android.player;

/**
 * Hears the audio renderer.
 */
public interface AudioRendererListener {
    void onAudioSessionId(int audioSessionId);
}
