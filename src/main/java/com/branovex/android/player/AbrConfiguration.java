package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.IntDef;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

/**
 * Immutable ABR settings that can be passed through a Parcel. Instances come from Builder.get();
 * to change one, call update(), adjust the returned builder and build a new instance.
 */
public class AbrConfiguration implements Parcelable {

    /**
     * Default max initial bitrate configuration
     */
    public static final long DEFAULT_MAX_INITIAL_BITRATE = 800_000L;

    /**
     * Default duration for quality increase configuration
     */
    public static final long DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_US = 10_000_000L;

    /**
     * Default duration for quality decrease configuration
     */
    public static final long DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_US = 25_000_000L;

    /**
     * Default min duration to retain after discard configuration.
     */
    public static final long DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_US = 25_000_000L;

    /**
     * Default bandwidth fraction configuration. Choose bitrate that is lower than expected
     * bandwidth by at least 25% of that value.
     */
    public static final float DEFAULT_BANDWIDTH_FRACTION = 0.75f;

    /**
     * Default value for initial track selection configuration.
     */
    public static final int DEFAULT_INITIAL_TRACK_SELECTION = -1;

    /**
     * Default value for keep initial track selection configuration.
     */
    public static final boolean DEFAULT_KEEP_INITIAL_TRACK_SELECTION = false;


    /**
     * Default value for Manual track format selection
     */
    public static final Format DEFAULT_MANUAL_SELECTION = null;

    /**
     * The default min safe buffer size before an automatic switch
     */
    public static final long DEFAULT_SAFE_BUFFER_SIZE_US = 1_000_000L;

    public static final float DEFAULT_DOWNLOAD_TIME_FACTOR = 1.25f;

    /**
     * Percentile weight
     */
    public static final int DEFAULT_PERCENTILE_WEIGHT = 2000;

    public static final float DEFAULT_PERCENTILE = 0.5f;

    /**
     * This is 3 * 1024 * 1024 bytes, the default for bytesThreshold.
     */
    public static final int DEFAULT_THRESHOLD_BYTES = 3145728;
    public static final int DEFAULT_THRESHOLD_TIME_MS = 1500;

    /**
     * The default min amount of bytes to sample before updating the bitrate
     */
    public static final long DEFAULT_MIN_SAMPLED_BYTES = 256 * 1024;


    /**
     * A penalty of 0.2 means 20% of the measured bandwidth is ignored while degraded. The default
     * recovery rate is 0.025 and the default sample count is 8.
     */
    public static final float DEFAULT_DEGRADATION_PENALTY = 0.2f;
    public static final float DEFAULT_DEGRADATION_RECOVERY = 0.025f;
    public static final int DEFAULT_DEGRADATION_SAMPLES = 8;


    /**
     * Use plain ExoPlayer ABR method
     */
    public static final int METHOD_EXO = 1;

    /**
     * Use iteration method
     */
    public static final int METHOD_ITERATE = 2;

    /**
     * Use bitrate flipping method
     */
    public static final int METHOD_FLIP = 3;

    /**
     * Use common NBA method
     */
    public static final int METHOD_COMMON_NBA = 4;


    /**
     * DEFAULT_METHOD is set in the static block below. ENABLED is public and mutable.
     * Builder.get() reads it on every call and forces METHOD_EXO while it is false. Instances that
     * were already built keep their method.
     */
    public static final int DEFAULT_METHOD;
    public static boolean ENABLED = true;
    static {
        DEFAULT_METHOD = METHOD_EXO;
    }

    /**
     * SOURCE retention means this annotation only gives lint checks at compile time. At run time
     * any int is accepted. Only Builder.method() rejects unknown values; the constructors and the
     * Parcel path do not.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({METHOD_EXO, METHOD_ITERATE, METHOD_FLIP, METHOD_COMMON_NBA})
    public @interface AbrMethod {}


    /**
     * Max initial bitrate
     */
    public final long maxInitialBitrate;

    /**
     * Min duration for quality increase
     */
    public final long minDurationForQualityIncreaseUs;

    /**
     * Max duration for quality decrease
     */
    public final long maxDurationForQualityDecreaseUs;

    /**
     * Min duration to retain after discard
     */
    public final long minDurationToRetainAfterDiscardUs;

    /**
     * Min forward buffer before allowing automatic bitrate switch
     */
    public final long safeBufferSizeUs;

    /**
     * The highest value to measured download time factor allowed
     */
    public final float downloadTimeFactor;

    /**
     * Bandwidth fraction
     */
    public final float bandwidthFraction;

    /**
     * The manually selected track format
     */
    final Format manualSelection;

    /**
     * Initial track selection
     */
    public final int initialTrackSelection;

    /**
     * Keep initial track selection ignoring max initial bitrate setting
     */
    public final boolean keepInitialSelection;

    /**
     * ABR evaluator method
     */
    public final @AbrMethod int method;

    /**
     * Percentile weight
     */
    public final int percentileWeight;

    /**
     * Default is DEFAULT_PERCENTILE (0.5). It is set through Builder.percentile() and is not
     * validated.
     */
    public final float percentile;

    /**
     * Minimum bytes loaded before an update check, per the builder setter. Default is
     * DEFAULT_THRESHOLD_BYTES.
     */
    public final int bytesThreshold;

    /**
     * Minimum download time in milliseconds before an update check. Default is 1500.
     */
    public final int timeThresholdMs;

    /**
     * Min amount of bytes needed to sample before an update
     */
    public final long minSampledBytes;

    /**
     * Amount of download bandwidth to be discarded upon degradation state
     */
    public final float degradationPenalty;

    /**
     * Rate at which the degradation penalty is reverted
     */
    public final float degradationRecovery;

    /**
     * Minimum amount of samples to discard in a row in degradation state
     */
    public final int minDegradationSamples;

    /**
     * Every field is taken as given with no checks. The only range validation happens in some of
     * the Builder setters.
     */
    private AbrConfiguration(long maxInitialBitrate, long minDurationForQualityIncreaseUs, long maxDurationForQualityDecreaseUs, long minDurationToRetainAfterDiscardUs, long safeBufferSizeUs, float downloadTimeFactor, float bandwidthFraction, Format manualSelection, int initialTrackSelection, boolean keepInitialSelection, @AbrMethod int abrMethod, int percentileWeight, float percentile, int bytesThreshold, int timeThresholdMs, long minSampledBytes, float degradationPenalty, float degradationRecovery, int minDegradationSamples) {
        this.maxInitialBitrate = maxInitialBitrate;
        this.minDurationForQualityIncreaseUs = minDurationForQualityIncreaseUs;
        this.maxDurationForQualityDecreaseUs = maxDurationForQualityDecreaseUs;
        this.minDurationToRetainAfterDiscardUs = minDurationToRetainAfterDiscardUs;
        this.safeBufferSizeUs = safeBufferSizeUs;
        this.downloadTimeFactor = downloadTimeFactor;
        this.bandwidthFraction = bandwidthFraction;
        this.manualSelection = manualSelection;
        this.initialTrackSelection = initialTrackSelection;
        this.keepInitialSelection = keepInitialSelection;
        this.method = abrMethod;
        this.percentileWeight = percentileWeight;
        this.percentile = percentile;
        this.bytesThreshold = bytesThreshold;
        this.timeThresholdMs = timeThresholdMs;
        this.minSampledBytes = minSampledBytes;
        this.degradationPenalty = degradationPenalty;
        this.degradationRecovery = degradationRecovery;
        this.minDegradationSamples = minDegradationSamples;
    }


    /**
     * The read order must exactly match the write order in writeToParcel, since fields carry no
     * tags. keepInitialSelection travels as the int 1 or 0. method is read back without checking
     * it against the AbrMethod values.
     */
    AbrConfiguration(Parcel in) {
        this(in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readFloat(), in.readFloat(),
                (Format) in.readParcelable(AbrConfiguration.class.getClassLoader()), in.readInt(), in.readInt() == 1, in.readInt(),
                in.readInt(), in.readFloat(), in.readInt(), in.readInt(), in.readLong(), in.readFloat(), in.readFloat(), in.readInt());
    }


    /**
     * Update current configuration in builder
     * @return update builder
     */
    public Builder update() {
        // The builder starts with every value from this instance. manualSelection is the same
        // Format reference, not a new one. This instance is never changed by the builder.
        return new Builder(this);
    }


    /**
     * Parcelable requires this static CREATOR so Android can rebuild instances from a Parcel.
     */
    public static final Creator<AbrConfiguration> CREATOR = new Creator<AbrConfiguration>() {
        @Override
        public AbrConfiguration createFromParcel(Parcel in) {
            return new AbrConfiguration(in);
        }

        @Override
        public AbrConfiguration[] newArray(int size) {
            return new AbrConfiguration[size];
        }
    };


    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format read back by AbrConfiguration(Parcel). A new field
        // must be added at the same position in both places.
        dest.writeLong(maxInitialBitrate);
        dest.writeLong(minDurationForQualityIncreaseUs);
        dest.writeLong(maxDurationForQualityDecreaseUs);
        dest.writeLong(minDurationToRetainAfterDiscardUs);
        dest.writeLong(safeBufferSizeUs);
        dest.writeFloat(downloadTimeFactor);
        dest.writeFloat(bandwidthFraction);
        // manualSelection may be null here. readParcelable then returns null on the reading side.
        dest.writeParcelable(manualSelection, 0);
        dest.writeInt(initialTrackSelection);
        dest.writeInt(keepInitialSelection ? 1 : 0);
        dest.writeInt(method);
        dest.writeInt(percentileWeight);
        dest.writeFloat(percentile);
        dest.writeInt(bytesThreshold);
        dest.writeInt(timeThresholdMs);
        dest.writeLong(minSampledBytes);
        dest.writeFloat(degradationPenalty);
        dest.writeFloat(degradationRecovery);
        dest.writeInt(minDegradationSamples);
    }


    @Override
    public String toString() {
        return "AbrConfiguration{" +
                "maxInitialBitrate=" + maxInitialBitrate +
                ", minDurationForQualityIncreaseUs=" + minDurationForQualityIncreaseUs +
                ", maxDurationForQualityDecreaseUs=" + maxDurationForQualityDecreaseUs +
                ", bandwidthFraction=" + bandwidthFraction +
                ", initialTrackSelection=" + initialTrackSelection +
                ", keepInitialSelection=" + keepInitialSelection +
                ", method=" + method +
                ", minDurationToRetainAfterDiscardUs=" + minDurationToRetainAfterDiscardUs +
                ", safeBufferSizeUs=" + safeBufferSizeUs +
                ", downloadTimeFactor=" + downloadTimeFactor +
                ", manualSelection=" + manualSelection +
                ", percentileWeight=" + percentileWeight +
                ", percentile=" + percentile +
                ", bytesThreshold=" + bytesThreshold +
                ", timeThresholdMs=" + timeThresholdMs +
                ", minSampledBytes=" + minSampledBytes +
                ", degradationPenalty=" + degradationPenalty +
                ", degradationRecovery=" + degradationRecovery +
                ", minDegradationSamples=" + minDegradationSamples +
                '}';
    }


    /**
     * Only the first eleven fields, up to method, take part in hashing. This is the same set that
     * equals compares, which keeps the two consistent. A field added to one must also be added to
     * the other.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Long.valueOf(maxInitialBitrate).hashCode();
        result = result * 31 + Long.valueOf(minDurationForQualityIncreaseUs).hashCode();
        result = result * 31 + Long.valueOf(maxDurationForQualityDecreaseUs).hashCode();
        result = result * 31 + Long.valueOf(minDurationToRetainAfterDiscardUs).hashCode();
        result = result * 31 + Long.valueOf(safeBufferSizeUs).hashCode();
        result = result * 31 + Float.valueOf(downloadTimeFactor).hashCode();
        result = result * 31 + Float.valueOf(bandwidthFraction).hashCode();
        // A null manualSelection contributes 0.
        result = result * 31 + (manualSelection != null ? manualSelection.hashCode() : 0);
        result = result * 31 + Integer.valueOf(initialTrackSelection).hashCode();
        result = result * 31 + Boolean.valueOf(keepInitialSelection).hashCode();
        result = result * 31 + Integer.valueOf(method).hashCode();
        return result;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Using getClass instead of instanceof means only objects of exactly this class can be
        // equal.
        if (o == null || getClass() != o.getClass())
            return false;

        AbrConfiguration config = (AbrConfiguration) o;

        if (maxInitialBitrate != config.maxInitialBitrate)
            return false;
        if (minDurationForQualityIncreaseUs != config.minDurationForQualityIncreaseUs)
            return false;
        if (maxDurationForQualityDecreaseUs != config.maxDurationForQualityDecreaseUs)
            return false;
        if (minDurationToRetainAfterDiscardUs != config.minDurationToRetainAfterDiscardUs)
            return false;
        if (safeBufferSizeUs != config.safeBufferSizeUs)
            return false;
        if (downloadTimeFactor != config.downloadTimeFactor)
            return false;

        if (!(bandwidthFraction == config.bandwidthFraction))
            return false;
        // Util.areEqual treats two nulls as equal and handles a null on either side.
        if (!Util.areEqual(manualSelection, config.manualSelection))
            return false;
        if (initialTrackSelection != config.initialTrackSelection)
            return false;

        if (!(keepInitialSelection == config.keepInitialSelection))
            return false;

        if (method != config.method)
            return false;

        // percentile, the thresholds, minSampledBytes and the degradation fields are not compared.
        // Configurations that differ only in those fields count as equal.
        return true;
    }


    /**
     * Mutable builder holding the library defaults. Setters return this so calls can be chained.
     * Each get() creates a new instance, so one builder can produce several configurations.
     */
    public static class Builder {
        private long maxInitialBitrate = DEFAULT_MAX_INITIAL_BITRATE;
        private long minDurationForQualityIncreaseUs = DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_US;
        private long maxDurationForQualityDecreaseUs = DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_US;
        private long minDurationToRetainAfterDiscardUs = DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_US;
        private long safeBufferSizeUs = DEFAULT_SAFE_BUFFER_SIZE_US;
        private float downloadTimeFactor = DEFAULT_DOWNLOAD_TIME_FACTOR;
        private float bandwidthFraction = DEFAULT_BANDWIDTH_FRACTION;
        private Format manualSelection = DEFAULT_MANUAL_SELECTION;
        private int initialTrackSelection = DEFAULT_INITIAL_TRACK_SELECTION;
        private boolean keepInitialSelection = DEFAULT_KEEP_INITIAL_TRACK_SELECTION;
        private int method = DEFAULT_METHOD;
        private int percentileWeight;
        private float percentile;
        private int bytesThreshold;
        private int timeThresholdMs;
        private long minSampledBytes;
        private float degradationPenalty;
        private float degradationRecovery;
        private int minDegradationSamples;

        /**
         * The percentile, threshold, sampling and degradation defaults are set here rather than in
         * field initializers. The result is the same.
         */
        public Builder() {
            percentileWeight = DEFAULT_PERCENTILE_WEIGHT;
            percentile = DEFAULT_PERCENTILE;

            bytesThreshold = DEFAULT_THRESHOLD_BYTES;
            timeThresholdMs = DEFAULT_THRESHOLD_TIME_MS;

            minSampledBytes = DEFAULT_MIN_SAMPLED_BYTES;

            degradationPenalty = DEFAULT_DEGRADATION_PENALTY;
            degradationRecovery = DEFAULT_DEGRADATION_RECOVERY;
            minDegradationSamples = DEFAULT_DEGRADATION_SAMPLES;
        }

        /**
         * Copies all nineteen fields, including those that equals and hashCode ignore.
         */
        public Builder(AbrConfiguration config) {
            this.maxInitialBitrate = config.maxInitialBitrate;
            this.minDurationForQualityIncreaseUs = config.minDurationForQualityIncreaseUs;
            this.maxDurationForQualityDecreaseUs = config.maxDurationForQualityDecreaseUs;
            this.minDurationToRetainAfterDiscardUs = config.minDurationToRetainAfterDiscardUs;
            this.safeBufferSizeUs = config.safeBufferSizeUs;
            this.downloadTimeFactor = config.downloadTimeFactor;
            this.bandwidthFraction = config.bandwidthFraction;
            this.manualSelection = config.manualSelection;
            this.initialTrackSelection = config.initialTrackSelection;
            this.keepInitialSelection = config.keepInitialSelection;
            this.method = config.method;
            this.percentileWeight = config.percentileWeight;
            this.percentile = config.percentile;
            this.bytesThreshold = config.bytesThreshold;
            this.timeThresholdMs = config.timeThresholdMs;
            this.minSampledBytes = config.minSampledBytes;

            degradationPenalty = config.degradationPenalty;
            degradationRecovery = config.degradationRecovery;
            minDegradationSamples = config.minDegradationSamples;
        }

        /**
         * Set optimal initial bitrate in bps
         *
         * @param bitrate the bitrate maximum value
         * @return This builder instance
         */
        public Builder maxInitialBitrate(long bitrate) {
            // Zero and negative bitrates are rejected.
            if (bitrate <= 0) {
                throw new IllegalArgumentException("Max initial bitrate must be > 0");
            }

            this.maxInitialBitrate = bitrate;
            return this;
        }


        /**
         * Set minimum required duration to change from lower bitrate to higher.
         *
         * @param duration the minimum duration
         * @return This builder instance
         */
        public Builder minDurationForQualityIncrease(long duration, TimeUnit unit) {
            // The value is converted to microseconds before the check, and TimeUnit truncates. For
            // example, 500 NANOSECONDS becomes 0 µs and is rejected.
            this.minDurationForQualityIncreaseUs = TimeUnit.MICROSECONDS.convert(duration, unit);
            if (minDurationForQualityIncreaseUs <= 0) {
                throw new IllegalArgumentException("Min Duration For Quality Increase must be > 0");
            }

            return this;
        }


        /**
         * Set maximum duration for quality decrease
         *
         * @param duration the maximum duration
         * @return This builder instance
         */
        public Builder maxDurationForQualityDecrease(long duration, TimeUnit unit) {
            // Unlike the quality increase duration, zero is accepted here. Only negative values
            // are rejected.
            this.maxDurationForQualityDecreaseUs = TimeUnit.MICROSECONDS.convert(duration, unit);
            if (maxDurationForQualityDecreaseUs < 0) {
                throw new IllegalArgumentException("Max Duration For Quality Decrease must be >= 0");
            }

            return this;
        }


        /**
         * Set the bandwidth fraction
         *
         * @param bandwidthFraction the bandwidth fraction value
         * @return This builder instance
         */
        public Builder bandwidthFraction(float bandwidthFraction) {
            // Only the lower bound is enforced. Values above 1 are accepted.
            if (bandwidthFraction <= 0) {
                throw new IllegalArgumentException("Bandwidth Fraction must be > 0");
            }
            this.bandwidthFraction = bandwidthFraction;
            return this;
        }


        /**
         * Select initial track selection before the first ABR method run.
         *
         * @param initialSel    selected track index
         * @param keepSelection if true keep this track selected until explicitly changed by the user
         * @return This builder instance
         */
        public Builder initialTrackSelection(int initialSel, boolean keepSelection) {
            // No range check. The default of -1 (DEFAULT_INITIAL_TRACK_SELECTION) is also accepted
            // here.
            this.initialTrackSelection = initialSel;
            this.keepInitialSelection = keepSelection;
            return this;

        }

        /**
         * Select ABR method
         *
         * @param method the method
         */
        public Builder method(@AbrMethod int method) {
            // This run-time check is needed because @AbrMethod is only checked at compile time.
            if (method != METHOD_FLIP && method != METHOD_ITERATE && method != METHOD_EXO && method != METHOD_COMMON_NBA) {
                throw new IllegalArgumentException("Unknown ABR method " + method);
            }
            this.method = method;
            return this;
        }


        /**
         * Define the duration of buffer to retain after a discard.
         *
         * @param duration the duration
         * @return This builder instance
         */
        public Builder minDurationToRetainAfterDiscard(long duration, TimeUnit unit) {
            // Not validated, so negative durations are stored as given. Sub-microsecond input
            // truncates toward zero.
            minDurationToRetainAfterDiscardUs = TimeUnit.MICROSECONDS.convert(duration, unit);
            return this;
        }

        /**
         * Set the min forward buffer before allowing an automatic bitrate switch.
         *
         * @param duration the duration
         * @return This builder instance
         */
        public Builder safeBufferSize(long duration, TimeUnit unit) {
            // Not validated. For example, 1 SECONDS gives 1_000_000 µs, which equals
            // DEFAULT_SAFE_BUFFER_SIZE_US.
            safeBufferSizeUs = TimeUnit.MICROSECONDS.convert(duration, unit);
            return this;
        }

        /**
         * The highest value of download time factor.
         *
         * @param downsamplingFactor the download time factor
         * @return This builder instance
         */
        public Builder downloadTimeFactor(float downsamplingFactor) {
            // Any float is stored, including values below 1.
            downloadTimeFactor = downsamplingFactor;
            return this;
        }

        public Builder percentileWeight(int percentileWeight) {
            this.percentileWeight = percentileWeight;
            return this;
        }

        public Builder percentile(float percentile) {
            this.percentile = percentile;
            return this;
        }

        /**
         * The minimum amount of bytes loaded before an update check is done.
         *
         * @param bytesThreshold the min amount of bytes
         * @return This builder instance
         */
        public Builder bytesThreshold(int bytesThreshold) {
            // Not validated. Zero and negative values are stored unchanged.
            this.bytesThreshold = bytesThreshold;
            return this;
        }

        /**
         * The minimum amount of time spent to download data before an update check is done.
         *
         * @param timeThresholdMs the time in milliseconds
         * @return This builder instance
         */
        public Builder timeThresholdMs(int timeThresholdMs) {
            this.timeThresholdMs = timeThresholdMs;
            return this;
        }

        /**
         * The minimum amount of total downloaded bytes before any UP update check is done
         *
         * @param minSampledBytes the min amount of bytes
         * @return This builder instance
         */
        public Builder minSampledBytes(long minSampledBytes) {
            // Not validated. The default is 256 * 1024 = 262144 bytes.
            this.minSampledBytes = minSampledBytes;
            return this;
        }


        /**
         * Degradation recovery, the rate to revert the <code>degradationPenalty</code> after
         * <code>minDegradationSamples</code> samples with new bandwidth measures.
         *
         * @param degradationRecovery over the bandwidth
         * @return This builder instance
         */
        public Builder degradationRecovery(float degradationRecovery) {
            // Not validated. The default is 0.025.
            this.degradationRecovery = degradationRecovery;
            return this;
        }

        /**
         * Degradation penalty is the fraction of bandwidth ignored during a certain period of time (see {@link Builder#minDegradationSamples(int)}).
         *
         * @param degradationPenalty - Default is 20%
         * @return This builder instance
         */
        public Builder degradationPenalty(float degradationPenalty) {
            // Not validated. The default is 0.2, meaning 20% of the bandwidth is ignored.
            this.degradationPenalty = degradationPenalty;
            return this;
        }

        /**
         * The <code>minDegradationSamples</code> is the amount of samples at which the bandwidth is artificially lowered by the provided <code>degradationPenalty</code>.
         *
         * @param minDegradationSamples to penalize
         * @return This builder instance
         */
        public Builder minDegradationSamples(int minDegradationSamples) {
            this.minDegradationSamples = minDegradationSamples;
            return this;
        }

        /**
         * Manually selected track format for ABR algorithm
         */
        Builder manualSelection(Format manualSelection) {
            this.manualSelection = manualSelection;
            return this;
        }


        /**
         * If ENABLED is false at this call, METHOD_EXO is used, but the builder keeps its own
         * method. A later get() after ENABLED becomes true returns the chosen method.
         */
        public AbrConfiguration get() {
            return new AbrConfiguration(maxInitialBitrate, minDurationForQualityIncreaseUs, maxDurationForQualityDecreaseUs,
                    minDurationToRetainAfterDiscardUs, safeBufferSizeUs, downloadTimeFactor, bandwidthFraction, manualSelection,
                    initialTrackSelection, keepInitialSelection, !ENABLED ? METHOD_EXO : method, percentileWeight, percentile, bytesThreshold, timeThresholdMs, minSampledBytes, degradationPenalty, degradationRecovery, minDegradationSamples);
        }

    }

}
