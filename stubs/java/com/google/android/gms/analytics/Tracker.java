// Stand-in for Google Analytics v4's Tracker (play-services-analytics-impl is not served by any
// registry reachable here): set() values join every later hit; send() records the hit in memory.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> params = new HashMap<>();

    Tracker(GoogleAnalytics analytics) {
        this.analytics = analytics;
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setPage(String page) {
        set("&dp", page);
    }

    public void set(String key, String value) {
        synchronized (params) {
            if (value == null) params.remove(key); else params.put(key, value);
        }
    }

    /**
     * Unlike the library's Tracker, this adds no tracking or client ID to the hit.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> all;
        synchronized (params) {
            all = new HashMap<>(params);
        }
        all.putAll(hit);
        analytics.record(all);
    }
}
