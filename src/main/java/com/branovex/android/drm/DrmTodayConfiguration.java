/*
 * Holds DRMtoday request parameters in final fields on top of the base DrmConfiguration values
 * (url, clear-sample playback, video and audio DRM, offline id, renewal threshold). Instances come
 * from Builder, which takes the required ids in its constructor and the rest through chained
 * setters, and which can be seeded from an existing configuration to derive a changed copy.
 * Parcelling writes the superclass fields first and then this class's fields in a fixed order,
 * which the Parcel constructor reads back in the same order.
 */
package com.branovex.android.drm;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * A DrmConfiguration for a DRMtoday licence service: merchant, user, session and asset ids, and
 * for OMA the mobile ROAP url.
 */
public class DrmTodayConfiguration extends DrmConfiguration {
    public final String userId;
    public final String sessionId;
    public final String merchant;
    public final String assetId;
    public final String variantId;
    public final String authToken;
    public final String requestId;
    public final List<String> additionalAssetIds;
    public final boolean isDRMTodayMobile;
    public final String drmTodayMobileRoapUrl;

    /**
     * Package-private, so callers go through Builder.get(); renewalThresholdMs is set here after
     * super because it isn't among the superclass constructor's parameters.
     */
    DrmTodayConfiguration(Builder b) {
        super(b.url, b.playClearSamplesWithoutKeys, b.drm, b.audioDrm, b.offlineId);
        userId = b.userId;
        sessionId = b.sessionId;
        merchant = b.merchant;
        assetId = b.assetId;
        variantId = b.variantId;
        authToken = b.authToken;
        requestId = b.requestId;
        additionalAssetIds = b.additionalAssetIds;
        isDRMTodayMobile = b.drmTodayMobile;
        drmTodayMobileRoapUrl = b.drmTodayMobileUrl;
        renewalThresholdMs = b.renewalThresholdMs;
    }

    /**
     * Must read in exactly the order writeToParcel writes: superclass fields through super(in),
     * then the ten fields below; reordering either side shifts every later value into the wrong
     * field.
     */
    protected DrmTodayConfiguration(Parcel in) {
        super(in);
        userId = in.readString();
        sessionId = in.readString();
        merchant = in.readString();
        assetId = in.readString();
        variantId = in.readString();
        authToken = in.readString();
        requestId = in.readString();
        additionalAssetIds = in.createStringArrayList();
        // The boolean travels as an int, 1 for true and 0 for false, matching writeToParcel.
        isDRMTodayMobile = in.readInt() == 1;
        drmTodayMobileRoapUrl = in.readString();
    }

    public String getUrl() {
        return url;
    }

    /**
     * The OMA activation server: the mobile ROAP url when set, else the licence url.
     */
    public String getOmaActivationServerUrl() {
        return drmTodayMobileRoapUrl != null ? drmTodayMobileRoapUrl : url;
    }

    public static class Builder {
        private String url;
        private String userId;
        private String sessionId;
        private String merchant;
        private String assetId;
        private String variantId;
        private String authToken;
        private String requestId;
        private List<String> additionalAssetIds;
        private Drm drm;
        /**
         * BestAvailable is resolved by DrmUtils.selectAudioDrm to the video DRM, so by default
         * audio follows video.
         */
        private Drm audioDrm = Drm.BestAvailable;
        private boolean playClearSamplesWithoutKeys;
        private String offlineId;
        private boolean drmTodayMobile;
        private String drmTodayMobileUrl;
        /**
         * TIME_UNSET is ExoPlayer's marker for no value, so a fresh builder has no renewal
         * threshold while a copied one keeps the source's.
         */
        private long renewalThresholdMs = com.google.android.exoplayer2.C.TIME_UNSET;

        public Builder(String url, String userId, String sessionId, String merchant, String assetId, Drm drm) {
            this.url = url;
            this.userId = userId;
            this.sessionId = sessionId;
            this.merchant = merchant;
            this.assetId = assetId;
            this.drm = drm;
        }

        /**
         * Copies every field so a changed configuration can be derived; the asset id list goes
         * into a new ArrayList so the new configuration doesn't share the source's list.
         */
        public Builder(DrmTodayConfiguration c) {
            url = c.url;
            userId = c.userId;
            sessionId = c.sessionId;
            merchant = c.merchant;
            assetId = c.assetId;
            variantId = c.variantId;
            authToken = c.authToken;
            requestId = c.requestId;
            additionalAssetIds = c.additionalAssetIds == null ? null : new ArrayList<>(c.additionalAssetIds);
            drm = c.drm;
            audioDrm = c.audioDrm;
            playClearSamplesWithoutKeys = c.playClearSamplesWithoutKeys;
            offlineId = c.offlineId;
            drmTodayMobile = c.isDRMTodayMobile;
            drmTodayMobileUrl = c.drmTodayMobileRoapUrl;
            renewalThresholdMs = c.renewalThresholdMs;
        }

        public Builder drm(Drm drm) {
            this.drm = drm;
            return this;
        }

        public Builder audioDrm(Drm audioDrm) {
            this.audioDrm = audioDrm;
            return this;
        }

        public Builder offlineId(String offlineId) {
            this.offlineId = offlineId;
            return this;
        }

        public Builder drmTodayMobile(boolean drmTodayMobile) {
            this.drmTodayMobile = drmTodayMobile;
            return this;
        }

        public Builder drmTodayMobileUrl(String drmTodayMobileUrl) {
            this.drmTodayMobileUrl = drmTodayMobileUrl;
            return this;
        }

        /**
         * Each call builds a new configuration from the builder's current values, so one builder
         * can produce several.
         */
        public DrmTodayConfiguration get() {
            return new DrmTodayConfiguration(this);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
        dest.writeString(sessionId);
        dest.writeString(merchant);
        dest.writeString(assetId);
        dest.writeString(variantId);
        dest.writeString(authToken);
        dest.writeString(requestId);
        // A null list is written too, and createStringArrayList reads it back as null.
        dest.writeStringList(additionalAssetIds);
        dest.writeInt(isDRMTodayMobile ? 1 : 0);
        dest.writeString(drmTodayMobileRoapUrl);
    }

    /**
     * Android finds Parcelable types through this public static CREATOR field; it rebuilds
     * instances through the Parcel constructor.
     */
    public static final Creator<DrmTodayConfiguration> CREATOR = new Creator<DrmTodayConfiguration>() {
        @Override
        public DrmTodayConfiguration createFromParcel(Parcel in) {
            return new DrmTodayConfiguration(in);
        }

        @Override
        public DrmTodayConfiguration[] newArray(int size) {
            return new DrmTodayConfiguration[size];
        }
    };
}
