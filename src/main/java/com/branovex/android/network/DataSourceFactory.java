/*
 * Extends ExoPlayer's DataSource.Factory with key-value maps for query and header parameters. Each
 * implementation decides how those values reach the requests of the data sources it creates.
 */
package com.branovex.android.network;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Map;

/**
 * The player's data source factory, with query and header parameters added to every request.
 */
public interface DataSourceFactory extends DataSource.Factory {
    void addQueryParameter(String key, String value);

    void addHeaderParameter(String key, String value);

    Map<String, String> getQueryParameter();

    Map<String, String> getHeaderParameter();
}
