/*
 * Holds no state, so it parcels as nothing and any two instances are interchangeable.
 */
package com.branovex.android.adverts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * When ads are scheduled for a title; its presence in a PlayerConfig turns ad loading on.
 */
public class AdSchedule implements Parcelable {
    public AdSchedule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and createFromParcel builds a fresh instance without reading. The two stay
     * in step only while the class has no fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AdSchedule> CREATOR = new Creator<AdSchedule>() {
        @Override
        public AdSchedule createFromParcel(Parcel in) {
            return new AdSchedule();
        }

        @Override
        public AdSchedule[] newArray(int size) {
            return new AdSchedule[size];
        }
    };
}
