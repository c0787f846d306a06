/*
 * Wraps a bundle so it can travel inside an intent or another bundle as one Parcelable; the parcel
 * holds nothing but that bundle.
 */
package com.branovex.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The analytics data of a title, as a bundle of values the analytics plugin reads; passed in the
 * open bundle under INTENT_ANALYTICS_DATA.
 */
public class AnalyticsMetaData implements Parcelable {
    public final Bundle data;

    public AnalyticsMetaData(Bundle data) {
        // A null argument becomes an empty bundle, so readers can use data without a null check.
        this.data = data == null ? new Bundle() : data;
    }

    protected AnalyticsMetaData(Parcel in) {
        // The class loader is passed so that values in the bundle which are themselves custom
        // Parcelables can be unmarshalled. This must read exactly what writeToParcel wrote.
        data = in.readBundle(AnalyticsMetaData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }

    public static final Creator<AnalyticsMetaData> CREATOR = new Creator<AnalyticsMetaData>() {
        @Override
        public AnalyticsMetaData createFromParcel(Parcel in) {
            return new AnalyticsMetaData(in);
        }

        @Override
        public AnalyticsMetaData[] newArray(int size) {
            return new AnalyticsMetaData[size];
        }
    };
}
