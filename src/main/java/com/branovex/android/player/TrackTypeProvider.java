/*
 * Supplies a type for each format, a rule combining the types of a group's formats, and a weight
 * for each type in the rendition score.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.Format;

/**
 * Classifies video renditions for the track selector (PlayerSDK.TRACK_TYPE_PROVIDER): a type per
 * format, the type of a group from its formats' types, and each type's weight in the rendition
 * score.
 */
public interface TrackTypeProvider {
    int getTrackType(Format format);

    int getGroupType(int groupType, int formatType);

    float getTrackTypeWeight(int type);
}
