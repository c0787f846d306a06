/*
 * Reads the socket factory from the player controller for network code.
 */
package com.branovex.android.utils;

import com.branovex.android.player.PlayerController;

import javax.net.ssl.SSLSocketFactory;

/**
 * SSL helpers.
 */
public final class SslUtils {
    private SslUtils() {
    }

    /**
     * The socket factory the controller was given, or null for the platform default.
     */
    public static SSLSocketFactory getSslSocketFactory(PlayerController controller) {
        // A null controller is not handled and throws.
        return controller.getSSLSocketFactory();
    }
}
