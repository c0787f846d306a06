/*
 * Static helpers: null-tolerant equality and a search along a throwable's cause chain.
 */
package com.branovex.utils;

/**
 * Small checks used by equals() and by the error handling.
 */
public final class Validate {
    private Validate() {
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; otherwise a's own equals decides.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Returns the first throwable in the cause chain of t (t included) that is an instance of
     * type, or null.
     */
    public static <T> T instanceOf(Throwable t, Class<T> type) {
        while (t != null) {
            if (type.isInstance(t)) {
                return type.cast(t);
            }
            // Stops when a throwable names itself as its cause, which would otherwise loop
            // forever.
            if (t.getCause() == t) {
                break;
            }
            t = t.getCause();
        }
        return null;
    }
}
