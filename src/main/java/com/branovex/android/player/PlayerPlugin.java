package com.branovex.android.player;

/**
 * Builds the media source and renderers of a PlayerController for a kind of content
 * (PlayerSDK.register(PlayerPlugin)).
 */
public interface PlayerPlugin {
}
