/*
 * Declares a single yes-or-no query for whether the network is reachable.
 */
package com.branovex.android.network;

/**
 * Tells whether the device can reach the network.
 */
public interface ConnectivityCheck {
    boolean isConnected();
}
