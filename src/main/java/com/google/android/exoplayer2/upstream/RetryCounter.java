/*
 * Counts retry attempts with exponential backoff: each attempt() call returns a randomized delay,
 * multiplies the stored delay by backoffFactor and counts one attempt, until currentAttempt
 * reaches maxAttempts and NO_MORE_TRIES is returned. The counter is mutable, and the static
 * presets are shared instances whose state attempt() changes; copy() gives a fresh counter with
 * the same settings, and reset() restarts the sequence. getBlacklistDurationMsFor is independent
 * of the attempt state.
 */
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.C;

import java.io.IOException;

public class RetryCounter {
    public static final RetryCounter DEFAULT_LIVE;
    public static final RetryCounter DEFAULT_NO_RETRIES;
    public static final float DEFAULT_BACKOFF_FACTOR_MS = 2.0F;
    public static final int DEFAULT_BASE_DELAY_MS = 1000;
    public static final float DEFAULT_FUZZY_FACTOR = 0.5F;
    public static final int DEFAULT_MAX_DELAY_MS = 5000;
    public static final RetryCounter DEFAULT_VOD;
    public static final long DEFAULT_TRACK_BLACKLIST_MS = 60000L;

    public final int maxAttempts;
    public final float backoffFactor;
    public final float fuzzFactor;
    public final long baseDelayMs;
    public final long maxDelayMs;

    private long nextUnfuzzedDelayMs;
    private int currentAttempt = 1;

    public static final int NO_MORE_TRIES = -1;

    public RetryCounter(int maxAttempts, long baseDelayMs, float backoffFactor, float fuzzFactor, long maxDelayMs) {
        this.maxAttempts = maxAttempts;
        this.baseDelayMs = baseDelayMs;
        this.nextUnfuzzedDelayMs = baseDelayMs;

        this.backoffFactor = backoffFactor;
        this.fuzzFactor = fuzzFactor;
        this.maxDelayMs = maxDelayMs;
    }

    public void reset() {
        currentAttempt = 1;
        nextUnfuzzedDelayMs = baseDelayMs;
    }

    public int getCurrentAttempt() {
        return currentAttempt;
    }

    /**
     * Attempts are counted from 1, so a counter gives maxAttempts - 1 delays; with maxAttempts 1
     * it never has more.
     */
    public boolean hasMoreAttempts() {
        return currentAttempt < maxAttempts;
    }

    /**
     * Only HTTP 404 and 410 responses get a blacklist duration; any other exception, including
     * other response codes, yields C.TIME_UNSET.
     */
    public long getBlacklistDurationMsFor(IOException exception) {
        if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
            int responseCode = ((HttpDataSource.InvalidResponseCodeException) exception).responseCode;
            if (responseCode == 404 || responseCode == 410) {
                return DEFAULT_TRACK_BLACKLIST_MS;
            }
        }
        return C.TIME_UNSET;
    }

    /**
     * With the defaults the first call returns about 500 to 1500 ms, the second 1000 to 3000, the
     * third 2000 to 6000 capped at 5000, because the fuzzed value is capped at maxDelayMs.
     */
    public long attempt() {
        if (hasMoreAttempts() == false)
            return NO_MORE_TRIES;

        long fuzzed = fuzz(nextUnfuzzedDelayMs);
        // The compound assignment casts the float product back to long, and the stored delay is
        // never capped; only the returned value is.
        nextUnfuzzedDelayMs *= backoffFactor;
        ++currentAttempt;

        return Math.min(fuzzed, maxDelayMs);
    }

    // Randomizes the delay by up to plus or minus fuzzFactor of its value.
    private long fuzz(long delayMs) {
        // With fuzzFactor 0.5, the term 2 * random - 1 lies in [-1, 1), so 1000 becomes a value in
        // [500, 1500).
        return (long) (delayMs * (1 + fuzzFactor * (2 * Math.random() - 1)));
    }


    /**
     * Copies only the settings: the new counter starts at attempt 1 with baseDelayMs, whatever
     * state the source counter is in.
     */
    public static RetryCounter copy(RetryCounter retryCounter) {
        return new RetryCounter(retryCounter.maxAttempts, retryCounter.baseDelayMs, retryCounter.backoffFactor, retryCounter.fuzzFactor, retryCounter.maxDelayMs);
    }

    static {
        // DEFAULT_NO_RETRIES returns NO_MORE_TRIES on its first attempt(); DEFAULT_VOD gives 2
        // delays and DEFAULT_LIVE gives 5.
        DEFAULT_NO_RETRIES = new RetryCounter(1, DEFAULT_BASE_DELAY_MS, DEFAULT_BACKOFF_FACTOR_MS, DEFAULT_FUZZY_FACTOR, DEFAULT_MAX_DELAY_MS);
        DEFAULT_VOD = new RetryCounter(3, DEFAULT_BASE_DELAY_MS, DEFAULT_BACKOFF_FACTOR_MS, DEFAULT_FUZZY_FACTOR, DEFAULT_MAX_DELAY_MS);
        DEFAULT_LIVE = new RetryCounter(6, DEFAULT_BASE_DELAY_MS, DEFAULT_BACKOFF_FACTOR_MS, DEFAULT_FUZZY_FACTOR, DEFAULT_MAX_DELAY_MS);
    }
}
