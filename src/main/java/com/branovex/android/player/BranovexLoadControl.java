/*
 * Decides for the player when to keep loading media and when playback may start. It uses two
 * buffered-duration watermarks, a byte target on a shared allocator and, optionally, whether the
 * device is charging. The player calls shouldContinueLoading repeatedly, and each call classifies
 * the buffered duration against the watermarks. Between the watermarks it keeps loading only if it
 * was already loading, which avoids rapid on-off switching. Each change of loading state adds or
 * removes the playback priority on the priority task manager, is logged, and is posted to the
 * optional event listener. Lifecycle callbacks clear the loading flag and give up the priority it
 * holds.
 */
package com.branovex.android.player;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;

import com.branovex.android.PlayerSDK;
import com.branovex.utils.Log;
import com.branovex.utils.StringUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.util.concurrent.TimeUnit;

class BranovexLoadControl implements LoadControl {

    private static final String TAG = "LoadControl";
    /**
     * Buffer time states returned by getBufferTimeState and only compared with each other.
     */
    private static final int ABOVE_HIGH_WATERMARK = 0;
    private static final int BETWEEN_WATERMARKS = 1;
    private static final int BELOW_LOW_WATERMARK = 2;

    private final DefaultAllocator allocator;
    private final Handler eventHandler;
    private final EventListener eventListener;
    private final PriorityTaskManager priorityTaskManager;

    private long bufferForPlaybackUs;
    private long bufferForPlaybackAfterRebufferUs;
    private int targetBufferSize;
    private long minBufferUs;
    private long maxBufferUs;
    private long backBufferDuration;
    private boolean prioritizeTimeOverSizeThresholds;
    /**
     * True while the last shouldContinueLoading call chose to load; between the watermarks the
     * next decision depends on it, and reset uses it to know whether the playback priority must be
     * removed.
     */
    private boolean isBuffering;
    private boolean drainWhileCharging;
    private IntentFilter batteryChangedIntentFilter;

    BranovexLoadControl(BufferConfiguration config) {
        this(config, null, null);
    }

    BranovexLoadControl(BufferConfiguration config,
                        Handler eventHandler, EventListener eventListener) {
        // The allocator is built once with the segment size from the first configuration, so later
        // calls to updateBudderConfiguration do not change the segment size.
        allocator = new DefaultAllocator(true, config.bufferSegmentSize);
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.priorityTaskManager = new PriorityTaskManager();
        updateBudderConfiguration(config);
    }

    /**
     * Converts millisecond settings to microseconds, so lowMediaTimeMs 15000 becomes minBufferUs
     * 15,000,000, and the long literal keeps each product in long arithmetic. The byte target
     * reaches the allocator only at the next onTracksSelected.
     */
    public void updateBudderConfiguration(BufferConfiguration bufferConfig) {
        this.targetBufferSize = bufferConfig.bufferSizeBytes;
        this.minBufferUs = bufferConfig.lowMediaTimeMs * 1000L;
        this.maxBufferUs = bufferConfig.highMediaTimeMs * 1000L;
        this.bufferForPlaybackUs = bufferConfig.minPlaybackStartMs * 1000L;
        this.bufferForPlaybackAfterRebufferUs = bufferConfig.minRebufferStartMs * 1000L;
        this.prioritizeTimeOverSizeThresholds = bufferConfig.prioritizeTimeOverSizeThresholds;
        this.drainWhileCharging = bufferConfig.drainWhileCharging;
        this.backBufferDuration = bufferConfig.backBufferDurationMs * 1000L;
    }

    @Override
    public void onPrepared() {
        // Preparing clears only the loading state and keeps the allocator's memory, whereas
        // stopping and releasing also reset the allocator.
        reset(false);
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.ExoTrackSelection[] trackSelections) {
        allocator.setTargetBufferSize(targetBufferSize);
    }

    @Override
    public void onStopped() {
        reset(true);
    }

    @Override
    public void onReleased() {
        reset(true);
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    int getTargetBufferSize() {
        return targetBufferSize;
    }

    public long getMinBufferUs() {
        return minBufferUs;
    }

    public long getMaxBufferUs() {
        return maxBufferUs;
    }

    @Override
    public long getBackBufferDurationUs() {
        return backBufferDuration;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return false;
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // Restarting after a rebuffer uses its own threshold. With bufferForPlaybackUs 2,500,000
        // and 1,000,000 buffered, this returns false unless the threshold is zero or, when time is
        // not prioritized, the allocator already holds targetBufferSize bytes.
        long minBufferDurationUs = rebuffering ? bufferForPlaybackAfterRebufferUs : bufferForPlaybackUs;
        return minBufferDurationUs <= 0 || bufferedDurationUs >= minBufferDurationUs
                || (!prioritizeTimeOverSizeThresholds
                && allocator.getTotalBytesAllocated() >= targetBufferSize);
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        int bufferTimeState = getBufferTimeState(bufferedDurationUs);
        boolean targetBufferSizeReached = allocator.getTotalBytesAllocated() >= targetBufferSize;
        boolean wasBuffering = isBuffering;

        // While charging with drainWhileCharging off, setting the flag here lets the
        // between-watermarks branch below keep filling toward the high watermark instead of
        // stopping.
        if (bufferTimeState == BETWEEN_WATERMARKS && !drainWhileCharging && isCharging()) {
            isBuffering = true;
        }

        if (prioritizeTimeOverSizeThresholds) {
            // Time first: always load below the low watermark and always stop above the high one;
            // between them, continue only if already loading and the byte target is not yet
            // reached.
            isBuffering = bufferTimeState == BELOW_LOW_WATERMARK
                    || (bufferTimeState == BETWEEN_WATERMARKS && isBuffering && !targetBufferSizeReached);
        } else {
            // Size first: reaching the byte target stops loading below the high watermark, but
            // loading always continues while the buffered duration is under the playback-start
            // threshold, even past the byte target.
            isBuffering = (!targetBufferSizeReached && (bufferTimeState == BELOW_LOW_WATERMARK
                            || (bufferTimeState == BETWEEN_WATERMARKS && isBuffering)))
                    || bufferedDurationUs < bufferForPlaybackUs;
        }

        // Add and remove happen only on a state transition, so the priority is held once for the
        // whole time loading is on.
        if (isBuffering != wasBuffering) {
            if (isBuffering) {
                priorityTaskManager.add(C.PRIORITY_PLAYBACK);
            } else {
                priorityTaskManager.remove(C.PRIORITY_PLAYBACK);
            }
        }

        if (isBuffering != wasBuffering) {
            Log.d(TAG, String.format("Loading state changed to '%s'. C:%s Low:%s High:%s", isBuffering ? "fill" : "drain",
                    StringUtils.stringForTime(bufferedDurationUs, TimeUnit.MICROSECONDS),
                    StringUtils.stringForTime(minBufferUs, TimeUnit.MICROSECONDS),
                    StringUtils.stringForTime(maxBufferUs, TimeUnit.MICROSECONDS)));

            // lowBufferLevel is true only when the duration is below the low watermark at the
            // moment of the change.
            notifyLoadingChanged(isBuffering, bufferTimeState == BELOW_LOW_WATERMARK);
        }

        return isBuffering;
    }

    private boolean isCharging() {
        if (batteryChangedIntentFilter == null) {
            batteryChangedIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        }
        // Registering a null receiver for the battery-changed action returns the last sticky
        // broadcast without subscribing. A null result means no status is available and is treated
        // as not charging.
        Intent batteryStatus = PlayerSDK.getContext().registerReceiver(null, batteryChangedIntentFilter);
        if (batteryStatus != null) {
            boolean present = batteryStatus.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true);

            // without a battery the device is treated as being on external power
            if (!present) {
                return true;
            }

            int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Only the charging or full status counts; the -1 default for a missing status counts
            // as not charging.
            return chargePlug == BatteryManager.BATTERY_STATUS_CHARGING || chargePlug == BatteryManager.BATTERY_STATUS_FULL;
        }
        return false;
    }

    private int getBufferTimeState(long bufferedDurationUs) {
        // Both bounds belong to the middle state. With minBufferUs 15,000,000 and maxBufferUs
        // 30,000,000, a value of 30,000,000 is BETWEEN_WATERMARKS, 30,000,001 is above and
        // 14,999,999 is below.
        return bufferedDurationUs > maxBufferUs ? ABOVE_HIGH_WATERMARK
                : (bufferedDurationUs < minBufferUs ? BELOW_LOW_WATERMARK : BETWEEN_WATERMARKS);
    }

    private void reset(boolean resetAllocator) {
        // Removes the priority only if loading had added it, keeping adds and removes balanced.
        if (isBuffering) {
            priorityTaskManager.remove(C.PRIORITY_PLAYBACK);
        }
        isBuffering = false;
        if (resetAllocator) {
            allocator.reset();
        }
    }

    private void notifyLoadingChanged(final boolean isLoading, final boolean lowBufferLevel) {
        if (eventHandler != null && eventListener != null) {
            final int currentLoad = allocator.getTotalBytesAllocated();
            // For example, 3,000,000 bytes allocated of a 6,000,000 target gives 0.5, and a zero
            // target yields 0 instead of dividing by zero. Values are captured before posting so
            // the handler thread sees the state at the moment of the change.
            final float bufferLoad = targetBufferSize != 0 ? ((float) currentLoad / targetBufferSize) : 0;
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onLoadingChanged(isLoading, lowBufferLevel, bufferLoad);
                }
            });
        }
    }

    /**
     * Listener used to notify when loading starts and stops
     */
    public interface EventListener {
        /**
         * Called whenever loading changes
         *
         * @param isLoading      true if player is loading or false if loading stopped
         * @param isLowOnBuffers true if the buffered duration is below the low watermark
         * @param bufferLoad     allocated bytes relative to the target buffer size
         */
        void onLoadingChanged(boolean isLoading, boolean isLowOnBuffers, float bufferLoad);
    }
}
