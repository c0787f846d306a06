/*
 * A value object passed between components as a Parcelable. The resolve methods turn BestAvailable
 * into a concrete Drm through DrmUtils at call time, so the result depends on the device. Only
 * url, both DRMs, offlineId and the clear-sample flag take part in equality; request parameters,
 * MediaDrm properties and renewal settings are carried but ignored by equals.
 */
package com.branovex.android.drm;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.C;

import java.util.HashMap;
import java.util.Map;

/**
 * How the licence of a title is acquired: the licence server url, the DRM (and audio DRM) to use,
 * the offline id under which a persistent licence is stored, and request tuning.
 */
public class DrmConfiguration implements Parcelable {
    /**
     * Security levels of the device's Widevine CDM.
     */
    public enum SecurityLevel {
        SECURE_MEDIA_PATH,
        ROOT_OF_TRUST,
        SOFTWARE
    }

    public final String url;
    public final boolean playClearSamplesWithoutKeys;
    public final Drm drm;
    public final Drm audioDrm;
    public final String offlineId;
    /**
     * Travels in the parcel as a bundle of strings.
     */
    public final Map<String, String> requestParameters = new HashMap<>();
    /**
     * Written with Parcel.writeMap, so values must be types a Parcel can write.
     */
    public final Map<String, Object> mediaDrmProperties = new HashMap<>();
    /**
     * TIME_UNSET means no renewal; any other value makes renewalEnabled return true.
     */
    public long renewalThresholdMs = C.TIME_UNSET;
    public boolean forceWidevineL3;
    public boolean keyRotation;

    public DrmConfiguration(String url, boolean playClearSamplesWithoutKeys, Drm drm, Drm audioDrm, String offlineId) {
        this.url = url;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        // Null becomes BestAvailable, so drm and audioDrm are never null; hashCode and the ordinal
        // writes rely on that.
        this.drm = drm == null ? Drm.BestAvailable : drm;
        this.audioDrm = audioDrm == null ? Drm.BestAvailable : audioDrm;
        this.offlineId = offlineId;
    }

    protected DrmConfiguration(Parcel in) {
        url = in.readString();
        playClearSamplesWithoutKeys = in.readInt() == 1;
        // Read by ordinal index, so both ends need the same enum order; an index past the end
        // throws.
        drm = Drm.values()[in.readInt()];
        audioDrm = Drm.values()[in.readInt()];
        offlineId = in.readString();
        // writeToParcel always writes a bundle, even an empty one, so this is never null here.
        Bundle parameters = in.readBundle(getClass().getClassLoader());
        for (String key : parameters.keySet()) {
            requestParameters.put(key, parameters.getString(key));
        }
        // Reads must follow writeToParcel step for step; a skipped or swapped field shifts every
        // later read.
        renewalThresholdMs = in.readLong();
        forceWidevineL3 = in.readInt() == 1;
        keyRotation = in.readInt() == 1;
        in.readMap(mediaDrmProperties, getClass().getClassLoader());
    }

    /**
     * The DRM to play with: the configured one, or the best the device supports for BestAvailable.
     */
    public Drm resolvedDrm() {
        return drm == Drm.BestAvailable ? DrmUtils.selectBestDrm(null) : drm;
    }

    public Drm resolvedAudioDrm() {
        // The audio choice depends on the resolved video DRM, so that DRM is resolved first.
        return DrmUtils.selectAudioDrm(resolvedDrm(), audioDrm, null);
    }

    public SecurityLevel getSecurityLevel() {
        // Forcing L3 reports SOFTWARE without asking the device.
        return forceWidevineL3 ? SecurityLevel.SOFTWARE : DrmUtils.getWidevineSecurityLevel();
    }

    public boolean renewalEnabled() {
        return renewalThresholdMs != C.TIME_UNSET;
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals also compares, so equal objects always hash alike. The
        // clear-sample flag is compared in equals but left out here, which still keeps that rule.
        int h = url != null ? url.hashCode() : 0;
        h = 31 * h + drm.hashCode();
        h = 31 * h + audioDrm.hashCode();
        return 31 * h + (offlineId != null ? offlineId.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same class, so a subclass instance never equals a base instance.
        if (!(o instanceof DrmConfiguration) || o.getClass() != getClass()) {
            return false;
        }
        DrmConfiguration c = (DrmConfiguration) o;
        // Request parameters, MediaDrm properties, the renewal threshold, forceWidevineL3 and
        // keyRotation are not compared.
        return com.branovex.utils.Validate.areEqual(url, c.url) && drm == c.drm && audioDrm == c.audioDrm
                && playClearSamplesWithoutKeys == c.playClearSamplesWithoutKeys
                && com.branovex.utils.Validate.areEqual(offlineId, c.offlineId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel format that the Parcel constructor reads.
        dest.writeString(url);
        dest.writeInt(playClearSamplesWithoutKeys ? 1 : 0);
        dest.writeInt(drm.ordinal());
        dest.writeInt(audioDrm.ordinal());
        dest.writeString(offlineId);
        Bundle parameters = new Bundle();
        for (Map.Entry<String, String> e : requestParameters.entrySet()) {
            parameters.putString(e.getKey(), e.getValue());
        }
        dest.writeBundle(parameters);
        dest.writeLong(renewalThresholdMs);
        dest.writeInt(forceWidevineL3 ? 1 : 0);
        dest.writeInt(keyRotation ? 1 : 0);
        dest.writeMap(mediaDrmProperties);
    }

    public static final Creator<DrmConfiguration> CREATOR = new Creator<DrmConfiguration>() {
        @Override
        public DrmConfiguration createFromParcel(Parcel in) {
            return new DrmConfiguration(in);
        }

        @Override
        public DrmConfiguration[] newArray(int size) {
            return new DrmConfiguration[size];
        }
    };
}
