/*
 * Carries a sideloaded subtitle's url and name inside ExoPlayer metadata. It crosses process
 * boundaries as a Parcel holding two strings.
 */
package com.branovex.android.player;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Marks the format of a sideloaded subtitle track with its url and name.
 */
public class TextTrackMetadata implements Metadata.Entry {
    public final String url;
    public final String name;

    public TextTrackMetadata(String url, String name) {
        this.url = url;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The url is written before the name, and createFromParcel reads them back in that same
        // order, so the two must change together.
        dest.writeString(url);
        dest.writeString(name);
    }

    public static final Creator<TextTrackMetadata> CREATOR = new Creator<TextTrackMetadata>() {
        @Override
        public TextTrackMetadata createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString becomes the url and
            // the second becomes the name.
            return new TextTrackMetadata(in.readString(), in.readString());
        }

        @Override
        public TextTrackMetadata[] newArray(int size) {
            return new TextTrackMetadata[size];
        }
    };
}
