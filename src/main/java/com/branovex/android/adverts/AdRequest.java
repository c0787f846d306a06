/*
 * Carries an ad request as a bundle through intents and between components as a Parcelable.
 */
package com.branovex.android.adverts;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request for ads, as a bundle the ad provider reads (for example the IMA tag url).
 */
public class AdRequest implements Parcelable {
    public final Bundle request;

    public AdRequest(Bundle request) {
        // Not checked for null; a null bundle is written and read back as null.
        this.request = request;
    }

    protected AdRequest(Parcel in) {
        // The class loader lets parcelable values inside the bundle be restored. This reads
        // exactly what writeToParcel writes.
        request = in.readBundle(AdRequest.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(request);
    }

    public static final Creator<AdRequest> CREATOR = new Creator<AdRequest>() {
        @Override
        public AdRequest createFromParcel(Parcel in) {
            return new AdRequest(in);
        }

        @Override
        public AdRequest[] newArray(int size) {
            return new AdRequest[size];
        }
    };
}
