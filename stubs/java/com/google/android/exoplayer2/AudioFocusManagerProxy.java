/*
 * Stand-in for a class of the player SDK's ExoPlayer fork, which stock ExoPlayer 2.14.2 lacks:
 * requests audio focus for a player while it wants to play, pauses it on a loss, and ducks it
 * (volume multiplier 0.2) on a transient loss that allows ducking. Null attributes: focus is not
 * handled.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;

import com.google.android.exoplayer2.audio.AudioAttributes;

public class AudioFocusManagerProxy {
    public interface VolumeMultiplayerListener {
        void onVolumeMultiplier(float volumeMultiplier);
    }

    private static final float DUCK_VOLUME = 0.2f;

    private final ExoPlayer player;
    private final AudioManager audioManager;
    private final VolumeMultiplayerListener volumeListener;
    private final AudioAttributes audioAttributes;
    private final AudioFocusCallback callback;
    private float volumeMultiplier = 1f;
    private boolean hasFocus;

    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (callback != null) {
                callback.onAudioFocusChange(focusChange);
            }
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    hasFocus = true;
                    setVolumeMultiplier(1f);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    setVolumeMultiplier(DUCK_VOLUME);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    hasFocus = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                    if (player != null) {
                        player.setPlayWhenReady(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public AudioFocusManagerProxy(ExoPlayer player, Context context, VolumeMultiplayerListener volumeListener,
                                  AudioAttributes audioAttributes, AudioFocusCallback callback) {
        this.player = player;
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.volumeListener = volumeListener;
        this.audioAttributes = audioAttributes;
        this.callback = callback;
    }

    /**
     * Requests focus when the player wants to play (playWhenReady and not idle/ended), abandons it
     * otherwise.
     */
    public void updateAudioFocus(boolean playWhenReady, int playerState) {
        if (audioAttributes == null) {
            return;
        }
        boolean wantsFocus = playWhenReady && playerState != Player.STATE_IDLE && playerState != Player.STATE_ENDED;
        if (wantsFocus && !hasFocus) {
            int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            hasFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else if (!wantsFocus && hasFocus) {
            abandonAudioFocus();
        }
    }

    public float getVolumeMultiplier() {
        return volumeMultiplier;
    }

    public void abandonAudioFocus() {
        audioManager.abandonAudioFocus(focusListener);
        hasFocus = false;
    }

    public void release() {
        abandonAudioFocus();
    }

    private void setVolumeMultiplier(float multiplier) {
        if (volumeMultiplier != multiplier) {
            volumeMultiplier = multiplier;
            volumeListener.onVolumeMultiplier(multiplier);
        }
    }
}
