/*
 * Stand-in for a class of the player SDK's ExoPlayer fork, which stock ExoPlayer 2.14.2 lacks:
 * hears the audio focus changes AudioFocusManagerProxy receives.
 */
package com.google.android.exoplayer2;

public interface AudioFocusCallback {
    void onAudioFocusChange(int focusChange);
}
