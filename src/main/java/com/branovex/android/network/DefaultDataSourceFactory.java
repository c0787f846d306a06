/*
 * Builds the data sources a player reads through. Each call wraps a new HTTP source from
 * PlayerSDK.HTTP_DATASOURCE_BUILDER in a DefaultDataSource, which hands network uris to that
 * source and serves files and assets itself. Header parameters become the HTTP source's default
 * request properties, and a ResolvingDataSource appends the query parameters to http and https
 * uris. Both maps are copied when a source is created, so a parameter added later reaches only
 * sources created after it.
 */
package com.branovex.android.network;

import android.content.Context;
import android.net.Uri;

import com.branovex.android.PlayerSDK;
import com.branovex.android.player.PlayerController;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A PlayerController's data sources: local files and assets, and HTTP through
 * PlayerSDK.HTTP_DATASOURCE_BUILDER with the controller's network configuration and SSL socket
 * factory; the query parameters are added to every uri and the header parameters to every
 * request.
 */
public class DefaultDataSourceFactory implements DataSourceFactory {
    private final Context context;
    private final TransferListener transferListener;
    private final PlayerController controller;
    /**
     * The LinkedHashMap keeps first-insertion order, so query parameters are appended in that
     * order; putting an existing key replaces its value in place.
     */
    private final Map<String, String> queryParameters = new LinkedHashMap<>();
    private final Map<String, String> headerParameters = new LinkedHashMap<>();

    /**
     * Data sources outside playback (the downloader): the downloader's network configuration.
     */
    public DefaultDataSourceFactory(Context context) {
        this(context, null, null, null);
    }

    public DefaultDataSourceFactory(Context context, TransferListener transferListener, HttpListener httpListener, PlayerController controller) {
        this.context = context.getApplicationContext();
        this.transferListener = transferListener;
        this.controller = controller;
    }

    @Override
    public DataSource createDataSource() {
        // Without a controller, the downloader's default network configuration is used and no SSL
        // socket factory is passed. Every request gets the settings of the segment request type.
        HttpDataSource http = PlayerSDK.HTTP_DATASOURCE_BUILDER.get(new UserAgent().toString(), new HashMap<>(headerParameters),
                transferListener, controller != null ? controller.getNetworkConfiguration() : PlayerSDK.DEFAULT_DOWNLOADER_NETWORK_CONFIGURATION,
                Request.DATA_TYPE_SEGMENT, controller != null ? controller.getSSLSocketFactory() : null);
        DataSource upstream = new DefaultDataSource(context, http);
        if (queryParameters.isEmpty()) {
            return upstream;
        }
        final Map<String, String> query = new LinkedHashMap<>(queryParameters);
        return new ResolvingDataSource(upstream, new ResolvingDataSource.Resolver() {
            @Override
            public DataSpec resolveDataSpec(DataSpec dataSpec) {
                String scheme = dataSpec.uri.getScheme();
                // Only schemes that start with http, so http and https, get the parameters; file,
                // asset and schemeless uris pass through unchanged.
                if (scheme == null || !scheme.startsWith("http")) {
                    return dataSpec;
                }
                // Example: with {token=a}, a uri ending in seg.m4s comes out ending in
                // seg.m4s?token=a. appendQueryParameter adds rather than replaces, so a token
                // already in the uri stays beside the new one.
                Uri.Builder builder = dataSpec.uri.buildUpon();
                for (Map.Entry<String, String> e : query.entrySet()) {
                    builder.appendQueryParameter(e.getKey(), e.getValue());
                }
                return dataSpec.withUri(builder.build());
            }
        });
    }

    @Override
    public void addQueryParameter(String key, String value) {
        queryParameters.put(key, value);
    }

    @Override
    public void addHeaderParameter(String key, String value) {
        headerParameters.put(key, value);
    }

    @Override
    public Map<String, String> getQueryParameter() {
        // Returns the live map, not a copy, so changes made through it apply to sources created
        // afterwards.
        return queryParameters;
    }

    @Override
    public Map<String, String> getHeaderParameter() {
        return headerParameters;
    }

    public void clearQueryParameters() {
        queryParameters.clear();
    }

    public void clearHeaderParameters() {
        headerParameters.clear();
    }
}
