/*
 * Holds an ad tag URL with a stall timeout and a schedule delay, built through Builder, whose
 * defaults fill any value not set. Both public constructors go through the builder. toAdRequest
 * and fromAdRequest round-trip the three values through a Bundle, so the key strings must match in
 * both methods. Equality and hashing use all three fields.
 */
package com.branovex.sdk.ima;

import android.os.Bundle;

import com.branovex.android.adverts.AdRequest;
import com.google.android.exoplayer2.util.Util;

/**
 * IMA ad request, converted to and from an {@link AdRequest} whose bundle holds the tag's URL
 * under the "TAG_URL_KEY" key, together with the stall timeout and schedule delay options.
 */
public final class ImaAdRequest {
    public static final int DEFAULT_STALL_AD_TIMEOUT_MS = 3000;
    public static final long SCHEDULE_DELAY_DEFAULT_MS = 1500;
    public static final long SCHEDULE_DELAY_MAXIMUM_MS = 5000;

    private static final String TAG_STALL_TIMEOUT_KEY = "TAG_STALL_TIMEOUT_KEY";

    public final String tagUrl;
    public final int stallAdTimeoutMs;
    public final long scheduleDelayMs;

    public ImaAdRequest(String tagUrl) {
        this(new Builder().tagUrl(tagUrl));
    }

    public ImaAdRequest(String tagUrl, int stallAdTimeoutMs) {
        this(new Builder().tagUrl(tagUrl).stallAdTimeoutMs(stallAdTimeoutMs));
    }

    private ImaAdRequest(Builder builder) {
        tagUrl = builder.tagUrl;
        stallAdTimeoutMs = builder.stallAdTimeoutMs;
        scheduleDelayMs = builder.scheduleDelayMs;
    }

    public AdRequest toAdRequest() {
        Bundle requestBundle = new Bundle();
        requestBundle.putString("TAG_URL_KEY", tagUrl);
        requestBundle.putInt(TAG_STALL_TIMEOUT_KEY, stallAdTimeoutMs);
        requestBundle.putLong("SCHEDULE_DELAY_MS_KEY", scheduleDelayMs);

        return new AdRequest(requestBundle);
    }

    /**
     * A null request or bundle yields all defaults with a null tagUrl. Missing keys fall back to
     * the builder's current values, so a bundle holding only the URL gives a 3000 ms stall timeout
     * and a 1500 ms delay.
     */
    static ImaAdRequest fromAdRequest(AdRequest request) {
        ImaAdRequest.Builder b = new ImaAdRequest.Builder();
        if (request != null && request.request != null) {
            Bundle bundle = request.request;

            b.tagUrl(bundle.getString("TAG_URL_KEY", b.tagUrl))
                    .stallAdTimeoutMs(bundle.getInt(TAG_STALL_TIMEOUT_KEY, b.stallAdTimeoutMs))
                    .scheduleDelayMs(bundle.getLong("SCHEDULE_DELAY_MS_KEY", b.scheduleDelayMs));
        }
        return b.get();
    }

    @Override
    public int hashCode() {
        // Combines fields in the same order and over the same set as equals, keeping equal
        // objects' hashes equal. Boxing gives Integer's value hash and Long's folded high and low
        // halves.
        int result = 0;
        result = 31 * result + (tagUrl != null ? tagUrl.hashCode() : 0);
        result = 31 * result + ((Integer) stallAdTimeoutMs).hashCode();
        result = 31 * result + ((Long) scheduleDelayMs).hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so only another ImaAdRequest can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        ImaAdRequest that = (ImaAdRequest) o;

        // Util.areEqual treats two null URLs as equal.
        return Util.areEqual(tagUrl, that.tagUrl)
                && stallAdTimeoutMs == that.stallAdTimeoutMs
                && scheduleDelayMs == that.scheduleDelayMs;
    }

    public static final class Builder {
        /**
         * Without a tagUrl call the request carries a null URL.
         */
        private String tagUrl = null;
        private int stallAdTimeoutMs = DEFAULT_STALL_AD_TIMEOUT_MS;
        private long scheduleDelayMs = SCHEDULE_DELAY_DEFAULT_MS;

        public Builder() {
        }

        public Builder tagUrl(String tagUrl) {
            this.tagUrl = tagUrl;
            return this;
        }

        public Builder stallAdTimeoutMs(int stallAdTimeoutMs) {
            this.stallAdTimeoutMs = stallAdTimeoutMs;
            return this;
        }

        public Builder scheduleDelayMs(long scheduleDelayMs) {
            this.scheduleDelayMs = scheduleDelayMs;
            return this;
        }

        /**
         * Each call returns a new instance holding the builder's values at that moment.
         */
        public ImaAdRequest get() {
            return new ImaAdRequest(this);
        }
    }
}
