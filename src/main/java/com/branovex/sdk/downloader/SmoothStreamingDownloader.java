/*
 * Builds a Download description for a Smooth Streaming item. createModel stores the context, data
 * source factory and callback, then asks a ChunkProviderHandler to load the manifest, passing this
 * object as the handler's callbacks. parseManifest turns the manifest stream into a Download: it
 * picks tracks by device capabilities and filters, estimates their sizes and adds a chunk for the
 * manifest itself. onManifestLoaded adds sideloaded tracks and passes the Download on, and onError
 * forwards failures. parseManifest reads the context and factory that createModel sets, so
 * createModel must run first.
 */
package com.branovex.sdk.downloader;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.player.ExtendedTrackSelector;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.File;
import java.io.IOException;

class SmoothStreamingDownloader extends Downloader implements ChunkProviderHandler.Callbacks {

    private static final String TAG = "SsDownloader";

    /**
     * Passed unchanged to ChunkProviderHandler; null when the four-argument constructor is used.
     */
    private final Looper downloadLooper;
    private final String downloadId;
    private final String baseFolder;
    /**
     * Used both as the URL the manifest is loaded from and as the manifest chunk's source.
     */
    private String manifestUrl;
    private final int videoCodecFilter;
    private final Point videoSizeFilter;
    private final boolean removeHdContent;

    private DrmConfiguration drmConfiguration;
    private NetworkConfiguration networkConfiguration;

    private DataSourceFactory dataSourceFactory;
    private ModelReadyCallback modelReadyCallback;
    private ChunkProviderHandler handler;
    private Context context;
    /**
     * Bytes consumed while parsing the manifest, used as the manifest chunk's size. Stays zero
     * until parseManifest runs.
     */
    private long manifestSizeBytes;

    /**
     * Stays 0, so tracks are always read from the first period.
     */
    private int periodIndex;

    SmoothStreamingDownloader(Bundle options, boolean removeHdContent, int videoCodecFilter, Point videoSizeFilter) {
        this(options, removeHdContent, videoCodecFilter, videoSizeFilter, null);
    }

    SmoothStreamingDownloader(Bundle options, boolean removeHdContent, int videoCodecFilter, Point videoSizeFilter, Looper downloadLooper) {
        super(options);

        this.manifestUrl = options.getString("INTENT_URL");

        this.downloadId = options.getString("INTENT_DOWNLOAD_ID");
        this.baseFolder = options.getString("INTENT_DOWNLOAD_FOLDER");
        this.drmConfiguration = options.getParcelable("INTENT_DRM_CONFIGURATION");
        this.networkConfiguration = options.getParcelable("INTENT_NETWORK_CONFIGURATION");
        // A missing network configuration falls back to the SDK default, whose segment retry count
        // getTrackGroups uses.
        if (this.networkConfiguration == null) {
            this.networkConfiguration = PlayerSDK.DEFAULT_DOWNLOADER_NETWORK_CONFIGURATION;
        }

        this.removeHdContent = removeHdContent;

        this.videoCodecFilter = videoCodecFilter;
        this.videoSizeFilter = videoSizeFilter;

        this.downloadLooper = downloadLooper;

        this.periodIndex = 0;
    }

    @Override
    void createModel(Context context, DataSourceFactory factory, ModelReadyCallback modelReadyCallback) {
        // The factory is configured first and then kept for the track groups and size estimates
        // built in parseManifest.
        setDataSourceFactoryParams(factory);

        this.context = context;
        this.dataSourceFactory = factory;
        this.modelReadyCallback = modelReadyCallback;

        this.handler = new ChunkProviderHandler(context, factory, this, bundle, this.downloadLooper);
        this.handler.loadManifest(manifestUrl);
    }

    @Override
    public void onError(Exception e) {
        // If no callback has been set yet, the error is ignored.
        if (modelReadyCallback != null) {
            modelReadyCallback.onError(e);
        }
    }

    @Override
    public void onManifestLoaded(Download download) {
        if (modelReadyCallback != null) {
            addSideloadedTracks(download);

            modelReadyCallback.onModelAvailable(download);
        }
    }

    @Override
    public Download parseManifest(String url, DataSourceInputStream inputStream) throws IOException, InterruptedException {
        SsManifestParser manifestParser = new SsManifestParser();
        SsManifest manifest = manifestParser.parse(Uri.parse(url), inputStream);
        // The stream position after parsing is the number of bytes the parser read; for example,
        // an 18,432-byte manifest read to its end gives 18,432.
        manifestSizeBytes = inputStream.getPosition();

        Download download = new Download(downloadId, url, new File(baseFolder), false);

        download.setDrmConfiguration(drmConfiguration);

        DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);

        download.setContentType(2);

        // Track groups come from a prepared media period, the way playback would see them, not
        // straight from the manifest.
        TrackGroupArray availableTracks = getTrackGroups(manifest, periodIndex, chunkSourceFactory);

        RendererCapabilities[] rendererCapabilities = ChunkUtils.getRendererCapabilities(context, 2, drmConfiguration);
        // Without renderer capabilities or a model selection, no tracks are attached, but the
        // manifest chunk is still added below.
        if (rendererCapabilities != null) {
            // HD content is allowed exactly when removeHdContent is false.
            ExtendedTrackSelector.ModelSelection modelSelection = ChunkUtils.createModel(context, rendererCapabilities, availableTracks, videoCodecFilter, videoSizeFilter, !removeHdContent);

            if (modelSelection != null) {
                if (modelSelection.selectedVideoTrack != null) {
                    VideoTrack videoTrack = modelSelection.selectedVideoTrack;

                    // Each quality of the single selected video track gets its own TrackDownload,
                    // in the same order as getQualities.
                    TrackDownload[] qualitiesDownload = new TrackDownload[videoTrack.getQualities().size()];

                    for (int i = 0; i < qualitiesDownload.length; i++) {
                        VideoTrackQuality videoTrackQuality = videoTrack.getQualities().get(i);

                        qualitiesDownload[i] = new TrackDownload(videoTrack, videoTrackQuality, 2);

                        qualitiesDownload[i].smoothManifest = manifest;

                        qualitiesDownload[i].removeHdContent = removeHdContent;

                        // durationUs / 1000 turns microseconds into milliseconds, so 600,000,000
                        // µs gives 600,000 ms. If estimating from ranges fails, the estimate uses
                        // the duration and the quality's bitrate.
                        boolean estimatedValue = qualitiesDownload[i].estimateSizeFromRanges(dataSourceFactory, manifest.durationUs / 1000);

                        if (!estimatedValue) {
                            qualitiesDownload[i].estimateSize(manifest.durationUs / 1000, videoTrackQuality.getBitrate());
                        }
                    }

                    download.setVideoTrackQualities(videoTrack.getQualities());
                    download.setVideoTrackDownloads(qualitiesDownload);
                }

                PlayerModel playerModel = modelSelection.playerModel;

                // Audio and subtitle arrays are built whenever a selection exists, even without a
                // video track; an empty list gives an empty array.
                TrackDownload[] audioDownload = new TrackDownload[playerModel.getAudioTracks().size()];

                for (int i = 0; i < audioDownload.length; i++) {
                    AudioTrack audioTrack = playerModel.getAudioTracks().get(i);

                    audioDownload[i] = new TrackDownload(audioTrack, 2);

                    audioDownload[i].smoothManifest = manifest;

                    boolean estimatedValue = audioDownload[i].estimateSizeFromRanges(dataSourceFactory, manifest.durationUs / 1000);

                    if (!estimatedValue) {
                        audioDownload[i].estimateSize(manifest.durationUs / 1000, audioTrack.getBitrate());
                    }
                }

                download.setAudioTracks(playerModel.getAudioTracks());
                download.setAudioTrackDownloads(audioDownload);

                TrackDownload[] trackDownloads = new TrackDownload[playerModel.getSubtitleTracks().size()];

                for (int i = 0; i < trackDownloads.length; i++) {
                    SubtitleTrack subtitleTrack = playerModel.getSubtitleTracks().get(i);

                    trackDownloads[i] = new TrackDownload(subtitleTrack, 2);

                    trackDownloads[i].smoothManifest = manifest;

                    boolean estimatedValue = trackDownloads[i].estimateSizeFromRanges(dataSourceFactory, manifest.durationUs / 1000);

                    if (!estimatedValue) {
                        // The fallback passes a fixed 1000 where the audio and video paths pass
                        // the track bitrate.
                        trackDownloads[i].estimateSize(manifest.durationUs / 1000, 1000L);
                    }
                }

                download.setSubtitleTracks(playerModel.getSubtitleTracks());
                download.setSubtitleTrackDownloads(trackDownloads);
            }
        }

        // Runs whether or not tracks were selected, so every returned Download carries the
        // manifest chunk and a local manifest path.
        readChunks(download);

        return download;
    }

    private void readChunks(Download download) throws IOException, InterruptedException {
        DownloadChunk[] chunks = new DownloadChunk[]{
                createManifestChunk()
        };

        for (DownloadChunk chunk : chunks) {
            // The index and local file are set on each chunk in place, before setChunks stores the
            // array.
            chunk.index = download.generateChunkIndex();
            chunk.file = DownloadChunk.getFile(chunk, download.getLocalBaseFolder().getAbsolutePath(), null).getAbsolutePath();

            // Media type 3 marks the manifest chunk
            if (chunk.mediaType == 3) {
                download.setLocalManifestUrl(chunk.file);
            }
        }

        download.setChunks(chunks);
    }

    private TrackGroupArray getTrackGroups(SsManifest manifest, int periodIndex, SsChunkSource.Factory chunkSourceFactory) {
        // No manifest data source factory is given, because the source is built from the manifest
        // already parsed.
        SsMediaSource.Factory mediaSourceFactory =
                new SsMediaSource.Factory(chunkSourceFactory, null)
                        .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(networkConfiguration.segmentsRetryConfiguration.maxAttempts));

        MediaSource source = mediaSourceFactory.createMediaSource(manifest);

        // A one-element array lets the anonymous caller store the timeline, since captured locals
        // must be effectively final.
        final Timeline[] prepared = new Timeline[1];
        // The next statement reads prepared[0] right away, so it relies on the source reporting
        // its timeline during prepareSource. The null argument is the transfer listener.
        source.prepareSource(new MediaSource.MediaSourceCaller() {
            @Override
            public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
                prepared[0] = timeline;
            }
        }, null);

        // Stock ExoPlayer 2.14 names periods by uid, taken from the prepared timeline.
        final MediaSource.MediaPeriodId mediaPeriodId = new MediaSource.MediaPeriodId(prepared[0].getUidOfPeriod(periodIndex));
        // The period is created at start position 0 with a fresh allocator, only so its track
        // groups can be read.
        return source.createPeriod(mediaPeriodId, new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE), 0).getTrackGroups();
    }

    private DownloadChunk createManifestChunk() {
        // Uses manifestSizeBytes, so the size is only right after parseManifest has read the
        // manifest.
        return DownloadChunk.create(manifestUrl,
                3,
                C.DATA_TYPE_MANIFEST,
                manifestSizeBytes
        );
    }
}
