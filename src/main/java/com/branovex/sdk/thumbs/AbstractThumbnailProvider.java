/*
 * Serves preview thumbnails for a player. A single background loader thread fills a shared
 * thumbnail index and prefetches image data into a cache. A separate provider thread answers
 * lookups and posts the bitmap to the player's main handler. A request for a position the index
 * does not cover yet is parked in one pending slot and replayed after the first load, and only the
 * result for the most recently served position is delivered. A player listener schedules reloads
 * when the seek range changes or playback starts, and the loading strategy can hold back the very
 * first load until a thumbnail is explicitly requested.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.branovex.android.downloader.DownloadableResource;
import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses supply loadIndex to fill index; reloads and download enumeration both run while
 * holding the index monitor, so they never interleave.
 */
abstract class AbstractThumbnailProvider implements ThumbnailProvider {

    private static final String TAG = "ThumbnailProvider";

    /**
     * Supplies the delay before the first load and the ordered waves of entries to prefetch after
     * each index reload.
     */
    private final LoadingStrategy loadingStrategy;

    /**
     * Two separate single-thread executors, so a long index load or prefetch never delays the
     * lookup and decode of a requested thumbnail, while work of each kind stays strictly ordered.
     */
    private final ExecutorService backgroundLoader;
    private final ExecutorService backgroundProvider;

    private final LoadingScheduler loadingScheduler;
    private final AbstractPlayerListener playerListener;

    /**
     * Set by destroy and polled between prefetched entries, so a running refresh stops early even
     * if it missed the thread interrupt.
     */
    private final AtomicBoolean loaderInterrupted;

    // Guards the position of the most recent request that can be served, so that
    // only the thumbnail of the latest request is delivered to the callback
    private final Object currentPositionLock = new Object();
    /**
     * -1 means nothing has been served yet; each served request overwrites it, which lets
     * maybeTriggerCallback drop results for older positions.
     */
    private long currentRequestedPositionUs = -1;

    /**
     * Flipped by the first getThumbnail call, which also submits the initial load; later calls
     * skip that step.
     */
    private boolean initialized;

    // The last request that could not be served yet; it is retried once more
    // data has been loaded
    private Callback lastRequestedCallback;
    /**
     * -1 marks the slot empty; maybeRetrigger ignores it while it is negative.
     */
    private long lastRequestedPositionUs = -1;

    protected final PlayerController playerController;
    protected final Uri sourceUri;
    protected ThumbnailLoader loader;

    protected final ImageDataCache imageDataCache;
    protected final ThumbnailIndex index;

    /**
     * Registers a player listener right away, and it stays registered until destroy removes it.
     */
    AbstractThumbnailProvider(ThumbnailLoader loader, PlayerController playerController, LoadingStrategy loadingStrategy, Uri sourceUri) {
        this.loader = loader;
        this.sourceUri = sourceUri;
        this.playerController = playerController;
        this.backgroundLoader = Util.newSingleThreadExecutor("Thumbnail-Loader");
        this.backgroundProvider = Util.newSingleThreadExecutor("Thumbnail-Provider");
        this.imageDataCache = new ImageDataCache();
        this.index = new ThumbnailIndex();
        this.loadingStrategy = loadingStrategy;
        this.loaderInterrupted = new AtomicBoolean(false);
        this.loadingScheduler = new LoadingScheduler();
        this.playerListener = new AbstractPlayerListener() {
            @Override
            public void onSeekRangeChanged(long min, long max) {
                // A changed seek range can mean the index covers a different window, so the index
                // and prefetch are refreshed.
                loadingScheduler.submitThumbnailRefresh();
            }

            @Override
            public void onStateChanged(PlayerController.State newState) {
                if (newState == PlayerController.State.Playing) {
                    loadingScheduler.submitThumbnailRefresh();
                }
            }
        };
        playerController.addPlayerListener(playerListener);
    }

    @Override
    public void destroy() {
        playerController.removePlayerListener(playerListener);
        synchronized (loader) {
            loader.dispose();
        }
        backgroundLoader.shutdownNow();
        backgroundProvider.shutdownNow();
        loaderInterrupted.set(true);
    }

    @Override
    public DownloadableResource[] getDownloadableResources(String name, File downloadDir, Bundle downloadRequest) {

        try {
            ThumbnailDataTrack thumbnailDataTrack = (ThumbnailDataTrack) downloadRequest.getParcelable("com.branovex.thumbnail.data");
            // Several index entries can point at the same image; the set keeps each URI once and
            // fixes a sorted order for the result.
            Set<Uri> images = new TreeSet<>();

            synchronized (index) {
                loadIndex();
                for (int i = 0; i < index.size(); i++) {
                    final ThumbnailEntry entry = index.getByIndex(i);
                    if (entry != null) {
                        images.add(entry.imageUri);
                    }
                }
            }
            boolean hasRelative = thumbnailDataTrack != null && thumbnailDataTrack.isRelativeUrl();

            // Slot 0 holds the source when there is one, then one slot per distinct image; for
            // example, a source plus 3 distinct images gives an array of 4.
            final DownloadableResource[] result = new DownloadableResource[images.size() + (sourceUri != null ? 1 : 0)];
            if (sourceUri != null) {
                result[0] = new DownloadableResource();
                result[0].uri = sourceUri;
                result[0].length = -1;
                result[0].type = 4;
                result[0].target = DownloadableResource.createTarget(sourceUri, downloadDir, name, hasRelative).toString();
            }
            int i = sourceUri != null ? 1 : 0;
            for (Uri image : images) {
                DownloadableResource res = new DownloadableResource();
                res.length = -1;
                res.type = 4;
                res.uri = image;
                res.target = DownloadableResource.createTarget(image, downloadDir, name, hasRelative).toString();
                result[i] = res;
                i++;
            }
            return result;
        } catch (Exception ex) {
            Log.e(TAG, "Error while loading index to generate downloadable resources");
        }
        return null;
    }

    @Override
    public void getThumbnail(final long positionUs, final Callback callback, final int thumbnailIndex) {
        // Runs before anything else so a first load waiting on its start delay is released at
        // once.
        loadingScheduler.onGetThumbnail();
        if (!initialized) {
            initialized = true;

            lastRequestedCallback = callback;
            lastRequestedPositionUs = positionUs;

            // load the index
            backgroundLoader.submit(new Runnable() {
                @Override
                public void run() {
                    loadingScheduler.refreshThumbnails();
                    maybeRetrigger(-1, thumbnailIndex);
                }
            });
        }
        // check the index
        if (!index.contains(positionUs, thumbnailIndex, true)) {
            lastRequestedCallback = callback;
            lastRequestedPositionUs = positionUs;
            return;
        }
        // look up the thumbnail in the background
        synchronized (currentPositionLock) {
            currentRequestedPositionUs = positionUs;
        }
        backgroundProvider.submit(new Runnable() {
            @Override
            public void run() {
                // Looked up again on the provider thread because the index may have been reloaded
                // since the check above.
                final ThumbnailEntry entry = index.get(positionUs, thumbnailIndex, true);
                if (entry == null) {
                    return;
                }
                try {
                    final Bitmap bitmap = imageDataCache.get(entry);
                    maybeTriggerCallback(bitmap, positionUs, entry.timestampUs, callback);
                } catch (Exception e) {
                    Log.e(TAG, "Error while loading thumbnail data: " + e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Delivers only if requestedPositionUs is still the latest served position: after requests for
     * 5 s and then 6 s, the 5 s bitmap is dropped once currentRequestedPositionUs is 6 s.
     */
    private void maybeTriggerCallback(final Bitmap data, final long requestedPositionUs,
                                      final long actualPositionUs,
                                      final ThumbnailProvider.Callback callback) {
        boolean latestPost;
        synchronized (currentPositionLock) {
            latestPost = requestedPositionUs == currentRequestedPositionUs;
        }
        // Thread.interrupted also clears the flag; an interrupt here comes from shutdownNow in
        // destroy.
        if (!Thread.interrupted() && latestPost && data != null) {
            playerController.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onThumbnailLoaded(requestedPositionUs, actualPositionUs, data);
                }
            });
        }
    }

    /**
     * A loadedPositionUs of -1 means the whole load finished and always replays the pending
     * request; otherwise it replays only when the pending position is at or before the loaded one,
     * so pending 10 s with loaded 8 s keeps waiting. The slot is cleared before the call so
     * getThumbnail can park the request again.
     */
    private void maybeRetrigger(long loadedPositionUs, int thumbnailIndex) {
        if (lastRequestedCallback == null || lastRequestedPositionUs < 0) {
            return;
        }
        if (loadedPositionUs >= 0 && lastRequestedPositionUs > loadedPositionUs) {
            return;
        }
        ThumbnailProvider.Callback saveRequester = lastRequestedCallback;
        long actualRequest = lastRequestedPositionUs;
        lastRequestedCallback = null;
        lastRequestedPositionUs = -1;
        getThumbnail(actualRequest, saveRequester, thumbnailIndex);
    }

    /**
     * Called while holding the index monitor, from the loader thread and from
     * getDownloadableResources; it must fill index and may throw.
     */
    protected abstract void loadIndex() throws Exception;

    /**
     * Decides when index reloads run on the loader thread and gates the very first one behind the
     * strategy's start delay.
     */
    private final class LoadingScheduler {

        /**
         * Starts with no permits; onGetThumbnail releases one to cut the timed first-load wait
         * short.
         */
        private final Semaphore firstLoadSemaphore = new Semaphore(0);

        /**
         * Volatile because getThumbnail's thread writes these flags while the loader thread reads
         * them.
         */
        private volatile boolean firstIndexLoad = true;

        private volatile boolean explicitThumbnailRequested;

        /**
         * Lets at most one listener-triggered refresh be queued or running at a time.
         */
        private Future<?> loadFuture;

        private LoadingScheduler() {
            explicitThumbnailRequested = false;
        }

        private void submitThumbnailRefresh() {
            if (loadFuture == null || loadFuture.isDone()) {
                loadFuture = backgroundLoader.submit(new Runnable() {
                    @Override
                    public void run() {
                        refreshThumbnails();
                    }
                });
            }
        }

        private void refreshThumbnails() {
            try {
                synchronized (index) {
                    // In the case this is the first request to load the thumbnails
                    // the loadingStrategy might indicate us to wait for a while before
                    // loading the data.
                    if (firstIndexLoad) {
                        final long loadStartDelayMs = loadingStrategy.getLoadStartDelayMs();
                        // With no delay configured and no thumbnail asked for yet, the load is
                        // skipped and firstIndexLoad stays true; the next refresh after a request
                        // then loads at once.
                        if (loadStartDelayMs <= 0 && !explicitThumbnailRequested) {
                            return;
                        }
                        if (loadStartDelayMs > 0) {
                            Log.d(TAG, "Waiting " + loadStartDelayMs + "ms for Thumbnail load");
                            // Returns true when onGetThumbnail released a permit before the
                            // timeout, and false when the full delay elapsed.
                            final boolean interrupted = firstLoadSemaphore.tryAcquire(loadStartDelayMs, TimeUnit.MILLISECONDS);
                            if (interrupted) {
                                Log.d(TAG, "Wait interrupted");
                            } else {
                                Log.d(TAG, "Wait completed");
                            }
                        }

                        firstIndexLoad = false;
                        if (loaderInterrupted.get()) {
                            return;
                        }
                    }

                    Log.d(TAG, "Refreshing thumbnails");
                    // Keeps the old entries so the image data they no longer need can be evicted
                    // after the reload.
                    final ThumbnailIndex previousIndexCopy = index.copy();
                    loadIndex();
                    final ThumbnailEntry start = index.size() > 0 ? index.getByIndex(0) : null;
                    // ok now we have the new index, so we check to see what can be cleared
                    for (int i = 0; i < previousIndexCopy.size(); i++) {
                        final ThumbnailEntry entry = previousIndexCopy.getByIndex(i);
                        if (!(start != null && entry.imageUri.equals(start.imageUri))) {
                            imageDataCache.delete(entry);
                        } else {
                            break;
                        }
                    }

                    // Waves run in strategy order, and interruption is checked before each entry
                    // so destroy stops prefetching quickly.
                    for (final LoadingStrategy.Wave wave : loadingStrategy) {
                        final Iterator<ThumbnailEntry> entryIterator = wave.iterator(index);
                        while (entryIterator.hasNext()) {
                            if (Thread.interrupted() || loaderInterrupted.get()) {
                                return;
                            }
                            final ThumbnailEntry entry = entryIterator.next();
                            imageDataCache.load(entry, loader);
                        }
                    }
                }
            } catch (InterruptedException ignored) {
                // Ignored
            } catch (Exception ex) {
                ex.printStackTrace();
                if (playerController != null) {
                    final BranovexPlayerException playerException;
                    // HTTP failures go through createError with their specific type, and all other
                    // failures become a generic player error; either way the error is fired to the
                    // player listeners.
                    if (ex instanceof HttpDataSource.InvalidResponseCodeException) {
                        final HttpDataSource.InvalidResponseCodeException invalidResponseCodeException = (HttpDataSource.InvalidResponseCodeException) ex;
                        playerException = BranovexPlayerException.createError(1, "Error while downloading thumbnail data.", invalidResponseCodeException);
                    } else if (ex instanceof HttpDataSource.HttpDataSourceException) {
                        final HttpDataSource.HttpDataSourceException httpDataSourceException = (HttpDataSource.HttpDataSourceException) ex;
                        playerException = BranovexPlayerException.createError(1, "Error while downloading thumbnail data.", httpDataSourceException);
                    } else {
                        playerException = new BranovexPlayerException(1, 24, "Error while downloading thumbnail data.", ex);
                    }
                    playerController.getPlayerListeners().fireError(playerException);
                }
            }
        }

        /**
         * Called on every getThumbnail; the permit is released at most once, because
         * firstIndexLoad is cleared at the same time.
         */
        public void onGetThumbnail() {
            explicitThumbnailRequested = true;
            if (firstIndexLoad) {
                firstIndexLoad = false;
                firstLoadSemaphore.release();
            }
        }
    }
}
