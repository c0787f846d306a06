/*
 * Holds an offline licence's key set id together with its timing data; the shorter constructors
 * and the factory fill the timing fields with -1 and flags with 0.
 */
package com.branovex.android.player;

/**
 * An offline licence as kept in a KeyStore: the key set id and, when known, the server-time
 * offset, the expiry and the local/elapsed times of the last synchronisation (-1 when unknown).
 */
public class DrmKeyStorage {
    public final byte[] keySetId;
    public final long serverToLocalOffsetMs;
    public final long keyValidUntilMs;
    public final long syncLocalTime;
    public final long syncElapsedTime;
    public final int flags;

    public DrmKeyStorage(byte[] keySetId) {
        // All four timing values become -1 (unknown) and flags 0.
        this(keySetId, -1, -1, -1, -1, 0);
    }

    public DrmKeyStorage(byte[] keySetId, long serverToLocalOffsetMs, long keyValidUntilMs,
                         long syncLocalTime, long syncElapsedTime) {
        // Same as the full constructor with flags 0.
        this(keySetId, serverToLocalOffsetMs, keyValidUntilMs, syncLocalTime, syncElapsedTime, 0);
    }

    public DrmKeyStorage(byte[] keySetId, long serverToLocalOffsetMs, long keyValidUntilMs,
                         long syncLocalTime, long syncElapsedTime, int flags) {
        this.keySetId = keySetId;
        this.serverToLocalOffsetMs = serverToLocalOffsetMs;
        this.keyValidUntilMs = keyValidUntilMs;
        this.syncLocalTime = syncLocalTime;
        this.syncElapsedTime = syncElapsedTime;
        this.flags = flags;
    }

    /**
     * Same result as the one-argument constructor: timing fields -1, flags 0.
     */
    public static DrmKeyStorage createWithoutTimingInfo(byte[] keySetId) {
        return new DrmKeyStorage(keySetId);
    }
}
