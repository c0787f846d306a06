/*
 * Each call configures a new DefaultHttpDataSource.Factory and creates one source from it, so no
 * two sources share settings. The six-argument form delegates to the five-argument one.
 */
package com.branovex.android.network;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * Builds ExoPlayer's DefaultHttpDataSource with the timeouts of the network configuration for the
 * request type. ExoPlayer 2.14's DefaultHttpDataSource takes no socket factory, so an
 * SSLSocketFactory given here is not applied.
 */
public class DefaultHttpDataSourceBuilder implements HttpDataSourceBuilder {
    @Override
    public HttpDataSource get(String userAgent, Map<String, String> headers, TransferListener listener,
                              NetworkConfiguration networkConfiguration, int type) {
        // networkConfiguration must not be null, because its per-type timeouts are read here.
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(networkConfiguration.connectionTimeoutMs(type))
                .setReadTimeoutMs(networkConfiguration.readTimeoutMs(type))
                .setAllowCrossProtocolRedirects(true)
                .setTransferListener(listener);
        // Null headers leave the default request properties empty. A given map becomes the default
        // properties of every request this source opens.
        if (headers != null) {
            factory.setDefaultRequestProperties(headers);
        }
        return factory.createDataSource();
    }

    @Override
    public HttpDataSource get(String userAgent, Map<String, String> headers, TransferListener listener,
                              NetworkConfiguration networkConfiguration, int type, SSLSocketFactory sslSocketFactory) {
        return get(userAgent, headers, listener, networkConfiguration, type);
    }
}
