package com.branovex;

/**
 * A licence code given directly by the app.
 */
public class SimpleLicenseLoader implements LicenseLoader {
    private final String license;

    public SimpleLicenseLoader(String license) {
        this.license = license;
    }

    @Override
    public String getLicense() {
        return license;
    }
}
