/*
 * Opens VideoTrack's protected qualities, id and trick-mode ids to writing, while VideoTrack
 * itself exposes them only read-only through its getters.
 */
package com.branovex.android.player.models;

/**
 * A VideoTrack built up while the track groups are read.
 */
public class MutableVideoTrack extends VideoTrack {
    public void addQuality(VideoTrackQuality quality) {
        qualities.add(quality);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTrickModeIds(int[] trickModeIds) {
        this.trickModeIds = trickModeIds;
    }
}
