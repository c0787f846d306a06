/*
 * Pairs a base mime type with a decoder name and carries the pair through a Parcel, writing and
 * reading the two strings in the same order.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A decoder the app prefers for a kind of media: the base mime type ("video", "audio") and the
 * codec name.
 */
public class MediaCodecInfo implements Parcelable {
    public final String mimeType;
    public final String codecName;

    public MediaCodecInfo(String mimeType, String codecName) {
        this.mimeType = mimeType;
        this.codecName = codecName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in CREATOR: mime type first, then codec name.
        dest.writeString(mimeType);
        dest.writeString(codecName);
    }

    public static final Creator<MediaCodecInfo> CREATOR = new Creator<MediaCodecInfo>() {
        @Override
        public MediaCodecInfo createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the first readString becomes mimeType.
            return new MediaCodecInfo(in.readString(), in.readString());
        }

        @Override
        public MediaCodecInfo[] newArray(int size) {
            return new MediaCodecInfo[size];
        }
    };
}
