package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Live Catchup Configuration.
 * <p>
 * Live Catchup helps reducing latency while broadcasting. To do this the player will either
 * seek further in time or change the playback speed and perform some seeking.
 * <p>
 * Latency can be measured between different time ranges which can be controlled with the {@link TimeReference} parameter.
 */
public final class CatchupConfiguration implements Parcelable {

    /**
     * Enum to specify the time reference on which the catch up is based
     */
    public enum TimeReference {
        /**
         * Define the target latency based on how much data is buffered ahead (the buffered position).
         */
        BUFFER_AHEAD,
        /**
         * Define the target latency based on how much data the player knows to be available (the media duration).
         */
        MEDIA_END
    }

    /**
     * Different type of live catch up.
     */
    public enum Type {
        /**
         * No live catchup enabled.
         */
        NONE,
        /**
         * Enable live catchup by speeding up the playback (Smooth Playback).
         */
        SPEED,
        /**
         * Enable live catchup by continuous seek mode (Jumpy playback).
         */
        SEEK
    }

    /**
     * Use this configuration to keep the catchup disabled.
     */
    public static CatchupConfiguration DEFAULT = new Builder(TimeReference.MEDIA_END).get();

    /**
     * Gives access to the catchup type of this configuration.
     */
    public final Type type;

    /**
     * The measurement time reference.
     *
     * @see TimeReference
     */
    public final TimeReference timeReference;

    /**
     * Defines the lower threshold in milli seconds if catchup is required.
     * <p>
     * if positive livePositionMs - currentPositionMs <= lowerTimeThresholdMs, the catchup will be stopped.
     */
    public final long lowerTimeThresholdMs;

    /**
     * Defines the upper threshold in milli seconds if catchup is required.
     * <p>
     * if positive livePositionMs - currentPositionMs > upperTimeThresholdMs, the catchup will be started.
     */
    public final long upperTimeThresholdMs;

    /**
     * Defines the fallback (seek) threshold in milli seconds if catchup is required.
     * <p>
     * if non-zero and the current position is more than fallbackTimeThresholdMs behind the media end,
     * a seek is performed. Only used with {@link Type#SPEED}.
     */
    public final long fallbackTimeThresholdMs;

    /**
     * The factor how much the playback should be accelerated.
     * <p>
     * Must use values >= 1.
     */
    public final float speedCoefficient;

    /**
     * Takes values as given; only the builder's speed() checks them, so seek() can produce
     * thresholds in any order.
     */
    private CatchupConfiguration(Type type, TimeReference timeReference, long lowerTimeThresholdMs, long upperTimeThresholdMs, long fallbackTimeThresholdMs, float speedCoefficient) {
        this.type = type;
        this.timeReference = timeReference;
        this.lowerTimeThresholdMs = lowerTimeThresholdMs;
        this.upperTimeThresholdMs = upperTimeThresholdMs;
        this.fallbackTimeThresholdMs = fallbackTimeThresholdMs;
        this.speedCoefficient = speedCoefficient;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * corrupts every parcel. Enum ordinals index values(), so reordering or removing enum
     * constants breaks parcels from the other side.
     */
    protected CatchupConfiguration(Parcel in) {
        type = Type.values()[in.readInt()];
        timeReference = TimeReference.values()[in.readInt()];
        lowerTimeThresholdMs = in.readLong();
        upperTimeThresholdMs = in.readLong();
        fallbackTimeThresholdMs = in.readLong();
        speedCoefficient = in.readFloat();
    }

    @Override
    public String toString() {
        // Diagnostic text only; nothing parses it.
        return "CatchupConfiguration type=" + type + ", timeReference=" + timeReference + ", lowerTimeThresholdMs=" + lowerTimeThresholdMs + ", upperTimeThresholdMs=" + upperTimeThresholdMs + ", fallbackTimeThresholdMs="
                + fallbackTimeThresholdMs + ", speedCoefficient=" + speedCoefficient;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums travel as ordinals, so the constant order of Type and TimeReference is part of the
        // parcel format.
        dest.writeInt(type.ordinal());
        dest.writeInt(timeReference.ordinal());
        dest.writeLong(lowerTimeThresholdMs);
        dest.writeLong(upperTimeThresholdMs);
        dest.writeLong(fallbackTimeThresholdMs);
        dest.writeFloat(speedCoefficient);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CatchupConfiguration> CREATOR = new Creator<CatchupConfiguration>() {
        @Override
        public CatchupConfiguration createFromParcel(Parcel in) {
            return new CatchupConfiguration(in);
        }

        @Override
        public CatchupConfiguration[] newArray(int size) {
            return new CatchupConfiguration[size];
        }
    };

    @Override
    public int hashCode() {
        // Combines every field compared in equals, so equal configurations hash alike. Hashing the
        // ordinal instead of the enum keeps the value stable across processes.
        int hashCode = 17;
        hashCode = hashCode * 31 + Integer.valueOf(type.ordinal()).hashCode();
        hashCode = hashCode * 31 + Integer.valueOf(timeReference.ordinal()).hashCode();
        hashCode = hashCode * 31 + Long.valueOf(lowerTimeThresholdMs).hashCode();
        hashCode = hashCode * 31 + Long.valueOf(upperTimeThresholdMs).hashCode();
        hashCode = hashCode * 31 + Long.valueOf(fallbackTimeThresholdMs).hashCode();
        // Float.hashCode uses the bit pattern, so 0f and -0f hash differently although equals
        // below treats them as equal.
        hashCode = hashCode * 31 + Float.valueOf(speedCoefficient).hashCode();
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CatchupConfiguration other = (CatchupConfiguration) obj;

        // Enums are singletons, so reference comparison is enough.
        if (type != other.type) return false;
        if (timeReference != other.timeReference) return false;
        if (lowerTimeThresholdMs != other.lowerTimeThresholdMs) return false;
        if (upperTimeThresholdMs != other.upperTimeThresholdMs) return false;
        if (fallbackTimeThresholdMs != other.fallbackTimeThresholdMs) return false;
        // Primitive float comparison: NaN never equals itself, so a configuration holding NaN is
        // not equal even to itself.
        if (speedCoefficient != other.speedCoefficient) return false;
        return true;
    }

    /**
     * Fluent API builder for {@link CatchupConfiguration}
     */
    public static class Builder {
        /**
         * A builder used without none(), speed() or seek() yields NONE with zero thresholds and a
         * speed coefficient of 0, which is how DEFAULT is built.
         */
        private Type type = Type.NONE;
        private final TimeReference timeReference;
        private long lowerTimeThresholdMs;
        private long upperTimeThresholdMs;
        private long fallbackTimeThresholdMs;
        private float speedCoefficient;

        /**
         * The time reference is fixed for the builder's lifetime; none(), speed() and seek() only
         * change the type and thresholds.
         */
        public Builder(TimeReference timeReference) {
            this.timeReference = timeReference;
        }

        /**
         * Constructs a builder based on an existing CatchupConfiguration.
         *
         * @param config the configuration to modify.
         */
        public Builder(CatchupConfiguration config) {
            // Copies every field, so get() without further calls returns a configuration equal to
            // the source.
            type = config.type;
            timeReference = config.timeReference;
            lowerTimeThresholdMs = config.lowerTimeThresholdMs;
            upperTimeThresholdMs = config.upperTimeThresholdMs;
            fallbackTimeThresholdMs = config.fallbackTimeThresholdMs;
            speedCoefficient = config.speedCoefficient;
        }

        /**
         * Disables the current catchup configuration.
         *
         * @return the builder for easier chaining.
         */
        public Builder none() {
            // Resets the speed coefficient to 1 rather than leaving it at 0 as a fresh builder
            // does.
            type = Type.NONE;

            lowerTimeThresholdMs = 0;
            upperTimeThresholdMs = 0;
            fallbackTimeThresholdMs = 0;
            speedCoefficient = 1f;
            return this;
        }

        /**
         * Enables "Speedup"/TrickPlay in order to catch up with the live edge.
         *
         * @param lowerTimeThresholdMs   defines the lower threshold in milli seconds if speed should be stopped.
         *                               if positive livePositionMs - currentPositionMs <= lowerTimeThresholdMs, the speedup will be stopped.
         * @param upperTimeThresholdMs   defines the upper threshold in milli seconds if speed should be started.
         *                               if positive livePositionMs - currentPositionMs > upperTimeThresholdMs, the speedup will be started.
         * @param fallbackTimeThresholdMs defines the catchup threshold in milliseconds if the player should seek instead of using speedup. Must be 0 (disabled) or bigger than the upperTimeThresholdMs.
         *                                if the current position is more than fallbackTimeThresholdMs behind the media end, the catchup will be performed by doing a seek.
         * @param speedCoefficient       the factor how much the playback should be accelerated. Must use values >= 1.
         * @return the builder for easier chaining.
         */
        public Builder speed(long lowerTimeThresholdMs, long upperTimeThresholdMs, long fallbackTimeThresholdMs, float speedCoefficient) {
            // Every check runs before any field is assigned, so a rejected call leaves the builder
            // unchanged.
            if (speedCoefficient < 1f) {
                throw new IllegalArgumentException("Playback speed < 1f not supported!");
            }

            // Equal thresholds are rejected as well; e.g. lower 2000 with upper 2000 throws.
            if (lowerTimeThresholdMs >= upperTimeThresholdMs) {
                throw new IllegalArgumentException("upperTimeThresholdMs must be larger than lowerTimeThresholdMs!");
            }

            // Zero turns the fallback seek off. Otherwise it must be strictly above upper, e.g.
            // upper 4000 allows fallback 4001 but not 4000.
            if (upperTimeThresholdMs >= fallbackTimeThresholdMs && fallbackTimeThresholdMs != 0) {
                throw new IllegalArgumentException("fallbackTimeThresholdMs must be larger than upperTimeThresholdMs!");
            }

            type = Type.SPEED;
            this.lowerTimeThresholdMs = lowerTimeThresholdMs;
            this.upperTimeThresholdMs = upperTimeThresholdMs;
            this.fallbackTimeThresholdMs = fallbackTimeThresholdMs;
            this.speedCoefficient = speedCoefficient;
            return this;
        }

        /**
         * Enables seeking to the live edge.
         * Once the player is behind by more than {@code upperTimeThresholdMs} the player will seek to the live edge.
         *
         * @param lowerTimeThresholdMs defines the lower threshold in milli seconds.
         * @param upperTimeThresholdMs defines the threshold limit in milli seconds that is allowed before a catchup will be triggered.
         * @return the builder for easier chaining.
         */
        public Builder seek(long lowerTimeThresholdMs, long upperTimeThresholdMs) {
            // No range checks here, unlike speed(); lower is stored but only matters for stopping
            // a speedup.
            type = Type.SEEK;
            this.lowerTimeThresholdMs = lowerTimeThresholdMs;
            this.upperTimeThresholdMs = upperTimeThresholdMs;
            this.fallbackTimeThresholdMs = 0;
            this.speedCoefficient = 1f;
            return this;
        }

        /**
         * Constructs a new {@link CatchupConfiguration}.
         * @return the configuration.
         */
        public CatchupConfiguration get() {
            // Each call creates a new immutable instance, so the builder can be reused afterwards.
            return new CatchupConfiguration(type, timeReference, lowerTimeThresholdMs, upperTimeThresholdMs, fallbackTimeThresholdMs, speedCoefficient);
        }
    }
}
