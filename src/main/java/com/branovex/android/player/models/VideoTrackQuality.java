/*
 * Holds one video track rendition as a value object, built either from an ExoPlayer Format or from
 * a bare bitrate, and carries size, rate, codec and MIME data plus DRM details that are set
 * afterwards. It can rebuild a Format, test whether a Format describes the same rendition, and
 * sort against other qualities by bitrate. Equality and hashing cover the media and DRM fields but
 * not the label or the track indices. Parceling writes each field in a fixed order that the Parcel
 * constructor reads back in the same order.
 */
package com.branovex.android.player.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.KeyStatus;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

public class VideoTrackQuality implements Comparable<VideoTrackQuality>,
        Parcelable {

    /**
     * The integer and rate fields start at -1, the same value as Format.NO_VALUE, so a quality
     * built from a bare bitrate reads as unset just like a format with missing values. The two
     * ratios start at 1, meaning square pixels and no picture scaling.
     */
    private int bitrate = -1;
    private int width = -1;
    private int height = -1;
    private float pixelWidthHeightRatio = 1;
    private float pictureWidthHeightRatio = 1;
    private float frameRate = -1;
    private float maxPlayoutRate = -1;
    private String codecs;
    private String mimeType;
    private String label;
    private DrmInitData drmInitData;
    /**
     * The three index fields are never filled from a Format. They keep -1 until a caller sets
     * them, and outside their accessors they only take part in parceling.
     */
    private int trackIndex = -1;
    private int originalTrackIndex = -1;
    private int originalGroupIndex = -1;

    private String id;
    /**
     * drm and drmKeyStatus do not come from the Format and must be supplied through setters after
     * construction. Until then both are null.
     */
    private Drm drm;
    private KeyStatus drmKeyStatus;


    /**
     * Only the bitrate is set here, and every other field keeps its default.
     */
    public VideoTrackQuality(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Android's Parcelable contract needs this static field, and it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<VideoTrackQuality> CREATOR = new Creator<VideoTrackQuality>() {
        @Override
        public VideoTrackQuality createFromParcel(Parcel in) {
            return new VideoTrackQuality(in);
        }

        @Override
        public VideoTrackQuality[] newArray(int size) {
            return new VideoTrackQuality[size];
        }
    };

    /**
     * Copies the format's values as they are, so absent ones arrive as Format.NO_VALUE. The label
     * and drmInitData are assigned directly because they have no setters.
     */
    public VideoTrackQuality(Format format) {
        this(format.bitrate);
        label = format.label;
        this.drmInitData = format.drmInitData;
        this.setId(format.id);
        this.setWidth(format.width);
        this.setHeight(format.height);
        this.setCodecs(format.codecs);
        this.setFrameRate(format.frameRate);
        this.setMaxPlayoutRate(Format.NO_VALUE); // stock ExoPlayer 2.14 Format has no maxPlayoutRate
        this.setMimeType(format.sampleMimeType);
        this.setPixelWidthHeightRatio(format.pixelWidthHeightRatio);
        this.setPictureWidthHeightRatio(1); // nor a pictureWidthHeightRatio
    }


    /**
     * Whether the track is disabled is decided by DrmUtils from the DRM type and the current key
     * status, and either of these may still be null.
     */
    public boolean isDisabled() {
        return DrmUtils.isDisabled(drm, drmKeyStatus);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Drm getDrm() {
        return drm;
    }

    public void setDrm(Drm drm) {
        this.drm = drm;
    }

    public KeyStatus getDrmKeyStatus() {
        return drmKeyStatus;
    }

    public void setDrmKeyStatus(KeyStatus drmKeyStatus) {
        this.drmKeyStatus = drmKeyStatus;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setPixelWidthHeightRatio(float pixelWidthHeightRatio) {
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public float getPixelWidthHeightRatio() {
        return pixelWidthHeightRatio;
    }

    public float getPictureWidthHeightRatio() {
        return pictureWidthHeightRatio;
    }

    public void setPictureWidthHeightRatio(float pictureWidthHeightRatio) {
        this.pictureWidthHeightRatio = pictureWidthHeightRatio;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }

    public float getMaxPlayoutRate() {
        return maxPlayoutRate;
    }

    public void setMaxPlayoutRate(float maxPlayoutRate) {
        this.maxPlayoutRate = maxPlayoutRate;
    }

    public String getCodecs() {
        return codecs;
    }

    public void setCodecs(String codecs) {
        this.codecs = codecs;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public int getOriginalTrackIndex() {
        return originalTrackIndex;
    }

    public void setOriginalTrackIndex(int originalTrackIndex) {
        this.originalTrackIndex = originalTrackIndex;
    }

    public int getOriginalGroupIndex() {
        return originalGroupIndex;
    }

    public void setOriginalGroupIndex(int originalGroupIndex) {
        this.originalGroupIndex = originalGroupIndex;
    }


    /**
     * Compares bitrate, size, pixel aspect, frame rate and codecs exactly, but skips the picture
     * ratio, max playout rate, id and DRM. The MIME check is waived when the format's container is
     * an M3U8 playlist, so an HLS variant whose sample MIME type differs or is null still matches
     * if the other values agree.
     */
    public boolean matchesFormat(Format format) {
        return bitrate == format.bitrate && width == format.width
                && height == format.height
                && pixelWidthHeightRatio == format.pixelWidthHeightRatio
                && frameRate == format.frameRate
                && Util.areEqual(codecs, format.codecs)
                && (Util.areEqual(mimeType, format.sampleMimeType)
                || MimeTypes.APPLICATION_M3U8.equals(format.containerMimeType));
    }

    /**
     * Builds a new Format from the stored values, writing the bitrate as the peak bitrate. DRM
     * init data, the picture ratio and the max playout rate are not carried over.
     */
    public Format getFormat() {
        return new Format.Builder().setId(id).setLabel(label).setSampleMimeType(mimeType)
                .setCodecs(codecs).setPeakBitrate(bitrate).setWidth(width).setHeight(height)
                .setPixelWidthHeightRatio(pixelWidthHeightRatio).setFrameRate(frameRate).build();
    }

    /**
     * Falls back to the dimensions when no label is set, so width 1280 and height 720 give "1280 x
     * 720", and an unset size gives "-1 x -1".
     */
    public String getLabel() {
        if (label == null || label.isEmpty()) {
            return width + " x " + height;
        }
        return label;
    }

    public DrmInitData getDrmInitData() {
        return drmInitData;
    }

    @Override
    public int compareTo(VideoTrackQuality o) {
        return o.bitrate - bitrate;
    }


    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + Integer.valueOf(bitrate).hashCode();
        result = 31 * result + Integer.valueOf(width).hashCode();
        result = 31 * result + Integer.valueOf(height).hashCode();
        result = 31 * result + Float.valueOf(pixelWidthHeightRatio).hashCode();
        result = 31 * result + Float.valueOf(pictureWidthHeightRatio).hashCode();
        result = 31 * result + Float.valueOf(frameRate).hashCode();
        result = 31 * result + Float.valueOf(maxPlayoutRate).hashCode();
        result = 31 * result + (codecs != null ? codecs.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (drm != null ? drm.hashCode() : 0);
        result = 31 * result + (drmKeyStatus != null ? drmKeyStatus.hashCode() : 0);
        result = 31 * result + (drmInitData != null ? drmInitData.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        VideoTrackQuality that = (VideoTrackQuality) o;

        if (bitrate != that.bitrate)
            return false;
        if (width != that.width)
            return false;
        if (height != that.height)
            return false;
        if (pixelWidthHeightRatio != that.pixelWidthHeightRatio)
            return false;
        if (pictureWidthHeightRatio != that.pictureWidthHeightRatio)
            return false;
        if (frameRate != that.frameRate)
            return false;
        if (maxPlayoutRate != that.maxPlayoutRate)
            return false;
        if (codecs != null ? !codecs.equals(that.codecs) : that.codecs != null)
            return false;
        if (mimeType != null ? !mimeType.equals(that.mimeType)
                : that.mimeType != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null)
            return false;
        // Drm and KeyStatus are restored with valueOf and written with name(), so they act as enum
        // constants and an identity comparison gives the same answer as equals.
        if (drm != that.drm)
            return false;
        if (drmKeyStatus != that.drmKeyStatus)
            return false;
        return drmInitData != null ? drmInitData.equals(that.drmInitData)
                : that.drmInitData == null;

    }

    @Override
    public String toString() {
        return "VideoTrackQuality {" + "bitrate = " + bitrate + ", width = "
                + width + ", height = " + height + ", pixel ratio = "
                + pixelWidthHeightRatio + ", picture ratio = "
                + pictureWidthHeightRatio + ", frameRate = " + frameRate + ", maxPlayoutRate = " + maxPlayoutRate
                + ", codecs = " + codecs + ", mimeType = "
                + mimeType + ", id = " + id + ", keyStatus = " + drmKeyStatus + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bitrate);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeFloat(this.pixelWidthHeightRatio);
        dest.writeFloat(this.pictureWidthHeightRatio);
        dest.writeFloat(this.frameRate);
        dest.writeFloat(this.maxPlayoutRate);
        dest.writeString(this.codecs);
        dest.writeString(this.mimeType);
        dest.writeString(this.label);
        // drmInitData is itself Parcelable and may be null. writeParcelable records the null, so
        // readParcelable returns null.
        dest.writeParcelable(this.drmInitData, 0);
        dest.writeInt(this.trackIndex);
        dest.writeInt(this.originalTrackIndex);
        dest.writeInt(this.originalGroupIndex);
        dest.writeString(this.id);
        writeDrm(dest);
        writeKeyStatus(dest);
    }

    /**
     * Reads in exactly the order that writeToParcel wrote. The class loader of DrmInitData is
     * passed so that the nested parcelable can be instantiated.
     */
    protected VideoTrackQuality(Parcel in) {
        this.bitrate = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.pixelWidthHeightRatio = in.readFloat();
        this.pictureWidthHeightRatio = in.readFloat();
        this.frameRate = in.readFloat();
        this.maxPlayoutRate = in.readFloat();
        this.codecs = in.readString();
        this.mimeType = in.readString();
        this.label = in.readString();
        this.drmInitData = in.readParcelable(DrmInitData.class
                .getClassLoader());
        this.trackIndex = in.readInt();
        this.originalTrackIndex = in.readInt();
        this.originalGroupIndex = in.readInt();
        this.id = in.readString();
        this.drm = readDrm(in);
        this.drmKeyStatus = readKeyStatus(in);
    }

    /**
     * Enums travel as their name() string, with a null string standing for a null field. A name
     * that matches none of the constants makes valueOf throw IllegalArgumentException.
     */
    private Drm readDrm(Parcel in) {
        String drm = in.readString();
        if (drm != null) {
            return Drm.valueOf(drm);
        }
        return null;
    }

    private KeyStatus readKeyStatus(Parcel in) {
        String status = in.readString();
        if (status != null) {
            return KeyStatus.valueOf(status);
        }
        return null;
    }

    /**
     * Mirrors readDrm: a null field is written as a null string, so the reader gets null back.
     */
    private void writeDrm(Parcel parcel) {
        String drm = this.drm != null ? this.drm.name() : null;
        parcel.writeString(drm);
    }

    private void writeKeyStatus(Parcel parcel) {
        String keyStatus = this.drmKeyStatus != null ? this.drmKeyStatus.name() : null;
        parcel.writeString(keyStatus);
    }

}
