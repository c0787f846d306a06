package com.branovex.android.player;

/**
 * Supplies renderers for tracks (PlayerSDK.register(TrackRendererPlugin)).
 */
public interface TrackRendererPlugin {
}
