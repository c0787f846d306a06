/*
 * Plugs OkHttp into the player SDK as its HTTP stack. On register, the plugin can put the SDK key
 * store's trust manager and socket factory on its OkHttp builder, then stores a data source
 * builder in a static PlayerSDK field. Each get call writes the timeouts for the given type onto
 * that one shared builder, builds a new client and wraps it in an OkHttpDataSource with the
 * headers as request properties.
 */
package com.branovex.sdk.okhttp;

import com.branovex.android.PlayerSDK;
import com.branovex.android.Plugin;
import com.branovex.android.network.CustomX509TrustManager;
import com.branovex.android.network.HttpDataSourceBuilder;
import com.branovex.android.network.NetworkConfiguration;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpPlugin extends Plugin {

    /**
     * Shared with the data source builder, whose get calls change its timeouts, so those settings
     * carry over into later builds.
     */
    private final OkHttpClient.Builder clientBuilder;
    /**
     * True by default, so the key store is applied unless enableKeyStoreSetup(false) is called
     * before register.
     */
    private boolean enableKeyStoreSetup = true;

    /**
     * Keeps the caller's builder itself, so later changes the caller makes to it still reach the
     * clients built from it.
     */
    public OkHttpPlugin(OkHttpClient.Builder clientBuilder) {
        this.clientBuilder = clientBuilder;
    }

    public OkHttpPlugin() {
        this(new OkHttpClient.Builder());
    }

    public void enableKeyStoreSetup(boolean enable) {
        enableKeyStoreSetup = enable;
    }


    /**
     * Does nothing when no SDK key store is set or no socket factory could be made from its trust
     * manager; otherwise the builder gets both.
     */
    private static void maybeSetupKeyStore(OkHttpClient.Builder clientBuilder) {
        if(PlayerSDK.SSL_KEY_STORE != null) {
            X509TrustManager trustManager = CustomX509TrustManager.createTrustManager(PlayerSDK.SSL_KEY_STORE);
            SSLSocketFactory sslSocketFactory = CustomX509TrustManager.createSSLSocketFactory(new TrustManager[]{trustManager});
            if(sslSocketFactory != null) {
                clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
            }
        }
    }

	@Override
	public String getId() {
		return "okhttp";
	}
    
    @Override
    protected void register() {
        if(enableKeyStoreSetup) {
            maybeSetupKeyStore(clientBuilder);
        }
        // Runs after the key store step so every client built later carries that SSL setup;
        // replaces any builder already in the field.
        PlayerSDK.HTTP_DATASOURCE_BUILDER = new OkHttpDataSourceBuilder(clientBuilder);
    }

    static class OkHttpDataSourceBuilder implements HttpDataSourceBuilder {

        private final OkHttpClient.Builder clientBuilder;

        OkHttpDataSourceBuilder(OkHttpClient.Builder clientBuilder) {
            this.clientBuilder = clientBuilder;
        }

        @Override
        public HttpDataSource get(String userAgent, Map<String, String> headers, TransferListener listener, NetworkConfiguration networkConfiguration, int type) {
            // For example, a connect timeout of 8000 ms for this type stays on the builder until
            // another get call sets the value for its own type.
            clientBuilder
                    .connectTimeout(networkConfiguration.connectionTimeoutMs(type), TimeUnit.MILLISECONDS)
                    .readTimeout(networkConfiguration.readTimeoutMs(type), TimeUnit.MILLISECONDS);
            return new OkHttpDataSource(getClient(), userAgent, null, listener, null, requestProperties(headers), networkConfiguration);
        }

        @Override
        public HttpDataSource get(String userAgent, Map<String, String> headers, TransferListener listener, NetworkConfiguration networkConfiguration, int type, SSLSocketFactory sslSocketFactory) {
            clientBuilder
                    .connectTimeout(networkConfiguration.connectionTimeoutMs(type), TimeUnit.MILLISECONDS)
                    .readTimeout(networkConfiguration.readTimeoutMs(type), TimeUnit.MILLISECONDS);
            OkHttpClient client = getClient();
            if (sslSocketFactory != null) {
                // Only this data source takes the caller's factory; OkHttp asks for a trust manager
                // beside it, the one of the SDK key store (the system's when none is set).
                client = client.newBuilder().sslSocketFactory(sslSocketFactory,
                        CustomX509TrustManager.createTrustManager(PlayerSDK.SSL_KEY_STORE)).build();
            }
            return new OkHttpDataSource(client, userAgent, null, listener, null, requestProperties(headers), networkConfiguration);
        }

        /**
         * Each call builds a new client from the builder's current settings.
         */
        private OkHttpClient getClient() {
            return clientBuilder.build();
        }

        private static HttpDataSource.RequestProperties requestProperties(Map<String, String> headers) {
            HttpDataSource.RequestProperties properties = new HttpDataSource.RequestProperties();
            // Null headers give empty request properties.
            if (headers != null) {
                properties.set(headers);
            }
            return properties;
        }
    }
}
