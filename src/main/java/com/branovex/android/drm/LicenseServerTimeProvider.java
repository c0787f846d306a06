/*
 * Lets callers read the server clock seen on the latest licence response.
 */
package com.branovex.android.drm;

/**
 * Gives the licence server's time (its Date header, in ms) of the last licence request, or -1.
 */
public interface LicenseServerTimeProvider {
    long getServerDateForLastRequest();
}
