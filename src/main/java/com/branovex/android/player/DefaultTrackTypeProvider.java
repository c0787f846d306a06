package com.branovex.android.player;

/**
 * The TrackTypeProvider PlayerSDK.init installs when the app set none.
 */
public class DefaultTrackTypeProvider implements TrackTypeProvider {
}
