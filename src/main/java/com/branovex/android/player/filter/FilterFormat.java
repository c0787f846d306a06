/*
 * Wraps one candidate format for the TrackFilter chain. Filters only read the format, its track
 * type, its sibling formats and the ad flag. Each filter may add a reason bit through filter().
 * Once all filters have run, the caller checks isFiltered and getFilterReason to drop the format
 * and report why.
 */
package com.branovex.android.player.filter;

import com.google.android.exoplayer2.Format;

/**
 * A format offered to the track filters, with the other formats of its group and whether it is
 * an ad; a filter that rejects it sets a reason.
 */
public class FilterFormat {
    public final Format format;
    public final int trackType;
    public final Format[] groupFormats;
    public final boolean isAd;
    /**
     * The reasons are a bit set accumulated across filters; 0 means no filter has rejected the
     * format yet.
     */
    private int filterReason;

    public FilterFormat(Format format, int trackType, Format[] groupFormats, boolean isAd) {
        this.format = format;
        this.trackType = trackType;
        this.groupFormats = groupFormats;
        this.isAd = isAd;
    }

    public void filter(int reason) {
        // Reasons are ORed, so several filters can reject the same format. Example: filter(8) then
        // filter(2) leaves 10. filter(0) changes nothing and does not mark the format filtered.
        filterReason |= reason;
    }

    public boolean isFiltered() {
        // True as soon as any non-zero reason has been added; a format can never be un-filtered.
        return filterReason != 0;
    }

    public int getFilterReason() {
        return filterReason;
    }
}
