/*
 * Holds retry limits and backoff parameters as immutable fields; the two defaults copy
 * RetryCounter presets. toCounter builds a new RetryCounter with the same values on every call, so
 * no counting state is shared. retryCode and retryException decide whether a failure is retried at
 * all, and both require more than one attempt. The class is Parcelable and is compared by value.
 */
package com.branovex.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.upstream.RetryCounter;

/**
 * How often and how fast a failed request is retried; toCounter() gives a fresh RetryCounter.
 */
public class RetryConfiguration implements Parcelable {
    public static final RetryConfiguration DEFAULT_VOD_CONFIGURATION = new RetryConfiguration(RetryCounter.DEFAULT_VOD);
    public static final RetryConfiguration DEFAULT_NO_RETRIES_CONFIGURATION = new RetryConfiguration(RetryCounter.DEFAULT_NO_RETRIES);

    public final int maxAttempts;
    public final long baseDelayMs;
    public final float backoffFactor;
    public final float fuzzFactor;
    public final long maxDelayMs;

    public RetryConfiguration(int maxAttempts, long baseDelayMs, float backoffFactor, float fuzzFactor, long maxDelayMs) {
        this.maxAttempts = maxAttempts;
        this.baseDelayMs = baseDelayMs;
        this.backoffFactor = backoffFactor;
        this.fuzzFactor = fuzzFactor;
        this.maxDelayMs = maxDelayMs;
    }

    private RetryConfiguration(RetryCounter c) {
        this(c.maxAttempts, c.baseDelayMs, c.backoffFactor, c.fuzzFactor, c.maxDelayMs);
    }

    /**
     * Whether a failed request with this DRMtoday error code is retried: server-side failures
     * (codes 0 and 1) are, refusals are not.
     */
    public boolean retryCode(int errorCode) {
        // A single attempt means no retry whatever the code. Example: maxAttempts 3 with code 1
        // gives true, and with code 2 gives false.
        return maxAttempts > 1 && (errorCode == 0 || errorCode == 1);
    }

    /**
     * Whether a failed request is retried for this exception: network failures are.
     */
    public boolean retryException(Exception e) {
        // Walks the cause chain, so an IOException wrapped in another exception still counts. A
        // chain with no IOException is never retried.
        Throwable t = e;
        while (t != null) {
            if (t instanceof java.io.IOException) {
                return maxAttempts > 1;
            }
            t = t.getCause();
        }
        return false;
    }

    public RetryCounter toCounter() {
        // Each call returns a new counter, so two requests never share one.
        return new RetryCounter(maxAttempts, baseDelayMs, backoffFactor, fuzzFactor, maxDelayMs);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RetryConfiguration)) {
            return false;
        }
        RetryConfiguration r = (RetryConfiguration) o;
        return maxAttempts == r.maxAttempts && baseDelayMs == r.baseDelayMs && backoffFactor == r.backoffFactor
                && fuzzFactor == r.fuzzFactor && maxDelayMs == r.maxDelayMs;
    }

    @Override
    public int hashCode() {
        int h = maxAttempts;
        // The long delays are cast to int, keeping their low 32 bits; equal configurations still
        // hash alike.
        h = 31 * h + (int) baseDelayMs;
        h = 31 * h + Float.floatToIntBits(backoffFactor);
        h = 31 * h + Float.floatToIntBits(fuzzFactor);
        return 31 * h + (int) maxDelayMs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in constructor order, which is the order createFromParcel reads them
        // back. Changing one order without the other breaks unparcelling.
        dest.writeInt(maxAttempts);
        dest.writeLong(baseDelayMs);
        dest.writeFloat(backoffFactor);
        dest.writeFloat(fuzzFactor);
        dest.writeLong(maxDelayMs);
    }

    public static final Creator<RetryConfiguration> CREATOR = new Creator<RetryConfiguration>() {
        @Override
        public RetryConfiguration createFromParcel(Parcel in) {
            return new RetryConfiguration(in.readInt(), in.readLong(), in.readFloat(), in.readFloat(), in.readLong());
        }

        @Override
        public RetryConfiguration[] newArray(int size) {
            return new RetryConfiguration[size];
        }
    };
}
