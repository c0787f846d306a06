package com.branovex.android.drm;

/**
 * A DRM add-on registered through PlayerSDK.registerDrmLicenseManagerComponent.
 */
public interface DrmLicenseManagerComponent {
    void register();
}
