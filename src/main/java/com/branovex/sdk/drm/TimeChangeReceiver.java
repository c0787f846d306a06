/*
 * Rebases each stored DRM key's timing to the current clocks on every broadcast received. For each
 * entry with timing data it writes a new DrmKeyStorage whose sync point is the current wall time
 * and elapsed time. On ACTION_TIME_CHANGED it first shifts the server offset and the expiry by how
 * far the wall clock jumped relative to the monotonic elapsed clock. The TimeProvider seam lets
 * the package-private constructor supply fixed clocks.
 */
package com.branovex.sdk.drm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.branovex.android.PlayerSDK;
import com.branovex.android.player.DrmKeyStorage;
import com.branovex.utils.Log;

import java.util.Map;

public final class TimeChangeReceiver extends BroadcastReceiver {
    private final static String TAG = "TimeChangeReceiver";
    private final TimeProvider timeProvider;

    public TimeChangeReceiver() {
        this(new DefaultTimeProvider());
    }

    TimeChangeReceiver(TimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final boolean timeChanged = Intent.ACTION_TIME_CHANGED.equals(intent.getAction());
        if (timeChanged) {
            Log.i(TAG, "Detected time change");
        }
        if (PlayerSDK.DEFAULT_KEY_STORE == null) {
            Log.w(TAG, "Player KeyStore is null, cannot get stored licenses");
            return;
        }
        final long currentTime = timeProvider.getLocalTime();
        final long currentElapsedTime = timeProvider.getElapsedTime();
        Map<String, DrmKeyStorage> all = PlayerSDK.DEFAULT_KEY_STORE.getAll();
        if (all.size() == 0) {
            return;
        }
        for (String key : all.keySet()) {
            DrmKeyStorage val = all.get(key);
            // Entries without an expiry or sync time are left untouched.
            if (val == null || val.keyValidUntilMs == -1 || val.syncLocalTime == -1) {
                continue;
            }
            long offset = val.serverToLocalOffsetMs;
            long endTime = val.keyValidUntilMs;
            if (timeChanged) {
                Log.v(TAG, "Adjusting key: " + key);
                // Wall time minus elapsed time stays constant unless the clock is set, so the
                // change in that difference is the jump. E.g. sync 10000/2000 gives 8000, now
                // 70000/5000 gives 65000, so diff is 57000.
                long diff = currentTime - currentElapsedTime - (val.syncLocalTime - val.syncElapsedTime);
                offset += diff;
                // Long.MAX_VALUE is kept as is, which also avoids overflowing it when adding diff.
                if (endTime != Long.MAX_VALUE) {
                    endTime += diff;
                }
                Log.v(TAG, "Key valid until: " + endTime);
            }
            // Other broadcasts keep offset and expiry but still move the sync point to now,
            // replacing the entry under the same key.
            DrmKeyStorage newStore = new DrmKeyStorage(val.keySetId, offset, endTime, currentTime, currentElapsedTime, val.flags);
            PlayerSDK.DEFAULT_KEY_STORE.add(key, newStore);
        }
    }

    private static final class DefaultTimeProvider implements TimeProvider {
        @Override
        public long getElapsedTime() {
            return SystemClock.elapsedRealtime();
        }

        @Override
        public long getLocalTime() {
            return System.currentTimeMillis();
        }
    }

    interface TimeProvider {
        long getElapsedTime();

        long getLocalTime();
    }
}
