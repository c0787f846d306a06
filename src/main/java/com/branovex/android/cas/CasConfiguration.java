/*
 * Immutable value object for the conditional-access setup of a stream, passed between components
 * as a Parcelable.
 */
package com.branovex.android.cas;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Conditional-access (CAS) settings of an IPTV stream: the CA system id and the provisioning
 * string of its session.
 */
public class CasConfiguration implements Parcelable {
    public final int caSystemId;
    public final String provisionString;

    public CasConfiguration(int caSystemId, String provisionString) {
        this.caSystemId = caSystemId;
        this.provisionString = provisionString;
    }

    protected CasConfiguration(Parcel in) {
        // Reads in the order writeToParcel writes, int then string; changing one side without the
        // other misreads the parcel.
        caSystemId = in.readInt();
        provisionString = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(caSystemId);
        // provisionString may be null; Parcel.writeString stores the null and readString returns
        // it.
        dest.writeString(provisionString);
    }

    public static final Creator<CasConfiguration> CREATOR = new Creator<CasConfiguration>() {
        @Override
        public CasConfiguration createFromParcel(Parcel in) {
            return new CasConfiguration(in);
        }

        @Override
        public CasConfiguration[] newArray(int size) {
            return new CasConfiguration[size];
        }
    };
}
