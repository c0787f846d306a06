/*
 * Declares the calls an analytics session takes from a player. They start the session with a
 * controller and metadata and stop, detach and release it, and they report playback state, seeks,
 * errors and ad events. It is also a player controller plugin component.
 */
package com.branovex.analytics;

import com.branovex.android.adverts.Ad;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerControllerPlugin;
import com.branovex.android.player.exceptions.BranovexPlayerException;

public interface IAnalyticsSession extends PlayerControllerPlugin.Component {

    void detachFromController();

    void start(PlayerController controller, AnalyticsMetaData data);

    void stop();

    void reportPlayerState(PlayerController.State state);

    void onExoPlayerStateChanged(boolean playWhenReady, int playbackState);

    void seekStart(long position);

    void seekProcessed();

    void seekEnd();

    void sendError(String errorType, String message, int errorCode);

    void release();

    void adStart(Ad ad);

    void adSkipped();

    void adStop();

    void adError(BranovexPlayerException exception);
}
