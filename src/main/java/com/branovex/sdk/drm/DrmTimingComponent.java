/*
 * Watches a stored DRM license for expiry while a session is active. When a session is acquired it
 * runs a check at once and then reposts it on a Handler every checkIntervalMs. Each check compares
 * the wall clock with the stored key's keyValidUntilMs and reports an error to the license manager
 * once that time has passed. init must run before the first check, because the check reads the
 * offline id from the stored configuration. Releasing the session cancels the pending callback and
 * clears handler and runnable, so a later acquisition starts a fresh cycle.
 */
package com.branovex.sdk.drm;

import android.os.Handler;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.DrmLicenseManagerComponent;
import com.branovex.android.player.DrmKeyStorage;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;

class DrmTimingComponent implements DrmLicenseManagerComponent {
    private static final String TAG = "DrmTimingComponent";
    private final int checkIntervalMs;

    private Handler periodicCheckHandler;
    private Runnable checkRunnable;
    private DrmLicenseManager drmSessionManager;
    private DrmConfiguration drmConfiguration;

    public DrmTimingComponent(int checkIntervalMs) {
        this.checkIntervalMs = checkIntervalMs;
    }

    @Override
    public void init(DrmLicenseManager drmManager, DrmConfiguration currentDrmConfig, PlayerController player) {
        this.drmSessionManager = drmManager;
        this.drmConfiguration = currentDrmConfig;
    }

    @Override
    public void sessionAcquired(DrmInitData psshInitData) {
        // new Handler() binds to the Looper of the thread calling sessionAcquired, so every later
        // check runs on that thread.
        if (periodicCheckHandler == null) {
            periodicCheckHandler = new Handler();
        }
        // The runnable is built only once, so repeated acquisitions do not start a second,
        // parallel check loop.
        if (checkRunnable == null) {
            checkRunnable = new Runnable() {
                @Override
                public void run() {
                    checkKeyTiming();
                    // The runnable reposts itself after each check, so the loop continues until
                    // sessionReleased removes it.
                    periodicCheckHandler.postDelayed(checkRunnable, checkIntervalMs);
                }
            };
            // Runs the first check synchronously, which also schedules the next one.
            checkRunnable.run();
        }
    }

    private void checkKeyTiming() {
        DrmKeyStorage keyStore = getFromKeyStore();
        // -1 in either field means the entry has no timing data, so nothing is checked.
        if (keyStore != null && keyStore.syncLocalTime != -1 && keyStore.keyValidUntilMs != -1) {
            long currentTime = System.currentTimeMillis();
            // Strictly greater, so a key is still valid at exactly keyValidUntilMs.
            if (currentTime > keyStore.keyValidUntilMs) {
                Log.e(TAG, "Detected license timing mismatch! time: " + currentTime + ", keyValidUntilMs: " + keyStore.keyValidUntilMs);
                drmSessionManager.onComponentError(this, new BranovexPlayerException(2, 18,
                        "The current license key expired"));
            }
        }
    }

    private DrmKeyStorage getFromKeyStore() {
        // Entries are looked up by the configuration's offlineId, the same keys TimeChangeReceiver
        // rewrites.
        return PlayerSDK.DEFAULT_KEY_STORE.get(drmConfiguration.offlineId);
    }

    @Override
    public void register() {

    }

    @Override
    public void sessionReleased(DrmSession session) {
        if (periodicCheckHandler != null) {
            periodicCheckHandler.removeCallbacks(checkRunnable);
            periodicCheckHandler = null;
            checkRunnable = null;
        }
    }

    @Override
    public void sessionClosed() {

    }
}
