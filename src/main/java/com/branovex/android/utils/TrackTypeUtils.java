/*
 * Turns an ExoPlayer track type into a short name for logs.
 */
package com.branovex.android.utils;

import com.google.android.exoplayer2.C;

/**
 * Names of ExoPlayer's track types, for logs.
 */
public final class TrackTypeUtils {
    private TrackTypeUtils() {
    }

    public static String getExoTrackTypeString(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                return "video";
            case C.TRACK_TYPE_AUDIO:
                return "audio";
            case C.TRACK_TYPE_TEXT:
                return "text";
            case C.TRACK_TYPE_METADATA:
                return "metadata";
            default:
                // Any other value, including custom types, gives its number, e.g. "type 5".
                return "type " + trackType;
        }
    }
}
