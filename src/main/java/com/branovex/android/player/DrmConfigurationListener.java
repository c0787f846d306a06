/*
 * Callback for the DRM configuration a controller moves to.
 */
package com.branovex.android.player;

import com.branovex.android.drm.DrmConfiguration;

/**
 * Hears the DRM configuration a controller switches to.
 */
public interface DrmConfigurationListener {
    void onDrmConfigurationChanged(DrmConfiguration configuration);
}
