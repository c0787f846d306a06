/*
 * A plugin whose only work is handing the SDK one timing component when registered, plus the id
 * that names it.
 */
package com.branovex.sdk.drm;

import com.branovex.android.PlayerSDK;
import com.branovex.android.Plugin;

/**
 * Checks, while a protected title plays, that its stored licence has not expired by the device
 * clock (every 10 s); a time change adjusts the stored licences
 * (TimeChangeReceiver).
 */
public class DrmDeviceTimeCheckerPlugin extends Plugin {
    private static final int CHECK_INTERVAL_MS = 10000;

    @Override
    protected void register() {
        // Each register() call builds a new component with the check period, given in
        // milliseconds.
        PlayerSDK.registerDrmLicenseManagerComponent(new DrmTimingComponent(CHECK_INTERVAL_MS));
    }

    @Override
    public String getId() {
        return "drm-time-checker";
    }
}
