/*
 * Measures the download throughput of media segments and feeds it to the bandwidth estimator
 * inherited from DefaultBandwidthMeter. Once keep registers the streaming listener with the player
 * controller, each media load of default or unknown track type is recorded in a map keyed by URI,
 * position and length. Completion, cancellation or error removes that entry. The player's data
 * sources report to this object as its TransferListener, and byte callbacks count only for loads
 * found in the map. A sample is pushed whenever a time or byte threshold is crossed and again at
 * transfer end. Each sample is dispatched to registered BandwidthMeter listeners, progress goes to
 * an optional download listener, and dispose unregisters the listener and clears the map.
 */
package com.branovex.android.player;

import android.net.Uri;
import android.os.Handler;

import com.branovex.abr.gen.Configuration;
import com.branovex.abr.gen.DefaultBandwidthMeter;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.utils.Disposable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.EventDispatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link BandwidthMeter} which feeds samples of media segment transfers into the bandwidth estimator.
 */
public final class BranovexBandwidthMeter extends DefaultBandwidthMeter implements BandwidthMeter, TransferListener,
        Disposable {

    /**
     * Default sampling thresholds: 3 MiB (3,145,728 bytes) or 1500 ms since the last sample,
     * whichever is reached first.
     */
    private static final int DEFAULT_THRESHOLD_BYTES = 1024 * 1024 * 3;
    private static final int DEFAULT_THRESHOLD_TIME_MS = 1500;

    private final EventDispatcher<BandwidthMeter.EventListener> eventDispatcher;
    private final Clock clock;
    /**
     * Each wrapper maps to itself, so a fresh wrapper built from a DataSpec, equal by value, finds
     * the stored instance that holds the counters.
     */
    private final Map<DataSpecWrapper, DataSpecWrapper> transferObjects = new HashMap<>();
    private final int bytesThreshold;
    private final int timeThresholdMs;
    private final DownloadProgressListener downloadProgressListener;
    private final PlayerController playerController;
    /**
     * Time from the start to the end of the most recently ended tracked transfer, in milliseconds.
     */
    private long lastSegmentDownloadMs;

    private StreamingEventListener streamingEventListener = new AbstractStreamingEventListener() {
        @Override
        public void onLoadStarted(DataSpec dataSpec, int dataType, int exoTrackType, int exoTrackSelectionReason, Format format,
                long mediaStartTimeMs, long mediaEndTimeMs, int exoSegmentType, int chunkLength) {
            // Only media data of default or unknown track type is tracked; other loads never enter
            // the map, so their transfer callbacks are ignored.
            if ((exoTrackType == C.TRACK_TYPE_DEFAULT || exoTrackType == C.TRACK_TYPE_UNKNOWN) && dataType == C.DATA_TYPE_MEDIA) {
                final DataSpecWrapper wrapper = new DataSpecWrapper(dataSpec);
                // Both times are set again in onTransferStart, so when that callback arrives,
                // durations count from the network start rather than from the load request.
                wrapper.startTimeMs = clock.elapsedRealtime();
                wrapper.lastSubmissionTimeMs = wrapper.startTimeMs;
                transferObjects.put(wrapper, wrapper);
            }
        }

        @Override
        public void onLoadCompleted(DataSpec dataSpec, int exoMediaSourceType, int exoTrackType, int exoTrackSelectionReason, Format format,
                long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded,
                int exoSegmentType, int chunkLength) {
            // Removal goes by value equality, so any wrapper with the same URI, position and
            // length removes the entry.
            transferObjects.remove(new DataSpecWrapper(dataSpec));
        }

        @Override
        public void onLoadCanceled(DataSpec dataSpec, int exoMediaSourceType, int exoTrackType, int exoTrackSelectionReason, Format format,
                long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded,
                int exoSegmentType, int chunkLength) {
            transferObjects.remove(new DataSpecWrapper(dataSpec));
        }

        @Override
        public void onLoadError(DataSpec dataSpec, int exoMediaSourceType, int exoTrackType, int exoTrackSelectionReason, Format format,
                long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded,
                int exoSegmentType, int chunkLength, DownloadException e) {
            transferObjects.remove(new DataSpecWrapper(dataSpec));
        }
    };

    private BranovexBandwidthMeter(Configuration configuration, int byteThreshold, int timeThresholdMs
            , DownloadProgressListener downloadProgressListener, PlayerController playerController) {
        super(configuration);
        this.downloadProgressListener = downloadProgressListener;
        this.playerController = playerController;
        this.eventDispatcher = new EventDispatcher<>();
        this.bytesThreshold = byteThreshold;
        this.timeThresholdMs = timeThresholdMs;
        this.clock = Clock.DEFAULT;
    }

    @Override
    public void keep() {
        // Without a player controller nothing is registered, so no load is tracked and every
        // transfer callback finds no wrapper.
        if (playerController != null) {
            playerController.addStreamingEventListener(streamingEventListener);
        }
    }

    @Override
    public void dispose() {
        if (playerController != null) {
            playerController.removeStreamingEventListener(streamingEventListener);
            // Dropping in-flight wrappers makes any later transfer callbacks for them find
            // nothing.
            transferObjects.clear();
        }
    }

    public long getLastSegmentDownloadMs() {
        return lastSegmentDownloadMs;
    }

    // BandwidthMeter implementation

    @Override
    public synchronized long getBitrateEstimate() {
        return getEstimateBps();
    }

    @Override
    public void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
        eventDispatcher.addListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener eventListener) {
        eventDispatcher.removeListener(eventListener);
    }

    // TransferListener implementation

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // Non-network transfers are skipped so that only network throughput is sampled.
        if (!isNetwork) {
            return;
        }
        final DataSpecWrapper wrapper = transferObjects.get(new DataSpecWrapper(dataSpec));
        if (wrapper != null) {
            wrapper.startTimeMs = clock.elapsedRealtime();
            wrapper.lastSubmissionTimeMs = wrapper.startTimeMs;
        }
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        if (!isNetwork) {
            return;
        }
        // With 1500 ms and 3 MiB thresholds, 64 KiB arriving every 100 ms crosses the time limit
        // after 15 chunks and pushes 983,040 bytes over 1500 ms. The sample counters then restart,
        // while transferedBytes keeps the running total.
        final DataSpecWrapper wrapper = transferObjects.get(new DataSpecWrapper(dataSpec));
        if (wrapper != null) {
            wrapper.transferedBytes += bytesTransferred;
            wrapper.sampleBytes += bytesTransferred;
            final long nowMs = clock.elapsedRealtime();
            final long sinceLastSubmission = nowMs - wrapper.lastSubmissionTimeMs;
            if (sinceLastSubmission >= timeThresholdMs || wrapper.sampleBytes >= bytesThreshold) {
                pushSample(sinceLastSubmission, wrapper.sampleBytes, false);
                wrapper.sampleBytes = 0;
                wrapper.lastSubmissionTimeMs = nowMs;
                if (downloadProgressListener != null) {
                    // Progress time runs from the transfer start, not from the last sample, and
                    // the reported length is the DataSpec length as requested.
                    final long downloadTimeMs = nowMs - wrapper.startTimeMs;
                    downloadProgressListener.onDownloadProgress(downloadTimeMs, wrapper.transferedBytes, wrapper.length);
                }
            }
        }
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {

    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (!isNetwork) {
            return;
        }
        final DataSpecWrapper wrapper = transferObjects.get(new DataSpecWrapper(dataSpec));
        if (wrapper != null) {
            final long nowMs = clock.elapsedRealtime();
            final long sinceLastSubmission = nowMs - wrapper.lastSubmissionTimeMs;
            // Flushes what arrived since the last sample and skips a zero elapsed time or zero
            // bytes, so no sample has an empty duration. The wrapper stays in the map until the
            // load completes, is canceled or fails.
            if (sinceLastSubmission > 0 && wrapper.sampleBytes > 0) {
                pushSample(sinceLastSubmission, wrapper.sampleBytes, false);
            }

            lastSegmentDownloadMs = nowMs - wrapper.startTimeMs;
        }
    }

    private void pushSample(final long downloadTimeMs, final long downloadedBytes, boolean isDone) {
        // The inherited push takes bytes before time, the reverse of this method's parameter
        // order.
        push(downloadedBytes, downloadTimeMs, isDone);
        notifyEventListeners(downloadTimeMs, downloadedBytes);
    }

    private void notifyEventListeners(final long downloadTimeMs, final long downloadedBytes) {
        // The estimate is read after push, so the dispatched value already includes this sample;
        // the duration is narrowed to int for the listener.
        final long bitrateEstimate = getEstimateBps();
        eventDispatcher.dispatch(new EventDispatcher.Event<BandwidthMeter.EventListener>() {
            @Override
            public void sendTo(BandwidthMeter.EventListener listener) {
                listener.onBandwidthSample((int) downloadTimeMs, downloadedBytes, bitrateEstimate);
            }
        });
    }

    @Override
    public TransferListener getTransferListener() {
        // Returning this connects the player's data sources to the transfer callbacks above.
        return this;
    }

    /**
     * Identifies a load by URI, position and length only. The timing and byte fields are left out
     * of equals and hashCode, so they can change while the wrapper is a map key.
     */
    private static class DataSpecWrapper {
        private final Uri uri;
        private final long position;
        private final long length;
        private long startTimeMs;
        private long transferedBytes;
        private long lastSubmissionTimeMs;
        private long sampleBytes;

        DataSpecWrapper(DataSpec dataSpec) {
            this.uri = dataSpec.uri;
            this.position = dataSpec.position;
            this.length = dataSpec.length;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DataSpecWrapper that = (DataSpecWrapper) o;

            return position == that.position && length == that.length && uri.equals(that.uri);
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + uri.hashCode();
            result = 31 * result + (int) position;
            result = 31 * result + (int) length;
            return result;
        }
    }

    interface DownloadProgressListener {
        /**
         *
         * @param downloadTimeMs time elapsed since the download started
         * @param bytesTransferred bytes already transfered
         * @param length total length
         */
        public void onDownloadProgress(long downloadTimeMs, long bytesTransferred, long length);
    }

    /**
     * Gathers the estimator settings, which build hands to the inherited estimator as text in a
     * Configuration, and the sampling thresholds, which stay on the meter itself.
     */
    public static final class Builder {

        private static final int DEFAULT_PERCENTILE_WEIGHT = 2000;
        private static final float DEFAULT_PERCENTILE = 0.5f;
        private static final float DEFAULT_ALPHA = 0.4f;
        /**
         * 256 KiB, that is 262,144 bytes.
         */
        private static final long DEFAULT_MIN_SAMPLED_BYTES = 256 * 1024;
        private static final long DEFAULT_BITRATE_ESTIMATE = 500000;
        private static final float DEFAULT_ESTIMATE_FRACTION = 1;

        private int bytesThreshold;
        private int timeThresholdMs;
        private int percentileWeight;
        private float percentile;
        private float alpha;
        private long minSampledBytes;
        private long defaultBitrateEstimate;
        private float estimateFraction;
        private PlayerController playerController;

        private DownloadProgressListener downloadProgressListener;

        public Builder() {
            bytesThreshold = DEFAULT_THRESHOLD_BYTES;
            timeThresholdMs = DEFAULT_THRESHOLD_TIME_MS;
            percentileWeight = DEFAULT_PERCENTILE_WEIGHT;
            percentile = DEFAULT_PERCENTILE;
            alpha = DEFAULT_ALPHA;
            minSampledBytes = DEFAULT_MIN_SAMPLED_BYTES;
            defaultBitrateEstimate = DEFAULT_BITRATE_ESTIMATE;
            estimateFraction = DEFAULT_ESTIMATE_FRACTION;
        }

        public Builder setBytesThreshold(int bytes) {
            this.bytesThreshold = bytes;
            return this;
        }

        public Builder setTimeThresholdMs(int timeMs) {
            this.timeThresholdMs = timeMs;
            return this;
        }

        /**
         * Sets the weight of past samples used by the estimator.
         *
         * @param percentileWeight weight of past samples
         */
        public Builder setPercentileWeight(int percentileWeight) {
            this.percentileWeight = percentileWeight;
            return this;
        }

        /**
         * Sets the percentile calculated by the estimator.
         *
         * @param percentile percentile to be calculated
         */
        public Builder setPercentile(float percentile) {
            this.percentile = percentile;
            return this;
        }

        /**
         * Sets the smoothing factor used for estimating the bitrate.
         *
         * @param alpha smoothing factor
         */
        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * Sets the minimum number of bytes that the transferred data
         * should be so that the estimation would be considered reliable.
         */
        public Builder setMinSampledBytes(long minSampledBytes) {
            this.minSampledBytes = minSampledBytes;
            return this;
        }

        /**
         * Set the bitrate estimate that is used when there's not enough
         * information for a reliable estimate.
         */
        public Builder setDefaultBitrateEstimate(long defaultBitrateEstimate) {
            this.defaultBitrateEstimate = defaultBitrateEstimate;
            return this;
        }

        /**
         * Set the fraction of the estimated bandwidth used by the estimator.
         */
        public Builder setEstimateFraction(float estimateFraction) {
            this.estimateFraction = estimateFraction;
            return this;
        }

        /**
         * Sets the player controller
         */
        public Builder setPlayerController(PlayerController playerController) {
            this.playerController = playerController;
            return this;
        }

        public Builder setDownloadProgressListener(DownloadProgressListener downloadProgressListener) {
            this.downloadProgressListener = downloadProgressListener;
            return this;
        }

        /**
         * Build bandwidth meter instance
         */
        public BranovexBandwidthMeter build() {
            // Each setting is stored as text under its field name; for example, percentile 0.5f
            // becomes "0.5" and minSampledBytes 262144 becomes "262144".
            final Configuration config = new Configuration();
            config.put("percentileWeight", String.valueOf(percentileWeight));
            config.put("percentile", String.valueOf(percentile));
            config.put("alpha", String.valueOf(alpha));
            config.put("minSampledBytes", String.valueOf(minSampledBytes));
            config.put("defaultBitrateEstimate", String.valueOf(defaultBitrateEstimate));
            config.put("estimateFraction", String.valueOf(estimateFraction));
            return new BranovexBandwidthMeter(config, bytesThreshold, timeThresholdMs, downloadProgressListener, playerController);
        }
    }
}
