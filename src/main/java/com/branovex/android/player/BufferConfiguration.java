/*
 * A mutable set of load-control values held in public fields. They start at DefaultLoadControl and
 * C constants, and the three flags without a library constant start false. apply copies another
 * configuration field by field. The Parcel constructor and writeToParcel move the same eleven
 * fields in one fixed order.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;

/**
 * Buffering of the player's load control: segment and buffer sizes (bytes), low/high water marks
 * and start thresholds (ms), back buffer, and the renderers' feed yielding. Defaults are
 * ExoPlayer's DefaultLoadControl values.
 */
public class BufferConfiguration implements Parcelable {
    public int bufferSegmentSize = C.DEFAULT_BUFFER_SEGMENT_SIZE;
    /**
     * C.LENGTH_UNSET means no explicit byte size has been set.
     */
    public int bufferSizeBytes = C.LENGTH_UNSET;
    /**
     * Low and high start at DefaultLoadControl's minimum and maximum buffer durations, in ms.
     */
    public int lowMediaTimeMs = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS;
    public int highMediaTimeMs = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS;
    /**
     * These start at the buffer, in ms, that DefaultLoadControl needs before playback starts and
     * after a rebuffer.
     */
    public int minPlaybackStartMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS;
    public int minRebufferStartMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;
    public boolean prioritizeTimeOverSizeThresholds = DefaultLoadControl.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS;
    public boolean drainWhileCharging;
    /**
     * Starts at DefaultLoadControl's back buffer duration, in ms.
     */
    public int backBufferDurationMs = DefaultLoadControl.DEFAULT_BACK_BUFFER_DURATION_MS;
    public boolean audioFeedYieldEnabled;
    public boolean videoFeedYieldEnabled;

    public BufferConfiguration() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Booleans travel as ints,
     * and only 1 reads as true.
     */
    protected BufferConfiguration(Parcel in) {
        bufferSegmentSize = in.readInt();
        bufferSizeBytes = in.readInt();
        lowMediaTimeMs = in.readInt();
        highMediaTimeMs = in.readInt();
        minPlaybackStartMs = in.readInt();
        minRebufferStartMs = in.readInt();
        prioritizeTimeOverSizeThresholds = in.readInt() == 1;
        drainWhileCharging = in.readInt() == 1;
        backBufferDurationMs = in.readInt();
        audioFeedYieldEnabled = in.readInt() == 1;
        videoFeedYieldEnabled = in.readInt() == 1;
    }

    /**
     * Copies every value of other into this configuration.
     */
    public void apply(BufferConfiguration other) {
        // Every field must also be listed here; a field left out would keep its old value after
        // apply.
        bufferSegmentSize = other.bufferSegmentSize;
        bufferSizeBytes = other.bufferSizeBytes;
        lowMediaTimeMs = other.lowMediaTimeMs;
        highMediaTimeMs = other.highMediaTimeMs;
        minPlaybackStartMs = other.minPlaybackStartMs;
        minRebufferStartMs = other.minRebufferStartMs;
        prioritizeTimeOverSizeThresholds = other.prioritizeTimeOverSizeThresholds;
        drainWhileCharging = other.drainWhileCharging;
        backBufferDurationMs = other.backBufferDurationMs;
        audioFeedYieldEnabled = other.audioFeedYieldEnabled;
        videoFeedYieldEnabled = other.videoFeedYieldEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order means changing the Parcel constructor in step. Booleans are written
        // as 1 or 0.
        dest.writeInt(bufferSegmentSize);
        dest.writeInt(bufferSizeBytes);
        dest.writeInt(lowMediaTimeMs);
        dest.writeInt(highMediaTimeMs);
        dest.writeInt(minPlaybackStartMs);
        dest.writeInt(minRebufferStartMs);
        dest.writeInt(prioritizeTimeOverSizeThresholds ? 1 : 0);
        dest.writeInt(drainWhileCharging ? 1 : 0);
        dest.writeInt(backBufferDurationMs);
        dest.writeInt(audioFeedYieldEnabled ? 1 : 0);
        dest.writeInt(videoFeedYieldEnabled ? 1 : 0);
    }

    public static final Creator<BufferConfiguration> CREATOR = new Creator<BufferConfiguration>() {
        @Override
        public BufferConfiguration createFromParcel(Parcel in) {
            return new BufferConfiguration(in);
        }

        @Override
        public BufferConfiguration[] newArray(int size) {
            return new BufferConfiguration[size];
        }
    };
}
