/*
 * Checks connectivity in two steps: the platform's active network must report connected, and then
 * a DNS lookup of the configured host must succeed.
 */
package com.branovex.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;

/**
 * Connected when the system reports an active network and the lookup host resolves.
 */
public class DefaultConnectivityCheck implements ConnectivityCheck {
    private final ConnectivityManager connectivityManager;
    private final String lookupHost;

    public DefaultConnectivityCheck(Context context, String lookupHost) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.lookupHost = lookupHost;
    }

    @Override
    public boolean isConnected() {
        // getSystemService may return null, and that case counts as no network.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        try {
            // The lookup blocks on the network. Any exception, such as an unknown host, is
            // reported as not connected.
            InetAddress.getByName(lookupHost);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
