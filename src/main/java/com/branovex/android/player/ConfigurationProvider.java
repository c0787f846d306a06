/*
 * Subclasses override either method and return the configuration to use in place of the argument.
 */
package com.branovex.android.player;

import com.branovex.android.drm.DrmConfiguration;

/**
 * Lets the app adjust the configuration a controller opens with, and the DRM configuration it
 * falls back to. By default both are kept as given.
 */
public class ConfigurationProvider {
    public PlayerConfig getPlayerConfig(PlayerConfig config) {
        return config;
    }

    public DrmConfiguration getDrmConfiguration(DrmConfiguration drmConfiguration) {
        return drmConfiguration;
    }
}
