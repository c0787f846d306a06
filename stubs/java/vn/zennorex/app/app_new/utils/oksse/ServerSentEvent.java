// Stand-in for the oksse library's ServerSentEvent (com.here.oksse is not served by any registry
// reachable here); the app keeps its own OkSse and SSEManager in this package.
package vn.zennorex.app.app_new.utils.oksse;

import okhttp3.Request;
import okhttp3.Response;

public interface ServerSentEvent {
    Request request();

    void close();

    interface Listener {
        void onOpen(ServerSentEvent sse, Response response);

        void onMessage(ServerSentEvent sse, String id, String event, String message);

        void onComment(ServerSentEvent sse, String comment);

        /** True accepts the retry interval the server sent. */
        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /** True reconnects after the error. */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        void onClosed(ServerSentEvent sse);

        Request onPreRetry(ServerSentEvent sse, Request originalRequest);
    }
}
