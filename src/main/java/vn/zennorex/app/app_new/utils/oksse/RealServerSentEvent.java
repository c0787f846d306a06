package vn.zennorex.app.app_new.utils.oksse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Reads a text/event-stream response line by line: "id:", "event:", "data:" and "retry:" fields,
 * ":" comments, a blank line ending each message. A failed or ended stream is retried while the
 * listener says so.
 */
class RealServerSentEvent implements ServerSentEvent {

    private final Listener listener;
    private Request request;
    private OkHttpClient client;
    private Call call;
    private volatile boolean closed;
    private long retryTime = 3000;
    private String lastEventId;

    RealServerSentEvent(Request request, Listener listener) {
        this.request = request;
        this.listener = listener;
    }

    void connect(OkHttpClient client) {
        this.client = client;
        Request.Builder builder = request.newBuilder();
        if (lastEventId != null) builder.header("Last-Event-Id", lastEventId);
        call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                retryOrClose(e, null);
            }

            @Override
            public void onResponse(Call ok, Response response) {
                if (!response.isSuccessful()) {
                    retryOrClose(new IOException("HTTP " + response.code()), response);
                    return;
                }
                listener.onOpen(RealServerSentEvent.this, response);
                try (ResponseBody body = response.body()) {
                    read(body.source());
                    retryOrClose(null, response);
                } catch (IOException e) {
                    retryOrClose(e, response);
                }
            }
        });
    }

    private void read(BufferedSource source) throws IOException {
        String id = null;
        String event = null;
        StringBuilder data = new StringBuilder();
        String line;
        while (!closed && (line = source.readUtf8Line()) != null) {
            if (line.isEmpty()) {
                if (data.length() > 0) {
                    if (id != null) lastEventId = id;
                    listener.onMessage(this, id == null ? "" : id, event == null ? "message" : event, data.substring(0, data.length() - 1));
                }
                id = null;
                event = null;
                data.setLength(0);
            } else if (line.startsWith(":")) {
                listener.onComment(this, line.substring(1).trim());
            } else {
                int colon = line.indexOf(':');
                String field = colon < 0 ? line : line.substring(0, colon);
                String value = colon < 0 ? "" : line.substring(colon + 1);
                if (value.startsWith(" ")) value = value.substring(1);
                switch (field) {
                    case "id":
                        id = value;
                        break;
                    case "event":
                        event = value;
                        break;
                    case "data":
                        data.append(value).append('\n');
                        break;
                    case "retry":
                        try {
                            long millis = Long.parseLong(value);
                            if (listener.onRetryTime(this, millis)) retryTime = millis;
                        } catch (NumberFormatException ignored) {
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void retryOrClose(Throwable throwable, Response response) {
        if (closed) return;
        if (listener.onRetryError(this, throwable, response)) {
            try {
                Thread.sleep(retryTime);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            if (closed) return;
            request = listener.onPreRetry(this, request);
            connect(client);
        } else {
            close();
        }
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        if (call != null) call.cancel();
        listener.onClosed(this);
    }
}
