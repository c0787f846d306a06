/*
 * Builds TLS pieces from a key store: createTrustManager turns its certificates into an
 * X509TrustManager, and createSSLSocketFactory wraps trust managers in a TLS context whose socket
 * factory DrmUtils.executePost can install on HTTPS connections. Both log and return null on
 * failure, and executePost keeps the platform default when handed null.
 */
package com.branovex.android.network;

import com.branovex.utils.Log;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust in the certificates of a key store (PlayerSDK.SSL_KEY_STORE) for the player's HTTPS.
 */
public final class CustomX509TrustManager {
    private static final String TAG = "CustomX509TrustManager";

    private CustomX509TrustManager() {
    }

    /**
     * The X509 trust manager for the key store, or null when it can't be built.
     */
    public static X509TrustManager createTrustManager(KeyStore keyStore) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store initialises the factory with the platform's default trusted
            // certificates.
            factory.init(keyStore);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    // Only the first X509 manager is returned; the factory may list others.
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to create trust manager: " + e.getMessage());
        }
        return null;
    }

    /**
     * A TLS socket factory trusting the given managers, or null.
     */
    public static SSLSocketFactory createSSLSocketFactory(TrustManager[] trustManagers) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered.
            context.init(null, trustManagers, new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            Log.e(TAG, "Unable to create SSL socket factory: " + e.getMessage());
            return null;
        }
    }
}
