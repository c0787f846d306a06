package com.branovex;

/**
 * Supplies the licence code that PlayerSDK's native licence check validates.
 */
public interface LicenseLoader {
    String getLicense();
}
