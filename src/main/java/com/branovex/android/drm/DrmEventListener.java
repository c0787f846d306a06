/*
 * Callbacks about licence keys. A load error reports the track type and group index it affects,
 * along with the download error.
 */
package com.branovex.android.drm;

import com.branovex.android.player.exceptions.DownloadException;

/**
 * Hears licence loads of a PlayerController.
 */
public interface DrmEventListener {
    void onLicenseKeysLoaded();

    void onLicenseKeysChanged();

    void onLicenseLoadError(int trackType, int groupIndex, DownloadException e);
}
