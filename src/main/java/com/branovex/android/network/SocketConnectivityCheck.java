package com.branovex.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.branovex.utils.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * Checks whether there is an active network and the configured host can be reached over a socket.
 */
public class SocketConnectivityCheck implements ConnectivityCheck {

    private static final String TAG = "SocketConnectivityCheck";
    private final ConnectivityManager connectivityManager;
    private final String lookupHost;
    private final int timeoutMs;
    private final int port;

    public SocketConnectivityCheck(Context context, String lookupHost, int port, int timeoutMs) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        this.lookupHost = lookupHost;
        this.port = port;
        this.timeoutMs = timeoutMs;
    }

    /**
     * Performs a check for do we have a valid connection
     * 
     * @return true if a network is connected and the host accepted a socket connection
     */
    @Override
    public boolean isConnected() {
        boolean result = false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            result = true;
        }

        // The socket probe runs only when the system reports a connected network, so no connection
        // is attempted while offline.
        if (result) {
            result = connectToHost();
        }

        return result;
    }

    /**
     * Blocks the calling thread for up to timeoutMs; a timeout of 0 waits without limit. An
     * unresolvable host, a refusal or a timeout all surface as an IOException and yield false.
     */
    private boolean connectToHost() {
        try {
            // The host name is resolved here, so every check also performs a name lookup.
            SocketAddress sockaddr = new InetSocketAddress(lookupHost, port);
            Socket sock = new Socket();
            sock.connect(sockaddr, timeoutMs);
            sock.close();
            return true;
        } catch (IOException e) {
            Log.w(TAG, "Connecting to host, received exception: " + e);
        }
        return false;
    }
}
