/*
 * Holds the persistent record of one offline media download: the remote manifest URL, the local
 * folder, the available and selected audio, video and subtitle tracks, the chunk list, per-track
 * download descriptors, DRM configuration, progress state and custom headers and query parameters.
 * The selection setters keep audio and subtitle indices sorted and clear the cached size estimate.
 * getEstimatedSize and getNextDownloadChunk both walk the chunks and filter them by the current
 * selection. getNextDownloadChunk hands out pending prebuilt chunks first and only then asks the
 * selected TrackDownload objects for more. Most setters are package-private, so callers outside
 * the package mainly read state and change selections, headers and query parameters.
 */
package com.branovex.sdk.downloader;

import android.os.Bundle;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.utils.Log;

import java.io.File;
import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The instance fields below form the serialized state, so the chunk list, track descriptors and
 * selections survive being written out and read back.
 */
public class Download implements Serializable {

    private static final String TAG = "Download";
    private final String id;
    private final String remoteUrl;
    private final boolean mergeVideoTracks;
    private File localBaseFolder;
    private VideoTrackQuality[] videoTrackQualities;
    private AudioTrack[] audioTracks;
    private SubtitleTrack[] subtitleTracks;
    /**
     * -1 means no video quality is selected; video chunks are matched by comparing their
     * trackIndex with this value, while videoTrackQualities and videoTrackDownloads are indexed by
     * it as an array position.
     */
    private int selectedVideoTrackQuality = -1;
    /**
     * Kept in ascending order by its setter, because selection checks use Arrays.binarySearch on
     * it.
     */
    private int[] selectedAudioTracks;
    private int[] selectedSubtitleTracks;
    private String localManifestUrl;
    private int state = STATE_IDLE;
    private int contentType = -1;
    private DrmConfiguration drmConfiguration;
    private DownloadChunk[] chunks;
    /**
     * Next value returned by generateChunkIndex; it starts at 0 from the field default.
     */
    private int lastChunkIndex;
    private TrackDownload[] videoTrackDownloads;
    private TrackDownload[] audioTrackDownloads;
    private TrackDownload[] subtitleTrackDownloads;
    /**
     * -1 means no explicit total has been set, and getDownloadedSize then sums the chunks instead;
     * setBytesDownloaded clamps to zero or more, so once set it never returns to -1.
     */
    private long bytesDownloaded = -1;
    /**
     * -1 marks the estimate as stale; the selection setters, setChunks and addChunks reset it.
     */
    private long totalSizeCache = -1;
    /**
     * Final and created here, so the header and query getters never return null and every caller
     * edits this same instance.
     */
    private final Bundle headersBundle = new Bundle();
    private final Bundle queryParamsBundle = new Bundle();

    /**
     * This download is queued.
     */
    public static final int STATE_QUEUED = 0;
    /**
     * This download is loading data and it will be stored locally.
     */
    public static final int STATE_LOADING = 1;
    /**
     * Something went wrong during the download process.
     */
    public static final int STATE_ERROR = 2;
    /**
     * The download has finished.
     */
    public static final int STATE_DONE = 3;

    /**
     * This download has not started or finished the download process.
     */
    public static final int STATE_IDLE = 4;

    /**
     * Tracks, chunks and selections start unset (null, or -1 for the video quality) and the state
     * starts as STATE_IDLE until the downloader fills them in.
     */
    public Download(String id, String remoteUrl, File localBaseFolder, boolean mergeVideoTracks) {
        this.id = id;
        this.remoteUrl = remoteUrl;
        this.localBaseFolder = localBaseFolder;
        this.mergeVideoTracks = mergeVideoTracks;
    }

    /**
     * Returns the id of this download, as passed when this object was created.
     *
     * @return Returns the download id.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns the url of the streaming manifest.
     *
     * @return Returns the remote url of the streaming manifest.
     */
    public String getRemoteUrl() {
        return remoteUrl;
    }

    public File getLocalBaseFolder() {
        return localBaseFolder;
    }

    void setLocalBaseFolder(File folder, boolean updateLocalManifestUrl) {
        // The old folder is captured only when the manifest URL will be rewritten, since only that
        // path needs it.
        File oldFolder = null;
        if (updateLocalManifestUrl) {
            oldFolder = localBaseFolder;
        }
        this.localBaseFolder = folder;

        // Update localManifestUrl
        if (updateLocalManifestUrl) {
            String manifestUrl = getLocalManifestUrl();
            if (manifestUrl != null) {
                setLocalManifestUrl(manifestUrl.replace(oldFolder.toString(), folder.toString()));
            }
        }
    }

    /**
     * The single-argument form always rewrites the manifest URL.
     */
    void setLocalBaseFolder(File folder) {
        setLocalBaseFolder(folder, true);
    }

    public boolean getMergeVideoTracks() {
        return mergeVideoTracks;
    }

    public VideoTrackQuality[] getVideoTrackQualities() {
        return videoTrackQualities;
    }

    /**
     * The list is copied into a new array, so later changes to the list are not seen here.
     */
    void setVideoTrackQualities(List<VideoTrackQuality> videoTrackQualities) {
        setVideoTrackQualities(videoTrackQualities.toArray(new VideoTrackQuality[videoTrackQualities.size()]));
    }

    void setVideoTrackQualities(VideoTrackQuality[] videoTrackQualities) {
        this.videoTrackQualities = videoTrackQualities;
    }

    /**
     * An explicit byte count set through setBytesDownloaded takes priority. Otherwise the
     * bytesRead of every chunk is summed, including chunks of unselected tracks. With no chunks
     * the result is 0.
     */
    public long getDownloadedSize() {
        if (bytesDownloaded >= 0) {
            return bytesDownloaded;
        }
        if (chunks == null) {
            return 0;
        }
        long size = 0;
        for (DownloadChunk chunk : chunks) {
            size += chunk.bytesRead;
        }
        return size;
    }

    /**
     * Unlike getDownloadedSize, this never falls back to the chunk sum: both the unset value -1
     * and 0 yield 0.
     */
    long getBytesDownloaded() {
        if (bytesDownloaded <= 0) {
            return 0;
        }
        return bytesDownloaded;
    }

    public AudioTrack[] getAudioTracks() {
        return audioTracks;
    }

    void setAudioTracks(List<AudioTrack> audioTracks) {
        setAudioTracks(audioTracks.toArray(new AudioTrack[audioTracks.size()]));
    }

    void setAudioTracks(AudioTrack[] audioTracks) {
        this.audioTracks = audioTracks;
    }

    public SubtitleTrack[] getSubtitleTracks() {
        return subtitleTracks;
    }

    void setSubtitleTracks(List<SubtitleTrack> subtitleTracks) {
        setSubtitleTracks(subtitleTracks.toArray(new SubtitleTrack[subtitleTracks.size()]));
    }

    void setSubtitleTracks(SubtitleTrack[] subtitleTracks) {
        this.subtitleTracks = subtitleTracks;
    }

    public int getSelectedVideoTrackQuality() {
        return selectedVideoTrackQuality;
    }

    /**
     * The size estimate depends on the selected quality, so the cache is cleared.
     */
    public void setSelectedVideoTrackQuality(int selectedVideoTrackQuality) {
        totalSizeCache = -1;
        this.selectedVideoTrackQuality = selectedVideoTrackQuality;
    }

    public int[] getSelectedAudioTracks() {
        return selectedAudioTracks;
    }

    /**
     * Sorts the given array in place, so the caller's array is reordered as well. Ascending order
     * is needed because getEstimatedSize and getNextDownloadChunk test membership with
     * Arrays.binarySearch. Null is allowed and means no audio track is selected.
     */
    public void setSelectedAudioTracks(int[] selectedAudioTracks) {
        this.selectedAudioTracks = selectedAudioTracks;
        totalSizeCache = -1;
        if (selectedAudioTracks != null) {
            Arrays.sort(selectedAudioTracks);
        }
    }

    public int[] getSelectedSubtitleTracks() {
        return selectedSubtitleTracks;
    }

    /**
     * Same rules as setSelectedAudioTracks: in-place sort for binarySearch, cache cleared, null
     * meaning no subtitles.
     */
    public void setSelectedSubtitleTracks(int[] selectedSubtitleTracks) {
        this.selectedSubtitleTracks = selectedSubtitleTracks;
        totalSizeCache = -1;
        if (selectedSubtitleTracks != null) {
            Arrays.sort(selectedSubtitleTracks);
        }
    }

    /**
     * Returns null when no local manifest url is set. Otherwise the url is
     * returned with a "file://" prefix.
     */
    public String getLocalManifestUrl() {
        if (localManifestUrl != null && !localManifestUrl.startsWith("file://")) {
            return "file://" + localManifestUrl;
        }
        return localManifestUrl;
    }

    void setLocalManifestUrl(String localManifestUrl) {
        this.localManifestUrl = localManifestUrl;
    }

    int getContentType() {
        return contentType;
    }

    void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public DrmConfiguration getDrmConfiguration() {
        return drmConfiguration;
    }

    void setDrmConfiguration(DrmConfiguration drmConfiguration) {
        this.drmConfiguration = drmConfiguration;
    }

    DownloadChunk[] getChunks() {
        return chunks;
    }

    void setChunks(DownloadChunk[] chunks) {
        totalSizeCache = -1;
        this.chunks = chunks;
    }

    /**
     * Appends chunks, keeping the existing ones first; a null argument changes nothing. Example: 3
     * existing chunks and 2 new ones give an array of 5, with the new ones at positions 3 and 4.
     * On the first call the given array itself is adopted.
     */
    void addChunks(DownloadChunk[] newChunks) {
        if (newChunks != null) {
            if (chunks == null) {
                // setChunks also clears the cache, so both branches leave the estimate stale.
                setChunks(newChunks);
            } else {
                DownloadChunk[] newArray = new DownloadChunk[chunks.length + newChunks.length];
                System.arraycopy(chunks, 0, newArray, 0, chunks.length);
                System.arraycopy(newChunks, 0, newArray, this.chunks.length, newChunks.length);
                this.chunks = newArray;
            }
            totalSizeCache = -1;
        }
    }


    @State
    public int getState() {
        return state;
    }

    void setState(@State int state) {
        this.state = state;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    /**
     * Returns the size that this download has been estimated to occupy on the file system.<br>
     *
     * @return The estimated download size in bytes according to the selected tracks. May return
     * 0 if the download has not been setup, yet.
     */
    public long getEstimatedSize() {
        // Returns 0 while there are no chunks, even if track descriptors exist. Once computed, the
        // result is cached until a selection or chunk change clears totalSizeCache.
        if (chunks == null) {
            return 0;
        }
        if (totalSizeCache >= 0) {
            return totalSizeCache;
        }
        long size = 0;

        int selectedVideoTrackQuality = getSelectedVideoTrackQuality();
        int[] selectedAudioTracks = getSelectedAudioTracks();
        int[] selectedSubtitleTracks = getSelectedSubtitleTracks();

        // Accumulate size requirements from existing chunks
        // Media types: 0 video, 1 audio, 2 text, 3 always counted
        for (DownloadChunk chunk : chunks) {
            // Example: with video quality 1 and audio [0, 2] selected, chunks (video 1, 100),
            // (audio 2, 50), (audio 1, 30), (type 3, 10) and (video 1, -1) add 100 + 50 + 10 =
            // 160. The audio 1 chunk is not selected and the -1 chunk has an unknown length.
            if (chunk.length < 0) {
                // Chunk size is unknown, so we skip it
                continue;
            }
            if (chunk.mediaType == 0 && chunk.trackIndex == selectedVideoTrackQuality) {
                size += chunk.length;
            } else if (chunk.mediaType == 1 && selectedAudioTracks != null && Arrays.binarySearch(selectedAudioTracks, chunk.trackIndex) >= 0) {
                size += chunk.length;
            } else if (chunk.mediaType == 2 && selectedSubtitleTracks != null && Arrays.binarySearch(selectedSubtitleTracks, chunk.trackIndex) >= 0) {
                size += chunk.length;
            } else if (chunk.mediaType == 3) {
                size += chunk.length;
            }
        }

        // Accumulate media track sizes from manifest
        if (videoTrackQualities != null && videoTrackDownloads != null && selectedVideoTrackQuality >= 0 && selectedVideoTrackQuality < videoTrackQualities.length) {
            TrackDownload trackDownload = videoTrackDownloads[selectedVideoTrackQuality];
            size += trackDownload.size;
        }
        if (selectedAudioTracks != null && audioTrackDownloads != null) {
            for (int audioTrackIndex : selectedAudioTracks) {
                // Selected audio indices are matched against TrackDownload.trackIndex rather than
                // array positions; indices without a descriptor add nothing.
                TrackDownload trackDownload = findSelectedTrack(audioTrackDownloads, audioTrackIndex);
                if (trackDownload != null) {
                    size += trackDownload.size;
                }
            }
        }
        if (selectedSubtitleTracks != null && subtitleTrackDownloads != null) {
            for (int textTrackIndex : selectedSubtitleTracks) {
                TrackDownload trackDownload = findSelectedTrack(subtitleTrackDownloads, textTrackIndex);
                if (trackDownload != null) {
                    size += trackDownload.size;
                }
            }
        }

        // The cached value is returned on later calls until it is cleared.
        totalSizeCache = size;
        return size;
    }

    /**
     * Logic to find the matching track information from the array of TrackDownloads.
     *
     * @param trackDownloads The array of manifest based track information
     * @param trackIndex     The selected track index
     * @return The TrackDownload based on the index, or null if none matches
     */
    private TrackDownload findSelectedTrack(TrackDownload[] trackDownloads, int trackIndex) {

        // Linear scan that returns the first descriptor whose trackIndex matches; a null array
        // gives null.
        if (trackDownloads == null) {
            return null;
        }

        for (TrackDownload trackDownload : trackDownloads) {
            if (trackDownload.trackIndex == trackIndex) {
                return trackDownload;
            }
        }
        return null;
    }

    /**
     * Returns the size set for the given track.
     * Returns 0 if nothing is found.
     *
     * @param mediaType
     * @param trackIndex
     */
    public long getSize(int mediaType, int trackIndex) {
        // Lookup order: the track descriptors for types 0, 1 and 2, then the first chunk with the
        // same media type and track index, then 0. With no chunks it returns 0 without checking
        // the descriptors.
        if (chunks == null) {
            return 0;
        }
        // Video descriptors are looked up by array position, while audio and subtitle descriptors
        // are matched by trackIndex.
        if (mediaType == 0 && videoTrackDownloads != null && trackIndex < videoTrackDownloads.length) {
            return videoTrackDownloads[trackIndex].size;
        }
        if (mediaType == 1) {
            TrackDownload trackDownload = findSelectedTrack(audioTrackDownloads, trackIndex);
            if (trackDownload != null) {
                return trackDownload.size;
            }
        }
        if (mediaType == 2) {
            TrackDownload trackDownload = findSelectedTrack(subtitleTrackDownloads, trackIndex);
            if (trackDownload != null) {
                return trackDownload.size;
            }
        }
        // This fallback returns the chunk's own length, which can be negative for a chunk whose
        // size is unknown.
        for (DownloadChunk chunk : chunks) {
            if (chunk.mediaType == mediaType && chunk.trackIndex == trackIndex) {
                return chunk.length;
            }
        }

        return 0;
    }


    void setBytesDownloaded(long bytesRead) {
        // Negative counts are stored as 0, so getDownloadedSize uses the stored value from then on
        // instead of summing chunks.
        this.bytesDownloaded = Math.max(0, bytesRead);
    }

    /**
     * Picks the next piece of work in a fixed order: existing chunks that are neither started nor
     * finished, then new chunks from the selected video descriptor, then from each selected audio
     * descriptor, then from each selected subtitle descriptor. Each TrackDownload receives this
     * download and the data source factory to produce its chunk.
     */
    DownloadChunk getNextDownloadChunk(DataSourceFactory dataSourceFactory) throws Exception {

        if (chunks == null) {
            return null;
        }

        int selectedVideoTrackQuality = getSelectedVideoTrackQuality();
        int[] selectedAudioTracks = getSelectedAudioTracks();
        int[] selectedSubtitleTracks = getSelectedSubtitleTracks();

        // Download next undownloaded chunk
        for (DownloadChunk chunk : chunks) {
            // Started chunks are skipped as well as finished ones, so a chunk in progress is not
            // handed out a second time.
            if (chunk.finished || chunk.started) {
                continue;
            }
            // Types 3 and 4 are returned whatever tracks are selected.
            if (chunk.mediaType == 3 || chunk.mediaType == 4) {
                return chunk;
            }
            if (chunk.mediaType == 0 && chunk.trackIndex == selectedVideoTrackQuality) {
                return chunk;
            }
            if (selectedAudioTracks != null && chunk.mediaType == 1 && Arrays.binarySearch(selectedAudioTracks, chunk.trackIndex) >= 0) {
                return chunk;
            }
            if (selectedSubtitleTracks != null && chunk.mediaType == 2 && Arrays.binarySearch(selectedSubtitleTracks, chunk.trackIndex) >= 0) {
                return chunk;
            }
        }

        // Add chunks for missing video track download
        if (videoTrackQualities != null && videoTrackDownloads != null && selectedVideoTrackQuality >= 0 && selectedVideoTrackQuality < videoTrackQualities.length) {
            TrackDownload trackDownload = videoTrackDownloads[selectedVideoTrackQuality];
            DownloadChunk chunk = trackDownload.getNextChunk(this, dataSourceFactory);
            if (chunk != null) {
                return chunk;
            }
        }

        // Add chunks for missing audio track download
        if (selectedAudioTracks != null && audioTrackDownloads != null) {
            // The indices are sorted, so audio tracks are tried in ascending index order and the
            // first non-null chunk wins; one track's chunks come before the next track's.
            for (int audioTrackIndex : selectedAudioTracks) {
                TrackDownload trackDownload = findSelectedTrack(audioTrackDownloads, audioTrackIndex);
                if (trackDownload == null) {
                    // A selected index without a descriptor is logged and skipped, so it does not
                    // stop the other audio tracks from downloading.
                    Log.e(TAG, "Unable to find audio track with track index " + audioTrackIndex);
                    continue;
                }
                DownloadChunk chunk = trackDownload.getNextChunk(this, dataSourceFactory);
                if (chunk != null) {
                    return chunk;
                }
            }
        }

        // Add chunks for missing text track download (skip embedded text tracks)
        if (selectedSubtitleTracks != null && subtitleTrackDownloads != null) {
            for (int subtitleTrackIndex : selectedSubtitleTracks) {
                TrackDownload trackDownload = findSelectedTrack(subtitleTrackDownloads, subtitleTrackIndex);
                if (trackDownload != null) {
                    if (true) { // stock ExoPlayer 2.14 track groups have no embedded group index: every subtitle track is its own
                        DownloadChunk chunk = trackDownload.getNextChunk(this, dataSourceFactory);
                        if (chunk != null) {
                            return chunk;
                        }
                    }
                } else {
                    Log.e(TAG, "Unable to find text track with track index " + subtitleTrackIndex);
                }
            }
        }

        // Null means nothing is left to fetch for the current selection.
        return null;
    }

    boolean drmLicenseLoaded() {
        // True only when there is a DRM configuration with an offline id and the default key store
        // holds an entry under that id.
        return drmConfiguration != null && drmConfiguration.offlineId != null && PlayerSDK.DEFAULT_KEY_STORE.get(drmConfiguration.offlineId) != null;
    }


    /**
     * Matches by each track's getTrackIndex value, not by array position; the loop condition stops
     * at the first match, and a null array or no match gives null.
     */
    private Track getTrackByIndex(Track[] tracks, int index) {
        Track track = null;
        if (tracks != null) {
            for (int i = 0; i < tracks.length && track == null; i++) {
                if (tracks[i].getTrackIndex() == index) {
                    track = tracks[i];
                }
            }
        }
        return track;
    }

    int generateChunkIndex() {
        // Post-increment: the first call returns 0, the next 1, and so on, so each chunk of this
        // download gets a distinct index.
        return lastChunkIndex++;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Download download = (Download) o;

        if (selectedVideoTrackQuality != download.selectedVideoTrackQuality) return false;
        if (!id.equals(download.id)) return false;
        if (!remoteUrl.equals(download.remoteUrl)) return false;
        if (!localBaseFolder.equals(download.localBaseFolder)) return false;
        if (!Arrays.equals(audioTracks, download.audioTracks)) return false;
        if (!Arrays.equals(subtitleTracks, download.subtitleTracks)) return false;
        if (!Arrays.equals(videoTrackQualities, download.videoTrackQualities))
            return false;
        if (!Arrays.equals(selectedAudioTracks, download.selectedAudioTracks))
            return false;
        if (!Arrays.equals(selectedSubtitleTracks, download.selectedSubtitleTracks))
            return false;
        if (localManifestUrl != null ? !localManifestUrl.equals(download.localManifestUrl) : download.localManifestUrl != null)
            return false;
        return Arrays.equals(chunks, download.chunks);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals compares, so equal downloads produce equal hash
        // codes.
        int result = id.hashCode();
        result = 31 * result + remoteUrl.hashCode();
        result = 31 * result + localBaseFolder.hashCode();
        result = 31 * result + Arrays.hashCode(audioTracks);
        result = 31 * result + Arrays.hashCode(subtitleTracks);
        result = 31 * result + Arrays.hashCode(videoTrackQualities);
        result = 31 * result + Arrays.hashCode(selectedAudioTracks);
        result = 31 * result + Arrays.hashCode(selectedSubtitleTracks);
        result = 31 * result + selectedVideoTrackQuality;
        result = 31 * result + (localManifestUrl != null ? localManifestUrl.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(chunks);
        return result;
    }

    @Override
    public String toString() {
        // Only the id, URL, state and folder are printed, which keeps log lines short for
        // downloads with many chunks.
        return "Download{" +
                "id='" + id + '\'' +
                ", remoteUrl='" + remoteUrl + '\'' +
                ", state=" + state +
                ", localBaseFolder=" + localBaseFolder +
                '}';
    }


    /**
     * Turns the selected quality position into that quality's original track index. It gives -1
     * when nothing is selected or the position is outside videoTrackQualities.
     */
    int getSelectedVideoTrackQualityOriginal() {
        // Choose video quality
        if (videoTrackQualities != null && videoTrackQualities.length > selectedVideoTrackQuality && selectedVideoTrackQuality >= 0) {
            return videoTrackQualities[selectedVideoTrackQuality].getOriginalTrackIndex();
        }
        return -1;
    }

    Track[] getSelectedAudioTracksOriginal() {
        // Null is kept apart from an empty result: no selection gives null, while selected indices
        // with no matching track give an empty array.
        if (selectedAudioTracks == null) {
            return null;
        }
        ArrayList<Track> tracks = new ArrayList<>();

        // Selected indices are resolved by track index, and unmatched ones are dropped, so the
        // result can be shorter than the selection.
        for (int audioTrack : selectedAudioTracks) {
            Track track = getTrackByIndex(audioTracks, audioTrack);
            if (track != null) {
                tracks.add(track);
            }
        }

        return tracks.toArray(new Track[tracks.size()]);
    }

    Track[] getSelectedSubtitleTracksOriginal() {
        if (selectedSubtitleTracks == null) {
            return null;
        }
        ArrayList<Track> tracks = new ArrayList<>();

        // Same resolution as for audio, done against the subtitle track list.
        for (int textTrack : selectedSubtitleTracks) {
            Track track = getTrackByIndex(subtitleTracks, textTrack);
            if (track != null) {
                tracks.add(track);
            }
        }

        return tracks.toArray(new Track[tracks.size()]);
    }

    TrackDownload[] getVideoTrackDownloads() {
        return videoTrackDownloads;
    }

    void setVideoTrackDownloads(TrackDownload[] videoTrackDownloads) {
        this.videoTrackDownloads = videoTrackDownloads;
    }

    TrackDownload[] getAudioTrackDownloads() {
        return audioTrackDownloads;
    }

    void setAudioTrackDownloads(TrackDownload[] audioTrackDownloads) {
        this.audioTrackDownloads = audioTrackDownloads;
    }

    void setSubtitleTrackDownloads(TrackDownload[] subtitleTrackDownloads) {
        this.subtitleTrackDownloads = subtitleTrackDownloads;
    }

    void setSubtitleTrackDownloads(List<TrackDownload> subtitleTrackDownloads) {
        setSubtitleTrackDownloads(subtitleTrackDownloads.toArray(new TrackDownload[subtitleTrackDownloads.size()]));
    }

    public TrackDownload[] getSubtitleTrackDownloads() {
        return subtitleTrackDownloads;
    }

    /**
     * Returns the custom header parameters of this download.
     *
     * @return A bundle instance that can be modified. It will never return null.
     */
    public Bundle getHeaderParams() {
        return headersBundle;
    }

    void setHeaderParams(final Map<String, String> tags) {
        // Replaces the headers with the map's entries; see fillBundleWithMap for null handling.
        fillBundleWithMap(this.headersBundle, tags);
    }

    /**
     * Sets the header params bundle contents of this download
     *
     * @param tags To be set Bundle
     */
    public void setHeaderParams(final Bundle tags) {
        // Copies the values into the existing bundle rather than keeping the caller's bundle, so
        // later edits to the argument are not seen here.
        replaceBundleContents(this.headersBundle, tags);
    }

    /**
     * Returns the custom query parameters of this download.
     *
     * @return A bundle instance that can be modified. It will never return null.
     */
    public Bundle getQueryParams() {
        return queryParamsBundle;
    }

    void setQueryParams(final Map<String, String> tags) {
        // Replaces the query parameters with the map's entries, skipping null keys or values.
        fillBundleWithMap(this.queryParamsBundle, tags);
    }

    /**
     * Sets the query params bundle contents of this download
     *
     * @param tags To be set Bundle
     */
    public void setQueryParams(final Bundle tags) {
        replaceBundleContents(this.queryParamsBundle, tags);
    }

    /**
     * Helper method used to copy values from an argument Bundle to the target Bundle.
     * The target Bundle is always cleared before copying values.
     *
     * @param target Bundle which will afterwards contain the values from argument Bundle
     * @param source Bundle with the values
     */
    private static void replaceBundleContents(Bundle target, Bundle source) {
        // Clearing first makes this a replacement rather than a merge; a null or empty source
        // leaves the target empty.
        target.clear();
        if (source != null && source.size() > 0) {
            target.putAll(source);
        }
    }

    /**
     * Helper method used to copy values from an argument Map to the target Bundle.
     * The target Bundle is always cleared before copying values; entries with null
     * key or value are skipped.
     *
     * @param target Bundle which will afterwards contain the values from argument Map
     * @param source Map with the values
     */
    private static void fillBundleWithMap(Bundle target, final Map<String, String> source) {
        target.clear();
        if (source != null && source.size() != 0) {
            for (Map.Entry<String, String> tag : source.entrySet()) {
                // Example: {"a": "1", "b": null} leaves only "a" in the bundle.
                if (tag.getKey() != null && tag.getValue() != null) {
                    target.putString(tag.getKey(), tag.getValue());
                }
            }
        }
    }
}
