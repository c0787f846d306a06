/*
 * Declares what the player needs from one DRM system's licence handling: playback sessions opened
 * on the given looper, either a placeholder for a track type or one for known init data, plus
 * offline licence storage and a sink for errors from components. The type parameter ties an
 * implementation to one ExoMediaCrypto kind, and getExoMediaCryptoType reports the class used for
 * given init data.
 */
package com.branovex.android.drm;

import android.os.Looper;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;

/**
 * Acquires and keeps the licences of one DRM system for a PlayerController: sessions for the
 * stream's init data (or a placeholder session before it is known), offline licence load and
 * removal, and the reports of its DrmLicenseManagerComponents.
 */
public interface DrmLicenseManager<T extends ExoMediaCrypto> {
    /**
     * Whether one session serves several key ids (key rotation).
     */
    boolean sessionSharingEnabled();

    DrmSession acquirePlaceholderSession(Looper playbackLooper, int trackType);

    boolean canAcquireSession(DrmInitData drmInitData);

    DrmSession acquireSession(Looper playbackLooper, DrmInitData drmInitData);

    Class<? extends ExoMediaCrypto> getExoMediaCryptoType(DrmInitData drmInitData);

    void prepare();

    void release();

    /**
     * Closes the manager for good (the controller released it).
     */
    void close();

    /**
     * Lets a DrmLicenseManagerComponent report failures back to the manager it was handed in init.
     */
    void onComponentError(DrmLicenseManagerComponent component, Exception e);

    /**
     * Loads and stores the offline licence for the video and audio init data.
     */
    void load(DrmInitData videoInitData, DrmInitData audioInitData) throws Exception;

    /**
     * Releases the stored offline licence.
     */
    void remove() throws Exception;
}
