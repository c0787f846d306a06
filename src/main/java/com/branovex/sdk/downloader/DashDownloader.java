/*
 * Builds the download description for a DASH stream. createModel stores the context, data source
 * factory and callback, then has a ChunkProviderHandler load the manifest; the handler is given
 * this object as its callbacks, and the result comes back through parseManifest, onManifestLoaded
 * and onError. parseManifest parses the MPD and records how many bytes were read. It finds the
 * first period's track groups through a prepared DashMediaSource and lets ChunkUtils pick tracks
 * for the device's renderers. It creates one TrackDownload per video quality, audio track and
 * subtitle track, then registers the manifest itself as the model's only chunk. parseManifest
 * reads context and dataSourceFactory, so createModel must have set them first.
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
import com.branovex.android.player.MPDParser;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.RetryCounter;

import java.io.File;
import java.io.IOException;

class DashDownloader extends Downloader implements ChunkProviderHandler.Callbacks {

    private static final String TAG = "DashDownloader";

    private final String downloadId;
    private final String baseFolder;
    private final boolean mergeVideoTracks;
    private final int videoCodecFilter;
    private final Point videoSizeFilter;
    private final boolean removeHdContent;
    private final Looper downloadLooper;
    private String manifestUrl;

    /**
     * DRM settings from the bundle, possibly null; copied into the model and also passed when
     * querying renderer capabilities.
     */
    private DrmConfiguration drmConfiguration;
    /**
     * Stays 0, so only the first period's tracks are ever offered for download.
     */
    private int periodIndex;
    private NetworkConfiguration networkConfiguration;
    /**
     * Set by parseManifest from the stream position and later used as the manifest chunk's size,
     * so createManifestChunk must run after parsing.
     */
    private long manifestSizeBytes;

    /**
     * Passes a null download looper on to ChunkProviderHandler.
     */
    DashDownloader(final Bundle args, final boolean removeHdContent, final int videoCodecFilter, final Point videoSizeFilter) {
        this(args, removeHdContent, videoCodecFilter, videoSizeFilter, null);
    }

    /**
     * The merge flag falls back to PlayerSDK.MERGE_VIDEO_TRACKS and a missing network
     * configuration falls back to the SDK downloader default. This leaves networkConfiguration
     * non-null, which getTrackGroups relies on when it reads the retry settings.
     */
    DashDownloader(final Bundle args, final boolean removeHdContent, final int videoCodecFilter, final Point videoSizeFilter, Looper downloadLooper) {
        super(args);
        this.manifestUrl = args.getString("INTENT_URL");
        this.downloadId = args.getString("INTENT_DOWNLOAD_ID");
        this.baseFolder = args.getString("INTENT_DOWNLOAD_FOLDER");
        this.drmConfiguration = args.getParcelable("INTENT_DRM_CONFIGURATION");
        this.mergeVideoTracks = args.getBoolean("INTENT_MERGE_VIDEO_TRACKS", PlayerSDK.MERGE_VIDEO_TRACKS);
        this.networkConfiguration = args.getParcelable("INTENT_NETWORK_CONFIGURATION");
        if (this.networkConfiguration == null) {
            this.networkConfiguration = PlayerSDK.DEFAULT_DOWNLOADER_NETWORK_CONFIGURATION;
        }
        this.removeHdContent = removeHdContent;
        this.videoCodecFilter = videoCodecFilter;
        this.videoSizeFilter = videoSizeFilter;
        this.downloadLooper = downloadLooper;
        this.periodIndex = 0;
    }

    private Context context;
    private DataSourceFactory dataSourceFactory;
    private ModelReadyCallback modelReadyCallback;
    private ChunkProviderHandler handler;

    @Override
    void createModel(Context context, DataSourceFactory dataSourceFactory, ModelReadyCallback callback) {
        setDataSourceFactoryParams(dataSourceFactory);
        this.context = context;
        this.dataSourceFactory = dataSourceFactory;
        this.modelReadyCallback = callback;
        // The handler receives the bundle held by the superclass and this object as its callbacks.
        this.handler = new ChunkProviderHandler(context, dataSourceFactory, this, bundle, downloadLooper);
        // Only starts the load; building the model continues in parseManifest and finishes in
        // onManifestLoaded or onError.
        this.handler.loadManifest(manifestUrl);
    }

    @Override
    public void onError(Exception error) {
        // Errors are forwarded only when createModel has registered a callback; otherwise they are
        // dropped.
        if (this.modelReadyCallback != null) {
            this.modelReadyCallback.onError(error);
        }
    }

    @Override
    public void onManifestLoaded(Download model) {
        // Sideloaded tracks are added before the model is handed over. Without a registered
        // callback the model is neither extended nor delivered.
        if (modelReadyCallback != null) {
            addSideloadedTracks(model);
            modelReadyCallback.onModelAvailable(model);
        }
    }

    @Override
    public Download parseManifest(String url, DataSourceInputStream inputStream) throws IOException, InterruptedException {
        MPDParser parser = new MPDParser(PlayerSDK.PRESCAN_DASH_MANIFESTS, mergeVideoTracks);
        DashManifest dashManifest = parser.parse(Uri.parse(url), inputStream);
        // The stream adds up every byte it returns, so after parsing its position is the number of
        // manifest bytes the parser consumed. For example, a fully read 12,480 byte MPD gives
        // 12480.
        manifestSizeBytes = inputStream.getPosition();

        Download model = new Download(downloadId, url, new File(baseFolder), mergeVideoTracks);
        model.setHeaderParams(dataSourceFactory.getHeaderParameter());
        model.setQueryParams(dataSourceFactory.getQueryParameter());
        model.setDrmConfiguration(drmConfiguration);
        model.setContentType(0);

        final DefaultDashChunkSource.Factory dashChunkSourceFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
        TrackGroupArray trackGroups = getTrackGroups(dashManifest, periodIndex, dashChunkSourceFactory);
        // If no renderer capabilities come back, no tracks are added and the model holds only the
        // manifest chunk.
        final RendererCapabilities[] rendererCapabilities = ChunkUtils.getRendererCapabilities(context, 0, drmConfiguration);

        if (rendererCapabilities != null) {
            // The last argument is the inverse of removeHdContent, so asking to remove HD content
            // passes false here.
            ExtendedTrackSelector.ModelSelection selection = ChunkUtils.createModel(context, rendererCapabilities, trackGroups, videoCodecFilter, videoSizeFilter, !removeHdContent);
            if (selection != null) {
                if (selection.selectedVideoTrack != null) {
                    // Each quality of the selected video track gets its own TrackDownload. Its
                    // size is taken from segment ranges when possible and otherwise estimated from
                    // the manifest duration and that quality's bitrate.
                    int qualities = selection.selectedVideoTrack.getQualities().size();
                    TrackDownload[] videoDownloads = new TrackDownload[qualities];
                    for (int i = 0; i < qualities; i++) {
                        VideoTrackQuality quality = selection.selectedVideoTrack.getQualities().get(i);
                        videoDownloads[i] = new TrackDownload(selection.selectedVideoTrack, quality, 0);
                        videoDownloads[i].dashManifest = dashManifest;
                        videoDownloads[i].removeHdContent = removeHdContent;
                        final boolean estimatedFromRanges = videoDownloads[i].estimateSizeFromRanges(dataSourceFactory, dashManifest.durationMs);
                        if (!estimatedFromRanges) {
                            videoDownloads[i].estimateSize(dashManifest.durationMs, quality.getBitrate());
                        }
                    }
                    model.setVideoTrackQualities(selection.selectedVideoTrack.getQualities());
                    model.setVideoTrackDownloads(videoDownloads);
                }

                // Audio is handled like video, with one TrackDownload per audio track and the same
                // two-step size estimate using the track's own bitrate.
                int audios = selection.playerModel.getAudioTracks().size();
                TrackDownload[] audioDownloads = new TrackDownload[audios];
                for (int i = 0; i < audios; i++) {
                    AudioTrack audio = selection.playerModel.getAudioTracks().get(i);
                    audioDownloads[i] = new TrackDownload(audio, 0);
                    audioDownloads[i].dashManifest = dashManifest;
                    final boolean estimatedFromRanges = audioDownloads[i].estimateSizeFromRanges(dataSourceFactory, dashManifest.durationMs);
                    if (!estimatedFromRanges) {
                        audioDownloads[i].estimateSize(dashManifest.durationMs, audio.getBitrate());
                    }
                }
                model.setAudioTracks(selection.playerModel.getAudioTracks());
                model.setAudioTrackDownloads(audioDownloads);

                int subtitles = selection.playerModel.getSubtitleTracks().size();
                TrackDownload[] subtitleDownloads = new TrackDownload[subtitles];
                for (int i = 0; i < subtitles; i++) {
                    final SubtitleTrack subtitle = selection.playerModel.getSubtitleTracks().get(i);
                    subtitleDownloads[i] = new TrackDownload(subtitle, 0);
                    subtitleDownloads[i].dashManifest = dashManifest;
                    // Embedded subtitles still get a TrackDownload in the array, but no size
                    // estimate is made for them.
                    if (subtitle.isEmbedded()) {
                        // ignore embedded
                    } else {
                        final boolean estimatedFromRanges = subtitleDownloads[i].estimateSizeFromRanges(dataSourceFactory, dashManifest.durationMs);
                        if (!estimatedFromRanges) {
                            // Assume for subtitles 1kbps
                            subtitleDownloads[i].estimateSize(dashManifest.durationMs, 1000L);
                        }
                    }
                }
                model.setSubtitleTracks(selection.playerModel.getSubtitleTracks());
                model.setSubtitleTrackDownloads(subtitleDownloads);
            }
        }

        // Runs whether or not any tracks were selected, so every returned model carries the
        // manifest chunk.
        readChunks(model);

        return model;
    }

    /**
     * The chunk array holds just the manifest chunk. Each chunk gets an index from the model and a
     * file path under the model's local base folder. Media type 3 marks the manifest chunk, so
     * that chunk's file becomes the local manifest URL.
     */
    private void readChunks(Download model) throws IOException, InterruptedException {
        final DownloadChunk manifestChunk = createManifestChunk();
        final DownloadChunk[] chunks = new DownloadChunk[]{manifestChunk};
        // Final step is to set up all chunk indexes
        for (DownloadChunk chunk : chunks) {
            chunk.index = model.generateChunkIndex();
            chunk.file = DownloadChunk.getFile(chunk,  model.getLocalBaseFolder().getAbsolutePath(), null).getAbsolutePath();
            if (chunk.mediaType == 3) {
                model.setLocalManifestUrl(chunk.file);
            }
        }
        model.setChunks(chunks);
    }

    private DownloadChunk createManifestChunk() {
        // Media type 3 is the value readChunks checks to find the manifest. The size comes from
        // manifestSizeBytes, so this must be called after parseManifest has read the stream.
        return DownloadChunk.create(manifestUrl, 3, 4, manifestSizeBytes);
    }

    /**
     * Builds a DashMediaSource straight from the parsed manifest, with a load-error policy whose
     * minimum retry count comes from segmentsRetryConfiguration.maxAttempts. It then creates the
     * requested period and returns that period's track groups.
     */
    private TrackGroupArray getTrackGroups(DashManifest dashManifest, int periodIndex, DefaultDashChunkSource.Factory dashChunkSourceFactory) {
        final DashMediaSource.Factory dashMediaSourceFactory = new DashMediaSource.Factory(dashChunkSourceFactory, null)
                .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(networkConfiguration.segmentsRetryConfiguration.maxAttempts));
        final DashMediaSource mediaSource = dashMediaSourceFactory.createMediaSource(dashManifest);
        // A one-element array lets the anonymous caller hand the timeline back. prepared[0] is
        // read right after prepareSource, so the code relies on the callback firing during that
        // call for a manifest passed in directly.
        final Timeline[] prepared = new Timeline[1];
        mediaSource.prepareSource(new MediaSource.MediaSourceCaller() {
            @Override
            public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
                prepared[0] = timeline;
            }
        }, null);
        // Allocator with 65536-byte segments that is trimmed on reset; it is needed only to create
        // the period.
        DefaultAllocator allocator = new DefaultAllocator(true, 65536);
        // Stock ExoPlayer 2.14 names periods by uid, taken from the prepared timeline.
        return mediaSource.createPeriod(new MediaSource.MediaPeriodId(prepared[0].getUidOfPeriod(periodIndex)), allocator, 0).getTrackGroups();
    }
}
