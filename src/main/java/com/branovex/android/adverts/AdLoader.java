/*
 * An AdProvider creates one loader per AdRequest. The player-event methods let the loader follow
 * playback, getCurrentAd exposes the ad it is playing, and release ends its use.
 */
package com.branovex.android.adverts;

import android.view.ViewGroup;

import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerPlugin;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Plays the ads of an AdRequest around the content: builds the media source with the ads,
 * follows the player, and offers the AdApi and the ad UI container.
 */
public interface AdLoader {
    interface Listener {
        void onMediaSource(MediaSource mediaSource);

        void onError(Exception e);
    }

    void setPlayerController(PlayerController playerController);

    /**
     * The result is not returned. It arrives through the listener's onMediaSource, or through
     * onError if building fails.
     */
    void createMediaSource(PlayerConfig playerConfig, PlayerPlugin playerPlugin, Listener listener);

    ViewGroup getAdContainer();

    AdApi getAdApi();

    void scheduleAd(AdRequest adRequest);

    void showAdUi(boolean show);

    long onSetPosition(long position);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPositionDiscontinuity(int reason);

    Ad getCurrentAd();

    void release();
}
