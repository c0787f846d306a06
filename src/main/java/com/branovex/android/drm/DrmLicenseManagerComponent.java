/*
 * Declares the hooks of a DRM add-on: init hands it the manager, configuration and controller it
 * works with, and the session methods report acquisition by init data, release of a session, and
 * closing.
 */
package com.branovex.android.drm;

import com.branovex.android.player.PlayerController;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;

/**
 * A DRM add-on registered through PlayerSDK.registerDrmLicenseManagerComponent: it follows the
 * sessions of every DrmLicenseManager and may report errors to it.
 */
public interface DrmLicenseManagerComponent {
    void register();

    void init(DrmLicenseManager drmManager, DrmConfiguration drmConfiguration, PlayerController controller);

    void sessionAcquired(DrmInitData drmInitData);

    void sessionReleased(DrmSession session);

    void sessionClosed();
}
