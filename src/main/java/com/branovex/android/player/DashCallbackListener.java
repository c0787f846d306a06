/*
 * Turns DASH callback events into HTTP requests. onMetadata picks event messages whose scheme
 * starts with the callback URN and that carry data, and queues each one on a single background
 * thread. That thread opens the URL held in the message bytes, logs the response code and
 * disconnects. The connection field is shared between that thread and release, which stops the
 * executor and disconnects any open request, so both touch it under the instance lock. After
 * release, later callbacks are logged and dropped; setEnabled mutes the listener without releasing
 * it.
 */
package com.branovex.android.player;

import com.branovex.utils.Log;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.util.Util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class DashCallbackListener implements MetadataListener {

    private static final String TAG = "DashCallbackListener";

    /**
     * A single worker thread, so callbacks run one at a time in arrival order and this listener
     * has at most one connection open.
     */
    private ExecutorService executor;
    /**
     * The request in flight on the worker, or null between requests; release reads it to abort
     * that request.
     */
    private HttpURLConnection connection;
    private final int connectionTimeoutMs;
    private final int readTimeoutMs;
    /**
     * When true, onMetadata returns before looking at entries; it starts false, so a new listener
     * is active.
     */
    private boolean disabled;


    DashCallbackListener(int connectionTimeoutMs, int readTimeoutMs) {
        this.connectionTimeoutMs = connectionTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        executor = Executors.newSingleThreadExecutor();
    }

    void setEnabled(boolean enabled) {
        disabled = !enabled;
    }

    void release() {
        // shutdownNow interrupts the worker and drops queued callbacks; the disconnect below then
        // aborts a request blocked on its socket, which interruption alone does not unblock.
        executor.shutdownNow();
        synchronized (DashCallbackListener.this) {
            if (connection != null) {
                // Close the socket opened in the executor service
                connection.disconnect();
            }
        }
    }

    @Override
    public void onMetadata(List<Metadata.Entry> entries) {
        if (disabled) {
            return;
        }

        for (Metadata.Entry entry : entries) {
            if (entry instanceof EventMessage) {
                final EventMessage eventMessage = (EventMessage) entry;
                if (isPlayerCallbackEvent(eventMessage.schemeIdUri, eventMessage.value)
                        && eventMessage.messageData != null) {
                    // A shut-down executor rejects new tasks, so callbacks are skipped here
                    // instead of raising RejectedExecutionException from execute.
                    if (executor.isShutdown()) {
                        Log.e(TAG, "Dash callback is ignored, executor was terminated");
                        continue;
                    }

                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The message payload is the callback address as UTF-8 text; a
                                // malformed address throws here and is only logged by the catch
                                // below.
                                URL url = new URL(Util.fromUtf8Bytes(eventMessage.messageData));
                                Log.d(TAG, "Executing dash callback to:" + url.toString());
                                // Publishing the connection under the lock lets release see it and
                                // disconnect it.
                                synchronized (DashCallbackListener.this) {
                                    connection = (HttpURLConnection) url.openConnection();
                                }
                                connection.setConnectTimeout(connectionTimeoutMs);
                                connection.setReadTimeout(readTimeoutMs);
                                connection.connect();
                                // getResponseCode waits for the response within the read timeout,
                                // so the request has completed before the finally block
                                // disconnects.
                                Log.d(TAG, "Dash callback response: " + connection.getResponseCode());
                            } catch (Exception exc) {
                                Log.e(TAG, "Error while executing dash callback: " + exc.toString());
                            } finally {
                                // Clearing the field after each request keeps release from
                                // disconnecting a connection that has already finished.
                                synchronized (DashCallbackListener.this) {
                                    if (connection != null) {
                                        connection.disconnect();
                                        connection = null;
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Only the scheme prefix decides the match; the value argument is not consulted.
     */
    private static boolean isPlayerCallbackEvent(String schemeIdUri, String value) {
        return schemeIdUri != null
                && schemeIdUri.startsWith("urn:mpeg:dash:event:callback");
    }

}
