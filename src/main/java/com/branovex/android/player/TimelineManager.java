/*
 * Turns each ExoPlayer timeline into the SDK's Timeline of periods and holds the latest one until
 * reset() empties it. It also holds the InitialPositionProvider in use.
 * setPositionProviderDelegate replaces that provider outright, so getProvider returns whichever
 * was set last.
 */
package com.branovex.android.player;

import com.branovex.android.player.models.Timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the SDK timeline built from ExoPlayer's, and the InitialPositionProvider that picks
 * where playback starts on it.
 */
class TimelineManager {
    private InitialPositionProvider provider;
    /**
     * The timeline starts as EMPTY and reset() returns it to EMPTY, so getPrestoTimeline never
     * returns null.
     */
    private Timeline timeline = Timeline.EMPTY;

    TimelineManager(InitialPositionProvider provider) {
        this.provider = provider;
    }

    Timeline getPrestoTimeline() {
        return timeline;
    }

    InitialPositionProvider getProvider() {
        return provider;
    }

    void setPositionProviderDelegate(InitialPositionProvider provider) {
        this.provider = provider;
    }

    void reset() {
        timeline = Timeline.EMPTY;
    }

    void onExoTimelineChanged(com.google.android.exoplayer2.Timeline exoTimeline) {
        List<Timeline.Period> periods = new ArrayList<>();
        // One Period is reused for every index. Its values are copied into a new SDK period on
        // each turn, so the reuse does not leak between entries.
        com.google.android.exoplayer2.Timeline.Period period = new com.google.android.exoplayer2.Timeline.Period();
        for (int i = 0; i < exoTimeline.getPeriodCount(); i++) {
            // Passing true asks ExoPlayer to fill in the period uid, which each SDK period keeps.
            exoTimeline.getPeriod(i, period, true);
            // Negating the position in the window gives the offset at which the window begins
            // inside the period. For example, a period starting 2,000,000 µs before its window
            // yields a start of 2,000,000.
            periods.add(new Timeline.Period(period.uid, -period.getPositionInWindowUs(), period.getDurationUs()));
        }
        timeline = new Timeline(periods);
    }
}
