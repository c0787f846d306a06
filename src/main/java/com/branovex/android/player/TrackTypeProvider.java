package com.branovex.android.player;

/**
 * Classifies tracks for the track selector (PlayerSDK.TRACK_TYPE_PROVIDER).
 */
public interface TrackTypeProvider {
}
