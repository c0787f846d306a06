/*
 * Enum order matters, because DrmConfiguration parcels these values by ordinal.
 */
package com.branovex.android.drm;

/**
 * The DRM systems the SDK can play; BestAvailable lets the SDK choose.
 */
public enum Drm {
    Widevine,
    Playready,
    Wiseplay,
    Oma,
    BestAvailable
}
