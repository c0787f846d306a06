/*
 * Parses an HTTP Date header into epoch milliseconds, with -1 for input that cannot be read.
 */
package com.branovex.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * An HTTP Date header (RFC 1123, e.g. "Sun, 06 Nov 1994 08:49:37 GMT") in ms since the epoch,
     * or -1 when it can't be read.
     */
    public static long parseServerDate(String date) {
        // A new formatter per call, because SimpleDateFormat keeps parse state and must not be
        // shared across threads. Locale.US keeps the day and month names English whatever the
        // device language.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        // Times without a zone of their own are read as GMT.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            // A null date throws NullPointerException inside parse, and that lands here too,
            // giving -1.
            return -1;
        }
    }
}
