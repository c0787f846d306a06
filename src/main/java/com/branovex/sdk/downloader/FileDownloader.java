/*
 * Downloads a single media file. createModel applies the bundle's request parameters to the data
 * source factory and has a ChunkProviderHandler load the URL; the handler reports back through the
 * Callbacks methods here. parseManifest turns the opened stream into a Download with one chunk for
 * the whole file, and that chunk's path also serves as the local manifest.
 */
package com.branovex.sdk.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DataSourceFactory;

import java.io.File;
import java.io.IOException;

class FileDownloader extends Downloader implements ChunkProviderHandler.Callbacks {

    private final String manifestUrl;
    private final String downloadId;
    private final String baseFolder;
    private final DrmConfiguration drmConfiguration;
    private final boolean removeHdContent;
    //Internal
    private Context context;

    private DataSourceFactory dataSourceFactory;
    private Downloader.ModelReadyCallback modelReadyCallback;
    private ChunkProviderHandler handler;
    /**
     * Looper passed to the handler. It is null when the two-argument constructor is used.
     */
    private final Looper downloadLooper;

    FileDownloader(Bundle bundle, boolean removeHdContent) {
        this(bundle, removeHdContent, null);
    }

    FileDownloader(Bundle bundle, boolean removeHdContent, Looper downloadLooper) {
        super(bundle);
        manifestUrl = bundle.getString("INTENT_URL");
        downloadId = bundle.getString("INTENT_DOWNLOAD_ID");
        baseFolder = bundle.getString("INTENT_DOWNLOAD_FOLDER");
        drmConfiguration = (DrmConfiguration) bundle.getParcelable("INTENT_DRM_CONFIGURATION");
        this.removeHdContent = removeHdContent;
        this.downloadLooper = downloadLooper;
    }

    @Override
    void createModel(Context context, DataSourceFactory dsf, Downloader.ModelReadyCallback callback) {
        setDataSourceFactoryParams(dsf);
        this.context = context;
        this.dataSourceFactory = dsf;
        this.modelReadyCallback = callback;
        // A new handler is made on each call. Context and callback are set before loadManifest
        // because its results arrive through the callback methods.
        handler = new ChunkProviderHandler(context, dataSourceFactory, this, bundle, downloadLooper);
        handler.loadManifest(manifestUrl);
    }

    @Override
    public void onError(Exception e) {
        if (modelReadyCallback != null) {
            modelReadyCallback.onError(e);
        }
    }

    @Override
    public void onManifestLoaded(Download model) {
        // Without a callback the loaded model is dropped, and no sideloaded tracks are added.
        if (modelReadyCallback != null) {
            addSideloadedTracks(model);
            modelReadyCallback.onModelAvailable(model);
        }
    }

    @Override
    public Download parseManifest(final String url, final DataSourceInputStream inputStream) throws IOException, InterruptedException {
        final Download download = new Download(downloadId, url, new File(baseFolder), false);
        download.setDrmConfiguration(drmConfiguration);

        Uri uri = Uri.parse(url);
        // Content type 3: single file
        DownloadChunk chunk = new DownloadChunk(uri, 3, -1,
                -1, -1, 0, inputStream.getEstimatedSize());
        // The one chunk takes its index from the download's generator and belongs to track 0.
        chunk.index = download.generateChunkIndex();
        chunk.trackIndex = 0;
        // The file goes in the base folder under the URL's last path segment; for example,
        // ".../video.mp4" becomes <baseFolder>/video.mp4. The same path is set as the local
        // manifest below.
        chunk.file = baseFolder + "/" + uri.getLastPathSegment();
        // Range requests are used only when the stream reports a positive estimated size.
        chunk.rangeRequest = inputStream.getEstimatedSize() > 0;
        download.setChunks(new DownloadChunk[]{chunk});
        download.setLocalManifestUrl(chunk.file);
        download.setContentType(3);
        return download;
    }
}
