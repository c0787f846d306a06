package com.branovex.android.player;

/**
 * Adds a component to every PlayerController (PlayerSDK.register(PlayerControllerPlugin)).
 */
public interface PlayerControllerPlugin {
}
