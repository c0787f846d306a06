/*
 * Fetches the licence string from the package's own manifest meta-data and returns it as UTF-8
 * bytes. Unlike the simple loader, a missing value is an error rather than an empty key.
 */
package com.branovex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the licence code from the application's manifest meta-data "branovex.license".
 */
public class ManifestLicenseLoader implements LicenseLoader {
    private final Context context;

    public ManifestLicenseLoader(Context context) {
        // Only the application context is kept, so a loader that lives as long as the process does
        // not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public byte[] getLicenseData() throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // A manifest with no meta-data block and one without this key both end here as null.
        // Bundle.getString also yields null when the key holds a non-string value such as a
        // number.
        String license = info.metaData == null ? null : info.metaData.getString("branovex.license");
        if (license == null) {
            throw new IllegalStateException("No branovex.license meta-data in the manifest");
        }
        return license.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
