package com.branovex.android.drm;

import android.media.MediaDrm;

import com.branovex.android.SdkConsts;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * DRM helpers.
 */
public final class DrmUtils {
    private DrmUtils() {
    }

    /**
     * The DRM systems whose crypto scheme the device supports.
     */
    public static List<Drm> getSupportedDRM() {
        List<Drm> supported = new ArrayList<>();
        if (isSupported(SdkConsts.WIDEVINE_UUID)) {
            supported.add(Drm.Widevine);
        }
        if (isSupported(SdkConsts.PLAYREADY_UUID)) {
            supported.add(Drm.Playready);
        }
        if (isSupported(SdkConsts.WISEPLAY_UUID)) {
            supported.add(Drm.Wiseplay);
        }
        return supported;
    }

    private static boolean isSupported(UUID uuid) {
        try {
            return MediaDrm.isCryptoSchemeSupported(uuid);
        } catch (Exception e) {
            return false;
        }
    }
}
