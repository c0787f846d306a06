/*
 * Holds the width and height caps and the viewport switch for video track selection as an
 * immutable, parcelable value. Values are made through Builder, which starts from no caps and the
 * filter off, or copies an existing configuration.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Limits on the video tracks the player may select: maximum width and height
 * (Integer.MAX_VALUE: none) and whether tracks larger than the view are filtered out.
 */
public class VideoFilterConfiguration implements Parcelable {
    public final int maxWidth;
    public final int maxHeight;
    public final boolean enableViewportFilter;

    /**
     * The constructor is package-private, so outside code reaches it only through Builder.get() or
     * CREATOR.
     */
    VideoFilterConfiguration(int maxWidth, int maxHeight, boolean enableViewportFilter) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enableViewportFilter = enableViewportFilter;
    }

    public static class Builder {
        /**
         * Integer.MAX_VALUE as the default cap means any width passes a width comparison.
         */
        private int maxWidth = Integer.MAX_VALUE;
        private int maxHeight = Integer.MAX_VALUE;
        private boolean enableViewportFilter;

        public Builder() {
        }

        /**
         * A null source is accepted and leaves the defaults in place: no caps and the viewport
         * filter off.
         */
        public Builder(VideoFilterConfiguration c) {
            if (c != null) {
                maxWidth = c.maxWidth;
                maxHeight = c.maxHeight;
                enableViewportFilter = c.enableViewportFilter;
            }
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder enableViewportFilter(boolean enable) {
            this.enableViewportFilter = enable;
            return this;
        }

        /**
         * Each call builds a new configuration from the current builder values. The values are not
         * checked, so zero or negative caps pass through.
         */
        public VideoFilterConfiguration get() {
            return new VideoFilterConfiguration(maxWidth, maxHeight, enableViewportFilter);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written as width, height and then the flag, and createFromParcel must
        // read them in that order.
        dest.writeInt(maxWidth);
        dest.writeInt(maxHeight);
        dest.writeInt(enableViewportFilter ? 1 : 0);
    }

    public static final Creator<VideoFilterConfiguration> CREATOR = new Creator<VideoFilterConfiguration>() {
        @Override
        public VideoFilterConfiguration createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads line up with the write order.
            // The flag is true only when it reads 1.
            return new VideoFilterConfiguration(in.readInt(), in.readInt(), in.readInt() == 1);
        }

        @Override
        public VideoFilterConfiguration[] newArray(int size) {
            return new VideoFilterConfiguration[size];
        }
    };
}
