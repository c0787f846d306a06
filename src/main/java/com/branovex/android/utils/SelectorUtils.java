/*
 * Decides from the HD content filter bits whether HD tracks may be selected for the current
 * content.
 */
package com.branovex.android.utils;

import com.branovex.android.drm.DrmConfiguration;

/**
 * Track selection helpers.
 */
public final class SelectorUtils {
    private SelectorUtils() {
    }

    /**
     * The HD content filter (PlayerSDK.PLAYBACK_HD_CONTENT) holds bit 2 for clear content and bit
     * 4 for DRM-protected content: HD tracks are playable when the bit of the content is set.
     */
    public static boolean isHdPlaybackEnabled(int hdContentFilter, DrmConfiguration drmConfiguration) {
        // A null DRM configuration means clear content. Example: filter 2 allows HD for clear
        // content only, 4 for protected content only, and 6 for both.
        return drmConfiguration == null ? (hdContentFilter & 2) != 0 : (hdContentFilter & 4) != 0;
    }
}
