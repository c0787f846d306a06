/*
 * Static unit converters. Conversions to a coarser unit divide and truncate toward zero, and the
 * ones taking a double cast the product, so fractions are dropped.
 */
package com.branovex.utils;

/**
 * Unit conversions between seconds, milliseconds, microseconds and nanoseconds.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long us2ms(long us) {
        // For example, 1999 µs gives 1 ms, and -1999 µs gives -1 ms.
        return us / 1000;
    }

    public static long ms2us(long ms) {
        return ms * 1000;
    }

    public static long ns2ms(long ns) {
        return ns / 1000000;
    }

    public static long ms2s(long ms) {
        return ms / 1000;
    }

    public static long s2ms(double s) {
        return (long) (s * 1000);
    }

    public static long s2us(double s) {
        // For example, 2.5 s gives 2500000 µs.
        return (long) (s * 1000000);
    }
}
