/*
 * Tracks the OkHttp clients it is told about through weak references, so their pooled connections
 * can be dropped on demand. onClientCreated registers a client and starts a background thread if
 * none is running. That thread removes references the garbage collector has queued and exits once
 * the list is empty. evictAll clears the connection pools of clients still alive, using a
 * short-lived handler thread.
 */
package com.branovex.sdk.okhttp;

import android.os.Handler;
import android.os.HandlerThread;

import com.branovex.utils.Log;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import okhttp3.OkHttpClient;

class ClientEvictor implements OkHttpClientCreatedListener {

    private static final String TAG = "ClientEvictor";

    /**
     * Each weak reference is registered with this queue, so the collector enqueues it once its
     * client is gone.
     */
    private final ReferenceQueue<OkHttpClient> clientReferenceQueue = new ReferenceQueue<>();
    private final Collection<Reference<? extends OkHttpClient>> clients = Collections.synchronizedList(new ArrayList<Reference<? extends OkHttpClient>>());
    private EvictorThread evictorThread = null;

    @Override
    public void onClientCreated(OkHttpClient client) {
        clients.add(new WeakReference<>(client, clientReferenceQueue));
        if (evictorThread == null) {
            evictorThread = new EvictorThread();
            evictorThread.start();
        }
    }

    public void evictAll() {
        final HandlerThread handlerThread = new HandlerThread("EvictorThread");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (clients) {
                    // The lock is held for the whole loop because a synchronized list guards
                    // single calls, not iteration.
                    for (Reference<? extends OkHttpClient> client : clients) {
                        evict(client.get());
                    }
                }
                // quitSafely lets the posted task finish and then ends the thread, so the thread
                // made for this call stops after its one task.
                handlerThread.quitSafely();
            }
        });
    }

    private void evict(OkHttpClient client) {
        if (client != null) {
            client.connectionPool().evictAll();
        }
    }

    // Drops references to clients that have been garbage collected
    private final class EvictorThread extends Thread {
        @Override
        public void run() {
            while (clients.size() > 0) {
                try {
                    Reference<? extends OkHttpClient> ref = clientReferenceQueue.remove();
                    if (ref != null) {
                        clients.remove(ref);
                    }
                } catch (InterruptedException e) {
                    Log.e(TAG, "Interrupted Client Evictor Thread");
                    clients.clear();
                }
            }
            // Clearing the field lets the next onClientCreated start a fresh thread.
            evictorThread = null;
        }
    }
}
