/*
 * Path-segment arithmetic on uris: parent drops the last segment, and getLca keeps the leading
 * segments two uris share. Both rebuild the path from segments on a copy that keeps scheme and
 * authority but clears query and fragment.
 */
package com.branovex.utils;

import android.net.Uri;

import java.util.List;

/**
 * Uri helpers for laying out downloaded files.
 */
public final class UriUtils {
    private UriUtils() {
    }

    /**
     * The uri without its last path segment (and without query and fragment).
     */
    public static Uri parent(Uri uri) {
        List<String> segments = uri.getPathSegments();
        Uri.Builder builder = uri.buildUpon().path("").query(null).fragment(null);
        // A uri with no segments gets back its bare root, since the loop then runs zero times.
        for (int i = 0; i < segments.size() - 1; i++) {
            builder.appendPath(segments.get(i));
        }
        return builder.build();
    }

    /**
     * The deepest uri both a and b lie under (same scheme and authority), or null.
     */
    public static Uri getLca(Uri a, Uri b) {
        // The authority includes the port and user info, so the same host on two different ports
        // gives null.
        if (a == null || b == null || !Validate.areEqual(a.getScheme(), b.getScheme())
                || !Validate.areEqual(a.getAuthority(), b.getAuthority())) {
            return null;
        }
        List<String> sa = a.getPathSegments();
        List<String> sb = b.getPathSegments();
        Uri.Builder builder = a.buildUpon().path("").query(null).fragment(null);
        // Stops at the first differing segment: /a/b/c.m3u8 and /a/b/d/e.ts share /a/b, and
        // identical paths return the whole path.
        for (int i = 0; i < Math.min(sa.size(), sb.size()) && sa.get(i).equals(sb.get(i)); i++) {
            builder.appendPath(sa.get(i));
        }
        return builder.build();
    }
}
