/*
 * Keeps four DASH parsing options as final fields fixed at construction, while the parsing itself
 * is inherited unchanged from DashManifestParser; the two-argument constructor delegates to the
 * four-argument one with defaults.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;

/**
 * The SDK's DASH manifest parser: ExoPlayer's DashManifestParser. The options of the SDK's own
 * parser (prescanning, merging video adaptation sets, a minimum update period and an
 * availability start offset) are kept but stock ExoPlayer 2.14 parses without them.
 */
public class MPDParser extends DashManifestParser {
    final boolean prescan;
    final boolean mergeVideoTracks;
    final long minUpdatePeriodMs;
    final long availabilityStartTimeOffsetMs;

    public MPDParser(boolean prescan, boolean mergeVideoTracks) {
        // Defaults: no minimum update period (C.TIME_UNSET) and an availability start offset of
        // zero milliseconds.
        this(prescan, mergeVideoTracks, com.google.android.exoplayer2.C.TIME_UNSET, 0);
    }

    public MPDParser(boolean prescan, boolean mergeVideoTracks, long minUpdatePeriodMs, long availabilityStartTimeOffsetMs) {
        this.prescan = prescan;
        this.mergeVideoTracks = mergeVideoTracks;
        this.minUpdatePeriodMs = minUpdatePeriodMs;
        this.availabilityStartTimeOffsetMs = availabilityStartTimeOffsetMs;
    }
}
