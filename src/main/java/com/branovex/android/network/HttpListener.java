/*
 * A callback that reports a redirect with both status codes and both URLs.
 */
package com.branovex.android.network;

import java.net.URL;

/**
 * Hears HTTP redirects of the player's requests.
 */
public interface HttpListener {
    void onRedirect(int originalStatus, int newStatus, URL originalUrl, URL newUrl);
}
