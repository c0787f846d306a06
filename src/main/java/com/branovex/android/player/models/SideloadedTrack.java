/*
 * Describes a track fetched from its own URL, either a subtitle file or a thumbnail tile grid, as
 * a set of final public fields. An instance is created in one of three ways: by the validating
 * public constructor, by the Parcel constructor when the framework rebuilds it via CREATOR, or by
 * SubtitleBuilder or ThumbnailBuilder. The two builders share URL and MIME type setters in the
 * abstract Builder, and each fills the fields that do not apply to its type with fixed
 * placeholders. equals and hashCode cover all ten fields.
 */
package com.branovex.android.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.util.Util;

/**
 * Defines meta data for sideloaded tracks
 */
@SuppressWarnings("WeakerAccess,unused")
public class SideloadedTrack implements Parcelable {

    /**
     * Available types
     */
    public enum Type { SUBTITLE, THUMBNAIL }

    /**
     * Fields that apply to one type only hold placeholders for the other: the builders set -1 for
     * the interval and grid sizes and 0 for the format on subtitle tracks, and null language,
     * label and kind on thumbnail tracks.
     */
    public final String url;
    public final String mimeType;
    public final Type trackType;
    public final long intervalMs;
    public final long gridWidth;
    public final long gridHeight;
    public final int thumbnailFormat;
    public final String language;
    public final String label;
    public final String kind;

    @SuppressWarnings("WeakerAccess")
    private final static String TAG = "SideloadedTrack";

    /**
     * Creates a new SideloadedTrack
     *
     * @param trackType one of the available types
     * @param url the url under which all segments can be found
     * @param mimeType the MimeType of the sideloaded track
     * @param intervalMs the interval between the thumbnails in milliseconds @see {@link #trackType} is equals {@link SideloadedTrack.Type#THUMBNAIL}
     * @param gridWidth the width of the thumbnail grid (tiles) @see {@link #trackType} is equals {@link SideloadedTrack.Type#THUMBNAIL}
     * @param gridHeight the height of the thumbnail grid (tiles) @see {@link #trackType} is equals {@link SideloadedTrack.Type#THUMBNAIL}
     * @param language language of the track @see {@link #trackType} is equals {@link SideloadedTrack.Type#SUBTITLE}
     * @param label optional label for the track @see {@link #trackType} is equals {@link SideloadedTrack.Type#SUBTITLE}
     * @param kind kind of track @see {@link #trackType} is equals {@link SideloadedTrack.Type#SUBTITLE}
     */
    public SideloadedTrack(Type trackType,
                           String url,
                           String mimeType,
                           long intervalMs,
                           long gridWidth,
                           long gridHeight,
                           int thumbnailFormat,
                           String language,
                           String label,
                           String kind) {
        // Type and URL are the only values checked; every other field may be null or any number.
        if (trackType == null) {
            throw new IllegalArgumentException("Track type can't be null");
        }
        if (url == null) {
            throw new IllegalArgumentException("Url can't be null");
        }
        this.trackType = trackType;
        this.url = url;
        this.mimeType = mimeType;
        this.intervalMs = intervalMs;
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.thumbnailFormat = thumbnailFormat;
        this.language = language;
        this.label = label;
        this.kind = kind;
    }

    /**
     * Reads in the same order as writeToParcel: type, URL, MIME type, three longs, the format int,
     * then three strings.
     */
    protected SideloadedTrack(Parcel in) {
        // The type is written with writeSerializable, and an enum constant deserializes to that
        // same constant, so the == comparison in equals still holds after a round trip.
        this.trackType = (Type) in.readSerializable();
        this.url = in.readString();
        this.mimeType = in.readString();
        this.intervalMs = in.readLong();
        this.gridWidth = in.readLong();
        this.gridHeight = in.readLong();
        this.thumbnailFormat = in.readInt();
        this.language = in.readString();
        this.label = in.readString();
        this.kind = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.trackType);
        dest.writeString(this.url);
        dest.writeString(this.mimeType);
        dest.writeLong(this.intervalMs);
        dest.writeLong(this.gridWidth);
        dest.writeLong(this.gridHeight);
        dest.writeInt(this.thumbnailFormat);
        dest.writeString(this.language);
        dest.writeString(this.label);
        dest.writeString(this.kind);
    }

    /**
     * Lets Android rebuild instances from a Parcel; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<SideloadedTrack> CREATOR = new Creator<SideloadedTrack>() {
        @Override
        public SideloadedTrack createFromParcel(Parcel in) {
            return new SideloadedTrack(in);
        }

        @Override
        public SideloadedTrack[] newArray(int size) {
            return new SideloadedTrack[size];
        }
    };

    @Override
    public int hashCode() {
        int result = 0;
        // Hashes the enum by ordinal, so reordering the Type constants changes every hash;
        // trackType is non-null when an instance is built through the public constructor.
        result = 31 * result + Integer.valueOf(trackType.ordinal()).hashCode();
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        // Long.valueOf(...).hashCode() folds the high 32 bits into the low ones.
        result = 31 * result + Long.valueOf(intervalMs).hashCode();
        result = 31 * result + Long.valueOf(gridWidth).hashCode();
        result = 31 * result + Long.valueOf(gridHeight).hashCode();
        result = 31 * result + Integer.valueOf(thumbnailFormat).hashCode();
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (kind != null ? kind.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SideloadedTrack that = (SideloadedTrack) o;

        // trackType is compared with == because enum constants are singletons; the strings are
        // compared with Util.areEqual, which tolerates nulls.
        return trackType == that.trackType
                && Util.areEqual(url, that.url)
                && Util.areEqual(mimeType, that.mimeType)
                && intervalMs == that.intervalMs
                && gridWidth == that.gridWidth
                && gridHeight == that.gridHeight
                && thumbnailFormat == that.thumbnailFormat
                && Util.areEqual(language, that.language)
                && Util.areEqual(label, that.label)
                && Util.areEqual(kind, that.kind);
    }

    /**
     * Builds a SUBTITLE track carrying language, label and kind.
     */
    public static final class SubtitleBuilder extends Builder<SubtitleBuilder> {

        private String language;
        private String label;
        private String kind;

        public SubtitleBuilder language(String language) {
            this.language = language;
            return this;
        }

        public SubtitleBuilder label(String label) {
            this.label = label;
            return this;
        }

        public SubtitleBuilder kind(String kind) {
            this.kind = kind;
            return this;
        }

        @Override
        protected SideloadedTrack createTrack() {
           // A URL that was never set reaches the constructor as null and makes get() throw
           // IllegalArgumentException.
           return new SideloadedTrack(
                   Type.SUBTITLE,
                   url,
                   mimeType,
                   -1,
                   -1,
                   -1,
                   0,
                   language,
                   label,
                   kind);
        }

    }

    /**
     * Builds a THUMBNAIL track; grid sizes, interval and format default to 0 when not set.
     */
    public static final class ThumbnailBuilder extends Builder<ThumbnailBuilder> {

        private long gridWidth;
        private long gridHeight;
        private long intervalMs;
        private int thumbnailFormat;

        public ThumbnailBuilder gridWidth(long gridWidth) {
            this.gridWidth = gridWidth;
            return this;
        }

        public ThumbnailBuilder gridHeight(long gridHeight) {
            this.gridHeight = gridHeight;
            return this;
        }

        public ThumbnailBuilder intervalMs(long intervalMs) {
            this.intervalMs = intervalMs;
            return this;
        }

        /**
         * The value is stored as thumbnailFormat and written to the parcel as an int.
         */
        public ThumbnailBuilder thumbnailType(int thumbnailFormat) {
            this.thumbnailFormat = thumbnailFormat;
            return this;
        }

        @Override
        protected SideloadedTrack createTrack() {
            return new SideloadedTrack(Type.THUMBNAIL,
                    url,
                    mimeType,
                    intervalMs,
                    gridWidth,
                    gridHeight,
                    thumbnailFormat,
                    null,
                    null,
                    null
                    );
        }
    }

    /**
     * T is the concrete builder type, so url() and mimeType() return it and a chain can continue
     * with subtype setters, as in new ThumbnailBuilder().url(u).gridWidth(4).
     */
    public static abstract class Builder<T extends Builder<T>> {

        protected String url;
        protected String mimeType;

        /**
         * Private, so only the builders nested in this class can extend it.
         */
        private Builder() {}

        @SuppressWarnings("WeakerAccess")
        public T url(String url) {
           this.url = url;
           //noinspection unchecked
           return (T) this;
        }

        @SuppressWarnings("WeakerAccess")
        public T mimeType(String mimeType) {
            this.mimeType = mimeType;
           //noinspection unchecked
            return (T) this;
        }

        /**
         * Each call creates a new track from the current field values, so one builder can produce
         * several tracks.
         */
        public SideloadedTrack get() {
            return createTrack();
        }

        protected abstract SideloadedTrack createTrack();
    }

}
