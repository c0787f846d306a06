/*
 * Creates the HTTP sources for player requests. type is a request type such as
 * Request.DATA_TYPE_SEGMENT, and it selects the per-type settings of networkConfiguration.
 */
package com.branovex.android.network;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * Creates the HTTP data sources of the player (PlayerSDK.HTTP_DATASOURCE_BUILDER).
 */
public interface HttpDataSourceBuilder {
    HttpDataSource get(String userAgent, Map<String, String> headers, TransferListener listener,
                       NetworkConfiguration networkConfiguration, int type);

    HttpDataSource get(String userAgent, Map<String, String> headers, TransferListener listener,
                       NetworkConfiguration networkConfiguration, int type, SSLSocketFactory sslSocketFactory);
}
