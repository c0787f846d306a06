/*
 * Converts download records in both directions between in-memory model objects and the generated
 * DownloadsProtocol messages, so that a Download and its chunks, tracks, per-track progress and
 * DRM settings can be written out and rebuilt. Writing starts at toDto(Download), which calls the
 * per-type toDto overloads. Reading starts at fromDto(DownloadDTO), which calls the matching
 * fromDto readers and list helpers. Every converter is static and keeps no state. The two
 * directions are not exact mirrors: empty lists come back as null arrays, null elements are
 * dropped, and some integer codes are normalized only on read.
 */
package com.branovex.sdk.downloader;

import android.net.Uri;
import android.os.Bundle;

import com.branovex.android.downloader.TrackIndexConverter;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.Format;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Java chooses among the overloads by parameter type, so the names fromDto and toDto each cover
 * many different conversions.
 */
class Models {
    /**
     * Rebuilds a chunk from its stored form. The constructor takes the URI and the media range,
     * and the progress fields are copied in afterwards. The URI string goes through Uri.parse
     * here, and toDto writes it back with toString.
     */
    static DownloadChunk fromDto(DownloadsProtocol.ChunkDTO dto) {
        if (dto == null) {
            return null;
        }

        // The media type passes through dtoToMediaType, so an unknown stored code such as 9
        // becomes 3. The chunk type on the following lines is copied exactly as stored.
        int mediaType = dtoToMediaType(dto.getMediaType());
        DownloadChunk chunk = new DownloadChunk(
                Uri.parse(dto.getUri()),
                mediaType,
                dto.getChunkType(),
                dto.getMediaStartUs(),
                dto.getMediaEndtUs(),
                dto.getPosition(),
                dto.getLength()
        );
        // These progress fields are not constructor arguments, so they are assigned after
        // construction. If one were left out, that stored value, for example bytesRead, would be
        // lost on every reload.
        chunk.bytesRead = dto.getBytesRead();
        chunk.file = dto.getFile();
        chunk.index = dto.getIndex();
        chunk.trackIndex = dto.getTrackIndex();
        chunk.finished = dto.getFinished();
        return chunk;
    }

    /**
     * Writes every chunk field, progress included, into a new ChunkDTO. The media type is written
     * unchanged; it is normalized only when fromDto reads it back.
     */
    static DownloadsProtocol.ChunkDTO toDto(DownloadChunk chunk) {
        if (chunk == null) {
            return null;
        }
        DownloadsProtocol.ChunkDTO.Builder builder = DownloadsProtocol.ChunkDTO.newBuilder();
        builder.setUri(chunk.uri.toString());
        builder.setMediaType(chunk.mediaType);
        builder.setChunkType(chunk.chunkType);
        builder.setMediaStartUs(chunk.mediaStartUs);
        builder.setMediaEndtUs(chunk.mediaEndUs);
        builder.setPosition(chunk.position);
        builder.setLength(chunk.length);
        builder.setBytesRead(chunk.bytesRead);
        builder.setFile(chunk.file);
        builder.setIndex(chunk.index);
        builder.setTrackIndex(chunk.trackIndex);
        builder.setFinished(chunk.finished);
        return builder.build();
    }

    /**
     * Rebuilds a Download. The id, remote URL, base folder and merge-video flag go to the
     * constructor. Selections, track lists, chunks, per-track progress, DRM, state, size and
     * request parameters are then applied through setters.
     */
    static Download fromDto(DownloadsProtocol.DownloadDTO dto) {
        if (dto == null) {
            return null;
        }
        Download download = new Download(
                dto.getId(),
                dto.getRemoteUrl(),
                new File(dto.getLocalBaseFolder()),
                dto.getMergeVideoTracks()
        );

        // The selected audio and subtitle indices become int arrays, which are empty rather than
        // null when nothing was stored.
        download.setSelectedVideoTrackQuality(dto.getSelectedVideoTrack());
        download.setSelectedAudioTracks(intListToArray(dto.getSelectedAudioTracksList()));
        download.setSelectedSubtitleTracks(intListToArray(dto.getSelectedSubtitleTracksList()));
        // Track and chunk lists become arrays, but an empty stored list yields null here, so
        // callers of these getters must handle null.
        download.setAudioTracks(fromAudioTrackDto(dto.getAudioTracksList()));
        download.setSubtitleTracks( fromSubtitleTrackDto(dto.getSubtitleTracksList()));
        download.setChunks(fromChunkDto(dto.getChunksList()));
        // The optional manifest URL stays null when the DTO has none, which matches toDto, where
        // it is only set when non-null.
        download.setLocalManifestUrl(dto.hasLocalManifestUrl() ? dto.getLocalManifestUrl() : null);

        download.setVideoTrackQualities(fromVideoTrackQualityDto(dto.getVideoTracksList()));
        // All three per-track progress lists use the one fromDto(List) overload. It is the only
        // list reader named fromDto, because Java rejects two overloads whose List parameters
        // erase to the same type.
        download.setVideoTrackDownloads(fromDto(dto.getVideoTrackDownloadsList()));
        download.setAudioTrackDownloads(fromDto(dto.getAudioTrackDownloadsList()));
        download.setSubtitleTrackDownloads(fromDto(dto.getTextTrackDownloadsList()));

        // The plain DRM configuration is checked first, so a record carrying both fields keeps
        // only the plain one. A record carrying neither leaves the DRM configuration unset.
        if (dto.hasDrmConfiguration()) {
            download.setDrmConfiguration(fromDto(dto.getDrmConfiguration()));
        } else if (dto.hasDrmTodayConfiguration()) {
            download.setDrmConfiguration(fromDto(dto.getDrmTodayConfiguration()));
        }
        // Both values are normalized on read: a stored state of 7 becomes 2, and a stored content
        // type of 7 becomes -1.
        download.setState(dtoToDownloadState(dto.getState()));
        download.setContentType(dtoToContentType(dto.getContentType()));
        // toDto fills bytesDownloaded from getDownloadedSize, so the two names refer to the same
        // stored value.
        download.setBytesDownloaded(dto.getBytesDownloaded());
        // Headers and query parameters arrive as string maps; toDto builds these maps from Bundles
        // through bundleToMap.
        download.setHeaderParams(dto.getHeadersMap());
        download.setQueryParams(dto.getQueryParamsMap());
        return download;
    }

    /**
     * Converts each AudioTrackDTO with fromDto(AudioTrackDTO) and keeps list order. A null list
     * and an empty list both return null, not an empty array.
     */
    static AudioTrack[] fromAudioTrackDto(List<DownloadsProtocol.AudioTrackDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }
        if (dtoList.size() == 0) {
            return null;
        }
        int size = dtoList.size();
        AudioTrack[] tracks = new AudioTrack[size];
        for (int i = 0; i < size; i++) {
            tracks[i] = fromDto(dtoList.get(i));
        }
        return tracks;
    }

    /**
     * Rebuilds per-track progress. TrackIndexConverter splits the single stored composite index
     * back into a group index and a track index, reversing toDto(TrackDownload). The stored
     * enumIndex fills the constructor position that toDto reads back from trackIndex.
     */
    static TrackDownload fromDto(DownloadsProtocol.TrackDownloadDTO dto) {
        if (dto == null) {
            return null;
        }

        return new TrackDownload(
                dto.getPositionUs(),
                dto.getType(),
                TrackIndexConverter.toTrackGroupFromCompositeIndex(dto.getOriginalCompositeIndex()),
                TrackIndexConverter.toTrackFromCompositeIndex(dto.getOriginalCompositeIndex()),
                dto.getEnumIndex(),
                dto.getRemoveHdContent(),
                dto.getBytesRead(),
                dto.getCompleted(),
                dto.getContentType(),
                dto.getSize()
        );
    }

    /**
     * Works like fromAudioTrackDto: order is kept, and null or empty input gives null.
     */
    static SubtitleTrack[] fromSubtitleTrackDto(List<DownloadsProtocol.SubtitleTrackDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }
        if (dtoList.size() == 0) {
            return null;
        }
        int size = dtoList.size();
        SubtitleTrack[] tracks = new SubtitleTrack[size];
        for (int i = 0; i < size; i++) {
            tracks[i] = fromDto(dtoList.get(i));
        }
        return tracks;
    }

    /**
     * Builds one DownloadChunk per ChunkDTO in stored order. Null or empty input gives null, while
     * toDto(DownloadChunk[]) turns null back into an empty list.
     */
    static DownloadChunk[] fromChunkDto(List<DownloadsProtocol.ChunkDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }
        if (dtoList.size() == 0) {
            return null;
        }
        int size = dtoList.size();
        DownloadChunk[] chunks = new DownloadChunk[size];
        for (int i = 0; i < size; i++) {
            chunks[i] = fromDto(dtoList.get(i));
        }
        return chunks;
    }

    /**
     * Builds the DownloadDTO message for a Download, the inverse of fromDto(DownloadDTO). Optional
     * string fields are set only when non-null, because generated protobuf setters throw on null.
     */
    static DownloadsProtocol.DownloadDTO toDto(Download download) {
        if (download == null) {
            return null;
        }
        DownloadsProtocol.DownloadDTO.Builder builder = DownloadsProtocol.DownloadDTO.newBuilder();
        builder.setId(download.getId());
        builder.setRemoteUrl(download.getRemoteUrl());
        builder.setLocalBaseFolder(download.getLocalBaseFolder().getAbsolutePath());
        if (download.getLocalManifestUrl() != null) {
            builder.setLocalManifestUrl(download.getLocalManifestUrl());
        }

        // Add all the tracks we have
        builder.addAllAudioTracks(toDto(download.getAudioTracks()));
        // Each list overload returns an empty list for a null or empty array, so addAll never
        // receives null.
        builder.addAllSubtitleTracks(toDto(download.getSubtitleTracks()));
        builder.addAllVideoTracks(toDto(download.getVideoTrackQualities()));

        // The completed flag of each per-track progress entry is written in reduced form, as
        // toDto(TrackDownload) computes it.
        builder.addAllVideoTrackDownloads(toDto(download.getVideoTrackDownloads()));
        builder.addAllAudioTrackDownloads(toDto(download.getAudioTrackDownloads()));
        builder.addAllTextTrackDownloads(toDto(download.getSubtitleTrackDownloads()));

        // Add chosen video, audio and subtitle tracks
        builder.setSelectedVideoTrack(download.getSelectedVideoTrackQuality());
        // intArrayToList turns a null selection into an empty list, and fromDto reads that back as
        // an empty array.
        builder.addAllSelectedAudioTracks(intArrayToList(download.getSelectedAudioTracks()));
        builder.addAllSelectedSubtitleTracks(intArrayToList(download.getSelectedSubtitleTracks()));
        // Null chunks are skipped, so positions can shift: an array [a, null, b] is stored as [a,
        // b], and after a reload b sits at index 1 instead of 2.
        builder.addAllChunks(toDto(download.getChunks()));

        // State and content type
        builder.setState(download.getState());
        builder.setContentType(download.getContentType());

        builder.setBytesDownloaded(download.getDownloadedSize());
        builder.setMergeVideoTracks(download.getMergeVideoTracks());

        // Only a DrmTodayConfiguration goes to the DrmToday field, together with its extra
        // settings. Any other configuration goes through the plain converter, and a null one
        // leaves both fields unset.
        if(download.getDrmConfiguration() != null) {
            if(download.getDrmConfiguration() instanceof DrmTodayConfiguration) {
                builder.setDrmTodayConfiguration(toDto((DrmTodayConfiguration) download.getDrmConfiguration()));
            } else {
                builder.setDrmConfiguration(toDto(download.getDrmConfiguration()));
            }
        }

        // Header and query Bundles are reduced to their string entries before they are stored.
        builder.putAllHeaders(bundleToMap(download.getHeaderParams()));
        builder.putAllQueryParams(bundleToMap(download.getQueryParams()));
        return builder.build();
    }

    /**
     * Copies the string values of a Bundle into a new HashMap. Bundle.getString returns null both
     * for an absent key and for a value of another type, so non-string entries are left out along
     * with null ones.
     */
    private static Map<String, String> bundleToMap(Bundle bundle) {
        // Copy to map
        Map<String, String> result = new HashMap<>();
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if(value != null) {
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * Writes each non-null chunk through toDto(DownloadChunk) in array order. Null or empty input
     * returns an immutable empty list.
     */
    static List<DownloadsProtocol.ChunkDTO> toDto(DownloadChunk[] chunks) {
        if (chunks == null || chunks.length == 0) {
            return Collections.emptyList();
        }
        List<DownloadsProtocol.ChunkDTO> result = new ArrayList<>(chunks.length);
        for (int i = 0; i < chunks.length; i++) {
            DownloadChunk chunk = chunks[i];
            if (chunk != null) {
                DownloadsProtocol.ChunkDTO downloadChunk = toDto(chunk);
                result.add(downloadChunk);
            }
        }
        return result;
    }

    /**
     * Follows the same contract as the chunk writer: null elements are skipped, and null or empty
     * arrays give an empty list.
     */
    static List<DownloadsProtocol.AudioTrackDTO> toDto(AudioTrack[] tracks) {
        if (tracks == null || tracks.length == 0) {
            return Collections.emptyList();
        }
        List<DownloadsProtocol.AudioTrackDTO> result = new ArrayList<>(tracks.length);
        for (int i = 0; i < tracks.length; i++) {
            AudioTrack track = tracks[i];
            if (track != null) {
                DownloadsProtocol.AudioTrackDTO dto = toDto(track);
                result.add(dto);
            }
        }
        return result;
    }

    /**
     * Applies the same contract to subtitle tracks: null elements are skipped, and null or empty
     * input gives an empty list.
     */
    static List<DownloadsProtocol.SubtitleTrackDTO> toDto(SubtitleTrack[] tracks) {
        if (tracks == null || tracks.length == 0) {
            return Collections.emptyList();
        }
        List<DownloadsProtocol.SubtitleTrackDTO> result = new ArrayList<>(tracks.length);
        for (int i = 0; i < tracks.length; i++) {
            SubtitleTrack track = tracks[i];
            if (track != null) {
                DownloadsProtocol.SubtitleTrackDTO dto = toDto(track);
                result.add(dto);
            }
        }
        return result;
    }

    /**
     * Writes the numeric fields and both indices of a video quality. Codecs and MIME type are
     * optional and are only set when present, since the protobuf setters reject null.
     */
    static DownloadsProtocol.VideoTrackQualityDTO toDto(VideoTrackQuality videoTrack) {
        if (videoTrack == null) {
            return null;
        }
        DownloadsProtocol.VideoTrackQualityDTO.Builder builder = DownloadsProtocol.VideoTrackQualityDTO.newBuilder();
        builder.setBitrate(videoTrack.getBitrate());
        builder.setWidth(videoTrack.getWidth());
        builder.setHeight(videoTrack.getHeight());
        builder.setFrameRate(videoTrack.getFrameRate());
        builder.setTrackIndex(videoTrack.getTrackIndex());
        builder.setOriginalTrackIndex(videoTrack.getOriginalTrackIndex());

        if (videoTrack.getCodecs() != null) {
            builder.setCodecs(videoTrack.getCodecs());
        }
        if (videoTrack.getMimeType() != null) {
            builder.setMimeType(videoTrack.getMimeType());
        }
        return builder.build();
    }

    /**
     * Rebuilds a video quality by creating an ExoPlayer video Format with an empty id and no
     * maximum input size, then restoring the two indices, which the Format does not carry. A
     * missing codecs or MIME value becomes null, and the two trailing nulls are the initialization
     * data and the DRM init data.
     */
    static VideoTrackQuality fromDto(DownloadsProtocol.VideoTrackQualityDTO dto) {
        if (dto == null) {
            return null;
        }
        final Format format = Format.createVideoSampleFormat(
                "",
                dto.hasMimeType() ? dto.getMimeType() : null,
                dto.hasCodecs() ? dto.getCodecs() : null,
                dto.getBitrate(),
                Format.NO_VALUE,
                dto.getWidth(),
                dto.getHeight(),
                dto.getFrameRate(),
                null,
                null
        );
        VideoTrackQuality videoTrack = new VideoTrackQuality(format);
        videoTrack.setTrackIndex(dto.getTrackIndex());
        videoTrack.setOriginalTrackIndex(dto.getOriginalTrackIndex());
        return videoTrack;
    }

    /**
     * Writes an audio track, setting each optional string only when it is non-null. The original
     * group and track indices are packed into one composite integer, which fromDto unpacks again
     * through setOriginalIndices.
     */
    static DownloadsProtocol.AudioTrackDTO toDto(AudioTrack track) {
        if (track == null) {
            return null;
        }
        DownloadsProtocol.AudioTrackDTO.Builder builder = DownloadsProtocol.AudioTrackDTO.newBuilder();
        builder.setTrackIndex(track.getTrackIndex());
        builder.setBitrate(track.getBitrate());
        builder.setDurationUs(track.getDurationUs());
        builder.setAudioChannels(track.getAudioChannels());
        builder.setAudioSamplingRate(track.getAudioSamplingRate());
        if (track.getLanguage() != null) {
            builder.setLanguage(track.getLanguage());
        }
        if (track.getCodecs() != null) {
            builder.setCodecs(track.getCodecs());
        }
        if (track.getMimeType() != null) {
            builder.setMimeType(track.getMimeType());
        }
        if (track.getName() != null) {
            builder.setName(track.getName());
        }
        if (track.getId() != null) {
            builder.setId(track.getId());
        }

        // Set original indices
        builder.setOriginalCompositeIndex(
                TrackIndexConverter.toCompositeIndex(
                        track.getOriginalGroupIndex(),
                        track.getOriginalTrackIndex()
                )
        );
        return builder.build();
    }

    /**
     * Rebuilds an audio track around an ExoPlayer audio Format holding the id, optional MIME type
     * and codecs, bitrate, channels, sampling rate, selection flags value 1 and optional language.
     * The stored sampling rate is narrowed with an int cast.
     */
    static AudioTrack fromDto(DownloadsProtocol.AudioTrackDTO dto) {
        if (dto == null) {
            return null;
        }

        Format format = Format.createAudioSampleFormat(
                dto.getId(),
                dto.hasMimeType() ? dto.getMimeType() : null,
                dto.hasCodecs() ? dto.getCodecs() : null,
                dto.getBitrate(),
                Format.NO_VALUE,
                dto.getAudioChannels(),
                (int) dto.getAudioSamplingRate(),
                null,
                null,
                1,
                dto.hasLanguage() ? dto.getLanguage() : null
        );
        // The duration is a constructor argument. The name, track index and original indices are
        // restored afterwards; unlike in the subtitle reader, the name is copied without a
        // presence check.
        final AudioTrack audioTrack = new AudioTrack(dto.getDurationUs(), format);
        audioTrack.setName(dto.getName());
        audioTrack.setTrackIndex(dto.getTrackIndex());
        setOriginalIndices(audioTrack, dto.getOriginalCompositeIndex());
        return audioTrack;
    }

    /**
     * Writes a subtitle track with the same null guards as the audio writer, plus an optional URL,
     * and packs the original indices the same way.
     */
    static DownloadsProtocol.SubtitleTrackDTO toDto(SubtitleTrack track) {
        if (track == null) {
            return null;
        }
        DownloadsProtocol.SubtitleTrackDTO.Builder builder = DownloadsProtocol.SubtitleTrackDTO.newBuilder();
        builder.setTrackIndex(track.getTrackIndex());
        if (track.getLanguage() != null) {
            builder.setLanguage(track.getLanguage());
        }
        if (track.getMimeType() != null) {
            builder.setMimeType(track.getMimeType());
        }
        if (track.getName() != null) {
            builder.setName(track.getName());
        }
        if (track.getUrl() != null) {
            builder.setUrl(track.getUrl());
        }
        if (track.getId() != null) {
            builder.setId(track.getId());
        }

        // Set original indices
        builder.setOriginalCompositeIndex(
                TrackIndexConverter.toCompositeIndex(
                        track.getOriginalGroupIndex(),
                        track.getOriginalTrackIndex()
                )
        );

        return builder.build();
    }

    /**
     * Rebuilds a subtitle track from a Format.Builder holding only the id, MIME type, language and
     * selection flags value 1. Name and URL are applied only when the DTO has them; otherwise the
     * track keeps whatever the SubtitleTrack constructor gave it.
     */
    static SubtitleTrack fromDto(DownloadsProtocol.SubtitleTrackDTO dto) {
        if (dto == null) {
            return null;
        }
        Format format = new Format.Builder()
                .setId(dto.hasId() ? dto.getId() : null)
                .setSampleMimeType(dto.hasMimeType() ? dto.getMimeType() : null)
                .setSelectionFlags(1)
                .setLanguage(dto.hasLanguage() ? dto.getLanguage() : null)
                .build();

        SubtitleTrack track = new SubtitleTrack(format);
        track.setTrackIndex(dto.getTrackIndex());
        if (dto.hasName()) {
            track.setName(dto.getName());
        }
        if (dto.hasUrl()) {
            track.setUrl(dto.getUrl());
        }
        setOriginalIndices(track, dto.getOriginalCompositeIndex());

        return track;
    }

    /**
     * Splits a stored composite index and applies both parts to the track. When
     * TrackIndexConverter returns -1 for both parts, the value is used as a plain group index: for
     * a stored 5 that converts to -1 and -1, the track gets group 5 and track 0.
     */
    private static void setOriginalIndices(Track track, int originalCompositeIndex) {
        int originalTrackIndex = TrackIndexConverter.toTrackFromCompositeIndex(originalCompositeIndex);
        int originalGroupIndex = TrackIndexConverter.toTrackGroupFromCompositeIndex(originalCompositeIndex);

        if (originalTrackIndex == -1 && originalGroupIndex == -1) {
            // Not a composite index: use the stored value as the group index
            track.setOriginalTrackIndex(0);
            track.setOriginalGroupIndex(originalCompositeIndex);
        } else {
            track.setOriginalTrackIndex(originalTrackIndex);
            track.setOriginalGroupIndex(originalGroupIndex);
        }
    }

    /**
     * Writes DrmToday settings. The DRM system is stored as its enum ordinal, so reordering the
     * Drm enum would change what stored records mean. An empty asset id is not written, so it
     * comes back as null on read.
     */
    private static DownloadsProtocol.DrmTodayConfigurationDTO toDto(DrmTodayConfiguration configuration) {
        if (configuration == null) {
            return null;
        }
        DownloadsProtocol.DrmTodayConfigurationDTO.Builder builder = DownloadsProtocol.DrmTodayConfigurationDTO.newBuilder();
        if (configuration.assetId != null && !configuration.assetId.isEmpty()) {
            builder.setAssetId(configuration.assetId);
        }
        builder.setUrl(configuration.url);
        builder.setMerchant(configuration.merchant);
        builder.setDrm(configuration.drm.ordinal());
        builder.setUser(configuration.userId);
        builder.setSessionId(configuration.sessionId);
        builder.setMobile(configuration.isDRMTodayMobile);
        if (configuration.drmTodayMobileRoapUrl != null) {
            builder.setMobileUrl(configuration.drmTodayMobileRoapUrl);
        }
        builder.setOfflineId(configuration.offlineId);
        return builder.build();
    }

    /**
     * Reads DrmToday settings back. The stored ordinal indexes Drm.values(), so a value outside
     * the enum's range throws ArrayIndexOutOfBoundsException. A missing mobile URL becomes null.
     */
    private static DrmTodayConfiguration fromDto(DownloadsProtocol.DrmTodayConfigurationDTO dto) {
        if (dto == null) {
            return null;
        }
        DrmTodayConfiguration.Builder builder;
        builder = new DrmTodayConfiguration.Builder(
                dto.getUrl(),
                dto.getUser(),
                dto.getSessionId(),
                dto.getMerchant(),
                dto.hasAssetId() ? dto.getAssetId() : null,
                Drm.values()[dto.getDrm()]
        );
        builder.drmTodayMobile(dto.getMobile());
        builder.drmTodayMobileUrl(dto.hasMobileUrl() ? dto.getMobileUrl() : null);
        builder.offlineId(dto.getOfflineId());
        return builder.get();
    }

    /**
     * Writes a plain DRM configuration, storing both the video and the audio DRM system as enum
     * ordinals.
     */
    private static DownloadsProtocol.DrmConfigurationDTO toDto(DrmConfiguration configuration) {
        if (configuration == null) {
            return null;
        }
        DownloadsProtocol.DrmConfigurationDTO.Builder builder = DownloadsProtocol.DrmConfigurationDTO.newBuilder();
        builder.setUrl(configuration.url);
        builder.setPlayClearSamplesWithoutKeys(configuration.playClearSamplesWithoutKeys);
        builder.setDrm(configuration.drm.ordinal());
        builder.setAudioDrm(configuration.audioDrm.ordinal());
        builder.setOfflineId(configuration.offlineId);
        return builder.build();
    }

    /**
     * Reads a plain DRM configuration by indexing Drm.values() with both stored ordinals. The same
     * range rule applies as in the DrmToday reader.
     */
    private static DrmConfiguration fromDto(DownloadsProtocol.DrmConfigurationDTO dto) {
        if (dto == null) {
            return null;
        }
        return new DrmConfiguration(
                dto.getUrl(),
                dto.getPlayClearSamplesWithoutKeys(),
                Drm.values()[dto.getDrm()],
                Drm.values()[dto.getAudioDrm()],
                dto.getOfflineId());
    }

    /**
     * Converts each stored video quality in order; null or empty input gives null.
     */
    private static VideoTrackQuality[] fromVideoTrackQualityDto(List<DownloadsProtocol.VideoTrackQualityDTO> videoTrackQualities) {
        if (videoTrackQualities == null) {
            return null;
        }
        if (videoTrackQualities.size() == 0) {
            return null;
        }
        int size = videoTrackQualities.size();
        VideoTrackQuality[] tracks = new VideoTrackQuality[size];
        for (int i = 0; i < size; i++) {
            tracks[i] = fromDto(videoTrackQualities.get(i));
        }
        return tracks;
    }

    /**
     * Converts per-track progress entries in order; null or empty input gives null.
     */
    private static TrackDownload[] fromDto(List<DownloadsProtocol.TrackDownloadDTO> trackDownloads) {
        if (trackDownloads == null) {
            return null;
        }
        if (trackDownloads.size() == 0) {
            return null;
        }
        int size = trackDownloads.size();
        TrackDownload[] tracks = new TrackDownload[size];
        for (int i = 0; i < size; i++) {
            tracks[i] = fromDto(trackDownloads.get(i));
        }
        return tracks;
    }

    /**
     * Skips null qualities and returns an empty list for null or empty input.
     */
    private static List<DownloadsProtocol.VideoTrackQualityDTO> toDto(VideoTrackQuality[] videoTracks) {
        if (videoTracks == null || videoTracks.length == 0) {
            return Collections.emptyList();
        }
        List<DownloadsProtocol.VideoTrackQualityDTO> result = new ArrayList<>(videoTracks.length);
        for (int i = 0; i < videoTracks.length; i++) {
            VideoTrackQuality track = videoTracks[i];
            if (track != null) {
                DownloadsProtocol.VideoTrackQualityDTO dto = toDto(track);
                result.add(dto);
            }
        }
        return result;
    }


    /**
     * Skips null progress entries and returns an empty list for null or empty input.
     */
    private static List<DownloadsProtocol.TrackDownloadDTO> toDto(TrackDownload[] trackDownloads) {
        if (trackDownloads == null || trackDownloads.length == 0) {
            return Collections.emptyList();
        }
        List<DownloadsProtocol.TrackDownloadDTO> result = new ArrayList<>(trackDownloads.length);
        for (int i = 0; i < trackDownloads.length; i++) {
            TrackDownload track = trackDownloads[i];
            if (track != null) {
                DownloadsProtocol.TrackDownloadDTO dto = toDto(track);
                result.add(dto);
            }
        }
        return result;
    }

    /**
     * Packs per-track progress into a TrackDownloadDTO, which fromDto(TrackDownloadDTO) unpacks in
     * matching constructor order.
     */
    private static DownloadsProtocol.TrackDownloadDTO toDto(TrackDownload track) {
        if (track == null) {
            return null;
        }
        DownloadsProtocol.TrackDownloadDTO.Builder builder = DownloadsProtocol.TrackDownloadDTO.newBuilder();
        builder.setRemoveHdContent(track.removeHdContent);
        // The stored flag is true only when the track is completed and has no waiting tasks. A
        // track that is completed but still has 2 waiting tasks is saved as not completed, and so
        // it reloads as not completed.
        builder.setCompleted(track.completed && track.waitingForTasksCount == 0); // Note that this is not equal to the internal completed
        builder.setPositionUs(track.positionUs);
        builder.setType(track.type);
        // The group and track indices are packed into one composite value, which
        // fromDto(TrackDownloadDTO) splits again.
        builder.setOriginalCompositeIndex(
                TrackIndexConverter.toCompositeIndex(
                        track.originalTrackGroupIndex,
                        track.originalTrackIndex
                )
        );
        // The in-memory trackIndex is stored under enumIndex, and fromDto passes it back in the
        // same constructor position.
        builder.setEnumIndex(track.trackIndex);
        builder.setBytesRead(track.bytesRead);
        builder.setContentType(track.contentType);
        builder.setSize(track.size);
        return builder.build();
    }

    /**
     * Unboxes each Integer. Null or empty input gives an empty array rather than null, so the
     * selection getters do not return null after a read.
     */
    private static int[] intListToArray(List<Integer> list) {
        if (list == null || list.isEmpty()) {
            return new int[0];
        }
        int size = list.size();
        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * Boxes each value into a new list; a null array gives an empty list.
     */
    private static List<Integer> intArrayToList(int[] array) {
        List<Integer> result = new ArrayList<Integer>();
        if (array != null) {
            for (int a : array) {
                result.add(a);
            }
        }
        return result;
    }

    /**
     * Used only when reading, so toDto(Download) can still store a code outside 0 to 4, which then
     * becomes -1 on the next read.
     */
    private static int dtoToContentType(int contentType) {
        // Known content types are kept, anything else becomes -1
        switch (contentType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return contentType;
            default:
                return -1;
        }
    }

    /**
     * For example, a stored 3 comes back as 3, while a stored -1 or 5 comes back as 2.
     */
    private static int dtoToDownloadState(int state) {
        // Known states are kept, anything else falls back to state 2
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return state;
            default:
                return 2;
        }
    }

    /**
     * Applied to each chunk when it is read: a stored 0 stays 0, and a stored 10 becomes 3.
     */
    private static int dtoToMediaType(int dto) {
        // Known media types are kept, anything else falls back to type 3
        switch (dto) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return dto;
            default:
                return 3;
        }
    }
}
