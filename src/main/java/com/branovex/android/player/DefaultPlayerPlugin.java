package com.branovex.android.player;

/**
 * The player plugin PlayerSDK registers first, for the stream types ExoPlayer plays itself.
 */
public class DefaultPlayerPlugin implements PlayerPlugin {
}
