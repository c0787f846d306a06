/*
 * Layout: bit 30 is the marker, bits 15 to 29 hold the group and bits 0 to 14 the track. Each half
 * is masked to 15 bits, so 32768 wraps to 0 and -1 becomes 32767.
 */
package com.branovex.android.downloader;

/**
 * Packs a track group index and a track index into one int (stored with a download) and back.
 * Values without the composite marker are not composite: both halves read as -1.
 */
public final class TrackIndexConverter {
    private static final int MARKER = 0x40000000;

    private TrackIndexConverter() {
    }

    public static int toCompositeIndex(int trackGroupIndex, int trackIndex) {
        // Example: (2, 5) gives 0x40000000 | 0x10000 | 5 = 0x40010005, and the two readers below
        // return 2 and 5 from it.
        return MARKER | ((trackGroupIndex & 0x7fff) << 15) | (trackIndex & 0x7fff);
    }

    public static int toTrackGroupFromCompositeIndex(int compositeIndex) {
        // A plain index such as 7 has no marker, so both readers return -1 for it.
        return (compositeIndex & MARKER) == 0 ? -1 : (compositeIndex >> 15) & 0x7fff;
    }

    public static int toTrackFromCompositeIndex(int compositeIndex) {
        return (compositeIndex & MARKER) == 0 ? -1 : compositeIndex & 0x7fff;
    }
}
