/*
 * A provider is asked once per request and may decline it by returning null.
 */
package com.branovex.android.adverts;

/**
 * Creates the AdLoader for the requests it handles, or null.
 */
public interface AdProvider {
    AdLoader createAdLoader(AdRequest adRequest);

    String getName();
}
