// Stand-in for the oksse library's RealServerSentEvent (com.here.oksse is not served by any
// registry reachable here): reads a text/event-stream over OkHttp, one event per blank line, and
// reconnects after an error when the listener says so.
package vn.zennorex.app.app_new.utils.oksse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

class RealServerSentEvent implements ServerSentEvent {
    private final Listener listener;
    private Request request;
    private OkHttpClient client;
    private Call call;
    private long reconnectTime = 3000;
    private volatile boolean closed;

    RealServerSentEvent(Request request, Listener listener) {
        this.request = request;
        this.listener = listener;
    }

    void connect(OkHttpClient client) {
        this.client = client;
        // The request goes out unchanged here; oksse adds Accept: text/event-stream,
        // Cache-Control: no-cache and, once an event id was seen, a Last-Event-Id header.
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(e, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                if (!response.isSuccessful()) {
                    failed(new IOException("HTTP " + response.code()), response);
                    return;
                }
                listener.onOpen(RealServerSentEvent.this, response);
                try (BufferedSource source = response.body().source()) {
                    read(source);
                    if (!closed) failed(new IOException("stream ended"), response);
                } catch (IOException e) {
                    if (!closed) failed(e, response);
                }
            }
        });
    }

    private void read(BufferedSource source) throws IOException {
        String id = null, event = null;
        StringBuilder data = null;
        String line;
        while (!closed && (line = source.readUtf8Line()) != null) {
            if (line.isEmpty()) {
                if (data != null) listener.onMessage(this, id, event == null ? "message" : event, data.toString());
                event = null;
                data = null;
                continue;
            }
            if (line.startsWith(":")) {
                listener.onComment(this, line.substring(1).trim());
                continue;
            }
            int colon = line.indexOf(':');
            String field = colon < 0 ? line : line.substring(0, colon);
            String value = colon < 0 ? "" : line.substring(colon + 1);
            if (value.startsWith(" ")) value = value.substring(1);
            switch (field) {
                case "data":
                    data = data == null ? new StringBuilder(value) : data.append('\n').append(value);
                    break;
                case "id":
                    id = value;
                    break;
                case "event":
                    event = value;
                    break;
                case "retry":
                    try {
                        long ms = Long.parseLong(value.trim());
                        if (listener.onRetryTime(this, ms)) reconnectTime = ms;
                    } catch (NumberFormatException ignored) {
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void failed(Throwable throwable, Response response) {
        if (closed) return;
        if (listener.onRetryError(this, throwable, response)) {
            try {
                Thread.sleep(reconnectTime);
            } catch (InterruptedException e) {
                return;
            }
            if (closed) return;
            Request next = listener.onPreRetry(this, request);
            if (next != null) request = next;
            connect(client);
        } else {
            close();
        }
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        if (call != null) call.cancel();
        listener.onClosed(this);
    }
}
