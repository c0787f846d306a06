/*
 * Static text helpers for joining values, for byte counts and for play times.
 */
package com.branovex.utils;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Text helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String format(Locale locale, String format, Object... args) {
        return String.format(locale, format, args);
    }

    public static String join(Iterable<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            // The separator goes only between items; an empty iterable gives an empty string.
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * A byte count for logs, e.g. "512 B", "1.5 KB", "3.2 GB".
     */
    public static String stringForComputerSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        // The unit index comes from the logarithm in base 1024. For example, 1536 bytes gives
        // index 1, so 1536/1024 = 1.5 and the letter at index 0 make "1.5 KB".
        int unit = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }

    /**
     * A duration in the given unit, as stringForTime shows milliseconds.
     */
    public static String stringForTime(long duration, TimeUnit unit) {
        return stringForTime(unit.toMillis(duration));
    }

    /**
     * Milliseconds as h:mm:ss, or m:ss under an hour.
     */
    public static String stringForTime(long timeMs) {
        // Sub-second remainders are truncated: 5999 ms shows as 00:05.
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // Digits follow the device's default locale.
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        // Hours are neither padded nor wrapped at 24 (90061000 ms gives 25:01:01). Under an hour,
        // minutes are padded too, so 65000 ms gives 01:05.
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
