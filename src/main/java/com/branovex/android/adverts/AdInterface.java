/*
 * The report methods, adStarted through adSkipped, pair with the Listener callbacks for the same
 * events. scheduleAd, showAdUi and getAdApi match the AdLoader methods of the same names.
 */
package com.branovex.android.adverts;

import com.branovex.android.player.exceptions.BranovexPlayerException;

/**
 * The ads side of a PlayerController: listeners, the playing state and position of an ad, the
 * events the ad loaders report, scheduling and the ad UI.
 */
public interface AdInterface {
    interface Listener {
        void onAdStarted(Ad ad);

        void onAdCompleted();

        /**
         * Error and skip have empty defaults, so a listener only has to implement start,
         * completion and position updates.
         */
        default void onAdError(BranovexPlayerException exception) {
        }

        default void onAdSkipped() {
        }

        void onAdPlaybackPositionChanged(long playbackPositionMs);
    }

    void addAdListener(Listener listener);

    void removeAdListener(Listener listener);

    boolean isPlaying();

    long getPosition();

    void adStarted(Ad ad);

    void adCompleted();

    void adError(BranovexPlayerException error);

    void adSkipped();

    void scheduleAd(AdRequest adRequest);

    void showAdUi(boolean show);

    AdApi getAdApi();
}
