/*
 * Carries live-playback settings, with unset markers as defaults, and flattens them into a Parcel
 * so they can cross process or component boundaries. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, with the custom UTC timing element stored as three
 * plain values.
 */
package com.branovex.android.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.C;

/**
 * Live playback: distance to the live edge, clock sync safety margin and availability start
 * offset, manifest refresh and notification periods, and live-edge catch-up.
 */
public class LiveConfiguration implements Parcelable {
    /**
     * Defaults to -1.
     */
    public int liveEdgeLatencyMs = -1;
    /**
     * Defaults to ExoPlayer's C.TIME_UNSET.
     */
    public long availabilityStartTimeOffsetOverwriteMs = C.TIME_UNSET;
    public long timesyncSafetyMs;
    public long notifyManifestIntervalMs;
    /**
     * Defaults to C.TIME_UNSET.
     */
    public long minManifestUpdatePeriodMs = C.TIME_UNSET;
    public boolean snapToSegmentStart;
    public CatchupConfiguration catchupConfiguration;
    public CustomUtcTimingElement customUtcTimingElement;

    public LiveConfiguration() {
    }

    /**
     * Reads in the exact order writeToParcel writes; adding a field means adding it at the same
     * place in both.
     */
    protected LiveConfiguration(Parcel in) {
        liveEdgeLatencyMs = in.readInt();
        availabilityStartTimeOffsetOverwriteMs = in.readLong();
        timesyncSafetyMs = in.readLong();
        notifyManifestIntervalMs = in.readLong();
        minManifestUpdatePeriodMs = in.readLong();
        // Booleans travel as ints: 1 is true, anything else false.
        snapToSegmentStart = in.readInt() == 1;
        catchupConfiguration = in.readParcelable(CatchupConfiguration.class.getClassLoader());
        String scheme = in.readString();
        String value = in.readString();
        boolean force = in.readInt() == 1;
        // A null scheme is read as no element at all, so an element written with a null
        // schemeIdUri comes back as null.
        customUtcTimingElement = scheme == null ? null : new CustomUtcTimingElement(scheme, value, force);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(liveEdgeLatencyMs);
        dest.writeLong(availabilityStartTimeOffsetOverwriteMs);
        dest.writeLong(timesyncSafetyMs);
        dest.writeLong(notifyManifestIntervalMs);
        dest.writeLong(minManifestUpdatePeriodMs);
        dest.writeInt(snapToSegmentStart ? 1 : 0);
        // A null catchupConfiguration is written and read back as null.
        dest.writeParcelable(catchupConfiguration, flags);
        // The element is flattened into scheme, value and force; with no element, both strings are
        // null and force is 0.
        dest.writeString(customUtcTimingElement == null ? null : customUtcTimingElement.schemeIdUri);
        dest.writeString(customUtcTimingElement == null ? null : customUtcTimingElement.value);
        dest.writeInt(customUtcTimingElement != null && customUtcTimingElement.force ? 1 : 0);
    }

    /**
     * Android's Parcel needs this CREATOR to rebuild the object and arrays of it.
     */
    public static final Creator<LiveConfiguration> CREATOR = new Creator<LiveConfiguration>() {
        @Override
        public LiveConfiguration createFromParcel(Parcel in) {
            return new LiveConfiguration(in);
        }

        @Override
        public LiveConfiguration[] newArray(int size) {
            return new LiveConfiguration[size];
        }
    };
}
