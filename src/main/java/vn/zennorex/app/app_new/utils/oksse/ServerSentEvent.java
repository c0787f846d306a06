package vn.zennorex.app.app_new.utils.oksse;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One server-sent-event stream (text/event-stream) and the listener it reports to.
 */
public interface ServerSentEvent {

    /** Ends the stream; the listener hears nothing more. */
    void close();

    interface Listener {
        void onOpen(ServerSentEvent sse, Response response);

        void onMessage(ServerSentEvent sse, String id, String event, String message);

        void onComment(ServerSentEvent sse, String comment);

        /** The server asked for another retry interval; true accepts it. */
        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /** The stream failed or ended; true connects again after the retry interval. */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        void onClosed(ServerSentEvent sse);

        /** The request to send when connecting again. */
        Request onPreRetry(ServerSentEvent sse, Request originalRequest);
    }
}
