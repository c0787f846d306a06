/*
 * Runs a single-threaded download queue: every public request method only posts a message to a
 * private handler thread, and handleMessage dispatches it there, so queue state and the
 * waitingForTasks fields are changed on that one thread. maybeStartNextDownload picks a download
 * through findNextDownload, loads its DRM license first if needed, then keeps the chunk loader
 * filled until getNextDownloadChunk returns null. The loader and license callbacks update storage
 * and track state, fire events through messageHandler, and post MSG_DOWNLOAD_NEXT to refill
 * capacity. A download is marked state 3 once no chunks remain and the in-flight count reaches
 * zero.
 */
package com.branovex.sdk.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Pair;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DefaultDataSourceFactory;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.player.DrmLicenseLoader;
import com.branovex.android.player.ManifestModifier;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.utils.FileHelper;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.RetryCounter;
import com.google.android.exoplayer2.util.Assertions;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as the Handler.Callback for its own HandlerThread, so every handleMessage call and each on*
 * method runs on that thread.
 */
class DownloadHandler implements Handler.Callback {

    private static final String TAG = "DownloadHandler";
    /**
     * Progress events are throttled so at most one fireProgress is sent per second, however many
     * chunks finish.
     */
    private static final long MIN_PROGRESS_PERIOD_MS = 1000;

    private final HandlerThread handlerThread;
    private final Handler handler;
    /**
     * One shared callback instance receives the completion, error and cancel results of every
     * chunk this handler starts.
     */
    private final Loader.Callback downloadHandlerCallback = new LoaderCallback();
    private final DownloadStorage downloadStorage;

    private static final int MSG_DOWNLOAD_PROGRESS = 0;
    private static final int MSG_DOWNLOAD_START = 1;
    private static final int MSG_DOWNLOAD_DELETE = 2;
    private static final int MSG_DOWNLOAD_RESUME = 3;
    private static final int MSG_DOWNLOAD_PAUSE = 4;
    private static final int MSG_DOWNLOAD_NEXT = 5;
    private static final int MSG_DOWNLOAD_SHUTDOWN = 7;
    private static final int MSG_DOWNLOAD_UPDATE_PATH = 8;

    /**
     * Parallel chunk loader sized by DownloaderPlugin.NUM_PARALLEL_DOWNLOADS; its free capacity
     * decides how many chunks maybeStartNextDownload starts per pass.
     */
    private final DownloadLoader loader;
    private final MessageHandler messageHandler;
    /**
     * Set by startLoadingChunk. Cleared by cancelLoad and when a download completes, so null means
     * no download currently owns the loader.
     */
    private volatile String currentDownloadId;
    /**
     * Makes fireDownloadCompletedAll fire once per run of the queue, not on every pass that finds
     * nothing to do.
     */
    private boolean isRunning;
    /**
     * Last wall-clock time progress was persisted to storage; left unchanged when the persist
     * interval is 0.
     */
    private long lastMetadataPersistedTimestampMs;
    /**
     * Last wall-clock time fireProgress was sent; compared against MIN_PROGRESS_PERIOD_MS.
     */
    private long lastProgressReportTimestampMs;
    /**
     * Shared by all downloads. Its headers and query parameters are reset and refilled for each
     * download before chunks or licenses are requested.
     */
    private DefaultDataSourceFactory dataSourceFactory;
    private final NetworkConfiguration networkConfiguration;

    /**
     * The handler thread is started before the Handler is built on its looper, because getLooper
     * needs a running thread.
     */
    DownloadHandler(Context context, DownloadStorage storage, NetworkConfiguration networkConfiguration, MessageHandler messageHandler) {
        Log.d(TAG, "Created");
        this.downloadStorage = storage;
        this.messageHandler = messageHandler;
        this.dataSourceFactory = new DefaultDataSourceFactory(context);
        // The handler thread runs with a custom priority
        this.handlerThread = new HandlerThread("Download-Handler", 4);
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
        // Its name and thread priority come from DownloaderPlugin, separate from the handler
        // thread's own priority.
        this.loader = new MultiThreadedLoader("Offline-Downloader", DownloaderPlugin.NUM_PARALLEL_DOWNLOADS, DownloaderPlugin.DOWNLOADER_THREADS_PRIORITY);
        this.networkConfiguration = networkConfiguration;
    }

    /**
     * Like every request method below, this only enqueues a message, so it returns before the work
     * runs and is handled in posting order.
     */
    void startDownload(String downloadId) {
        handler.obtainMessage(MSG_DOWNLOAD_START, downloadId).sendToTarget();
    }

    void startNextDownload() {
        handler.obtainMessage(MSG_DOWNLOAD_NEXT).sendToTarget();
    }

    void deleteDownload(String downloadId) {
        handler.obtainMessage(MSG_DOWNLOAD_DELETE, downloadId).sendToTarget();
    }

    void resumeDownload(String downloadId) {
        handler.obtainMessage(MSG_DOWNLOAD_RESUME, downloadId).sendToTarget();
    }

    /**
     * cancelActive is packed into arg1 as 1 or 0 and the target state into arg2; handleMessage
     * unpacks them as startNext and targetState.
     */
    void pauseDownload(String downloadId, boolean cancelActive, int targetState) {
        handler.obtainMessage(MSG_DOWNLOAD_PAUSE, cancelActive ? 1 : 0, targetState, downloadId).sendToTarget();
    }

    /**
     * Both strings travel in one Pair because a Message carries only a single object.
     */
    void updateDownloadPath(String downloadId, String newPath) {
        handler.obtainMessage(MSG_DOWNLOAD_UPDATE_PATH, new Pair<>(downloadId, newPath)).sendToTarget();
    }

    void stop() {
        handler.obtainMessage(MSG_DOWNLOAD_SHUTDOWN).sendToTarget();
    }

    /**
     * The byte count rides in arg2 as an int and the persist flag in arg1, so no object is
     * allocated per chunk report.
     */
    void reportProgress(String downloadId, final int read, final boolean persistMetadata) {
        handler.obtainMessage(MSG_DOWNLOAD_PROGRESS, persistMetadata ? 1 : 0, read, downloadId).sendToTarget();
    }

    /**
     * Always returns true, so every message is consumed here, including unknown codes, which fall
     * through the switch without effect.
     */
    @Override public boolean handleMessage(android.os.Message message) {
        switch (message.what) {
            case MSG_DOWNLOAD_PROGRESS:
                final int read = message.arg2;
                final boolean persistMetadata = message.arg1 > 0;
                onChunkProgress((String) message.obj, persistMetadata, read);
                break;
            case MSG_DOWNLOAD_START:
                onStartDownload((String) message.obj);
                break;
            case MSG_DOWNLOAD_DELETE:
                onDeleteDownload((String) message.obj);
                break;
            // Resume shares the start path, so it accepts the same states (4 or 2) and re-queues
            // the download as state 0.
            case MSG_DOWNLOAD_RESUME:
                onStartDownload((String) message.obj);
                break;
            // The sender's cancelActive value arrives here as the startNext argument.
            case MSG_DOWNLOAD_PAUSE:
                onPauseDownload((String) message.obj, message.arg1 == 1, message.arg2);
                break;
            case MSG_DOWNLOAD_NEXT:
                onStartNext();
                break;
            // After shutdown the looper quits, so messages posted later, including callbacks
            // calling startNextDownload, are not processed.
            case MSG_DOWNLOAD_SHUTDOWN:
                onShutdown();
                break;
            case MSG_DOWNLOAD_UPDATE_PATH:
                Pair<String, String> arg = (Pair<String, String>)message.obj;
                onUpdatePath(arg.first, arg.second);
                break;
        }
        // Returning true tells the Handler no further handling is needed.
        return true;
    }

    /**
     * The loader is released before the thread quits, so its callbacks are stopped before the
     * looper they post to goes away.
     */
    private void onShutdown() {
        loader.release();
        handlerThread.quit();
    }

    /**
     * Fetches a license against the local manifest; a non-null drmConfiguration overrides the one
     * stored with the download. Both checkNotNull calls throw before any loading if the local
     * manifest URL or the chosen configuration is null.
     */
    static void fetchLicense(final Download download, final DrmConfiguration drmConfiguration, DrmLicenseLoader.Callback cb) {
        DrmConfiguration config = (drmConfiguration != null) ? drmConfiguration : download.getDrmConfiguration();
        Assertions.checkNotNull(download.getLocalManifestUrl());
        Assertions.checkNotNull(config);
        DrmLicenseLoader.Builder builder = new DrmLicenseLoader.Builder(PlayerSDK.getContext(), download.getLocalManifestUrl(), config, cb);

        // Without this modifier the license request would use every track in the manifest,
        // including tracks that never finished downloading.
        builder.manifestModifier(new ManifestModifier() {
            @Override
            public FilterableManifest onManifest(FilterableManifest manifest) {
                // Restrict the manifest to the completed video and audio track downloads
                List<StreamKey> list = new LinkedList<>();
                addAvailableTrackDownloads(list, download.getVideoTrackDownloads());
                addAvailableTrackDownloads(list, download.getAudioTrackDownloads());
                return (FilterableManifest) manifest.copy(list);
            }

            // A track missing from both arrays or not yet completed adds no key. If nothing is
            // completed, the manifest is copied with an empty key list.
            private void addAvailableTrackDownloads(List<StreamKey> list, TrackDownload[] trackDownloads) {
                for (TrackDownload td : trackDownloads) {
                    if (td.completed) {
                        // The StreamKey is built from the period index and the original
                        // track-group and track indices, which point into the unfiltered manifest.
                        list.add(new StreamKey(td.periodIndex, td.originalTrackGroupIndex, td.originalTrackIndex));
                    }
                }
            }
        });
        DrmLicenseLoader loader = builder.get();
        loader.load();
    }

    /**
     * Mirrors fetchLicense with the same configuration fallback and null checks, but calls remove
     * on the loader and applies no manifest filter.
     */
    static void removeLicense(final Download download, DrmConfiguration drmConfiguration, DrmLicenseLoader.Callback cb) {
        DrmConfiguration config = (drmConfiguration != null) ? drmConfiguration : download.getDrmConfiguration();
        Assertions.checkNotNull(download.getLocalManifestUrl());
        Assertions.checkNotNull(config);
        DrmLicenseLoader.Builder builder = new DrmLicenseLoader.Builder(PlayerSDK.getContext(), download.getLocalManifestUrl(), config, cb);
        DrmLicenseLoader loader = builder.get();
        loader.remove();
    }

    /**
     * Moves a stopped or failed download back into the queue; any exception, including from
     * storage, becomes a download error event.
     */
    private void onStartDownload(String downloadId) {
        try {
            Download download = downloadStorage.getDownload(downloadId);
            if (download == null) {
                Log.w(TAG, "Download with ID " + downloadId + " not found! Can not start download");
                return;
            }

            // Only states 4 (paused) and 2 (the state the error paths set) may be started; a
            // queued, running or complete download is left as is.
            if (download.getState() != 4
                    && download.getState() != 2) {
                Log.w(TAG, "Download " + downloadId + " is in state " + download.getState() + " and can not be started!");
                return;
            }
            // Sets the state to 0, queued. Whether it actually starts now depends on loader
            // capacity and its place in findNextDownload's order.
            downloadStorage.setDownloadState(downloadId, 0);
            if (DownloaderPlugin.DEBUG) Log.i(TAG, "Queued download " + download.getId());
            messageHandler.fireDownloadStarted(downloadId);

            // Called directly instead of posting MSG_DOWNLOAD_NEXT, since this already runs on the
            // handler thread.
            maybeStartNextDownload();
        } catch (Exception e) {
            Log.e(TAG, "Error starting download: " + downloadId + ", " + e.toString());
            messageHandler.fireDownloadError(downloadId, e);
        }
    }

    /**
     * Deletes files first, then metadata, then fires the event. If file deletion throws, the
     * metadata stays and an error is fired instead.
     */
    private void onDeleteDownload(String downloadId) {
        try {
            Download download = downloadStorage.getDownload(downloadId);
            if (download == null) {
                Log.w(TAG, "Download with ID " + downloadId + " not found! Can not delete download");
                return;
            }
            // Read before cancelLoad, because cancelling can leave the loader idle and hide that
            // the queue was active.
            boolean onWork = isLoading();
            // Only the active download owns loader work; deleting a queued or paused one leaves
            // running chunks of other downloads untouched.
            if (isCurrentDownload(download)) {
                waitingForTasks = false;
                waitingForTasksCount = 0;
                cancelLoad();
            }

            // Delete all internal files
            FileHelper.deleteRecursive(download.getLocalBaseFolder());

            // Delete the metadata from storage
            this.downloadStorage.delete(downloadId);
            messageHandler.fireDownloadDeleted(downloadId);

            Log.i(TAG, "Deleted download " + downloadId);

            // Restart the queue only if it was busy; deleting an idle download must not start
            // downloading on its own.
            if (onWork) {
                maybeStartNextDownload();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error deleting download: " + downloadId + ", " + e.toString());
            messageHandler.fireDownloadError(downloadId, e);
        }
    }

    /**
     * Stops an active download into targetState, which the log treats as paused when it is 4 and
     * as queued otherwise.
     */
    private void onPauseDownload(String downloadId, boolean startNext, int targetState) {
        try {
            Download download = downloadStorage.getDownload(downloadId);
            if (download == null) {
                Log.w(TAG, "Download with ID " + downloadId + " not found! Can not pause download");
                return;
            }

            // Only queued (0) or downloading (1) downloads can be paused; other states return
            // silently without firing an event.
            if (download.getState() != 0
                    && download.getState() != 1) {
                return;
            }
            if (isCurrentDownload(download)) {
                waitingForTasks = false;
                waitingForTasksCount = 0;
                cancelLoad();
            }

            // The state is written after cancelLoad. onLoadCanceled, which runs later on this
            // thread, may still overwrite it with 4 unless it is 2.
            downloadStorage.setDownloadState(downloadId, targetState);
            messageHandler.fireDownloadStopped(downloadId);

            Log.i(TAG, ((targetState == 4)?"Paused":"Queued") + " download " + downloadId);
            // In this case we start next download, otherwise we will stall the queue
            if (startNext) {
                maybeStartNextDownload();
            }
            else {
                // When the next download is not started here, completed-all is still reported if
                // nothing queued or downloading remains.
                if (findNextDownload(false) == null) {
                    messageHandler.fireDownloadCompletedAll();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error pausing download: " + downloadId + ", " + e.toString());
            messageHandler.fireDownloadError(downloadId, e);
        }
    }

    /**
     * Reports one of four codes through fireDownloadPathUpdate: -1 when the download is unknown,
     * -2 when it is queued or downloading, 1 on success, and 0 when saving throws IOException.
     */
    private void onUpdatePath(String downloadId, String path) {
        try {
            Download dl = downloadStorage.getDownload(downloadId);
            final Exception exception;
            final int result;
            if (dl == null) {
                exception = new IllegalArgumentException("Error while updating download path: Download with id " + downloadId + " not found!");
                result = -1;
            } else if (dl.getState() == 1 || dl.getState() == 0) {
                exception = new IllegalStateException("Error while updating download path: Download with id " + downloadId + " is in invalid state: " + dl.getState());
                result = -2;
            } else {
                exception = null;
                result = 0;
            }
            if (exception != null) {
                Log.e(TAG, exception.getMessage(), exception);
                messageHandler.fireDownloadPathUpdate(downloadId, result, exception);
            } else {
                final File newPath = new File(path);
                dl.setLocalBaseFolder(newPath, true);
                downloadStorage.save(dl);
                Log.i(TAG, "Download path for downloadId=" + downloadId + " set to " + newPath);
                // The success path reports 1, not the local result value.
                messageHandler.fireDownloadPathUpdate(downloadId, 1, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is caught here; other runtime exceptions escape to handleMessage.
            messageHandler.fireDownloadPathUpdate(downloadId, 0, e);
        }

    }

    /**
     * Entry point for MSG_DOWNLOAD_NEXT, which loader and license callbacks post to refill the
     * loader; failures are only logged and fire no event.
     */
    private void onStartNext() {
        try {
            maybeStartNextDownload();
        } catch (IOException e) {
            Log.e(TAG, "Error starting next download: " + e.toString());
        }
    }

    /**
     * Records bytes for every call but throttles both the storage persist and the progress event.
     * Example with a persist interval of 5000 ms: last persist at 10000, now 13000 gives 3000 <
     * 5000, so bytes are counted without persisting unless force is set. The progress event fires
     * at 11000 but not at 10600 when the last report was at 10000.
     */
    private void onChunkProgress(String downloadId, boolean force, final int read) {
        final long currentTimeMs = System.currentTimeMillis();
        // An interval of 0 persists on every call; force bypasses the interval entirely.
        boolean storeToDb = DownloaderPlugin.METADATA_PERSIST_INTERVAL_MS == 0 || force ||
                currentTimeMs - lastMetadataPersistedTimestampMs >= DownloaderPlugin.METADATA_PERSIST_INTERVAL_MS;
        // The timestamp is not advanced when the interval is 0, since it is never read in that
        // case.
        if (DownloaderPlugin.METADATA_PERSIST_INTERVAL_MS != 0 && storeToDb) {
            lastMetadataPersistedTimestampMs = currentTimeMs;
        }
        // The report timestamp advances even if the event is suppressed below for a paused or
        // failed download.
        boolean notifyProgressChanged = currentTimeMs - lastProgressReportTimestampMs >= MIN_PROGRESS_PERIOD_MS;
        if (notifyProgressChanged) {
            lastProgressReportTimestampMs = currentTimeMs;
        }

        try {
            // Bytes are counted even when the state check below suppresses the event, so chunks
            // that finish after a pause still add up.
            downloadStorage.incrementDownloadedBytes(downloadId, storeToDb, read);
        } catch (IOException e) {
            Log.e(TAG, "Error while storing download state after progress: " + e.getMessage(), e);
        }

        try {
            final Download download = downloadStorage.getDownload(downloadId);
            if (download != null) {
                // No progress events are fired for downloads in state 4 or 2
                if (download.getState() == 4 ||
                        download.getState() == 2) {
                    // A missing download, or a storage error in the lookup, does not block the
                    // event.
                    return;
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Unable to access download while checking progress: " + e.getMessage(), e);
        }

        // The event carries only the id; listeners read the byte totals from storage.
        if (notifyProgressChanged) {
            messageHandler.fireProgress(downloadId);
        }
    }

    /**
     * Tied to one download id. Both the error and success paths post MSG_DOWNLOAD_NEXT instead of
     * starting chunks directly.
     */
    private class DrmLicenseLoaderCallback implements DrmLicenseLoader.Callback {
        private String downloadId;

        DrmLicenseLoaderCallback(String downloadId) {
            this.downloadId = downloadId;
        }

        @Override
        public void onError(BranovexPlayerException exception) {
            Log.e(TAG, "Error while fetching license: " + exception.getMessage(), exception);
            try {
                waitingForTasks = false;
                waitingForTasksCount = 0;
                // State 2 makes findNextDownload skip this download, so the queue moves on to the
                // next one.
                downloadStorage.setDownloadState(downloadId, 2);
                cancelLoad();
                messageHandler.fireDownloadError(downloadId, exception);
            } catch (IOException e) {
                Log.e(TAG, "Error while retrieving download by state: " + e.getMessage(), e);
            }

            // Runs even if storage threw, so a license failure never stalls the queue.
            startNextDownload();
        }

        @Override
        public void onLicenseLoaded() {
            Log.d(TAG, "License loaded");
            // The next pass reaches maybeStartNextDownload again, which checks drmLicenseLoaded()
            // before creating chunks.
            startNextDownload();
        }

        @Override
        public void onLicenseRemoved() {
            Log.d(TAG, "License removed");
        }
    }

    /**
     * Set once the download has no more chunks to hand out but loads are still running; completion
     * is then decided by the count below.
     */
    private boolean waitingForTasks;
    /**
     * Number of in-flight loads still awaited. Example: three chunks running when
     * getNextDownloadChunk returns null gives 3, and the third onLoadCompleted marks the download
     * complete.
     */
    private int waitingForTasksCount;

    /**
     * Handles the outcome of each chunk load and always ends by posting MSG_DOWNLOAD_NEXT, except
     * when a retry is returned.
     */
    private class LoaderCallback implements Loader.Callback {

        @Override
        public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
            // Every loadable this class starts is a DownloadChunkLoadable, so the cast holds for
            // its own loads.
            final DownloadChunkLoadable cl = (DownloadChunkLoadable) loadable;
            if (DownloaderPlugin.DEBUG) Log.i(TAG, "Chunk download complete: "  + cl);
            // We have to make sure we use the chunk with the earliest mediaStartUs, otherwise
            // we might mess up the segment duration detection which relies on the order
            // of calls to chunkDownloadCompleted(DownloadChunk)
            if (cl.getChunk().track!= null) {
                // Starts from the finished chunk and keeps the same-type chunk with the smallest
                // mediaStartUs. Example: finished at 4,000,000 us with a same-type chunk still
                // loading at 2,000,000 us selects the 2,000,000 one.
                DownloadChunk earliestChunk = cl.getChunk();
                // The list holds loads still running, so the result is the earliest of this chunk
                // and its unfinished peers.
                for (Loader.Loadable loading : loader.getLoadableList()) {
                    DownloadChunk curChunk = ((DownloadChunkLoadable) loading).getChunk();
                    if (earliestChunk.chunkType == curChunk.chunkType &&
                            earliestChunk.mediaStartUs > curChunk.mediaStartUs) {
                        earliestChunk = curChunk;
                    }
                }

                // Chunks with no track, such as non-media chunks, skip this bookkeeping.
                cl.getChunk().track.chunkDownloadCompleted(cl.getChunk(), earliestChunk);
            }
            // Range-request and cached chunks report no bytes here; other chunks report their full
            // byte count with force=true, so progress is persisted right away.
            if (!cl.getChunk().rangeRequest && !cl.getChunk().cached) {
                onChunkProgress(cl.getDownloadId(), true, (int) cl.getChunk().bytesRead);
            }

            try {
                // Marks the chunk index done in storage before the completion check, so a finished
                // download's last chunk is recorded.
                downloadStorage.finishedChunkDownload(cl.getDownloadId(), cl.getChunk().index);
            } catch (IOException e) {
                Log.e(TAG, "Error while saving download state: " + e.getMessage(), e);
            }
            try {
                Download download = downloadStorage.getDownload(cl.getDownloadId());
                if (download != null) {
                    // Only meaningful after chunk creation ran out; while chunks are still being
                    // handed out, completions just free capacity.
                    if (waitingForTasks) {
                        waitingForTasksCount--;
                        // Reaching zero means the last outstanding load finished, so state 3 and
                        // the completed event are set exactly once.
                        if (waitingForTasksCount == 0) {
                            waitingForTasks = false;
                            // Download is complete
                            downloadStorage.setDownloadState(download.getId(), 3);
                            messageHandler.fireDownloadCompleted(download.getId());
                            currentDownloadId = null;
                        }
                    }
                }
            } catch (IOException e1) {
                Log.e(TAG, "Unable to get download from storage!", e1);
            }

            // Posted instead of calling maybeStartNextDownload so the loader can finish its own
            // bookkeeping for this load first.
            startNextDownload();
        }

        /**
         * Returns RETRY only for ordinary errors below the attempt limit; every other path posts
         * the next step and returns DONT_RETRY.
         */
        @Override
        public Loader.LoadErrorAction onLoadError(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
            final DownloadChunkLoadable cl = (DownloadChunkLoadable) loadable;
            try {
                Download download = downloadStorage.getDownload(cl.getDownloadId());
                // Out-of-space errors are never retried and do not set state 2; the download keeps
                // its state and stops only if it is current.
                if (DiskSpaceUtils.isCausedByNoDiskSpace(error)) {
                    if (cl.getChunk().track != null) {
                        cl.getChunk().track.chunkDownloadFailed(cl.getChunk());
                    }
                    Log.e(TAG, "Chunk download aborted due to low disk space!");
                    if (download != null) {
                        downloadStorage.save(download);
                    }
                    // Stop the queue if we are running outside of disk space
                    if (download != null && isCurrentDownload(download)) {
                        waitingForTasks = false;
                        waitingForTasksCount = 0;
                        cancelLoad();
                    }
                } else {
                    // Loadable failed, check if we should retry this download
                    Log.e(TAG, "Chunk download error: " + cl + ": " + error.getMessage(), error);
                    // Stock ExoPlayer 2.14 reports the error count; the segment retry configuration
                    // gives the attempts.
                    int maxAttempts = networkConfiguration.segmentsRetryConfiguration.maxAttempts;
                    // errorCount is compared with maxAttempts. Example with maxAttempts 3: counts
                    // 1 and 2 retry, count 3 fails the download.
                    if (errorCount < maxAttempts) {
                        Log.d(TAG, "Current attempt: " + errorCount + ", max attempts: " + maxAttempts);
                        // Returns before startNextDownload, so the slot stays occupied by the
                        // retrying load.
                        return Loader.RETRY;
                    } else {
                        if (cl.getChunk().track != null) {
                            cl.getChunk().track.chunkDownloadFailed(cl.getChunk());
                        }
                        // Setting state 2 before cancelLoad matters: onLoadCanceled keeps state 2
                        // rather than turning it into paused.
                        downloadStorage.setDownloadState(cl.getDownloadId(), 2);

                        if (download != null && isCurrentDownload(download)) {
                            waitingForTasks = false;
                            waitingForTasksCount = 0;
                        }
                        // Cancels all running loads, including chunks of this download still in
                        // flight.
                        cancelLoad();
                        messageHandler.fireDownloadError(cl.getDownloadId(), error);
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Error while saving download state: " + e.getMessage(), e);
            }
            // Reached after a final failure or a disk-space stop, and also when storage threw
            // IOException.
            startNextDownload();
            return Loader.DONT_RETRY;
        }

        /**
         * Runs for each load stopped by cancelLoading, whether by pause, delete, error or
         * shutdown.
         */
        @Override
        public void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean cancelled) {
            final DownloadChunkLoadable cl = (DownloadChunkLoadable) loadable;
            if (DownloaderPlugin.DEBUG) Log.i(TAG, "Chunk download canceled: "  + cl);
            if (cl.getChunk().track != null) {
                cl.getChunk().track.chunkDownloadFailed(cl.getChunk());
            }
            try {
                Download download = downloadStorage.getDownload(cl.getDownloadId());
                // State 2 is preserved so an error is not reported later as a pause.
                if (download != null && download.getState() != 2) {
                    downloadStorage.setDownloadState(cl.getDownloadId(), 4);
                }
                // Only the first cancel callback for the current download finds it current,
                // because cancelLoad clears currentDownloadId.
                if (download != null && isCurrentDownload(download)) {
                    waitingForTasks = false;
                    waitingForTasksCount = 0;
                    cancelLoad();
                }
            } catch (IOException e) {
                Log.e(TAG, "Error while saving download state: " + e.getMessage(), e);
            }
            // Even after a cancel, the queue is refilled so the next eligible download can start.
            startNextDownload();
        }
    }

    /**
     * The null check mirrors hasCapacity; loader is final and assigned in the constructor.
     */
    private boolean isLoading() {
        return loader != null && loader.isLoading();
    }

    private boolean hasCapacity() {
        return loader != null && loader.hasCapacity();
    }

    /**
     * Compares by id, so a freshly loaded Download object for the same id still counts as current.
     */
    private boolean isCurrentDownload(Download download) {
        return currentDownloadId != null &&
                currentDownloadId.equals(download.getId());
    }

    /**
     * Clears ownership first, so callbacks triggered by cancelLoading no longer see the download
     * as current.
     */
    private void cancelLoad() {
        this.currentDownloadId = null;
        if (loader != null && loader.isLoading()) {
            loader.cancelLoading();
        }
    }

    /**
     * Tries to locate the next download to start from the downloadStorage.
     * The order will be:
     *  - Either the currentDownloadId (which is the current active download) or
     *  - The next downloading download
     *  - The next queued download
     */
    private void maybeStartNextDownload() throws IOException {
        // With no free loader slot, nothing happens; a later completion callback posts
        // MSG_DOWNLOAD_NEXT to try again.
        if (!hasCapacity()) {
            // If we are already downloading, just return here and keep downloading until we get called again
            // from one of our callbacks.
            return;
        }

        // False keeps paused downloads (state 4) out of automatic selection.
        Download download = findNextDownload(false);
        // Checked before any state change, so a low-space download stays queued and is retried on
        // the next pass.
        if (download != null && !DiskSpaceUtils.isEnoughDiskSpaceAvailable(download.getLocalBaseFolder())) {
            // Notify that storage is low
            messageHandler.fireStorageLow(true);
            return;
        }

        // Reaching here with isRunning false means the queue was already idle and no event is
        // repeated.
        if (download == null) {
            // No more downloads to process
            if (isRunning) {
                // Fires only on the transition from running to idle.
                messageHandler.fireDownloadCompletedAll();
                Log.i(TAG, "No more downloads found in queue, stopping service");
                isRunning = false;
            }
            return;
        }
        // Set before the waiting check, so an empty queue found after the last completion still
        // fires completed-all.
        isRunning = true;

        // Blocks new chunks from any download until the last ones of the finishing download are
        // counted.
        if (waitingForTasksCount > 0) {
            // We will not request any new chunks while waiting for tasks to complete
            return;
        }

        // Marked as downloading (1) before license or chunk work, so findNextDownload prefers it
        // on later passes.
        downloadStorage.setDownloadState(download.getId(), 1);

        // Clearing first stops the previous download's headers and query parameters from being
        // sent with this one.
        dataSourceFactory.clearHeaderParameters();
        dataSourceFactory.clearQueryParameters();
        Downloader.setDataSourceFactoryParams(dataSourceFactory, download.getHeaderParams(), download.getQueryParams());

        // The creation of chunks is deferred until the license has been loaded.
        if (download.getDrmConfiguration() != null && !download.drmLicenseLoaded()) {
            // Need to load DRM license to the device
            Log.d(TAG, "Fetching license, download id: " + download.getId());
            // Only the license load is started here; no chunks are queued until onLicenseLoaded
            // posts the next pass.
            new DrmLicenseLoader.Builder(PlayerSDK.getContext(), download.getRemoteUrl(),
                    download.getDrmConfiguration(), new DrmLicenseLoaderCallback(download.getId()))
                    .contentType(download.getContentType())
                    .mergeVideoTracks(download.getMergeVideoTracks())
                    .dataSourceFactory(dataSourceFactory)
                    .get().load();
        } else {
            // Fills every free loader slot in one pass; each started chunk uses one slot.
            while(hasCapacity()) {
                try {
                    // A null chunk means all chunks have been handed out, though some may still be
                    // loading.
                    DownloadChunk chunk = download.getNextDownloadChunk(dataSourceFactory);
                    if (chunk != null) {
                        // Marked started before loading so getNextDownloadChunk does not hand it
                        // out again.
                        chunk.started = true;
                        DownloadChunkLoadable cl = new DownloadChunkLoadable(dataSourceFactory.createDataSource(), download, chunk, DownloadHandler.this);
                        if (DownloaderPlugin.DEBUG) Log.d(TAG, "Chunk download queued: " + cl);
                        startLoadingChunk(cl, downloadHandlerCallback);
                    } else {
                        // Download complete
                        int count = loader.count();
                        // count() counts loads started but not finished; completion then waits for
                        // that many onLoadCompleted calls.
                        if (count > 0) {
                            // The count covers every running load in the loader, not only this
                            // download's chunks.
                            this.waitingForTasksCount = count;
                            this.waitingForTasks = true;
                        } else {
                            // With nothing in flight, the download completes here and the next one
                            // is posted.
                            downloadStorage.setDownloadState(download.getId(), 3);
                            messageHandler.fireDownloadCompleted(download.getId());
                            currentDownloadId = null;
                            startNextDownload();
                        }
                        return;
                    }
                } catch (Exception e) {
                    // Any failure while building or starting chunks fails the whole download and
                    // moves on.
                    Log.e(TAG, "Error while searching for next dynamic chunk: " + e.getMessage(), e);
                    waitingForTasks = false;
                    waitingForTasksCount = 0;
                    // State 2 keeps findNextDownload from picking this download again.
                    downloadStorage.setDownloadState(download.getId(), 2);
                    cancelLoad();
                    messageHandler.fireDownloadError(download.getId(), e);
                    startNextDownload();
                    return;
                }
            }
        }
    }

    /**
     * Returns the next downloading item, according to the following rules:
     *
     * 1. If there currently is a download running, continue that download (i.e. return it)
     * 2. Finds the next download with state downloading
     * 3. Find the next download with state queued
     * 4. Either return a paused download if optionalResume is set to true, otherwise
     *    it will return null here.
     */
    Download findNextDownload(boolean optionalResume) throws IOException {
        // Search order: the current download if still queued or downloading, then any downloading
        // one (1), then any queued one (0), then a paused one (4) only when optionalResume is
        // true.
        Download download = null;
        // First check if we already have a queued download so far
        if (this.currentDownloadId != null) {
            // The current download must still exist in storage; checkNotNull throws if it does
            // not.
            download = this.downloadStorage.getDownload(this.currentDownloadId);
            Assertions.checkNotNull(download);
            if (download != null && download.getState() != 1 &&
                    download.getState() != 0) {
                download = null;
            }
        }
        // Next find the next downloading download, then the next queued download
        if (download == null) {
            // Prefers a download already marked downloading, for example one interrupted mid-run,
            // over a newly queued one.
            download = downloadStorage.getDownloadByState(1);
        }
        if (download == null) {
            download = downloadStorage.getDownloadByState(0);
        }
        // Paused downloads are returned only when the caller asks for them.
        if (download == null && optionalResume) {
            download = downloadStorage.getDownloadByState(4);
        }
        return download;
    }

    /**
     * Makes the chunk's download the current one and starts it on the handler thread's looper with
     * a fresh retry counter.
     */
    private void startLoadingChunk(DownloadChunkLoadable cl, Loader.Callback callback) {
        // If the loader is full, cancel the running loads before starting the new one
        if (!loader.hasCapacity()) {
            // If the loader has no free slot, all running loads are cancelled before the new one
            // starts.
            loader.cancelLoading();
        }
        // Set on each chunk start, so the current download is the one whose chunk was started
        // last.
        currentDownloadId = cl.getDownloadId();
        // Each load gets its own retry counter built from the segment retry configuration, so
        // attempts are not shared between chunks.
        loader.startLoading(handlerThread.getLooper(), cl, callback, this.networkConfiguration.segmentsRetryConfiguration.toCounter());
    }
}
