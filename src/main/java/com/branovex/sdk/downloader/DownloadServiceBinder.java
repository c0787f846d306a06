package com.branovex.sdk.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.DrmLicenseLoader;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Public API for bound clients; every instance method forwards to the owning DownloadService.
 */
public class DownloadServiceBinder extends Binder {
    private static final String TAG = "DownloadServiceBinder";

    /**
     * Defines that the service should automatically stop when no downloads are pending
     */
    public static boolean autoStopService = true;

    /**
     * Indicates that any download location is accepted, even if it is outside the scoped storage
     */
    public static boolean allowNonScopedStorageDownload = false;

    private final DownloadService downloadService;

    DownloadServiceBinder(DownloadService downloadService) {
        this.downloadService = downloadService;
    }

    public List<Download> getDownloads() throws IOException {
        return downloadService.getDownloads();
    }

    /**
     * @param downloadId the id of the download to find
     * @return the matching Download instance or null
     */
    public Download findDownloadById(String downloadId) {
        try {
            return downloadService.getDownload(downloadId);
        } catch (IOException e) {
            // A storage read error is reported the same way as an unknown id, by returning null.
            return null;
        }
    }

    /**
     * Nukes the download from existence
     *
     * @param id download id
     */
    public void deleteDownload(String id) {
        downloadService.deleteDownload(id);
    }

    /**
     * Update path for download chunks after a manual file move.
     * @param downloadId The id of the download to update
     * @param newPath The new path to the folder that holds download chunks
     */
    public void updateDownloadPath(String downloadId, String newPath){
        downloadService.updateDownloadPath(downloadId, newPath);
    }

    /**
     * Triggers a license fetching for a downloaded offline asset
     *
     * @param d        download to fetch license for
     * @param callback callback when the license fetching completed or failed
     */
    public static void fetchLicense(Download d, DrmConfiguration config, DrmLicenseLoader.Callback callback) {
        DownloadService.fetchLicense(d, config, callback);
    }

    /**
     * Removes the license of a download
     *
     * @param d download to remove the license of
     */
    public static void removeLicense(Download d, DrmConfiguration config, DrmLicenseLoader.Callback callback) {
        DownloadService.removeLicense(d, config, callback);
    }

    public void resumeDownload(String id) {
        downloadService.resumeDownload(id);
    }

    /**
     * @param id Id of the download to pause/stop
     */
    public void pauseDownload(String id) {
        downloadService.pauseDownload(id);
    }

    /**
     * @param download   the download instance
     * @param autoStart  if the download should be started directly
     * @throws IOException a storage related exception
     */
    public void createDownload(Download download, boolean autoStart) throws IOException {
        // Sideloaded subtitle chunks are added before the download is saved, so they are persisted
        // along with it.
        addSideloadedTracks(download);
        downloadService.createDownload(download);
        // If the download was refused for its location, startDownload is still called with its id.
        if (autoStart) {
            downloadService.startDownload(download.getId());
        }
    }

    /**
     * Resumes queued downloads
     */
    public void resumeQueuedDownloads() {
        downloadService.startNextDownload();
    }

    /**
     * Stops the downloader service
     */
    public void stopService() {
        // With active or queued downloads this pauses them and stops later, when the queue reports
        // nothing pending.
        downloadService.pauseAllAndStop();
    }

    /**
     * @param context the context used to create the model
     * @param requestParams The params bundle used to build the downloader
     * @param callback callback receiving the model or the error
     */
    public void prepareDownload(final Context context, final Bundle requestParams, final Downloader.ModelReadyCallback callback) {
        // A null builder result is sent to the callback as an error, never thrown.
        Downloader d = Downloader.build(requestParams);
        if (d != null) {
            // Uses the cached factory if one exists, otherwise a new default one for this model.
            d.createModel(context, downloadService.createDataSourceFactory(), new Downloader.ModelReadyCallback() {
                @Override
                public void onError(Exception e) {
                    if(callback != null) {
                        callback.onError(e);
                    }
                }
                @Override
                public void onModelAvailable(Download d) {
                    if(callback != null) {
                        callback.onModelAvailable(d);
                    }
                }
            });
        } else {
            if(callback != null) {
                callback.onError(new Exception("No valid downloader found"));
            }
        }
    }

    private void addSideloadedTracks(Download download) {
        Track[] selectedSubtitleTracksOriginal = download.getSelectedSubtitleTracksOriginal();
        if (selectedSubtitleTracksOriginal != null && selectedSubtitleTracksOriginal.length > 0) {
            List<DownloadChunk> list = new LinkedList<>();
            for (Track track : selectedSubtitleTracksOriginal) {
                // Every selected subtitle track is cast to SubtitleTrack, so a track of any other
                // type throws here.
                SubtitleTrack subtitle = (SubtitleTrack) track;
                if (subtitle.getSideloaded()) {
                    DownloadChunk chunk = new DownloadChunk(Uri.parse(subtitle.getUrl()),
                            2, 2,
                            -1L, -1L, 0L, -1L);
                    chunk.trackIndex = subtitle.getTrackIndex();
                    // Index taken from the download so it does not clash with the chunks it
                    // already has.
                    chunk.index = download.generateChunkIndex();
                    // The chunk file goes under the download's base folder, so the scoped-storage
                    // check covers it as well.
                    chunk.file = DownloadChunk.getFile(chunk, download.getLocalBaseFolder().getAbsolutePath(), "").getAbsolutePath();
                    list.add(chunk);
                }
            }
            if (list.size() > 0) {
                DownloadChunk[] chunks = new DownloadChunk[list.size()];
                list.toArray(chunks);
                download.addChunks(chunks);
            }
        }
    }
}
