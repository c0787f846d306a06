package com.branovex.android.drm;

import android.media.MediaDrm;

import com.branovex.android.SdkConsts;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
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

    /**
     * The first supported DRM (in the order Widevine, Playready, Wiseplay) that has not failed,
     * or null when none is left.
     */
    public static Drm selectBestDrm(Set<Drm> failedDrms) {
        for (Drm drm : getSupportedDRM()) {
            if (failedDrms == null || !failedDrms.contains(drm)) {
                return drm;
            }
        }
        return null;
    }

    /**
     * The audio DRM: the requested one, or for BestAvailable the video DRM.
     */
    public static Drm selectAudioDrm(Drm videoDrm, Drm audioDrm, Set<Drm> failedDrms) {
        return audioDrm == null || audioDrm == Drm.BestAvailable ? videoDrm : audioDrm;
    }

    /**
     * The Widevine CDM's security level ("L1" secure media path, "L2" root of trust, else
     * software), or null when Widevine is not available.
     */
    public static DrmConfiguration.SecurityLevel getWidevineSecurityLevel() {
        try {
            MediaDrm mediaDrm = new MediaDrm(SdkConsts.WIDEVINE_UUID);
            String level = mediaDrm.getPropertyString("securityLevel");
            mediaDrm.close();
            return "L1".equals(level) ? DrmConfiguration.SecurityLevel.SECURE_MEDIA_PATH
                    : "L2".equals(level) ? DrmConfiguration.SecurityLevel.ROOT_OF_TRUST
                    : DrmConfiguration.SecurityLevel.SOFTWARE;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A track is disabled when its key can't be used: output not allowed, invalid or missing.
     */
    public static boolean isDisabled(KeyStatus status) {
        return status == KeyStatus.OutputNotAllowed || status == KeyStatus.Invalid || status == KeyStatus.NotFound;
    }

    /**
     * Clear content (no DRM) is never disabled.
     */
    public static boolean isDisabled(Drm drm, KeyStatus status) {
        return drm != null && isDisabled(status);
    }

    private static boolean isSupported(UUID uuid) {
        try {
            return MediaDrm.isCryptoSchemeSupported(uuid);
        } catch (Exception e) {
            return false;
        }
    }
}
