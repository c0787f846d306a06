/*
 * Declares the callbacks an analytics tracker receives from the player: session start and stop, ad
 * events, error reports, seek phases, player state changes, and detach and release. As a plugin
 * component type, a session can also serve as a player controller plugin.
 */
package com.branovex.analytics;

import com.branovex.android.adverts.Ad;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerControllerPlugin;
import com.branovex.android.player.exceptions.BranovexPlayerException;

public interface AnalyticsSession extends PlayerControllerPlugin.Component {
    void start(PlayerController controller, AnalyticsMetaData mediaItem);
    void stop();
    void adStart(Ad ad);
    void adStop();
    void adError(BranovexPlayerException e);
    void adSkipped();
    void sendError(String code, String message, int state);
    void seekStart(long toMs);
    void seekEnd();
    void seekProcessed();
    void detachFromController();
    void release();
    void onExoPlayerStateChanged(boolean playWhenReady, int playbackState);
}
