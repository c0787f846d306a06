/*
 * An immutable value holding three integers. Equality and hashing compare all three, and it
 * travels between components as a Parcelable.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The audio attributes a title plays with (content type, flags, usage, as in ExoPlayer's
 * AudioAttributes), passed in the open bundle under INTENT_AUDIO_ATTRIBUTES.
 */
public class AudioAttributes implements Parcelable {
    /**
     * Values are kept as given, and no range is checked here.
     */
    private final int contentType;
    private final int flags;
    private final int usage;

    public AudioAttributes(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    public int getContentType() {
        return contentType;
    }

    public int getFlags() {
        return flags;
    }

    public int getUsage() {
        return usage;
    }

    /**
     * instanceof lets a subclass instance equal a plain instance with the same three values.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AudioAttributes)) {
            return false;
        }
        AudioAttributes a = (AudioAttributes) o;
        return contentType == a.contentType && flags == a.flags && usage == a.usage;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31. Example: contentType 2, flags 0 and usage 1 give
        // (2*31+0)*31+1 = 1923.
        return (contentType * 31 + flags) * 31 + usage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        // Written as contentType, flags, usage, the same order in which CREATOR passes them to the
        // constructor.
        dest.writeInt(contentType);
        dest.writeInt(flags);
        dest.writeInt(usage);
    }

    public static final Creator<AudioAttributes> CREATOR = new Creator<AudioAttributes>() {
        @Override
        public AudioAttributes createFromParcel(Parcel in) {
            return new AudioAttributes(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public AudioAttributes[] newArray(int size) {
            return new AudioAttributes[size];
        }
    };
}
