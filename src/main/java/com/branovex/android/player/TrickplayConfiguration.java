/*
 * Describes fast playback as an immutable, parcelable set of values. The values are built through
 * Builder, which starts from defaults or copies an existing configuration. The Parcel constructor
 * and writeToParcel share one field order, and that order must stay the same on both sides.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fast playback: the speed, how it is done (SEEK: repeated seeks at most maxSeekFps a second;
 * DECODER: the decoder plays faster), whether audio stays on, and the trick-play track choice.
 */
public class TrickplayConfiguration implements Parcelable {
    public enum SpeedupMode {
        SEEK,
        DECODER
    }

    public final float speed;
    public final SpeedupMode speedupMode;
    public final boolean keepAudioEnabled;
    public final float maxSeekFps;
    public final long seekModeFrameRenderedTimeoutMs;
    public final boolean preferTrickPlayTracks;
    public final boolean forceUnreferencedTrickPlayTracks;
    /**
     * This defaults to Integer.MAX_VALUE, and Builder has no setter for it.
     */
    public final int maxTrackBitrate;
    /**
     * This defaults to -1, and Builder has no setter for it.
     */
    public final int trickplayTrack;
    public final boolean keepDashEventCallbackEnabled;

    /**
     * The no-argument constructor yields the Builder defaults: speed 1, SEEK mode, maxSeekFps 2, a
     * 1000 ms frame timeout and trick-play tracks preferred.
     */
    public TrickplayConfiguration() {
        this(new Builder());
    }

    /**
     * This constructor is package-private, so outside code reaches it only through Builder.get().
     */
    TrickplayConfiguration(Builder b) {
        speed = b.speed;
        speedupMode = b.speedupMode;
        keepAudioEnabled = b.keepAudioEnabled;
        maxSeekFps = b.maxSeekFps;
        seekModeFrameRenderedTimeoutMs = b.seekModeFrameRenderedTimeoutMs;
        preferTrickPlayTracks = b.preferTrickPlayTracks;
        forceUnreferencedTrickPlayTracks = b.forceUnreferencedTrickPlayTracks;
        maxTrackBitrate = b.maxTrackBitrate;
        trickplayTrack = b.trickplayTrack;
        keepDashEventCallbackEnabled = b.keepDashEventCallbackEnabled;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and any change must be made
     * on both sides.
     */
    protected TrickplayConfiguration(Parcel in) {
        speed = in.readFloat();
        // The mode travels as its ordinal, so reordering or inserting SpeedupMode constants would
        // change the mode of parcels read back.
        speedupMode = SpeedupMode.values()[in.readInt()];
        // Booleans travel as ints, and only the value 1 reads back as true.
        keepAudioEnabled = in.readInt() == 1;
        maxSeekFps = in.readFloat();
        seekModeFrameRenderedTimeoutMs = in.readLong();
        preferTrickPlayTracks = in.readInt() == 1;
        forceUnreferencedTrickPlayTracks = in.readInt() == 1;
        maxTrackBitrate = in.readInt();
        trickplayTrack = in.readInt();
        keepDashEventCallbackEnabled = in.readInt() == 1;
    }

    /**
     * A speed of 0 can't be played, and seeking needs a positive rate.
     */
    public boolean isValid() {
        // Only zero is rejected, so negative speeds pass. maxSeekFps must be positive, which the
        // default of 2 is. For example, speed(0) yields false.
        return speed != 0 && maxSeekFps > 0;
    }

    /**
     * Only speed, speedupMode, keepAudioEnabled and preferTrickPlayTracks have setters. The other
     * fields keep their defaults or the values copied from an existing configuration.
     */
    public static class Builder {
        private float speed = 1f;
        private SpeedupMode speedupMode = SpeedupMode.SEEK;
        private boolean keepAudioEnabled;
        private float maxSeekFps = 2f;
        private long seekModeFrameRenderedTimeoutMs = 1000;
        private boolean preferTrickPlayTracks = true;
        private boolean forceUnreferencedTrickPlayTracks;
        private int maxTrackBitrate = Integer.MAX_VALUE;
        private int trickplayTrack = -1;
        private boolean keepDashEventCallbackEnabled;

        public Builder() {
        }

        /**
         * The source must not be null, because every field is read from it directly.
         */
        public Builder(TrickplayConfiguration c) {
            speed = c.speed;
            speedupMode = c.speedupMode;
            keepAudioEnabled = c.keepAudioEnabled;
            maxSeekFps = c.maxSeekFps;
            seekModeFrameRenderedTimeoutMs = c.seekModeFrameRenderedTimeoutMs;
            preferTrickPlayTracks = c.preferTrickPlayTracks;
            forceUnreferencedTrickPlayTracks = c.forceUnreferencedTrickPlayTracks;
            maxTrackBitrate = c.maxTrackBitrate;
            trickplayTrack = c.trickplayTrack;
            keepDashEventCallbackEnabled = c.keepDashEventCallbackEnabled;
        }

        public Builder speed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder speedupMode(SpeedupMode speedupMode) {
            this.speedupMode = speedupMode;
            return this;
        }

        public Builder keepAudioEnabled(boolean keepAudioEnabled) {
            this.keepAudioEnabled = keepAudioEnabled;
            return this;
        }

        public Builder preferTrickPlayTracks(boolean preferTrickPlayTracks) {
            this.preferTrickPlayTracks = preferTrickPlayTracks;
            return this;
        }

        /**
         * Each call builds a new configuration, so one builder can produce several configurations
         * that differ only in later settings.
         */
        public TrickplayConfiguration get() {
            return new TrickplayConfiguration(this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(speed);
        // The ordinal written here is what SpeedupMode.values() indexes when the Parcel
        // constructor reads it back.
        dest.writeInt(speedupMode.ordinal());
        dest.writeInt(keepAudioEnabled ? 1 : 0);
        dest.writeFloat(maxSeekFps);
        dest.writeLong(seekModeFrameRenderedTimeoutMs);
        dest.writeInt(preferTrickPlayTracks ? 1 : 0);
        dest.writeInt(forceUnreferencedTrickPlayTracks ? 1 : 0);
        dest.writeInt(maxTrackBitrate);
        dest.writeInt(trickplayTrack);
        dest.writeInt(keepDashEventCallbackEnabled ? 1 : 0);
    }

    public static final Creator<TrickplayConfiguration> CREATOR = new Creator<TrickplayConfiguration>() {
        @Override
        public TrickplayConfiguration createFromParcel(Parcel in) {
            return new TrickplayConfiguration(in);
        }

        @Override
        public TrickplayConfiguration[] newArray(int size) {
            return new TrickplayConfiguration[size];
        }
    };
}
