/*
 * Keeps process-wide crash context. Values stored with set are held until report prints them
 * together with the throwable, while log lines go straight to the debug log.
 */
package com.branovex.analytics;

import com.branovex.utils.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Crash-report breadcrumbs: key/value pairs and log lines kept for the next report, which is
 * written to the log.
 */
public final class Crashlog {
    private static final String TAG = "Crashlog";
    /**
     * Insertion order is kept, so a report lists keys in the order they were first set. Setting a
     * key again replaces its value in place. Nothing is ever removed.
     */
    private static final Map<String, String> values = new LinkedHashMap<>();

    private Crashlog() {
    }

    public static synchronized void set(String key, String value) {
        values.put(key, value);
    }

    /**
     * Not synchronized, since it does not touch the shared map.
     */
    public static void log(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    public static synchronized void report(Throwable throwable) {
        Log.e(TAG, "Report " + values, throwable);
    }
}
