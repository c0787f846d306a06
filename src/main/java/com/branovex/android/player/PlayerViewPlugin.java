package com.branovex.android.player;

/**
 * Adds a component to every PlayerView (PlayerSDK.register(PlayerViewPlugin)).
 */
public interface PlayerViewPlugin {
}
