/*
 * Walks one media track of a DASH (content type 0) or Smooth Streaming (content type 2) download
 * segment by segment and tracks its progress. getNextChunk loads the manifest once, preferring the
 * local copy over the remote URL, builds the period's track groups and lazily creates an ExoPlayer
 * chunk source. readChunk then asks that source for the next chunk and turns it into a
 * DownloadChunk. Workers report back through chunkDownloadCompleted or chunkDownloadFailed, which
 * share nextPositionUs, the pending-task count and the chunk queue with readChunk under this
 * object's lock. estimateSize and estimateSizeFromRanges fill size, the latter by reading one
 * ranged chunk and then resetting all read state.
 */
package com.branovex.sdk.downloader;

import android.net.Uri;
import android.util.Base64;

import com.branovex.android.PlayerSDK;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.player.MPDParser;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.utils.IOUtils;
import com.branovex.utils.Log;
import com.branovex.utils.UriUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunk;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.ChunkHolder;
import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.FirstEntrySourceSelector;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.RetryCounter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

class TrackDownload {

    private static final String TAG = "TrackDownload";
    private static final int INITIALIZATION_VECTOR_SIZE = 8;

    /**
     * Last position reported by a finished chunk, in microseconds; -1 until set. Volatile so reads
     * from other threads see the latest write without locking.
     */
    volatile long positionUs = -1;
    /**
     * Start position for the next chunk request; advanced to each handed-out chunk's end and
     * rewound on failure. A negative value makes readChunk start at 0.
     */
    private volatile long nextPositionUs = -1;
    boolean completed = false;
    /**
     * Chunks handed out but not yet reported back: incremented in getNextChunk, decremented on
     * completion, reset to 0 on failure, always under this object's lock.
     */
    int waitingForTasksCount;
    /**
     * Track kind: 0 video, 1 audio, 2 subtitle, as set by the constructors and mapped to ExoPlayer
     * track types in readChunk.
     */
    int type;
    int originalTrackGroupIndex;
    int originalTrackIndex;
    int trackIndex;
    boolean removeHdContent;
    /**
     * Copied into each byte-range DownloadChunk that readChunk creates.
     */
    long bytesRead;
    /**
     * Estimated or measured track size in bytes, filled by estimateSize or estimateSizeFromRanges.
     */
    long size;
    /**
     * 0 selects the DASH path and 2 the Smooth Streaming path; any other value yields no track
     * groups and no chunks.
     */
    int contentType;
    int periodIndex;
    DashManifest dashManifest;
    /**
     * Queue handed to the chunk source so it can place the next segment after the previous one;
     * readChunk trims it to the last chunk before each request.
     */
    LinkedList<BaseMediaChunk> mediaChunks;
    TrackGroupArray trackGroups;
    private ChunkSource chunkSource;
    SsManifest smoothManifest;
    private InternalSourceSelector internalSourceSelector;
    /**
     * URI of the last non-ranged chunk handed out, used to stop on a repeated byte-range segment.
     */
    private Uri lastChunkUri;

    /**
     * Creates a first-entry selector on the first call and returns the same instance afterwards.
     */
    InternalSourceSelector getSourceSelector(){
        if (this.internalSourceSelector != null) {
            return this.internalSourceSelector;
        }
        this.internalSourceSelector = new FirstEntrySourceSelector.Factory().create();
        return this.internalSourceSelector;
    }

    /**
     * Restores a saved track state. nextPositionUs starts at the saved positionUs, so reading
     * resumes there and not at 0; periodIndex is always 0.
     */
    TrackDownload(long positionUs, int type, int originalTrackGroupIndex, int originalTrackIndex,
                        int trackIndex, boolean removeHdContent, long bytesRead, boolean completed, int contentType, long size) {
        this.positionUs = positionUs;
        this.nextPositionUs = positionUs;
        this.type = type;
        this.originalTrackGroupIndex = originalTrackGroupIndex;
        this.originalTrackIndex = originalTrackIndex;
        this.trackIndex = trackIndex;
        this.removeHdContent = removeHdContent;
        this.bytesRead = bytesRead;
        this.completed = completed;
        this.contentType = contentType;
        this.size = size;
        this.periodIndex = 0;
    }

    /**
     * Video track: the group and track indexes come from the chosen quality, while trackIndex
     * comes from the video track itself. positionUs stays -1, so the first chunk is requested from
     * 0.
     */
    TrackDownload(VideoTrack videoTrack, VideoTrackQuality videoTrackQuality, int contentType) {
        // video
        this.type = 0;
        this.originalTrackGroupIndex = videoTrackQuality.getOriginalGroupIndex();
        this.originalTrackIndex = videoTrackQuality.getOriginalTrackIndex();
        this.trackIndex = videoTrack.getTrackIndex();
        this.contentType = contentType;
        this.periodIndex = 0;
    }

    TrackDownload(AudioTrack audioTrack, int contentType) {
        // audio
        this.type = 1;
        this.originalTrackGroupIndex = audioTrack.getOriginalGroupIndex();
        this.originalTrackIndex = audioTrack.getOriginalTrackIndex();
        this.trackIndex = audioTrack.getTrackIndex();
        this.contentType = contentType;
        this.periodIndex = 0;
    }

    TrackDownload(SubtitleTrack subtitleTrack, int contentType) {
        // subtitle
        this.type = 2;
        this.originalTrackGroupIndex = subtitleTrack.getOriginalGroupIndex();
        this.originalTrackIndex = subtitleTrack.getOriginalTrackIndex();
        this.trackIndex = subtitleTrack.getTrackIndex();
        this.contentType = contentType;
        this.periodIndex = 0;
    }

    /**
     * Returns the next chunk to download, or null when the track is done or no chunk can be made.
     * The first call loads the manifest and track groups; each later call reuses them. A non-null
     * result has its output path and owning track set and counts as one pending task until
     * chunkDownloadCompleted or chunkDownloadFailed is called.
     */
    DownloadChunk getNextChunk(Download download, DataSourceFactory dataSourceFactory) throws Exception {
        if (completed) {
            return null;
        }

        if (trackGroups == null) {
            // 0: DASH
            if (contentType == 0) {
                DefaultDashChunkSource.Factory factory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                DashManifest dashManifest = this.getDashManifest(download, dataSourceFactory);
                this.trackGroups = getTrackGroups(dashManifest, this.periodIndex, factory);

                // V3Helper may rewrite this track's fields from the manifest; if the track still
                // counts as V3 afterwards, the check below returns null without reading a chunk.
                if (V3Helper.isV3TrackDownload(this) && this.dashManifest != null) {
                    V3Helper.convertTrackDownload(this.dashManifest, this);
                }
            // 2: Smooth Streaming
            } else if (contentType == 2) {
                SsChunkSource.Factory factory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                SsManifest manifest = this.getSmoothManifest(download, dataSourceFactory);
                this.trackGroups = getTrackGroups(manifest, this.periodIndex, factory);
                if (V3Helper.isV3TrackDownload(this) && this.smoothManifest != null) {
                    V3Helper.convertTrackDownload(this.smoothManifest, this);
                }
            }
        }
        // A null return here leaves completed unchanged. Only a null from readChunk marks the
        // track completed.
        if (trackGroups != null && !V3Helper.isV3TrackDownload(this)) {
            DownloadChunk chunk = readChunk(dataSourceFactory, trackGroups.get(originalTrackGroupIndex), -1);
            // Once set, completed makes every later call return null until chunkDownloadFailed
            // clears it.
            completed = chunk == null;
            if (chunk != null) {
                chunk.file = createOutputPath(chunk, download);
                chunk.index = -1;
                chunk.track = this;
                // A negative end time keeps the previous position. Otherwise the next request
                // starts where this chunk ends; for example a chunk ending at 6000000 µs moves the
                // next request to 6 s.
                nextPositionUs = chunk.mediaEndUs < 0 ? nextPositionUs : chunk.mediaEndUs;
                synchronized (this) {
                    waitingForTasksCount++;
                }
                return chunk;
            } else {
                return chunk;
            }
        } else {
            return null;
        }
    }

    /**
     * Builds a DASH media source from the parsed manifest only to read the track groups of one
     * period; nothing is loaded from the network here. It relies on the refresh callback having
     * fired before prepareSource returns; if it has not, prepared[0] is null and getUidOfPeriod
     * throws a NullPointerException.
     */
    private TrackGroupArray getTrackGroups(DashManifest dashManifest, int periodIndex, DefaultDashChunkSource.Factory factory) {
        DashMediaSource ds = new DashMediaSource.Factory(factory, null).createMediaSource(dashManifest);
        // One-element array so the anonymous callback can store the timeline in a variable the
        // enclosing method can read.
        final Timeline[] prepared = new Timeline[1];
        ds.prepareSource(new MediaSource.MediaSourceCaller() {
            @Override
            public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
                prepared[0] = timeline;
            }
        }, null);
        // Stock ExoPlayer 2.14 names periods by uid, taken from the prepared timeline.
        return ds.createPeriod(new MediaSource.MediaPeriodId(prepared[0].getUidOfPeriod(periodIndex)), new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE), 0).getTrackGroups();
    }

    /**
     * Smooth Streaming counterpart of the DASH overload: same synchronous preparation, with the
     * same NullPointerException if no timeline has been delivered yet.
     */
    private TrackGroupArray getTrackGroups(SsManifest smoothManifest, int periodIndex, SsChunkSource.Factory factory) {
        SsMediaSource smoothMediaSource = new SsMediaSource.Factory(factory, null).createMediaSource(smoothManifest);
        final Timeline[] prepared = new Timeline[1];
        smoothMediaSource.prepareSource(new MediaSource.MediaSourceCaller() {
            @Override
            public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
                prepared[0] = timeline;
            }
        }, null);
        return smoothMediaSource.createPeriod(new MediaSource.MediaPeriodId(prepared[0].getUidOfPeriod(periodIndex)), new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE), 0).getTrackGroups();
    }

    /**
     * Creates the output file path for the given download chunk.
     *
     * @param downloadChunk the chunk to create the path for
     * @param download      the download the chunk belongs to
     * @return the absolute path of the output file
     */
    private String createOutputPath(DownloadChunk downloadChunk, Download download) {
        // Places the chunk under the download's local base folder, mirroring where the chunk sits
        // relative to the manifest's parent URI.
        Uri manifestUri = Uri.parse(download.getRemoteUrl());
        Uri manifestParent = UriUtils.parent(manifestUri);
        String assetFolderOrNull = null;
        Uri chunkParent = UriUtils.parent(downloadChunk.uri);
        // Determine the LCA between the manifest and the chunk
        Uri lca = UriUtils.getLca(manifestParent, chunkParent);
        // With a common ancestor the asset folder is its path, prefixed with '/' and the host when
        // the URI has one; for host h and path /a this gives /h/a.
        if (lca != null) {
            assetFolderOrNull = lca.getPath();
            if (lca.getHost() != null) {
                assetFolderOrNull = "/" + lca.getHost() + lca.getPath();
            }
        } else {
            // no common ancestor
            // this may be an absolute URL with different host/domain/authority
            if (manifestUri.getHost() != null && chunkParent.getHost() != null) {
                if (!manifestUri.getHost().equals(chunkParent.getHost())) {
                    assetFolderOrNull = "";
                }
            }
        }
        return DownloadChunk.getFile(downloadChunk, download.getLocalBaseFolder().getAbsolutePath(), assetFolderOrNull).getAbsolutePath();
    }

    /**
     * Fetches the next {@link DownloadChunk} for this track
     *
     * @param dataSourceFactory the {@link DataSourceFactory} to use
     * @param trackGroup        the currently active track group
     * @param fromStart if >= 0, creates a range adjusted chunk starting at the desired position
     * @return returns the resulting chunk or null if there is none
     * @throws IOException if loading an initialization chunk fails
     * @throws InterruptedException if loading an initialization chunk is interrupted
     */
    private DownloadChunk readChunk(DataSourceFactory dataSourceFactory, TrackGroup trackGroup, long fromStart) throws IOException, InterruptedException {

        // The chunkSource will create the segment chunks for us
        if (this.chunkSource == null) {
            // The chunk source is built only once per track and kept until estimateSizeFromRanges
            // clears it; without a loaded manifest of the matching type none is made and null is
            // returned.
            if (contentType == 0 && dashManifest != null) {
                if (V3Helper.isV3TrackDownload(this)) {
                    V3Helper.convertTrackDownload(dashManifest, this);
                }
                if (!V3Helper.isV3TrackDownload(this)) {
                    DefaultDashChunkSource.Factory cs = new DefaultDashChunkSource.Factory(dataSourceFactory);
                    // Any type other than 0, 1 or 2 leaves -1 here.
                    int trackType = -1;
                    switch (this.type) {
                        case 0:
                            trackType = C.TRACK_TYPE_VIDEO;
                            break;
                        case 1:
                            trackType = C.TRACK_TYPE_AUDIO;
                            break;
                        case 2:
                            trackType = C.TRACK_TYPE_TEXT;
                            break;
                    }
                    // Stock ExoPlayer 2.14's chunk source takes no source selector or fork options.
                    this.chunkSource = cs.createDashChunkSource(
                            new LoaderErrorThrower.Dummy(),
                            dashManifest,
                            periodIndex,
                            new int[]{
                                    this.originalTrackGroupIndex
                            },
                            new FixedTrackSelection(trackGroup, this.originalTrackIndex),
                            trackType,
                            0,
                            false,
                            new ArrayList<>(),
                            // we do not use these callbacks
                            null,
                            null);
                }
            } else if (contentType == 2 && smoothManifest != null) {
                if (V3Helper.isV3TrackDownload(this)) {
                    V3Helper.convertTrackDownload(smoothManifest, this);
                }
                if (!V3Helper.isV3TrackDownload(this)) {
                    DefaultSsChunkSource.Factory factory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                    chunkSource = factory.createChunkSource(new LoaderErrorThrower.Dummy(), smoothManifest, originalTrackGroupIndex, new FixedTrackSelection(trackGroup, originalTrackIndex), null);
                }
            }
        }
        // Reached when the content type is unsupported, the manifest is not loaded, or the track
        // is V3; the null result makes getNextChunk mark the track completed.
        if (chunkSource == null) {
            Log.e(TAG, "Cannot create chunk source of type: " + contentType);
            return null;
        }

        if (mediaChunks == null) {
            mediaChunks = new LinkedList<>();
        } else {
            // Remove old chunks, keeping only the most recent one
            while (mediaChunks.size() > 1) {
                mediaChunks.remove(0);
            }
        }

        ChunkHolder chunkHolder = new ChunkHolder();
        MediaChunk previousChunk = mediaChunks.isEmpty() ? null : mediaChunks.getLast();

        // A positive fromStart takes priority; a fromStart of 0 or below falls back to
        // nextPositionUs, or 0 if that is still -1.
        long startPosition = fromStart > 0 ? fromStart : (nextPositionUs < 0 ? 0 : nextPositionUs);
        // With no previous chunk the playback and load positions are equal; otherwise the load
        // position is where the last queued chunk ended, e.g. start 4000000 µs and previous end
        // 4000000 µs.
        long endPosition = previousChunk == null ? startPosition : previousChunk.endTimeUs;

        chunkSource.getNextChunk(startPosition, endPosition, mediaChunks, chunkHolder);
        Chunk chunk = chunkHolder.chunk;

        // No chunk available
        if (chunk == null) {
            return null;
        }
        // An initialization chunk is loaded right here on the calling thread and passed to
        // onChunkLoadCompleted so the chunk source can learn the segment index before giving out
        // media chunks.
        if (chunk.type == C.DATA_TYPE_MEDIA_INITIALIZATION) {
            chunk.load();
            chunkSource.onChunkLoadCompleted(chunk);
            // If this is a ranged chunk request we need to call it again
            if (fromStart >= 0) {
                chunkHolder.clear();

                MediaChunk mediaChunk = mediaChunks.isEmpty() ? null : mediaChunks.getLast();
                startPosition = fromStart;
                endPosition = mediaChunk == null ? startPosition : mediaChunk.endTimeUs;

                chunkSource.getNextChunk(startPosition, endPosition, mediaChunks, chunkHolder);
                chunk = chunkHolder.chunk;
                // Whatever the second request gave is cast and queued, so the chunk source must
                // return a media chunk here.
                mediaChunks.add((BaseMediaChunk) chunk);
            }
        } else if (chunk.type == C.DATA_TYPE_MEDIA) {
            mediaChunks.add((BaseMediaChunk) chunk);
        }
        // Reread from the holder because the ranged path above may have replaced the chunk.
        chunk = chunkHolder.chunk;

        // No chunk available
        if (chunk == null) {
            return null;
        }

        if (fromStart < 0) {
            // The check applies only to byte-range chunks on ordinary reads; a null here makes
            // getNextChunk mark the track completed.
            if (chunk.dataSpec.length > 0 && lastChunkUri != null && lastChunkUri.equals(chunk.dataSpec.uri)) {
                // The same segment has already been loaded
                return null;
            }
            // Ranged size probes never update the stored URI, so they cannot stop a later ordinary
            // read.
            lastChunkUri = chunk.dataSpec.uri;
        }

        // The chunk keeps the original track index inside its group, not the player-facing
        // trackIndex.
        DownloadChunk result = DownloadChunk.create(this.type, chunk);
        result.trackIndex = this.originalTrackIndex;
        result.rangeRequest = chunk.dataSpec.length > 0;

        if (result.rangeRequest) {
            result.bytesRead = this.bytesRead;
        }

        if (fromStart >= 0) {
            // We need to create a range adjusted chunk here
            result = new DownloadChunk(result.uri, result.mediaType, result.chunkType, result.mediaStartUs, result.mediaEndUs, chunk.dataSpec.position, chunk.dataSpec.length);
        }

        // Clearing the holder drops its reference so the next call starts from an empty holder.
        chunkHolder.clear();
        return result;
    }


    /**
     * Parses the MPD once and caches it in dashManifest. The local copy is tried first; an
     * IOException there is only logged, and the remote URL is then opened through the data source.
     * Errors from the remote attempt propagate to the caller.
     */
    private DashManifest getDashManifest(Download download, DataSourceFactory dataSourceFactory) throws IOException {
        if (dashManifest == null) {
            InputStream inputStream = null;
            // Try local first
            try {
                inputStream = new BufferedInputStream(new FileInputStream(new File(Uri.parse(download.getLocalManifestUrl()).getPath())));
                // The remote URL is passed as the base URI so relative segment URLs resolve
                // against the remote location even when the local file is parsed.
                dashManifest = new MPDParser(PlayerSDK.PRESCAN_DASH_MANIFESTS, download.getMergeVideoTracks()).parse(Uri.parse(download.getRemoteUrl()), inputStream);
            } catch (IOException ex) {
                Log.e(TAG, "Error reading local manifest");
            } finally {
                IOUtils.closeQuietly(inputStream);
            }

            if (dashManifest == null) {
                DataSource dataSource = dataSourceFactory.createDataSource();
                long mpdLength = dataSource.open(new DataSpec(Uri.parse(download.getRemoteUrl())));
                inputStream = new DataSourceInputStream(dataSource, mpdLength);
                dashManifest = new MPDParser(PlayerSDK.PRESCAN_DASH_MANIFESTS, download.getMergeVideoTracks()).parse(Uri.parse(download.getRemoteUrl()), inputStream);
            }
        }
        return dashManifest;
    }


    /**
     * Same local-then-remote order as getDashManifest, caching the parsed Smooth Streaming
     * manifest in smoothManifest.
     */
    private SsManifest getSmoothManifest(Download download, DataSourceFactory dataSourceFactory) throws IOException {
        if (smoothManifest == null) {
            InputStream inputStream = null;
            // Try local first
            try {
                inputStream = new BufferedInputStream(new FileInputStream(new File(Uri.parse(download.getLocalManifestUrl()).getPath())));
                smoothManifest = new SsManifestParser().parse(Uri.parse(download.getRemoteUrl()), inputStream);
            } catch (IOException ex) {
                Log.e(TAG, "Error reading local manifest");
            } finally {
                IOUtils.closeQuietly(inputStream);
            }

            if (smoothManifest == null) {
                DataSource dataSource = dataSourceFactory.createDataSource();
                long mpdLength = dataSource.open(new DataSpec(Uri.parse(download.getRemoteUrl())));
                inputStream = new DataSourceInputStream(dataSource, mpdLength);
                smoothManifest = new SsManifestParser().parse(Uri.parse(download.getRemoteUrl()), inputStream);
            }
        }
        return smoothManifest;
    }

    /**
     * Rewinds the track so the failed range is fetched again. nextPositionUs moves back only if
     * the failed chunk started earlier, e.g. 12 s pending and a failure at 8 s gives 8 s. Clearing
     * lastChunkUri, the completed flag and the chunk queue lets readChunk ask for that position
     * again without the repeat check or a stale previous chunk.
     */
    void chunkDownloadFailed(DownloadChunk downloadChunk) {
        synchronized (this) {
            nextPositionUs = Math.min(nextPositionUs, downloadChunk.mediaStartUs);
            lastChunkUri = null;
            completed = false;
            // All pending tasks are forgotten, not just this one, since the queue is rebuilt from
            // the rewound position.
            waitingForTasksCount = 0;
            if (mediaChunks != null) {
                mediaChunks.clear();
            }
        }
    }

    void chunkDownloadCompleted(DownloadChunk downloadChunk, DownloadChunk originalChunk) {
        synchronized (this) {
            // Assigned from the two chunks' start times alone; the earlier positionUs plays no
            // part.
            positionUs = Math.min(downloadChunk.mediaStartUs, originalChunk.mediaStartUs);
            // Keeps the count at zero or above even if a completion arrives after a failure has
            // reset it.
            if (waitingForTasksCount > 0) {
                waitingForTasksCount--;
            }
        }
    }

    /**
     * Size in bytes is bandwidth in bits per second divided by 8, times duration in seconds:
     * 120000 ms at 2000000 bit/s gives 250000 B/s × 120 s = 30000000 bytes. A bandwidth of zero or
     * below gives 0.
     */
    void estimateSize(long durationMs, long maxBandwidthBitsPerSecond) {
        if (maxBandwidthBitsPerSecond <= 0) {
            this.size = 0;
        } else {
            double seconds = (double) durationMs / (double) 1000;
            this.size = (long) ((maxBandwidthBitsPerSecond / 8d) * seconds);
        }
    }

    /**
     * Sets size to the byte end of the chunk at startMs and returns true; returns false if no
     * manifest is loaded, the track is V3, no ranged chunk is found, or any exception occurs. A
     * manifest must already be loaded, since this method does not fetch one.
     */
    boolean estimateSizeFromRanges(DataSourceFactory dataSourceFactory, long startMs) {
        try {
            if (trackGroups == null) {
                if (contentType == 0 && dashManifest != null) {
                    DefaultDashChunkSource.Factory factory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                    trackGroups = this.getTrackGroups(dashManifest, this.periodIndex, factory);
                    if (V3Helper.isV3TrackDownload(this)) {
                        V3Helper.convertTrackDownload(this.dashManifest, this);
                    }
                } else if (contentType == 2 && this.smoothManifest != null) {
                    SsChunkSource.Factory factory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                    trackGroups = this.getTrackGroups(this.smoothManifest, this.periodIndex, factory);
                    if (V3Helper.isV3TrackDownload(this)) {
                        V3Helper.convertTrackDownload(this.smoothManifest, this);
                    }
                }
            }
            if (this.trackGroups != null && !V3Helper.isV3TrackDownload(this)) {
                // startMs is converted to microseconds, e.g. 60000 ms becomes 60000000 µs, and
                // passed as a ranged request.
                DownloadChunk chunk = readChunk(dataSourceFactory, trackGroups.get(originalTrackGroupIndex), startMs * 1000);
                // All read state is reset after the probe so the real download starts from
                // position 0 with a fresh chunk source and no repeat-check URI.
                this.chunkSource = null;
                this.nextPositionUs = 0;
                this.positionUs = 0;
                this.lastChunkUri = null;
                if (this.mediaChunks != null) {
                    this.mediaChunks.clear();
                }
                if (chunk != null && chunk.length > 0) {
                    // Offset plus length is where the chunk ends in the file, e.g. position
                    // 9000000 and length 500000 give 9500000 bytes.
                    this.size = chunk.position + chunk.length;
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "Error while fetching last chunk: " + ex.getMessage(), ex);
        }
        return false;
    }

    /**
     * Keeps only the bytes at even indices, one char per two-byte unit, takes the Base64 text
     * between the KID tags, decodes it and reorders the first eight bytes. If the closing tag is
     * absent, endIndex is -1 and substring throws.
     */
    private static byte[] getProtectionElementKeyId(byte[] initData) {
        StringBuilder initDataStringBuilder = new StringBuilder();
        for (int i = 0; i < initData.length; i += 2) {
            initDataStringBuilder.append((char) initData[i]);
        }
        String initDataString = initDataStringBuilder.toString();
        int startIndex = initDataString.indexOf("<KID>") + 5;
        int endIndex = initDataString.indexOf("</KID>");
        String keyIdString = initDataString.substring(startIndex, endIndex);
        byte[] keyId = Base64.decode(keyIdString, Base64.DEFAULT);
        // The swaps reverse bytes 0 to 3 and each of the pairs 4–5 and 6–7, leaving any later
        // bytes as they are; at least eight decoded bytes are needed.
        swap(keyId, 0, 3);
        swap(keyId, 1, 2);
        swap(keyId, 4, 5);
        swap(keyId, 6, 7);
        return keyId;
    }

    private static void swap(byte[] data, int first, int second) {
        byte temp = data[first];
        data[first] = data[second];
        data[second] = temp;
    }


    /**
     * Compares every field, including mutable download state, so two tracks are equal only at the
     * same progress and with equal loaded objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrackDownload that = (TrackDownload) o;

        if (positionUs != that.positionUs) return false;
        if (nextPositionUs != that.nextPositionUs) return false;
        if (completed != that.completed) return false;
        if (waitingForTasksCount != that.waitingForTasksCount) return false;
        if (type != that.type) return false;
        if (originalTrackGroupIndex != that.originalTrackGroupIndex) return false;
        if (originalTrackIndex != that.originalTrackIndex) return false;
        if (trackIndex != that.trackIndex) return false;
        if (removeHdContent != that.removeHdContent) return false;
        if (bytesRead != that.bytesRead) return false;
        if (size != that.size) return false;
        if (contentType != that.contentType) return false;
        if (periodIndex != that.periodIndex) return false;
        if (dashManifest != null ? !dashManifest.equals(that.dashManifest) : that.dashManifest != null)
            return false;
        if (smoothManifest != null ? !smoothManifest.equals(that.smoothManifest) : that.smoothManifest != null)
            return false;
        if (chunkSource != null ? !chunkSource.equals(that.chunkSource) : that.chunkSource != null)
            return false;
        if (internalSourceSelector != null ? !internalSourceSelector.equals(that.internalSourceSelector) : that.internalSourceSelector != null)
            return false;
        if (mediaChunks != null ? !mediaChunks.equals(that.mediaChunks) : that.mediaChunks != null)
            return false;
        if (lastChunkUri != null ? !lastChunkUri.equals(that.lastChunkUri) : that.lastChunkUri != null)
            return false;
        return trackGroups != null ? trackGroups.equals(that.trackGroups) : that.trackGroups == null;

    }

    /**
     * Built from the same fields as equals; since positions and counters change during a download,
     * the hash changes too and a stored key in a hash-based collection stops being found.
     */
    @Override
    public int hashCode() {
        int result = (int) (positionUs ^ (positionUs >>> 32));
        result = 31 * result + (int) (nextPositionUs ^ (nextPositionUs >>> 32));
        result = 31 * result + (completed ? 1 : 0);
        result = 31 * result + waitingForTasksCount;
        result = 31 * result + type;
        result = 31 * result + originalTrackGroupIndex;
        result = 31 * result + originalTrackIndex;
        result = 31 * result + trackIndex;
        result = 31 * result + (removeHdContent ? 1 : 0);
        result = 31 * result + (int) (bytesRead ^ (bytesRead >>> 32));
        result = 31 * result + (int) (size ^ (size >>> 32));
        result = 31 * result + contentType;
        result = 31 * result + periodIndex;
        result = 31 * result + (dashManifest != null ? dashManifest.hashCode() : 0);
        result = 31 * result + (smoothManifest != null ? smoothManifest.hashCode() : 0);
        result = 31 * result + (chunkSource != null ? chunkSource.hashCode() : 0);
        result = 31 * result + (internalSourceSelector != null ? internalSourceSelector.hashCode() : 0);
        result = 31 * result + (mediaChunks != null ? mediaChunks.hashCode() : 0);
        result = 31 * result + (lastChunkUri != null ? lastChunkUri.hashCode() : 0);
        result = 31 * result + (trackGroups != null ? trackGroups.hashCode() : 0);
        return result;
    }
}
