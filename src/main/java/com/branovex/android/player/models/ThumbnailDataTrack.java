/*
 * Describes a thumbnail track from one of two sources. Sideloaded tracks fill the url, type, grid
 * and interval fields. DASH image tracks also get the period timing and a
 * MultiSegmentRepresentation, which the segment methods query. Parcelling carries only the plain
 * fields: format is always null and the representation unset after unparcelling, so segment
 * lookups there must first have setRepresentation called again.
 */
package com.branovex.android.player.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.util.UriUtil;

/**
 * A thumbnail track: a sideloaded one (url, type 0 unspecified / 1 jpg / 2 vtt / 3 bif, grid,
 * interval) or one embedded in a DASH manifest (image adaptation set: period, segment template,
 * tile grid).
 */
public class ThumbnailDataTrack extends Track implements Parcelable {
    private final Format format;
    private String url;
    private int type;
    /**
     * The grid defaults to 1x1, i.e. one thumbnail per image, until the setters say otherwise.
     */
    private int gridWidth = 1;
    private int gridHeight = 1;
    private long timeMs;
    private boolean sideloaded;
    private boolean relativeUrl;
    private boolean enableCache;
    private boolean preserveCache;
    private long periodStartMs;
    private long periodDurationMs;
    private long startSegmentNumber;
    private long templateDuration;
    /**
     * Transient and left out of writeToParcel, so it never survives parcelling.
     */
    private transient Representation.MultiSegmentRepresentation representation;

    public ThumbnailDataTrack() {
        this.format = null;
    }

    public ThumbnailDataTrack(Format format) {
        this.format = format;
    }

    protected ThumbnailDataTrack(Parcel in) {
        // The format cannot be parcelled, so it is null in the copy.
        format = null;
        url = in.readString();
        type = in.readInt();
        gridWidth = in.readInt();
        gridHeight = in.readInt();
        timeMs = in.readLong();
        // Booleans travel as ints 1 or 0, and the reads must follow exactly the order of
        // writeToParcel; a field added to one side must go at the same position on the other.
        sideloaded = in.readInt() == 1;
        relativeUrl = in.readInt() == 1;
        enableCache = in.readInt() == 1;
        preserveCache = in.readInt() == 1;
        periodStartMs = in.readLong();
        periodDurationMs = in.readLong();
        startSegmentNumber = in.readLong();
        templateDuration = in.readLong();
    }

    public Format getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // The relative flag is fixed here from the url's scheme: "thumbs/t.jpg" is relative, a url
        // with a scheme is not, and null is not.
        this.relativeUrl = url != null && Uri.parse(url).getScheme() == null;
    }

    /**
     * The url resolved against the content url when it is relative.
     */
    public String getAbsoluteUrl(String contentUri) {
        // Example: content "/a/b/manifest.mpd" and url "thumbs/t.jpg" resolve to
        // "/a/b/thumbs/t.jpg". An absolute url, or a null content url, returns the stored url
        // unchanged.
        return relativeUrl && contentUri != null ? UriUtil.resolve(contentUri, url) : url;
    }

    public boolean isRelativeUrl() {
        return relativeUrl;
    }

    public int getType() {
        return type;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    public int getGridHeight() {
        return gridHeight;
    }

    public void setGridHeight(int gridHeight) {
        this.gridHeight = gridHeight;
    }

    public long getTimeMs() {
        return timeMs;
    }

    public void setTimeMs(long timeMs) {
        this.timeMs = timeMs;
    }

    public boolean isSideloaded() {
        return sideloaded;
    }

    public void setSideloaded(boolean sideloaded) {
        this.sideloaded = sideloaded;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean isPreserveCache() {
        return preserveCache;
    }

    public long getPeriodStartMs() {
        return periodStartMs;
    }

    public void setPeriodStartMs(long periodStartMs) {
        this.periodStartMs = periodStartMs;
    }

    public long getPeriodDurationMs() {
        return periodDurationMs;
    }

    public void setPeriodDurationMs(long periodDurationMs) {
        this.periodDurationMs = periodDurationMs;
    }

    public long getStartSegmentNumber() {
        return startSegmentNumber;
    }

    public void setStartSegmentNumber(long startSegmentNumber) {
        this.startSegmentNumber = startSegmentNumber;
    }

    /**
     * Duration of one segment in seconds.
     */
    public long getTemplateDuration() {
        return templateDuration;
    }

    public void setTemplateDuration(long templateDuration) {
        this.templateDuration = templateDuration;
    }

    public void setRepresentation(Representation.MultiSegmentRepresentation representation) {
        this.representation = representation;
    }

    public long getMinSegment() {
        // Returns -1 when no representation is set, which is always the case for sideloaded and
        // unparcelled tracks.
        return representation == null ? -1 : representation.getFirstSegmentNum();
    }

    /**
     * The last segment number, or -1 when the representation has no bounded segment count.
     */
    public long getMaxSegment() {
        if (representation == null) {
            return -1;
        }
        // The period duration is stored in ms but getSegmentCount takes microseconds, hence the
        // factor 1000.
        long count = representation.getSegmentCount(periodDurationMs * 1000);
        // A negative count means the representation does not report a bounded number of segments.
        // Example: first segment 1 and count 30 give a last segment of 30.
        return count < 0 ? -1 : representation.getFirstSegmentNum() + count - 1;
    }

    public Uri getSegmentUrl(int segmentNumber) {
        // This requires setRepresentation to have been called; the segment url is resolved against
        // the representation's base url.
        RangedUri rangedUri = representation.getSegmentUrl(segmentNumber);
        return rangedUri.resolveUri(representation.baseUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout that the Parcel constructor reads back field
        // by field.
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeInt(gridWidth);
        dest.writeInt(gridHeight);
        dest.writeLong(timeMs);
        dest.writeInt(sideloaded ? 1 : 0);
        dest.writeInt(relativeUrl ? 1 : 0);
        dest.writeInt(enableCache ? 1 : 0);
        dest.writeInt(preserveCache ? 1 : 0);
        dest.writeLong(periodStartMs);
        dest.writeLong(periodDurationMs);
        dest.writeLong(startSegmentNumber);
        dest.writeLong(templateDuration);
    }

    public static final Creator<ThumbnailDataTrack> CREATOR = new Creator<ThumbnailDataTrack>() {
        @Override
        public ThumbnailDataTrack createFromParcel(Parcel in) {
            return new ThumbnailDataTrack(in);
        }

        @Override
        public ThumbnailDataTrack[] newArray(int size) {
            return new ThumbnailDataTrack[size];
        }
    };
}
