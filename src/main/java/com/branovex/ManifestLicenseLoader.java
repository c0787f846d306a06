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
        this.context = context.getApplicationContext();
    }

    @Override
    public String getLicense() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("branovex.license");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
