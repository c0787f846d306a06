/*
 * An immutable holder of a UTCTiming scheme id uri and value, plus the force flag. The fields are
 * stored as given, nulls included.
 */
package com.branovex.android.player;

/**
 * A DASH UTCTiming element the app supplies instead of the manifest's.
 */
public class CustomUtcTimingElement {
    public final String schemeIdUri;
    public final String value;
    /**
     * Use this element even when the manifest has its own.
     */
    public final boolean force;

    public CustomUtcTimingElement(String schemeIdUri, String value, boolean force) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.force = force;
    }
}
