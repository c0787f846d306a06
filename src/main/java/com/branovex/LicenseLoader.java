/*
 * Separates the licence check from where the key comes from, whether manifest or app code.
 */
package com.branovex;

/**
 * Supplies the licence key that PlayerSDK's licence check validates.
 */
public interface LicenseLoader {
    byte[] getLicenseData() throws Exception;
}
