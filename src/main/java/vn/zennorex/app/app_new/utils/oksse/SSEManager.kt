/*
 * Keeps a single server-sent-event connection for update notifications and forwards its callbacks
 * to a caller's EventSSEManager. initSSE first closes any existing connection, then builds a
 * request with the version and platform in the path and the access token as a header, and opens it
 * through OkSse. The isFirstOnMessage flag is reset on each init and cleared after the first
 * message, so the listener can single out that message. closeSSE closes the current connection but
 * keeps the reference.
 */
package vn.zennorex.app.app_new.utils.oksse

import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class SSEManager {
    interface EventSSEManager {
        fun onOpen(sse: ServerSentEvent, response: Response)
        fun onMessage(
            sse: ServerSentEvent,
            id: String?,
            event: String?,
            message: String,
            isFirstOnMessage: Boolean
        )

        fun onComment(sse: ServerSentEvent, comment: String)
        fun onRetryError(sse: ServerSentEvent?, throwable: Throwable?, response: Response?): Boolean
        fun onClosed(sse: ServerSentEvent)
    }

    private var sse: ServerSentEvent? = null
    var isFirstOnMessage = true
    fun initSSE(accessToken: String, version: String, platform: String, listener: EventSSEManager) {
        closeSSE()
        // An empty token still closes the previous connection, and no new one is opened.
        if (accessToken.isEmpty()) return
        isFirstOnMessage = true
        // For version "2.1" and platform "android" the path ends in "2.1/android/update".
        val url = vn.zennorex.app.app_new.network.ApiHost.base("https://events.example/appcfg/") + version + "/" + platform + "/update"
        val request: Request = Request.Builder()
            .url(url)
            .addHeader("accept", "text/event-stream")
            .addHeader("access-token", accessToken)
            .build()

        val okSse = OkSse()
        sse = okSse.newServerSentEvent(request, object : ServerSentEvent.Listener {
            override fun onOpen(sse: ServerSentEvent, response: Response) {
                listener.onOpen(sse, response)
            }

            override fun onMessage(
                sse: ServerSentEvent,
                id: String,
                event: String,
                message: String
            ) {
                // The flag is read before it is cleared, so only the first message after initSSE
                // arrives with true.
                listener.onMessage(sse, id, event, message, isFirstOnMessage)
                isFirstOnMessage = false
            }

            override fun onComment(sse: ServerSentEvent, comment: String) {
                listener.onComment(sse, comment)
            }

            override fun onRetryTime(sse: ServerSentEvent?, milliseconds: Long): Boolean {
                Timber.d("LogSSEManager :onRetryTime : milliseconds = $milliseconds")
                return true
            }

            override fun onRetryError(
                sse: ServerSentEvent?,
                throwable: Throwable?,
                response: Response?
            ): Boolean {
                Timber.d("LogSSEManager :onRetryError${response?.code}_${throwable?.message}")

                // The listener's return value is passed back unchanged, so the caller decides
                // whether a failed connection is retried.
                return listener.onRetryError(sse, throwable, response)
            }

            override fun onClosed(sse: ServerSentEvent) {
                listener.onClosed(sse)
            }

            // Every retry reuses the original request unchanged
            override fun onPreRetry(sse: ServerSentEvent?, originalRequest: Request?): Request {
                Timber.d("LogSSEManager :onPreRetry")
                return request
            }
        })
    }

    fun closeSSE() {
        // sse is not set to null here, so a second call closes the same object again.
        sse?.close()
    }
}
