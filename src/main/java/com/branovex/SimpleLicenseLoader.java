/*
 * Returns a licence string supplied in code as UTF-8 bytes.
 */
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
    public byte[] getLicenseData() {
        // A null licence gives an empty array instead of failing, which leaves the outcome to the
        // licence check.
        return license == null ? new byte[0] : license.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
