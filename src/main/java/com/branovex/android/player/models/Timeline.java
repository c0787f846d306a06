/*
 * Holds a fixed snapshot of ExoPlayer's periods for the SDK. The constructor copies the given list
 * into an unmodifiable one, so later changes by the caller are not seen. Lookups by index return
 * null rather than throwing, and Period is a plain value holder.
 */
package com.branovex.android.player.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's view of ExoPlayer's timeline: the periods of the content, each with its id, start
 * in the window and duration (microseconds, C.TIME_UNSET when unknown).
 */
public class Timeline {
    /**
     * A shared instance with no periods; it is safe to share because the list cannot change.
     */
    public static final Timeline EMPTY = new Timeline(Collections.<Period>emptyList());

    private final List<Period> periods;

    public Timeline(List<Period> periods) {
        // The copy runs before wrapping; wrapping alone would still reflect later changes to the
        // caller's list.
        this.periods = Collections.unmodifiableList(new ArrayList<>(periods));
    }

    public boolean isEmpty() {
        return periods.isEmpty();
    }

    public int getPeriodCount() {
        return periods.size();
    }

    public Period getPeriod(int index) {
        // Example: in a timeline of 2 periods, index 2 or -1 returns null, so callers must check
        // the result.
        return index >= 0 && index < periods.size() ? periods.get(index) : null;
    }

    public static class Period {
        public final Object id;
        public final long startUs;
        public final long durationUs;

        public Period(Object id, long startUs, long durationUs) {
            this.id = id;
            this.startUs = startUs;
            this.durationUs = durationUs;
        }
    }
}
