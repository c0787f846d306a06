/*
 * Names one track by two indices into ExoPlayer's track groups: first the group, then the track
 * within that group.
 */
package com.branovex.android.player;

/**
 * A track chosen by its group and track index in ExoPlayer's track groups.
 */
public class TrackIndexOverride {
    public final int trackGroupIndex;
    public final int trackIndex;

    public TrackIndexOverride(int trackGroupIndex, int trackIndex) {
        this.trackGroupIndex = trackGroupIndex;
        this.trackIndex = trackIndex;
    }
}
