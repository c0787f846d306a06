/*
 * Stand-in for a class of the player SDK's ExoPlayer fork, which stock ExoPlayer 2.14.2 lacks:
 * hears the HTTP redirects an HTTP data source follows.
 */
package com.google.android.exoplayer2.upstream;

import java.net.URL;

public interface HttpRedirectListener {
    void onRedirect(int status, URL from, URL to);
}
