/*
 * Models a video track as a list of qualities plus an optional id and trick-mode ids. Read access
 * is public; writing goes through MutableVideoTrack via the protected fields. A trick-mode track
 * lists the group indexes it serves, and hasTrickModeId answers that question for one group.
 */
package com.branovex.android.player.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A video track: its qualities (one per representation) and, for a trick-mode track, the group
 * indexes of the tracks it serves.
 */
public class VideoTrack extends Track {
    protected final List<VideoTrackQuality> qualities = new ArrayList<>();
    protected String id;
    protected int[] trickModeIds;

    public String getId() {
        return id;
    }

    public List<VideoTrackQuality> getQualities() {
        // Returns a read-only view, not a copy, so qualities later added through MutableVideoTrack
        // show up in it.
        return Collections.unmodifiableList(qualities);
    }

    public int[] getTrickModeIds() {
        return trickModeIds;
    }

    /**
     * Whether this trick-mode track serves the track of the given group.
     */
    public boolean hasTrickModeId(int groupIndex) {
        // A linear scan; a null array yields false. Example: ids {0, 3} serve group 3 but not
        // group 1.
        if (trickModeIds != null) {
            for (int id : trickModeIds) {
                if (id == groupIndex) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isTrickModeTrack() {
        // An empty array counts as not trick-mode, the same as null.
        return trickModeIds != null && trickModeIds.length > 0;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + qualities.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // The qualities take part in equality and hashing, so add every quality before putting the
        // track into a Set such as the one PlayerModelFilter receives.
        return super.equals(o) && qualities.equals(((VideoTrack) o).qualities);
    }
}
