/*
 * Wraps another DataSourceFactory, putting each upstream source behind a ResolvingDataSource.
 * Before each open, the resolver builds a Request from the DataSpec's uri and headers, runs it
 * through the request modifiers in list order, and writes the resulting uri and headers back.
 * Query and header parameter calls are forwarded to the upstream factory, so the two factories
 * share one set of parameters.
 */
package com.branovex.android.network;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data sources of a factory whose requests pass through the RequestModifiers (uri and headers)
 * as requests of the given type.
 */
public class ModifierDataSourceFactory implements DataSourceFactory {
    private final DataSourceFactory upstream;
    private final int type;
    private final List<RequestModifier> requestModifiers;

    public ModifierDataSourceFactory(DataSourceFactory upstream, @Request.RequestType int type, List<RequestModifier> requestModifiers,
                                     List<ResponseModifier> responseModifiers, NetworkConfiguration networkConfiguration) {
        this.upstream = upstream;
        this.type = type;
        this.requestModifiers = requestModifiers;
    }

    @Override
    public DataSource createDataSource() {
        return new ResolvingDataSource(upstream.createDataSource(), new ResolvingDataSource.Resolver() {
            @Override
            public DataSpec resolveDataSpec(DataSpec dataSpec) {
                // With no modifiers, the DataSpec passes through untouched.
                if (requestModifiers == null || requestModifiers.isEmpty()) {
                    return dataSpec;
                }
                Request request = new Request(type, dataSpec.uri, dataSpec.httpRequestHeaders);
                for (RequestModifier modifier : requestModifiers) {
                    // Each modifier receives the previous modifier's result and must return a
                    // request, so later modifiers see the changes of earlier ones.
                    request = modifier.onRequest(request);
                }
                // The headers are copied into a new map so that the DataSpec does not share the
                // Request's map.
                Map<String, String> headers = new HashMap<>(request.headers);
                return dataSpec.buildUpon().setUri(request.getUri()).setHttpRequestHeaders(headers).build();
            }
        });
    }

    @Override
    public void addQueryParameter(String key, String value) {
        upstream.addQueryParameter(key, value);
    }

    @Override
    public void addHeaderParameter(String key, String value) {
        upstream.addHeaderParameter(key, value);
    }

    @Override
    public Map<String, String> getQueryParameter() {
        return upstream.getQueryParameter();
    }

    @Override
    public Map<String, String> getHeaderParameter() {
        return upstream.getHeaderParameter();
    }
}
