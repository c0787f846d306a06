/*
 * Builds server-sent-event streams on OkHttp. The no-argument constructor makes a client whose
 * read timeout is 0, which OkHttp treats as no timeout, so an idle stream is not cut off; it also
 * retries on connection failure.
 */
package vn.zennorex.app.app_new.utils.oksse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkSse {
    private final OkHttpClient client;

    public OkSse() {
        this(new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build());
    }

    public OkSse(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient getClient() {
        return this.client;
    }

    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        // connect runs on the shared client before the object is handed back.
        RealServerSentEvent sse = new RealServerSentEvent(request, listener);
        sse.connect(this.client);
        return sse;
    }
}
