/*
 * Loads a download manifest on a background looper and reports the outcome on the main thread.
 * loadManifest posts the URL as a message, and handleMessage runs onLoadManifest on the worker.
 * That method waits for SDK initialization, opens the URL through a data source, and has
 * Callbacks.parseManifest build the Download. It then appends chunks that downloadable plugins
 * supply and posts either onManifestLoaded or onError to the main looper. After posting either
 * result it quits the worker thread, but only a thread it created itself.
 */
package com.branovex.sdk.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.branovex.android.PlayerSDK;
import com.branovex.android.downloader.Downloadable;
import com.branovex.android.downloader.DownloadableResource;
import com.branovex.android.network.DataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ChunkProviderHandler implements Handler.Callback {
    private static final int MSG_LOAD_MANIFEST = 0;

    private final Context context;
    private final Callbacks callbacks;
    private final Handler mainThread;
    private final Bundle bundle;
    private final DataSourceFactory dataSourceFactory;

    private final Handler handler;
    private final HandlerThread handlerThread;

    ChunkProviderHandler(Context context, DataSourceFactory dataSourceFactory, Callbacks callbacks, Bundle bundle, Looper looper) {
        this.context = context.getApplicationContext();
        this.bundle = bundle;

        // A private worker thread is created only when no looper is supplied, and only that thread
        // is later quit by stop.
        if (looper == null) {
            handlerThread = new HandlerThread("downloads", 4);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), this);
        } else {
            handlerThread = null;
            handler = new Handler(looper, this);
        }

        this.dataSourceFactory = dataSourceFactory;
        this.callbacks = callbacks;
        // Results always go back on the main looper, whichever looper does the loading.
        mainThread = new Handler(Looper.getMainLooper());
    }

    /**
     * Safe to call from any thread; the URL travels in the message's obj field and is read back in
     * handleMessage.
     */
    void loadManifest(String url) {
        Message m = handler.obtainMessage(MSG_LOAD_MANIFEST);
        m.obj = url;
        m.sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_LOAD_MANIFEST) {
            onLoadManifest((String) msg.obj);
        }

        // Every message counts as handled, including unknown ones, so the Handler does no further
        // dispatch.
        return true;
    }

    /**
     * A caller-supplied looper is left running; stop only ends the thread this object started.
     */
    private void stop() {
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    private void onLoadManifest(String url) {
        DataSource dataSource = null;

        try {
            // Blocks the worker until the SDK is ready. Any Throwable that is not an Exception is
            // reported as a RuntimeException saying the SDK could not initialize.
            PlayerSDK.waitForInitialization();

            dataSource = dataSourceFactory.createDataSource();
            Uri uri = Uri.parse(url);
            // The length returned by open is handed to the stream so the parser sees the same data
            // length the source reported.
            long dataLength = dataSource.open(new DataSpec(uri));
            DataSourceInputStream dis = new DataSourceInputStream(dataSource, dataLength);
            Download download = callbacks.parseManifest(url, dis);
            // Plugin resources are resolved against the parsed download's remote URL and local
            // base folder, so parsing must come first.
            DownloadChunk[] downloadablesChunks = getResources(download);

            if (downloadablesChunks != null) {
                download.addChunks(downloadablesChunks);
            }

            postModelToMainThread(download);
        } catch (final Exception e) {
            postErrorToMainThread(e);
        } catch (Throwable e) {
            postErrorToMainThread(new RuntimeException("Unable to initialize SDK!", e));
        } finally {
            // The data source is closed on success and on failure alike, and any close error is
            // ignored.
            closeQuietly(dataSource);
        }
    }

    /**
     * Turns every resource from every downloadable plugin into a chunk that targets the resource's
     * file. It returns null instead of an empty array when no plugin yields anything, and the
     * caller then skips addChunks.
     */
    private DownloadChunk[] getResources(Download download) {
        List<DownloadChunk> chunks = new ArrayList<>();

        for (Downloadable d : PlayerSDK.getDownloadablePlugins()) {
            DownloadableResource[] r = d.getResources(download.getRemoteUrl(), download.getLocalBaseFolder(), bundle);

            if (r != null) {
                for (DownloadableResource dr : r) {
                    DownloadChunk chunk = new DownloadChunk(dr.uri, 4, dr.type, -1L, -1L, 0L, dr.length);
                    // Indices come from the download itself rather than from this loop's position.
                    chunk.index = download.generateChunkIndex();
                    chunk.file = dr.target;
                    chunks.add(chunk);
                }
            }
        }

        DownloadChunk[] downloadablesChunks;

        if (chunks.size() != 0) {
            downloadablesChunks = new DownloadChunk[chunks.size()];
            chunks.toArray(downloadablesChunks);
        } else {
            downloadablesChunks = null;
        }
        return downloadablesChunks;
    }

    private void closeQuietly(DataSource dataSource) {
        if (dataSource != null) {
            try {
                dataSource.close();
            } catch (IOException e) {
                // No OP
            }
        }
    }

    /**
     * stop runs right after the post; the queued runnable still fires because only the worker
     * looper quits.
     */
    private void postModelToMainThread(final Download download) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onManifestLoaded(download);
            }
        });

        stop();
    }

    private void postErrorToMainThread(final Exception e) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onError(e);
            }
        });

        stop();
    }

    /**
     * parseManifest is called on the worker thread, while onManifestLoaded and onError are called
     * on the main thread.
     */
    public interface Callbacks {
        Download parseManifest(String remoteUrl, DataSourceInputStream in) throws IOException, InterruptedException;

        void onManifestLoaded(Download download);

        void onError(Exception e);
    }
}
