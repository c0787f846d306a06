// Stand-in for Google Analytics v4 (play-services-analytics-impl is not served by any registry
// reachable here). There is no collection server: every hit a Tracker sends is kept in memory, in
// order, and can be read back with getHits().
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<>());

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** The tracker's configuration resource is not read: there is nowhere to send to. */
    public Tracker newTracker(int configResId) {
        return new Tracker(this);
    }

    void record(Map<String, String> hit) {
        hits.add(hit);
    }

    /**
     * The library's GoogleAnalytics has no getHits(): it sends hits and keeps none to read back.
     */
    public List<Map<String, String>> getHits() {
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }
}
