/*
 * Offers a single callback through which each filter inspects one wrapped format and may mark it
 * rejected.
 */
package com.branovex.android.player.filter;

/**
 * Decides whether a format may be selected; calls FilterFormat.filter(reason) to reject it.
 */
public interface TrackFilter {
    void filterTrack(FilterFormat format);
}
