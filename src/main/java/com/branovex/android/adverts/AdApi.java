/*
 * Actions on the current ad, obtained through getAdApi on AdInterface or AdLoader.
 */
package com.branovex.android.adverts;

/**
 * What the app can do with a playing ad.
 */
public interface AdApi {
    void skipAd();

    void clickthrough();
}
