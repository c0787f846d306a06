/*
 * Gives every format type 0 and weight 1, and merges a group's type as the larger of the two
 * values, so with this provider all tracks and groups end up as type 0.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.Format;

/**
 * The TrackTypeProvider PlayerSDK.init installs when the app set none: every format is of type
 * 0, a group takes the highest type of its formats, and all types weigh the same.
 */
public class DefaultTrackTypeProvider implements TrackTypeProvider {
    @Override
    public int getTrackType(Format format) {
        return 0;
    }

    @Override
    public int getGroupType(int groupType, int formatType) {
        // Example: a group at type 0 meeting a format of type 0 stays 0; a provider that returns
        // other types would rank groups by their largest one.
        return Math.max(groupType, formatType);
    }

    @Override
    public float getTrackTypeWeight(int type) {
        return 1f;
    }
}
