/*
 * Reports, with fixed error code 26 and warning severity, that the filters removed every track of
 * one content type.
 */
package com.branovex.android.player.exceptions;

/**
 * Every track of a content type was removed by the track filters (error 26).
 */
public class FilterException extends BranovexPlayerException {
    FilterException(String message) {
        super(SEVERITY_WARNING, 26, message);
    }

    public static FilterException create(int contentType, int reason, String reasonText) {
        // Example: contentType 2, reason 8, text "too large" gives "All tracks of type 2 filtered:
        // too large (0x8)". The reason is printed in hex because it is a bit set built by
        // FilterFormat.filter.
        return new FilterException("All tracks of type " + contentType + " filtered: " + reasonText + " (0x"
                + Integer.toHexString(reason) + ")");
    }
}
