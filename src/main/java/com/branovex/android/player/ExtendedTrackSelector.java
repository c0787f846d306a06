/*
 * Implements an ExoPlayer TrackSelector that turns a period's track groups into a PlayerModel of
 * video, audio, subtitle and thumbnail tracks, and picks at most one selection per renderer.
 * selectTracks binds each non-empty track group to the renderer that supports it best. It then
 * filters formats by preselection lists, the HD switch, codec support, pluggable TrackFilters and
 * viewport size, and lets PlayerModelFilters prune the tracks that result. Tracks are chosen from
 * user overrides, language preferences and default flags. The chosen ModelSelection travels as the
 * result's info and comes back through onSelectionActivated, where content selections are kept,
 * enriched with subtitle URLs, DASH descriptors and DRM key statuses, and reported to the
 * EventListener; many setters call invalidate so ExoPlayer reruns selectTracks.
 */
package com.branovex.android.player;

import android.graphics.Point;
import android.util.Pair;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmEventListener;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.KeyStatus;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.player.filter.FilterFormat;
import com.branovex.android.player.filter.PlayerModelFilter;
import com.branovex.android.player.filter.TrackFilter;
import com.branovex.android.player.filter.VideoConfigurationTrackFilter;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.MutableVideoTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.utils.TrackTypeUtils;
import com.branovex.utils.Log;
import com.branovex.utils.StringUtils;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Selects the video, audio, subtitle and metadata tracks. Video selections are created
 * with {@link VideoTrackSelection}.
 *
 * @see VideoTrackSelection
 */
@SuppressWarnings("NullableProblems")
public class ExtendedTrackSelector extends TrackSelector implements DrmEventListener {

    private static final String TAG = "ExtendedTrackSelector";
    /**
     * Divisor for the pixel part of getRenditionScore: 1920*1080*4 = 8,294,400, the area of
     * 3840x2160, so a 1920x1080 format contributes 0.25 and a 3840x2160 format 1.0 before
     * weighting.
     */
    private static final int MAX_PIXEL_COUNT = 1920 * 1080 * 4;
    /**
     * Always true, so the viewport check in getSupportedVideoGroup depends only on the filter
     * configuration and on the format having a known size.
     */
    private final boolean orientationMayChange = true;
    /**
     * Audio session id for tunneled renderers; it stays 0, the unset value, until tunneling is
     * first enabled, and the generated id is then reused by every later selection.
     */
    private int tunnelingAudioSessionId = 0;
    private final PlayerConfig playerConfig;
    private VideoTrackSelection.Factory videoTrackSelectionFactory;
    /**
     * Per track group index, the track indices allowed for non-ad content. Null means no
     * restriction, while a non-null map without a group's index rejects that whole group.
     */
    private Map<Integer, Set<Integer>> preselectedAudioTracks;
    private Map<Integer, Set<Integer>> preselectedSubtitleTracks;
    /**
     * Track positions allowed inside every non-ad video group; null keeps all of them.
     */
    private Set<Integer> preselectedVideoQualityIndices;
    /**
     * Urls of sideloaded subtitles that may pass the subtitle preselection even when their group
     * is not preselected; they are matched against TextTrackMetadata urls in the formats.
     */
    private Set<String> preselectedSideloadedTracksUrls;
    /**
     * Last activated non-ad selection; it is read and replaced only under this object's lock, in
     * onSelectionActivated and onLicenseKeysChanged.
     */
    private ModelSelection contentModelSelection;
    /**
     * Model of an earlier selection whose current video quality is carried over once by
     * addVideoGroupsAndSelect, which clears this field afterwards.
     */
    private PlayerModel oldModel;
    /**
     * Set when the matching override is cleared (for video also when the initial group index is
     * -1); a set flag makes the selector build tracks into the model but create no selection for
     * that type.
     */
    private boolean disableVideo;
    private boolean disableAudio;
    private boolean disableSubtitle;
    /**
     * Renderer indices that findBestRendererCapabilities skips, so their track groups go to
     * another renderer or to none.
     */
    private Set<Integer> disabledRendererIndices;
    /**
     * -2 means no initial group preference, -1 disables video, and 0 or more picks the video track
     * built from that original group index unless a video override matches first.
     */
    private int initialVideoTrackGroupIndex = -2;
    /**
     * Viewport from setDisplaySize. While either value is 0 the viewport check sets a group's
     * pixel limit to 0 instead of measuring formats against the screen.
     */
    private int maxViewportWidth, maxViewportHeight;
    private String preferredAudioLanguage;
    private String preferredTextLanguage;
    private boolean isHdPlaybackEnabled = true;
    /**
     * A value of 1 keeps only formats the renderer fully handles; any other value also keeps
     * formats that exceed its capabilities.
     */
    private int videoCodecFilter = PlayerSDK.VIDEO_CODEC_FILTER;

    /**
     * Run in insertion order on video formats that passed the earlier checks; the first filter
     * that marks a format decides its removal reason. The constructor registers
     * videoConfigurationTrackFilter first.
     */
    private List<TrackFilter> trackFilters;
    /**
     * Each filter receives the built video, audio and subtitle collections before selection and
     * may remove tracks or qualities from them.
     */
    private List<PlayerModelFilter> playerModelFilters;
    private VideoConfigurationTrackFilter videoConfigurationTrackFilter;

    private VideoTrack videoTrackOverride;
    private SubtitleTrack subtitleTrackOverride;
    private AudioTrack audioTrackOverride;

    /**
     * Index overrides name a (group, track) pair; each is exclusive with the object override of
     * the same type, because every setter clears the other one.
     */
    private TrackIndexOverride audioTrackIndexOverride;
    private TrackIndexOverride subtitleTrackIndexOverride;

    private EventListener eventListener;
    private PlayerInfoProvider playerInfoProvider;

    /**
     * When set, it can steer video selection to trick-play tracks and can suppress the audio
     * selection.
     */
    private TrickplayConfiguration trickplayConfiguration;

    /**
     * With no provider, listener or config, key statuses stay Unknown, no events are sent, and
     * neither DRM resolution nor tunneling is used.
     */
    public ExtendedTrackSelector() {
        this(new VideoTrackSelection.Factory(), null, null, null);
    }

    public ExtendedTrackSelector(VideoTrackSelection.Factory videoTrackSelectionFactory,
                                 PlayerInfoProvider playerInfoProvider,
                                 EventListener eventListener,
                                 PlayerConfig playerConfig) {
        this.videoTrackSelectionFactory = videoTrackSelectionFactory;
        this.playerInfoProvider = playerInfoProvider;
        this.eventListener = eventListener;
        this.playerConfig = playerConfig;

        // The video configuration filter is added before any other, so it always runs first on
        // each format.
        this.trackFilters = new LinkedList<>();
        videoConfigurationTrackFilter = new VideoConfigurationTrackFilter(PlayerSDK.VIDEO_FILTER, null);
        addTrackFilter(videoConfigurationTrackFilter);
        playerModelFilters = new LinkedList<>();
    }

    /**
     * Only stored; the next selection uses it, since nothing is invalidated here.
     */
    public void setDisplaySize(Point size) {
        this.maxViewportWidth = size.x;
        this.maxViewportHeight = size.y;
    }

    /**
     * Indices are positions within each video group and apply to ads only as far as ads are
     * checked, which they are not; null removes the restriction. No invalidate is called.
     */
    public void setPreselectedVideoQualities(int[] qualities) {
        preselectedVideoQualityIndices = createSet(qualities);
    }

    /**
     * Example: overrides (0,1), (0,2) and (2,0) become {0:{1,2}, 2:{0}}, so audio group 0 keeps
     * tracks 1 and 2, group 2 keeps track 0, and any other audio group is rejected.
     */
    public void setPreselectedAudio(List<TrackIndexOverride> indexOverrides) {
        preselectedAudioTracks = createMap(indexOverrides);
    }

    public void setPreselectedSubtitle(List<TrackIndexOverride> indexOverrides) {
        preselectedSubtitleTracks = createMap(indexOverrides);
    }

    /**
     * Only the urls are kept for matching; a null list leaves the previously stored set unchanged.
     */
    public void setPreselectedSideloadedTracks(List<SubtitleTrack> preselectedSideloadedTracks) {
        if (preselectedSideloadedTracks != null) {
            List<String> tracksUrls = new ArrayList<>();
            for (SubtitleTrack track : preselectedSideloadedTracks) {
                tracksUrls.add(track.getUrl());
            }
            preselectedSideloadedTracksUrls = createSet(tracksUrls);
        }
    }

    /**
     * invalidate makes ExoPlayer rerun selectTracks, so groups are rebound without the disabled
     * renderers.
     */
    public void setDisabledRendererIndices(List<Integer> rendererIndices) {
        disabledRendererIndices = createSet(rendererIndices);
        invalidate();
    }

    /**
     * Read during the next audio selection; nothing is invalidated here.
     */
    void setPreferredAudioLanguage(String language) {
        this.preferredAudioLanguage = language;
    }

    void setPreferredSubtitleLanguage(String language) {
        this.preferredTextLanguage = language;
    }

    /**
     * When false, non-ad formats at least 1280 wide or 720 high are dropped, starting with the
     * next selection.
     */
    public void setVideoHdEnabled(boolean enabled) {
        this.isHdPlaybackEnabled = enabled;
    }

    /**
     * An existing ads configuration gets the same limits; the content configuration always does,
     * and setVideoFilter then invalidates.
     */
    public void setVideoMaxResolution(int maxWidth, int maxHeight) {
        if (videoConfigurationTrackFilter.getAdsConfiguration() != null) {
            videoConfigurationTrackFilter.setAdsConfiguration(new VideoFilterConfiguration.Builder(
                    videoConfigurationTrackFilter.getAdsConfiguration()).maxWidth(maxWidth)
                    .maxHeight(maxHeight).get());
        }
        setVideoFilter(new VideoFilterConfiguration.Builder(
                videoConfigurationTrackFilter.getContentConfiguration()).maxWidth(maxWidth)
                .maxHeight(maxHeight).get(), videoConfigurationTrackFilter.getAdsConfiguration());
    }

    public void setVideoFilter(VideoFilterConfiguration filterContentConfiguration,
                               VideoFilterConfiguration filterAdsConfiguration) {
        videoConfigurationTrackFilter.setContentConfiguration(filterContentConfiguration);
        videoConfigurationTrackFilter.setAdsConfiguration(filterAdsConfiguration);
        invalidate();
    }

    /**
     * Filters take effect on the next selection; no invalidate is triggered.
     */
    void addTrackFilter(TrackFilter trackFilter) {
        addTrackFilters(Collections.singleton(trackFilter));
    }

    void addTrackFilters(Collection<TrackFilter> trackFilters) {
        if (trackFilters != null) {
            this.trackFilters.addAll(trackFilters);
        }
    }

    void removeTrackFilter(TrackFilter trackFilter) {
        this.trackFilters.remove(trackFilter);
    }

    void addPlayerModelFilter(PlayerModelFilter playerModelFilter) {
        addPlayerModelFilters(Collections.singleton(playerModelFilter));
    }

    void addPlayerModelFilters(Collection<PlayerModelFilter> playerModelFilters) {
        if (playerModelFilters != null) {
            this.playerModelFilters.addAll(playerModelFilters);
        }
    }

    void removePlayerModelFilter(PlayerModelFilter playerModelFilter) {
        this.playerModelFilters.remove(playerModelFilter);
    }

    public void setVideoCodecFilter(@VideoCodecFilter int videoCodecFilter) {
        this.videoCodecFilter = videoCodecFilter;
    }

    /**
     * A null track clears the override and also disables video selection, rather than falling back
     * to the automatic choice.
     */
    public void setVideoTrackOverride(VideoTrack track) {
        this.videoTrackOverride = track;
        this.disableVideo = track == null;
        invalidate();
    }

    @Override
    public void onLicenseKeysLoaded() {

    }

    /**
     * Holds the same lock as onSelectionActivated, so contentModelSelection cannot change while
     * statuses are refreshed. With an active selection the qualities get new statuses and the
     * running video selection disables each format whose key status DrmUtils treats as disabled,
     * without reselecting; without one, invalidate reruns selection so the new statuses take
     * effect.
     */
    @Override
    public void onLicenseKeysChanged() {
        synchronized (ExtendedTrackSelector.this) {
            if (contentModelSelection != null) {
                boolean changed = updateDrmKeyStatus(contentModelSelection);
                if (contentModelSelection.videoSelection instanceof VideoTrackSelection) {
                    VideoTrackSelection videoTrackSelection =
                            (VideoTrackSelection) contentModelSelection.videoSelection;
                    for (int i = 0; i < videoTrackSelection.length(); i++) {
                        // Format i of the live selection is checked against its own DRM init data
                        // using track type 0.
                        videoTrackSelection.disableTrack(i, DrmUtils.isDisabled(KeyStatusHelper.getTrackKeyStatus(playerInfoProvider, videoTrackSelection.getFormat(i).drmInitData, 0)));
                    }
                }
                // The listener is told only when at least one quality's stored status changed.
                if (changed && eventListener != null) {
                    eventListener.onTrackKeyStatusChanged();
                }
            } else {
                invalidate();
            }
        }
    }

    /**
     * Not invalidated here; read by the next addVideoGroupsAndSelect. -1 sets disableVideo, while
     * any other value leaves the flag as it was.
     */
    public void setInitialVideoTrackGroupIndex(int index) {
        this.initialVideoTrackGroupIndex = index;
        disableVideo = index == -1;
    }

    void refresh() {
        invalidate();
    }

    /**
     * Setting the object override clears the index override; null disables audio selection instead
     * of falling back to language or default choice.
     */
    public void setAudioTrackOverride(AudioTrack track) {
        this.audioTrackOverride = track;
        this.audioTrackIndexOverride = null;
        this.disableAudio = track == null;
        invalidate();
    }

    public void setAudioTrackIndexOverride(TrackIndexOverride override) {
        this.audioTrackIndexOverride = override;
        this.audioTrackOverride = null;
        this.disableAudio = override == null;
        invalidate();
    }

    public void setSubtitleTrackOverride(SubtitleTrack track) {
        this.subtitleTrackOverride = track;
        this.subtitleTrackIndexOverride = null;
        this.disableSubtitle = track == null;
        invalidate();
    }

    public void setSubtitleTrackIndexOverride(TrackIndexOverride override) {
        this.subtitleTrackIndexOverride = override;
        this.subtitleTrackOverride = null;
        this.disableSubtitle = override == null;
        invalidate();
    }

    public String getPreferredAudioLanguage() {
        return preferredAudioLanguage;
    }

    public String getPreferredSubtitleLanguage() {
        return preferredTextLanguage;
    }

    /**
     * Ranks renderers by the lower three bits of supportsFormat for the group's first format only.
     * Example: renderers reporting 3 (exceeds capabilities) then 4 (handled) yield the second, and
     * the loop stops there. A level must exceed 0 to count, so a group no renderer supports
     * returns null; renderers that throw are logged and skipped.
     */
    private RendererCapabilities findBestRendererCapabilities(RendererCapabilities[] renderers,
                                                              TrackGroup group) {
        RendererCapabilities handled = null;
        RendererCapabilities best = null;
        int maxSupport = 0;
        // Stop at the first renderer which fully handles the format
        for (int i = 0; i < renderers.length && handled == null; i++) {
            boolean disabled = disabledRendererIndices != null && disabledRendererIndices.contains(i);
            if (!disabled) {
                final RendererCapabilities renderer = renderers[i];
                try {
                    final int mask = renderer.supportsFormat(group.getFormat(0)) & 7;
                    if (mask > maxSupport) {
                        best = renderer;
                        maxSupport = mask;
                    }
                    if (mask == RendererCapabilities.FORMAT_HANDLED) {
                        handled = renderer;
                    }
                } catch (ExoPlaybackException e) {
                    Log.e(TAG, "Cannot determine format support: " + e.getMessage());
                }
            }
        }
        return best;
    }

    /**
     * Dispatches on the renderer's track type; any other type returns null and the group stays
     * unbound.
     */
    private FormatGroup getSupportedFormatGroup(RendererCapabilities renderer, TrackGroup trackGroup,
                                                int trackGroupIndex, boolean isAd) {
        final FormatGroup formatGroup;
        switch (renderer.getTrackType()) {
            case C.TRACK_TYPE_VIDEO:
                formatGroup = getSupportedVideoGroup(renderer, trackGroup, trackGroupIndex, isAd);
                break;
            case C.TRACK_TYPE_AUDIO:
                formatGroup = getSupportedAudioGroup(renderer, trackGroup, trackGroupIndex, isAd);
                break;
            case C.TRACK_TYPE_TEXT:
                formatGroup = getSupportedTextGroup(renderer, trackGroup, trackGroupIndex, isAd);
                break;
            case C.TRACK_TYPE_METADATA:
                formatGroup = getSupportedMetadataGroup(renderer, trackGroup, trackGroupIndex, isAd);
                break;
            default:
                Log.w(TAG, "Not supported render type: " + renderer.getTrackType() +
                        ", track group index: " + trackGroupIndex +
                        ", track type: " + trackGroup.getFormat(0).sampleMimeType);
                formatGroup = null;
                break;
        }
        return formatGroup;
    }

    /**
     * Example: with HD disabled, 1280x720 and 1920x1080 are removed and 960x540 is kept. Formats
     * without a known size are never removed here.
     */
    private boolean removeByHdOption(Format format) {
        if (format.width > 0 && format.height > 0) {
            return !isHdPlaybackEnabled && (format.width >= 1280 || format.height >= 720);
        } else {
            Log.w(TAG, "Format resolution is unset, resolution filtering will not work, format = "
                    + format.toString());
            return false;
        }
    }

    /**
     * Returns (remove, isHw). The lower three bits hold the support level: with videoCodecFilter 1
     * only FORMAT_HANDLED passes, otherwise FORMAT_EXCEEDS_CAPABILITIES passes too. isHw comes
     * from bit 0x8000 of the same value. If supportsFormat throws, the format is removed and isHw
     * is true.
     */
    @SuppressWarnings({"SameParameterValue", "BooleanMethodIsAlwaysInverted"})
    private Pair<Boolean, Boolean> removeByCodecSupport(String type, Format format,
                                                        RendererCapabilities renderer) {
        boolean remove = true;
        boolean isHw = false;
        try {
            final int formatSupport = renderer.supportsFormat(format);
            remove = videoCodecFilter != 1
                    ? (formatSupport & 7) < RendererCapabilities.FORMAT_EXCEEDS_CAPABILITIES
                    : (formatSupport & 7) < RendererCapabilities.FORMAT_HANDLED;
            if ((formatSupport & 0x8000) == 0x8000) {
                isHw = true;
            }
        } catch (ExoPlaybackException e) {
            Log.w(TAG, getRemovalMessage(type, format, "Error: " + e.getMessage()));
            isHw = true;
        }
        return new Pair<>(remove, isHw);
    }

    /**
     * Formats with an unknown pixel count are always kept. Example: a limit of 2,073,600
     * (1920x1080) removes 3840x2160 (8,294,400) but keeps 1920x1080.
     */
    private boolean removeByMaxResolution(Format format, int maxVideoPixelsToRetain) {
        final int pixelCount = format.getPixelCount();
        return pixelCount != Format.NO_VALUE && pixelCount > maxVideoPixelsToRetain;
    }

    /**
     * Checks each format in turn: preselected indices and HD switch for content only, codec
     * support, track filters, then viewport. The first failing check adds its bit to
     * filterBitField and skips the format. Kept formats are scored, and their scores are summed
     * into the group score that addVideoGroupsAndSelect compares across groups.
     */
    private FormatGroup getSupportedVideoGroup(RendererCapabilities renderer,
                                               TrackGroup trackGroup, int trackGroupIndex,
                                               boolean isAd) {
        final List<FormatWrapper> formatWrappers = new ArrayList<>();
        // Copied into an array so every FilterFormat sees all formats of the group, including ones
        // removed by checks.
        Format[] formats = new Format[trackGroup.length];
        for (int i = 0; i < formats.length; i++) {
            formats[i] = trackGroup.getFormat(i);
        }
        int filterBitField = 0;
        int maxVideoPixelsToRetain = Integer.MAX_VALUE;
        int trackType = 0;
        float score = 0.0f;
        for (int i = 0; i < trackGroup.length; i++) {
            final Format format = formats[i];
            // Check if it is blacklisted
            if (!isAd) {
                if (isIndexBlacklisted(preselectedVideoQualityIndices, i)) {
                    filterBitField |= 2;
                    logRemovalMessage(2, C.TRACK_TYPE_VIDEO,
                            format);
                    continue;
                }
                if (removeByHdOption(format)) {
                    filterBitField |= 4;
                    logRemovalMessage(4, C.TRACK_TYPE_VIDEO, format);
                    continue;
                }
            }
            // Check codec
            final Pair<Boolean, Boolean> codecSupport =
                    removeByCodecSupport(TrackTypeUtils.getExoTrackTypeString(C.TRACK_TYPE_VIDEO),
                            format, renderer);
            if (codecSupport.first) {
                filterBitField |= 0x10;
                logRemovalMessage(0x10, C.TRACK_TYPE_VIDEO, format);
                continue;
            }
            // Check track filters
            final int reason = applyTrackFilters(new FilterFormat(format, 0, formats, isAd));
            if (reason != 0) {
                filterBitField |= reason;
                logRemovalMessage(reason, C.TRACK_TYPE_VIDEO, format);
                continue;
            }
            // Check if it is larger than the screen
            if (orientationMayChange &&
                    videoConfigurationTrackFilter.getConfiguration(isAd).enableViewportFilter &&
                    format.width > 0 && format.height > 0) {
                // Example: portrait viewport 1080x1920 with a 3840x2160 format fits as 1920x1080,
                // and with 2% tolerance any format of at least 1881x1058 fills it. The limit
                // becomes the pixel count of the smallest such format, here 2,073,600 if 1920x1080
                // exists, so the 4K format is later dropped; 1280x720 does not lower the limit.
                // Without a viewport the limit is 0, which drops every format of known size.
                if (maxViewportWidth > 0 && maxViewportHeight > 0) {
                    // We have to get the maximum width/height here,
                    // because the device could be rotated in the meantime and width/height are
                    // recent values
                    Point maxVideoSize = getMaxVideoSizeInViewport(
                            maxViewportWidth, maxViewportHeight, format.width, format.height);

                    final int pixelCount = format.width * format.height;
                    // A small tolerance of 2% on both dimensions
                    final boolean hasWidthAndHeight =
                            format.width >= (int) (maxVideoSize.x * 0.98f)
                                    && format.height >= (int) (maxVideoSize.y * 0.98f);
                    if (hasWidthAndHeight &&
                            pixelCount < maxVideoPixelsToRetain) {
                        maxVideoPixelsToRetain = pixelCount;
                    }
                } else {
                    // No viewport size is known
                    maxVideoPixelsToRetain = 0;
                }
            }
            // The provider's type for the format feeds both the rendition score and the group's
            // combined type.
            final int type = PlayerSDK.TRACK_TYPE_PROVIDER.getTrackType(format);
            final float scoreRendition = getRenditionScore(format, type, codecSupport.second);
            score += scoreRendition;
            formatWrappers.add(new FormatWrapper(format, i, type, scoreRendition));
            trackType = PlayerSDK.TRACK_TYPE_PROVIDER.getGroupType(trackType, type);
        }
        // The group's id is the id of its first format, even when that format was removed.
        final FormatGroup result = new FormatGroup(trackGroup.getFormat(0).id, formatWrappers, trackGroupIndex,
                null /* stock TrackGroup has no trick-mode ids */, trackType, score);
        result.maxVideoPixelsToRetain = maxVideoPixelsToRetain;
        result.filterReason = filterBitField;
        return result;
    }

    private void logRemovalMessage(int reason, int trackType, Format format) {
        String message = getRemovalMessage(TrackTypeUtils.getExoTrackTypeString(trackType),
                format, SdkConsts.filterReasonToString(reason));
        Log.i(TAG, message);
    }

    /**
     * Returns the reason of the first filter that marks the format, or 0 when none does; later
     * filters are not consulted after a match.
     */
    private int applyTrackFilters(FilterFormat format) {
        for (TrackFilter trackFilter : trackFilters) {
            trackFilter.filterTrack(format);
            if (format.isFiltered()) {
                return format.getFilterReason();
            }
        }
        return 0;
    }

    /**
     * Ads bypass preselection but still go through the codec check. With preselection, a group
     * absent from the map is dropped whole with bit 2, and in a listed group only the listed
     * indices survive. Example with map {0:{1}}: group 0 keeps track 1 if its codec is supported,
     * group 1 is rejected.
     */
    private FormatGroup getSupportedAudioGroup(RendererCapabilities renderer,
                                               TrackGroup trackGroup, int trackGroupIndex, boolean isAd) {
        final List<FormatWrapper> formatWrappers = new ArrayList<>();
        int filterBitField = 0;
        if (preselectedAudioTracks == null ||
                preselectedAudioTracks.containsKey(trackGroupIndex) || isAd) {
            for (int i = 0; i < trackGroup.length; i++) {
                final Format format = trackGroup.getFormat(i);
                // Check if it is blacklisted, if it is ad, we do not filter
                if (!isAd) {
                    Set<Integer> indices =
                            preselectedAudioTracks != null ? preselectedAudioTracks.get(trackGroupIndex) : null;
                    if (indices != null && !indices.contains(i)) {
                        filterBitField |= 2;
                        Log.i(TAG, getRemovalMessage(TrackTypeUtils
                                .getExoTrackTypeString(C.TRACK_TYPE_AUDIO), format, "Track blacklisted"));
                        continue;
                    }
                }
                // Check codec
                final Pair<Boolean, Boolean> unsupported =
                        removeByCodecSupport(TrackTypeUtils.getExoTrackTypeString(C.TRACK_TYPE_AUDIO),
                                format, renderer);
                if (unsupported.first) {
                    filterBitField |= 0x10;
                    Log.i(TAG, getRemovalMessage(TrackTypeUtils.
                            getExoTrackTypeString(C.TRACK_TYPE_AUDIO), format, "No codec support"));
                    continue;
                }
                // All audio formats get type 0 and score 1.0; only video formats are scored.
                formatWrappers.add(new FormatWrapper(format, i, 0, 1.0f));
            }
        } else {
            filterBitField |= 2;
            Log.i(TAG, "Audio track group blacklisted with index: " + trackGroupIndex);
        }
        FormatGroup result = new FormatGroup(trackGroup.getFormat(0).id, formatWrappers, trackGroupIndex, null /* stock TrackGroup has no trick-mode ids */, 0, 1.0f);
        result.filterReason = filterBitField;
        return result;
    }

    /**
     * A group is scanned if it is preselected or there is no subtitle preselection, if any
     * sideloaded urls are preselected, or for ads.
     */
    private FormatGroup getSupportedTextGroup(RendererCapabilities renderer,
                                              TrackGroup trackGroup, int trackGroupIndex, boolean isAd) {
        final List<FormatWrapper> formatWrappers = new ArrayList<>();
        int filterBitField = 0;
        final boolean preselectedGroup = preselectedSubtitleTracks == null ||
                preselectedSubtitleTracks.containsKey(trackGroupIndex);
        if (preselectedGroup || preselectedSideloadedTracksUrls != null || isAd) {
            for (int i = 0; i < trackGroup.length; i++) {
                final Format format = trackGroup.getFormat(i);
                // Check if it is blacklisted, if it is ad we do not filter
                if (!isAd) {
                    boolean preselectedSideloaded = false;
                    // Check if metadata is set to support side-loaded subtitles
                    if (preselectedSideloadedTracksUrls != null && format.metadata != null) {
                        for (int m = 0; m < format.metadata.length(); m++) {
                            Metadata.Entry metadataEntry = format.metadata.get(m);
                            if (metadataEntry instanceof TextTrackMetadata) {
                                if (preselectedSideloadedTracksUrls.contains(
                                        ((TextTrackMetadata) metadataEntry).url)) {
                                    preselectedSideloaded = true;
                                    break;
                                }
                            }
                        }
                    }
                    Set<Integer> indices =
                            preselectedSubtitleTracks != null ? preselectedSubtitleTracks.get(trackGroupIndex) : null;
                    // Reads as (not sideloaded-preselected and group not preselected) or index not
                    // allowed. Example with map {3:{0}}: in group 1 a track whose metadata url is
                    // preselected survives and the others are removed; in group 3 track 1 is
                    // removed even if sideloaded.
                    if (!preselectedSideloaded && !preselectedGroup || (indices != null &&
                            !indices.contains(i))) {
                        filterBitField |= 2;
                        Log.i(TAG, getRemovalMessage(TrackTypeUtils
                                .getExoTrackTypeString(C.TRACK_TYPE_TEXT), format, "Track blacklisted"));
                        continue;
                    }
                }
                // Check codec
                final Pair<Boolean, Boolean> unsupported =
                        removeByCodecSupport(TrackTypeUtils.getExoTrackTypeString(C.TRACK_TYPE_TEXT),
                                format, renderer);
                if (unsupported.first) {
                    filterBitField |= 0x10;
                    Log.i(TAG, getRemovalMessage(TrackTypeUtils
                            .getExoTrackTypeString(C.TRACK_TYPE_TEXT), format, "No codec support"));
                    continue;
                }
                formatWrappers.add(new FormatWrapper(format, i, 0, 1.0f));
            }
        } else {
            filterBitField |= 2;
            Log.i(TAG, "Subtitle track group blacklisted with index: " + trackGroupIndex);
        }
        FormatGroup result = new FormatGroup(trackGroup.getFormat(0).id, formatWrappers, trackGroupIndex, null /* stock TrackGroup has no trick-mode ids */, 0, 1.0f);
        result.filterReason = filterBitField;
        return result;
    }

    /**
     * Metadata groups keep every format without checks and never set a filter bit.
     */
    private FormatGroup getSupportedMetadataGroup(RendererCapabilities renderer,
                                                  TrackGroup trackGroup, int trackGroupIndex, boolean isAd) {
        final List<FormatWrapper> formatWrappers = new ArrayList<>();
        int filterBitField = 0;
        for (int i = 0; i < trackGroup.length; i++) {
            final Format format = trackGroup.getFormat(i);
            formatWrappers.add(new FormatWrapper(format, i, C.TRACK_TYPE_METADATA, 1.0f));
        }
        FormatGroup result = new FormatGroup(trackGroup.getFormat(0).id, formatWrappers, trackGroupIndex, null /* stock TrackGroup has no trick-mode ids */, C.TRACK_TYPE_METADATA, 1.0f);
        result.filterReason = filterBitField;
        return result;
    }

    /**
     * Returns only the FormatGroups which are supported and removes the unsupported ones
     *
     * @param trackGroups the trackGroups
     * @return the supported trackGroups and FormatGroups
     */
    private Map<RendererCapabilities, List<FormatGroup>> bindSupportedGroupsToRenderers(
            RendererCapabilities[] renderers,
            TrackGroupArray trackGroups,
            boolean isAd) {
        // Keyed by the renderer capabilities object; each list holds groups in ascending track
        // group index, so tracks built from it keep that order.
        final Map<RendererCapabilities, List<FormatGroup>> result = new HashMap<>();
        for (int i = 0; i < trackGroups.length; i++) {
            final TrackGroup trackGroup = trackGroups.get(i);
            // Empty groups are skipped because every later check reads the group's first format.
            if (trackGroup.length > 0) {
                final RendererCapabilities renderer = findBestRendererCapabilities(renderers, trackGroup);
                if (renderer != null) {
                    final FormatGroup formatGroup = getSupportedFormatGroup(renderer, trackGroup, i, isAd);
                    if (formatGroup != null) {
                        if (!result.containsKey(renderer)) {
                            result.put(renderer, new ArrayList<FormatGroup>());
                        }
                        result.get(renderer).add(formatGroup);
                    }
                } else {
                    // No renderer supports this track group
                    String mimeType = trackGroup.getFormat(0).sampleMimeType;
                    Log.w(TAG, "Unsupported track group with index: " + i + ", type: " +
                            mimeType);
                    if (eventListener != null) {
                        int mediaType = MimeTypes.getTrackType(mimeType);
                        // The mime type is mapped to 0 for video, 1 for audio, 2 for text and 3
                        // for anything else.
                        eventListener.onNoRendererFound(getMediaType(mediaType));
                    }
                }
            } else {
                Log.w(TAG, "Empty track group with index: " + i);
            }
        }
        return result;
    }

    /**
     * Invalidates when the configuration changes to or from null, or when both exist and
     * maxTrackBitrate, preferTrickPlayTracks or trickplayTrack differ. Example: replacing a
     * configuration with one holding the same three values stores the new object without
     * reselecting.
     */
    void setTrickplayConfiguration(TrickplayConfiguration trickplayConfiguration) {
        TrickplayConfiguration oldTrickplayConfiguration = this.trickplayConfiguration;
        boolean requiresInvalidation = oldTrickplayConfiguration != trickplayConfiguration;
        if(requiresInvalidation && oldTrickplayConfiguration != null && trickplayConfiguration != null) {
            requiresInvalidation =
                    oldTrickplayConfiguration.maxTrackBitrate != trickplayConfiguration.maxTrackBitrate ||
                    oldTrickplayConfiguration.preferTrickPlayTracks != trickplayConfiguration.preferTrickPlayTracks ||
                    oldTrickplayConfiguration.trickplayTrack != trickplayConfiguration.trickplayTrack;
        }
        this.trickplayConfiguration = trickplayConfiguration;
        if(requiresInvalidation) {
            invalidate();
        }
    }

    /**
     * Per group, splits kept formats into a regular track and a trick-play track, dropping formats
     * above the group's pixel limit with bit 8. Model filters then prune, every remaining track
     * enters the model, and one is chosen: a matching override, else the initial group, else the
     * highest-scoring regular track, possibly replaced by a trick-play track. The result is a
     * selection over the chosen track's selectable qualities, plus the collected filter bits.
     */
    private Pair<ExoTrackSelection, Integer> addVideoGroupsAndSelect(ModelSelection selection,
                                                                  List<FormatGroup> formatGroups,
                                                                  TrackGroupArray trackGroups) {
        final Map<VideoTrack, FormatGroup> trackMap = new LinkedHashMap<>();
        VideoTrackQuality current;
        int filterBitField = 0;
        for (FormatGroup formatGroup : formatGroups) {
            MutableVideoTrack video = null;
            MutableVideoTrack audio = null;
            for (FormatWrapper format : formatGroup.formatWrapperList) {
                if (!removeByMaxResolution(format.format, formatGroup.maxVideoPixelsToRetain)) {
                    current = new VideoTrackQuality(format.format);
                    current.setOriginalGroupIndex(formatGroup.trackGroupIndex);
                    current.setOriginalTrackIndex(format.trackIndex);
                    // DRM and key status are both null for formats without configured DRM; the
                    // pair later decides in DrmUtils.isDisabled whether the quality can be
                    // selected.
                    current.setDrm(getDrm(format.format, 0));
                    current.setDrmKeyStatus(current.getDrm() != null ? KeyStatusHelper.getTrackKeyStatus(
                            playerInfoProvider,
                            format.format.drmInitData, 0) : null);
                    // Representations with the trick play role flag go into a separate track
                    if((format.format.roleFlags & 0x4000) == 0) {
                        // Reached for formats without the trick-play role flag 0x4000; the first
                        // one creates the group's regular track.
                        if (video == null) {
                            video = new MutableVideoTrack();
                            video.setOriginalGroupIndex(formatGroup.trackGroupIndex);
                            video.setTrickModeIds(formatGroup.trickModeIds);
                            video.setId(formatGroup.id);
                        }
                        video.addQuality(current);
                    }else{
                        // Trick-play formats collect into a second MutableVideoTrack from the same
                        // group, so one track group can yield two tracks.
                        if (audio == null) {
                            audio = new MutableVideoTrack();
                            audio.setOriginalGroupIndex(formatGroup.trackGroupIndex);
                            audio.setTrickModeIds(formatGroup.trickModeIds);
                            audio.setId(formatGroup.id);
                        }
                        audio.addQuality(current);
                    }
                } else {
                    filterBitField |= 8;
                    Log.i(TAG, getRemovalMessage(TrackTypeUtils.
                            getExoTrackTypeString(C.TRACK_TYPE_VIDEO), format.format,
                            "Larger than screen size. Video pixels > Max pixels: " +
                                    "%d > %d. Max viewport size W x H: %d x %d", format.format.getPixelCount(),
                            formatGroup.maxVideoPixelsToRetain, maxViewportWidth, maxViewportHeight));
                }
            }
            if(video != null && audio != null) {
                //Both types of track representations have been grouped together -> link them as trick track
                audio.setTrickModeIds(new int[]{video.getOriginalGroupIndex()});
            }
            // Tracks without qualities are not registered; the map keeps insertion order, which
            // settles ties in the score comparison below.
            if (video != null && video.getQualities().size() > 0) {
                trackMap.put(video, formatGroup);
            }
            if (audio != null && audio.getQualities().size() > 0) {
                trackMap.put(audio, formatGroup);
            }
            // Group-level bits from getSupportedVideoGroup are merged, so onUnsupportedContent can
            // report why a whole group ended up empty.
            filterBitField |= formatGroup.filterReason;
        }

        // Size taken before filtering; after each model filter, tracks left without qualities
        // leave the map, and any drop sets bit 0x400. The next filter therefore sees only
        // non-empty tracks.
        final int size = trackMap.size();
        for (PlayerModelFilter playerModelFilter : playerModelFilters) {
            playerModelFilter.onVideoTracks(trackMap.keySet());
            final Iterator<VideoTrack> trackIterator = trackMap.keySet().iterator();
            while (trackIterator.hasNext()) {
                final VideoTrack track = trackIterator.next();
                if (track.getQualities().isEmpty()) {
                    trackIterator.remove();
                }
            }
        }
        if (size != trackMap.size()) {
            filterBitField |= 0x400;
        }
        VideoTrack best = null;
        float maxScore = 0.0f;
        VideoTrack selectedByGroup = null;
        for(Map.Entry<VideoTrack, FormatGroup> entry : trackMap.entrySet()) {
            final VideoTrack video  = entry.getKey();
            final FormatGroup group = entry.getValue();
            // The strict comparison from 0 means a group scoring 0 is never best and the first of
            // equally scored groups wins; trick-play tracks are never best.
            if(maxScore < group.score && !video.isTrickModeTrack()) {
                best = video;
                maxScore = group.score;
            }
            if(initialVideoTrackGroupIndex >= 0 && video.getOriginalGroupIndex() == initialVideoTrackGroupIndex) {
                selectedByGroup = video;
            }
            selection.playerModel.addVideoTrack(video);
        }
        ExoTrackSelection result = null;
        if (!disableVideo) {
            if (!selection.isAd) {
                // Without a matching override, a set initial index replaces the score-based
                // choice, even when no track came from that group, which leaves best null.
                VideoTrack match = videoTrackOverride != null
                        ? TrackMatch.getBestVideoTrackMatch(selection.playerModel.getVideoTracks(), videoTrackOverride)
                        : null;
                if (match != null) {
                    best = match;
                } else if (initialVideoTrackGroupIndex != -2) {
                    best = selectedByGroup;
                }
                VideoTrack selectedTrickPlay = null;
                // The first trick-play track that references the chosen main track's group wins;
                // if none does, forceUnreferencedTrickPlayTracks allows the first trick-play track
                // in map order.
                if(trickplayConfiguration != null && trickplayConfiguration.preferTrickPlayTracks) {
                    VideoTrack firstTrickPlay = null;
                    for (Map.Entry<VideoTrack, FormatGroup> entry : trackMap.entrySet()) {
                        final VideoTrack video = entry.getKey();
                        if(!video.isTrickModeTrack()) {
                            continue;
                        }
                        if(firstTrickPlay == null) {
                            firstTrickPlay = video;
                        }
                        if (best != null && video.hasTrickModeId(best.getOriginalGroupIndex())) {
                            Log.d(TAG, "Selected trick play track referencing main video");
                            selectedTrickPlay = video;
                            break;
                        }
                    }
                    if(selectedTrickPlay == null) {
                        Log.d(TAG, "No trick play track referencing main video found");
                        if(trickplayConfiguration.forceUnreferencedTrickPlayTracks && firstTrickPlay != null) {
                            selectedTrickPlay = firstTrickPlay;
                            Log.d(TAG, "Force select trick play track");
                        }
                    }
                }
                if(selectedTrickPlay != null){
                    selection.selectedVideoTrack = selectedTrickPlay;
                }else{
                    selection.selectedVideoTrack = best;
                }
            } else {
                // Ads skip overrides and trickplay and take the highest-scoring track.
                selection.selectedVideoTrack = best;
            }

            // Check if we have selected video
            if (selection.selectedVideoTrack != null &&
                    selection.selectedVideoTrack.getQualities().size() > 0) {
                // Now create the actual track selection for a video track group
                List<VideoTrackQuality> qualities = selection.selectedVideoTrack.getQualities();
                // Only qualities whose DRM state does not disable them become indices, each the
                // position in the original group, so the factory's selection covers exactly those
                // formats. A quality equal to the old model's current one restores it on the new
                // model.
                List<Integer> trackIndices = new ArrayList<>();
                for(VideoTrackQuality vtq : qualities) {
                    if (!DrmUtils.isDisabled(vtq.getDrm(), vtq.getDrmKeyStatus())) {
                        trackIndices.add(vtq.getOriginalTrackIndex());
                        if (oldModel != null && vtq.equals(oldModel.getCurrentVideoQuality())) {
                            selection.playerModel.setVideoTrackQuality(
                                    oldModel.getCurrentVideoQuality());
                        }
                    }
                }
                if (!trackIndices.isEmpty()) {
                    result = videoTrackSelectionFactory.createTrackSelection(
                            trackGroups.get(selection.selectedVideoTrack.getOriginalGroupIndex()),
                            toIntArray(trackIndices));
                }else{
                    Log.d(TAG, "No video tracks are available for selection");
                }
            }
        }
        // Cleared after every video selection, so the carried-over quality applies to one
        // selection only.
        oldModel = null;
        return new Pair<>(result, filterBitField);
    }

    /**
     * Builds one AudioTrack per kept format, lets model filters prune the list in place, notes the
     * index-override, first preferred-language and first default-flagged tracks, then selects by
     * the precedence below. The chosen track becomes a FixedTrackSelection on its original group
     * and track index.
     */
    private Pair<ExoTrackSelection, Integer> addAudioGroupsAndSelect(ModelSelection selection,
                                                                  List<FormatGroup> formatGroups,
                                                                  TrackGroupArray trackGroups) {
        final List<AudioTrack> audioTracks = new LinkedList<>();
        int filterBitField = 0;
        for (FormatGroup formatGroup : formatGroups) {
            for (FormatWrapper audioFormat : formatGroup.formatWrapperList) {
                AudioTrack audio = new AudioTrack(-1, audioFormat.format);
                audio.setOriginalGroupIndex(formatGroup.trackGroupIndex);
                audio.setOriginalTrackIndex(audioFormat.trackIndex);
                audio.setDrm(getDrm(audioFormat.format, 1));
                audioTracks.add(audio);
            }
            filterBitField |= formatGroup.filterReason;
        }
        final int size = audioTracks.size();
        for (PlayerModelFilter playerModelFilter : playerModelFilters) {
            playerModelFilter.onAudioTracks(audioTracks);
        }
        if (size != audioTracks.size()) {
            filterBitField |= 0x400;
        }
        AudioTrack firstContentTrack = null;
        AudioTrack firstDefaultTrack = null;
        AudioTrack firstIndexOverride = null;
        for (AudioTrack audioTrack : audioTracks) {
            if (audioTrackIndexOverride != null &&
                    audioTrackIndexOverride.trackGroupIndex == audioTrack.getOriginalGroupIndex() &&
                    audioTrackIndexOverride.trackIndex == audioTrack.getOriginalTrackIndex()) {
                firstIndexOverride = audioTrack;
            }
            boolean isDefault =
                    (audioTrack.getSelectionFlags() & C.SELECTION_FLAG_DEFAULT) != 0;
            // The normalized preferred code is compared first; when it does not match, the raw
            // preferred value in lower case is compared with the track language.
            boolean isPreferredAudio =
                    Util.normalizeLanguageCode(preferredAudioLanguage) != null &&
                            Util.normalizeLanguageCode(preferredAudioLanguage)
                                    .equals(audioTrack.getLanguage());
            if (!isPreferredAudio && preferredAudioLanguage != null) {
                // fall back to legacy way
                isPreferredAudio = preferredAudioLanguage.toLowerCase()
                        .equals(audioTrack.getLanguage());
            }
            if (firstDefaultTrack == null && isDefault) {
                firstDefaultTrack = audioTrack;
            }
            if (firstContentTrack == null && isPreferredAudio) {
                firstContentTrack = audioTrack;
            }
            selection.playerModel.addAudioTrack(audioTrack);
        }
        ExoTrackSelection result = null;
        // Check if the trickplay configuration allows an audio selection
        final boolean allowAudioSelect = trickplayConfiguration == null ||
                trickplayConfiguration.keepAudioEnabled;
        // A trickplay configuration with keepAudioEnabled false suppresses the audio selection,
        // while the tracks still go into the model.
        if (!disableAudio && allowAudioSelect) {
            if (!selection.isAd) {
                // Each branch is final: an index override naming a track not in the list leaves
                // the selection null, disabling audio for this period rather than falling through
                // to language or default rules.
                if (audioTrackOverride != null) {
                    // Precedence 1: user set audio track override object
                    selection.selectedAudioTrack =
                            TrackMatch.getBestAudioTrackMatch(
                                    selection.playerModel.getAudioTracks(), audioTrackOverride);
                } else if (audioTrackIndexOverride != null) {
                    // Precedence 2: user set audio track index override object
                    selection.selectedAudioTrack = firstIndexOverride;
                } else if (firstContentTrack != null) {
                    // Precedence 3: user set a preferred language setting
                    selection.selectedAudioTrack = firstContentTrack;
                } else if (firstDefaultTrack != null) {
                    // Precedence 4: track which is set to be default
                    selection.selectedAudioTrack = firstDefaultTrack;
                } else if (selection.playerModel.getAudioTracks().size() > 0) {
                    // Precedence 5: default behaviour - take the first one
                    selection.selectedAudioTrack = selection.playerModel.getAudioTracks().get(0);
                }
            } else {
                // For ads, we select the first default track or the first one
                if (firstDefaultTrack != null) {
                    selection.selectedAudioTrack = firstDefaultTrack;
                } else if (selection.playerModel.getAudioTracks().size() > 0) {
                    selection.selectedAudioTrack = selection.playerModel.getAudioTracks().get(0);
                }
            }
            // Check if we have selected an audio track
            if (selection.selectedAudioTrack != null) {
                // Uses selection reason 2 and no data; selectTracks copies the reason into the
                // ModelSelection.
                final int groupIndex = selection.selectedAudioTrack.getOriginalGroupIndex();
                result = new FixedTrackSelection(
                        trackGroups.get(groupIndex),
                        selection.selectedAudioTrack.getOriginalTrackIndex(), TrackSelection.TYPE_UNSET, 2, null);
            }
        }
        return new Pair<>(result, filterBitField);
    }

    /**
     * Works like the audio path, but a track carrying TextTrackMetadata takes its url and name and
     * is marked sideloaded, which stops onSelectionActivated from replacing its url. For content,
     * the fallback to the first track is gated by
     * PlayerSDK.ENABLE_TEXT_WITH_NO_PREFERRED_LANGUAGE.
     */
    private Pair<ExoTrackSelection, Integer> addTextGroupsAndSelect(ModelSelection selection,
                                                                 List<FormatGroup> formatGroups,
                                                                 TrackGroupArray trackGroups) {
        final List<SubtitleTrack> subtitleTracks = new ArrayList<>();
        int filterBitField = 0;
        for (FormatGroup formatGroup : formatGroups) {
            for (FormatWrapper subtitleFormat : formatGroup.formatWrapperList) {
                final SubtitleTrack track = new SubtitleTrack(subtitleFormat.format);
                track.setOriginalGroupIndex(formatGroup.trackGroupIndex);
                track.setOriginalTrackIndex(subtitleFormat.trackIndex);
                track.setEmbeddedTrackGroupIndex(
                        -1); // stock TrackGroup has no embedded group index
                // Only the first TextTrackMetadata entry is used; a null url or name leaves the
                // track's own value.
                if (subtitleFormat.format.metadata != null) {
                    for (int m = 0; m < subtitleFormat.format.metadata.length(); m++) {
                        Metadata.Entry metadataEntry = subtitleFormat.format.metadata.get(m);
                        if (metadataEntry instanceof TextTrackMetadata) {
                            TextTrackMetadata textTrackMetadata =
                                    (TextTrackMetadata) metadataEntry;
                            if (textTrackMetadata.url != null) {
                                track.setUrl(textTrackMetadata.url);
                            }
                            if (textTrackMetadata.name != null) {
                                track.setName(textTrackMetadata.name);
                            }
                            track.setSideloaded(true);
                            break;
                        }
                    }
                }
                subtitleTracks.add(track);
            }
            filterBitField |= formatGroup.filterReason;
        }
        final int sizeOld = subtitleTracks.size();
        for (PlayerModelFilter playerModelFilter : playerModelFilters) {
            playerModelFilter.onSubtitleTracks(subtitleTracks);
        }
        if (sizeOld != subtitleTracks.size()) {
            filterBitField |= 0x400;
        }
        SubtitleTrack firstContentTrack = null;
        SubtitleTrack firstDefaultTrack = null;
        SubtitleTrack firstIndexOverride = null;
        for (SubtitleTrack subtitleTrack : subtitleTracks) {
            if (subtitleTrackIndexOverride != null &&
                    subtitleTrackIndexOverride.trackGroupIndex == subtitleTrack.getOriginalGroupIndex() &&
                    subtitleTrackIndexOverride.trackIndex == subtitleTrack.getOriginalTrackIndex()) {
                firstIndexOverride = subtitleTrack;
            }
            final Format format = subtitleTrack.getFormat();
            boolean isDefault = (format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0;
            boolean isPreferredText =
                    Util.normalizeLanguageCode(preferredTextLanguage) != null &&
                            Util.normalizeLanguageCode(preferredTextLanguage)
                                    .equals(format.language);
            if (!isPreferredText && preferredTextLanguage != null) {
                isPreferredText = preferredTextLanguage.toLowerCase().equals(format.language);
            }
            if (firstDefaultTrack == null && isDefault) {
                firstDefaultTrack = subtitleTrack;
            }
            if (firstContentTrack == null && isPreferredText) {
                firstContentTrack = subtitleTrack;
            }
            selection.playerModel.addSubtitleTrack(subtitleTrack);
        }
        ExoTrackSelection result = null;
        // Trickplay does not affect subtitles, unlike audio.
        if (!disableSubtitle) {
            if (!selection.isAd) {
                // same precedence as for the audio track selection
                if (subtitleTrackOverride != null) {
                    selection.selectedSubtitleTrack =
                            TrackMatch.getBestSubtitleTrackMatch(
                                    selection.playerModel.getSubtitleTracks(),
                                    subtitleTrackOverride);
                } else if (subtitleTrackIndexOverride != null) {
                    selection.selectedSubtitleTrack = firstIndexOverride;
                } else if (firstContentTrack != null) {
                    selection.selectedSubtitleTrack = firstContentTrack;
                } else if (firstDefaultTrack != null) {
                    selection.selectedSubtitleTrack = firstDefaultTrack;
                } else if (PlayerSDK.ENABLE_TEXT_WITH_NO_PREFERRED_LANGUAGE &&
                        selection.playerModel.getSubtitleTracks().size() > 0) {
                    selection.selectedSubtitleTrack = selection.playerModel.getSubtitleTracks().get(0);
                }
            } else {
                // For ads, we select the first default track or the first one
                if (firstDefaultTrack != null) {
                    selection.selectedSubtitleTrack = firstDefaultTrack;
                } else if (selection.playerModel.getSubtitleTracks().size() > 0) {
                    selection.selectedSubtitleTrack = selection.playerModel.getSubtitleTracks().get(0);
                }
            }
            if (selection.selectedSubtitleTrack != null) {
                final int groupIndex = selection.selectedSubtitleTrack.getOriginalGroupIndex();
                result =
                        new FixedTrackSelection(
                                trackGroups.get(groupIndex),
                                selection.selectedSubtitleTrack.getOriginalTrackIndex(), TrackSelection.TYPE_UNSET, 2, null);
            }
        }
        return new Pair<>(result, filterBitField);
    }

    /**
     * Selects the first format of the first metadata group only; further groups stay without a
     * selection.
     */
    private Pair<ExoTrackSelection, Integer> addMetadataGroupsAndSelect(ModelSelection selection,
                                                                  List<FormatGroup> formatGroups,
                                                                  TrackGroupArray trackGroups) {
        ExoTrackSelection result = null;
        int filterBitField = 0;
        final int size = formatGroups.size();
        if(size > 0) {
            FormatGroup group = formatGroups.get(0);
            if(group.formatWrapperList.size() > 0) {
                result = new FixedTrackSelection(trackGroups.get(group.trackGroupIndex), group.formatWrapperList.get(0).trackIndex, TrackSelection.TYPE_UNSET, 2, null);
            }
            filterBitField |= group.filterReason;
        }
        return new Pair<>(result, filterBitField);
    }

    /**
     * Wraps the period's asset identifier as a DashDescriptor of type 7; a null period or a
     * missing identifier gives an empty list.
     */
    static List<DashDescriptor> getPeriodDescriptors(Period period) {
        final List<DashDescriptor> result = new ArrayList<>();
        if(period != null) {
            if(period.assetIdentifier != null) {
                mapDescriptors(result, new ArrayList<Descriptor>() {{
                    add(period.assetIdentifier);
                }}, 7);
            }
        }
        return result;
    }

    /**
     * Treats each track's original group index as an adaptation set index in the period; tracks
     * whose index is out of range keep their descriptors. Types are 3 for accessibility, 1 for
     * essential and 2 for supplemental properties, in that list order.
     */
    static void setTrackDescriptors(Period period, List<? extends Track> tracks) {
        for(Track track : tracks) {
            int index = track.getOriginalGroupIndex();
            if(period.adaptationSets.size() > index) {
                AdaptationSet set = period.adaptationSets.get(index);
                List<DashDescriptor> descriptors = new ArrayList<>();
                if(set != null) {
                    mapDescriptors(descriptors, set.accessibilityDescriptors, 3);
                    mapDescriptors(descriptors, set.essentialProperties, 1);
                    mapDescriptors(descriptors, set.supplementalProperties, 2);
                }
                track.setDescriptors(descriptors);
            }
        }
    }

    private static void mapDescriptors(List<DashDescriptor> target, List<Descriptor> source,
                                       int type) {
        for(Descriptor descriptor : source) {
            target.add(new DashDescriptor(type, descriptor.schemeIdUri, descriptor.value, descriptor.id));
        }
    }

    /**
     * @param trackType 0 for video, 1 for audio
     */
    private Drm getDrm(Format format, int trackType) {
        // Returns the configured DRM for audio (type 1) or video (type 0) only when the format has
        // DRM init data with a scheme type or scheme data; other type values return null.
        if (playerConfig != null && playerConfig.drmConfiguration != null) {
            boolean hasDrmFormat =
                    format.drmInitData != null && (format.drmInitData.schemeType != null || format.drmInitData.schemeDataCount > 0);
            if (hasDrmFormat) {
                if (trackType == 1) {
                    return playerConfig.drmConfiguration.resolvedAudioDrm();
                }
                if (trackType == 0) {
                    return playerConfig.drmConfiguration.resolvedDrm();
                }
            }
        }
        return null;
    }


    @Override
    public TrackSelectorResult selectTracks(RendererCapabilities[] renderers,
                                            TrackGroupArray trackGroups,
                                            MediaSource.MediaPeriodId periodId,
                                            Timeline timeline)
            throws ExoPlaybackException {
        // One ModelSelection gathers the model and the choices of all renderers; the manifest
        // comes from the window containing this period and is null for an empty timeline.
        final ModelSelection modelSelection = new ModelSelection();
        modelSelection.uid = periodId.periodUid;
        modelSelection.isAd = periodId.isAd();
        modelSelection.timeline = timeline;
        modelSelection.manifest = timeline.isEmpty() ? null : timeline.getWindow(timeline.getPeriodByUid(periodId.periodUid, new Timeline.Period()).windowIndex, new Timeline.Window()).manifest;
        // Entries stay null for renderers with no groups or no selection.
        final ExoTrackSelection[] rendererTrackSelections = new ExoTrackSelection[renderers.length];
        final Map<RendererCapabilities, List<FormatGroup>> rendererFormatGroupMap =
                bindSupportedGroupsToRenderers(renderers, trackGroups, periodId.isAd());
        int videoRenderer = -1;
        int audioRenderer = -1;
        // Starts from the config; one video renderer and one audio renderer whose selections
        // report tunneling are recorded. Afterwards tunneling stays on only if a video renderer
        // qualified and either an audio renderer qualified or enableTunnelingWithoutAudio is set.
        boolean allVideoTracksSupportTunneling = playerConfig != null && playerConfig.enableTunneling;
        boolean allAudioTracksSupportTunneling = playerConfig != null && playerConfig.enableTunnelingWithoutAudio;
        for (int i = 0; i < renderers.length; i++) {
            final RendererCapabilities renderer = renderers[i];
            Pair<ExoTrackSelection, Integer> selection = null;
            if (rendererFormatGroupMap.containsKey(renderer)) {
                final List<FormatGroup> formatGroups = rendererFormatGroupMap.get(renderer);
                switch (renderer.getTrackType()) {
                    case C.TRACK_TYPE_VIDEO:
                        selection = addVideoGroupsAndSelect(modelSelection, formatGroups, trackGroups);
                        modelSelection.videoSelection = selection.first;
                        if (playerConfig != null && playerConfig.enableTunneling && rendererSupportsTunneling(selection.first, renderer)) {
                            if (videoRenderer != -1) {
                                allVideoTracksSupportTunneling = false; // Only support tunneling for one renderer
                                break;
                            }
                            videoRenderer = i;
                        }
                        // Fires when the renderer had groups but no video track survived; 0, 1 and
                        // 2 stand for video, audio and text, and the combined bits tell why.
                        if (eventListener != null && modelSelection.playerModel.getVideoTracks().size() == 0 && formatGroups.size() > 0) {
                            eventListener.onUnsupportedContent(0, selection.second);
                        }
                        break;
                    case C.TRACK_TYPE_AUDIO:
                        selection = addAudioGroupsAndSelect(modelSelection, formatGroups, trackGroups);
                        if (selection.first != null) {
                            // Stored so the model records why the audio track was selected.
                            modelSelection.audioSelectionReason =
                                    selection.first.getSelectionReason();
                        }
                        if (playerConfig != null && playerConfig.enableTunneling && rendererSupportsTunneling(selection.first, renderer)) {
                            if (audioRenderer != -1) {
                                allVideoTracksSupportTunneling = false; // Only support tunneling for one renderer
                                break;
                            }
                            audioRenderer = i;
                        }
                        if (eventListener != null && modelSelection.playerModel.getAudioTracks().size() == 0 && formatGroups.size() > 0) {
                            eventListener.onUnsupportedContent(1, selection.second);
                        }
                        break;
                    case C.TRACK_TYPE_TEXT:
                        selection = addTextGroupsAndSelect(modelSelection, formatGroups, trackGroups);
                        if (selection.first != null) {
                            modelSelection.textSelectionReason = selection.first.getSelectionReason();
                        }
                        if (eventListener != null && modelSelection.playerModel.getSubtitleTracks().size() == 0 && formatGroups.size() > 0) {
                            eventListener.onUnsupportedContent(2, selection.second);
                        }
                        break;
                    case C.TRACK_TYPE_METADATA:
                        selection = addMetadataGroupsAndSelect(modelSelection, formatGroups, trackGroups);
                        break;
                    default:
                }
            } else {
                Log.i(TAG, "No tracks found for renderer: " + TrackTypeUtils.getExoTrackTypeString(renderer.getTrackType()));
            }
            if (selection != null) {
                if (selection.first == null) {
                    Log.d(TAG, "No track selection created for renderer: " + TrackTypeUtils.getExoTrackTypeString(renderer.getTrackType()));
                } else if (renderer.getTrackType() == C.TRACK_TYPE_TEXT) {
                    Log.w(TAG, "The playback will not be blocked whilst the subtitles are loading");
                }
            }
            rendererTrackSelections[i] = selection != null ? selection.first : null;
        }
        //Check to ensure that tunneling is enabled if tracks support it
        if (!((audioRenderer != -1 || allAudioTracksSupportTunneling) && videoRenderer != -1)) {
            allVideoTracksSupportTunneling = false;
        }
        final TrackSelectionArray trackSelections = new TrackSelectionArray(rendererTrackSelections);
        RendererConfiguration[] configurations = new RendererConfiguration[renderers.length];
        boolean[] playerRendererDisabledFlags = new boolean[renderers.length];
        if (allVideoTracksSupportTunneling) {
            // Generated once and reused by later selections.
            if (tunnelingAudioSessionId == C.AUDIO_SESSION_ID_UNSET) {
                tunnelingAudioSessionId = C.generateAudioSessionIdV21(PlayerSDK.getContext());
            }
        } else if (allVideoTracksSupportTunneling) {
            Log.w(TAG, "Tunneling is only supported on API >= 21!");
            allVideoTracksSupportTunneling = false;
        }
        if (allVideoTracksSupportTunneling) {
            Log.i(TAG, "Enabled Tunneling Support");
        }
        // A renderer without a selection gets a null configuration, which ExoPlayer treats as
        // disabled; the recorded audio and video renderers get a tunneling configuration when
        // tunneling holds, all others the default.
        for (int i = 0; i < renderers.length; i++) {
            playerRendererDisabledFlags[i] = rendererTrackSelections[i] != null;
            if (!playerRendererDisabledFlags[i]) {
                configurations[i] = null;
            } else if (allVideoTracksSupportTunneling && (i == audioRenderer || i == videoRenderer)) {
                Log.d(TAG, "Enable Tunneling for renderer " + i);
                configurations[i] = new RendererConfiguration(tunnelingAudioSessionId != C.AUDIO_SESSION_ID_UNSET);
            } else {
                configurations[i] = RendererConfiguration.DEFAULT;
            }
        }
        // The listener sees the model before ExoPlayer activates it through onSelectionActivated.
        if (eventListener != null) {
            eventListener.onTrackSelection(modelSelection);
        }
        // The ModelSelection is the result's info, handed back to onSelectionActivated and
        // readable through createModel.
        return new TrackSelectorResult(configurations, rendererTrackSelections, modelSelection);
    }

    /**
     * Whether the provided {@link TrackSelection} can support tunnelling with the given
     * {@link RendererCapabilities}.
     *
     * @param selection The selection.
     * @param renderer  The renderer.
     * @return Whether tunneling is supported.
     */
    private static boolean rendererSupportsTunneling(ExoTrackSelection selection,
                                                     RendererCapabilities renderer) {
        // Every format in the selection must report bit 0x20; one missing bit or a thrown
        // exception returns false, and a null selection never supports tunneling.
        if (selection == null) {
            return false;
        }
        for (int i = 0; i < selection.length(); i++) {
            int tunnelingSupport;
            try {
                tunnelingSupport = renderer.supportsFormat(selection.getFormat(i));
            } catch (ExoPlaybackException e) {
                Log.e(TAG, "Unable to determine tunneling support: " + e.getMessage(), e);
                return false;
            }
            // Tunneling support bit
            if ((tunnelingSupport & 0x20) != 0x20) {
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized void onSelectionActivated(Object info) {
        // Ad selections are ignored, so contentModelSelection always holds content. Non-sideloaded
        // subtitles get their url from the manifest here, using the provider's current period
        // index.
        if (info instanceof ModelSelection && !((ModelSelection) info).isAd) {
            contentModelSelection = (ModelSelection) info;
            for(SubtitleTrack track : contentModelSelection.playerModel.getSubtitleTracks()) {
                if(!track.getSideloaded()) {
                    track.setUrl(getSubtitlesUrl(contentModelSelection.manifest,
                                    track.getFormat(), track.getOriginalGroupIndex(),
                                    track.getOriginalTrackIndex()));
                }
            }
            extractDashMetadata(contentModelSelection);
            // Statuses are refreshed before the listeners run, so they see current key states.
            updateDrmKeyStatus(contentModelSelection);
            if (eventListener != null) {
                eventListener.onTrackSelectionActivated(contentModelSelection);
                eventListener.onTrackKeyStatusChanged();
            }
        }
    }

    void setOldModel(PlayerModel oldModel) {
        this.oldModel = oldModel;
    }

    @Override
    public void onLicenseLoadError(int trackType, int groupIndex,
                                      DownloadException e) {
    }

    /**
     * Returns the ModelSelection carried by a result of selectTracks, or null for any other
     * result.
     */
    public ModelSelection createModel(TrackSelectorResult selection) {
        if(selection.info instanceof ModelSelection) {
            return (ModelSelection) selection.info;
        }
        return null;
    }

    /**
     * Refreshes every quality of every video track; qualities without DRM get null. Returns
     * whether any status differs, compared by reference.
     */
    private boolean updateDrmKeyStatus(ModelSelection selection) {
        boolean changed = false;
        for (Iterator<VideoTrack> videoTrackIterator = selection.playerModel.getVideoTracks().iterator(); videoTrackIterator.hasNext(); ) {
            VideoTrack video = videoTrackIterator.next();
            for (Iterator<VideoTrackQuality> iterator = video.getQualities().iterator(); iterator.hasNext(); ) {
                VideoTrackQuality quality = iterator.next();
                KeyStatus old = quality.getDrmKeyStatus();
                KeyStatus current = quality.getDrm() != null ? KeyStatusHelper.getTrackKeyStatus(
                        playerInfoProvider,
                        quality.getDrmInitData(), 0) : null;
                if (old != current) {
                    quality.setDrmKeyStatus(current);
                    if (!changed) {
                        changed = true;
                    }
                }
            }
        }
        return changed;
    }

    private void extractDashMetadata(ModelSelection selection) {
        if(selection.manifest instanceof DashManifest) {
            DashManifest dashManifest = (DashManifest) selection.manifest;
            extractDashThumbnails(dashManifest, selection.timeline, selection.playerModel);
            // Descriptors come from the period the provider reports as current; without a provider
            // none are set.
            int index = playerInfoProvider != null ? playerInfoProvider.getCurrentPeriodIndexInCurrentWindow() : -1;
            if(index != -1) {
                Period period = dashManifest.getPeriod(index);
                setTrackDescriptors(period, selection.playerModel.getVideoTracks());
                setTrackDescriptors(period, selection.playerModel.getAudioTracks());
                setTrackDescriptors(period, selection.playerModel.getSubtitleTracks());
            }
        }
    }

    /**
     * Scans all periods for adaptation sets whose first representation has an image container
     * type, and builds a track only for multi-segment representations with a valid thumbnail_tile
     * property. Period starts are made relative to the first period. The resulting list replaces
     * the model's embedded thumbnail tracks, even when empty.
     */
    public static void extractDashThumbnails(DashManifest dashManifest, Timeline timeline,
                                                PlayerModel playerModel) {
        final List<ThumbnailDataTrack> tracks = new LinkedList<>();
        final int periodCount = dashManifest.getPeriodCount();
        long currentPeriodStartMs = dashManifest.getPeriod(0).startMs;
        for (int periodIndex = 0; periodIndex < periodCount; periodIndex++) {
            final Period period = dashManifest.getPeriod(periodIndex);
            for (AdaptationSet adaptationSet : period.adaptationSets) {
                if (adaptationSet.representations.isEmpty()) {
                    continue;
                }
                Representation representation = adaptationSet.representations.get(0);
                Format format = representation.format;
                if ((format.containerMimeType != null && format.containerMimeType.startsWith("image/"))) {
                    final ThumbnailDataTrack thumbnailDataTrack = new ThumbnailDataTrack(format);
                    thumbnailDataTrack.setSideloaded(false);
                    thumbnailDataTrack.setPeriodStartMs(period.startMs - currentPeriodStartMs);
                    // Periods of unknown duration take it from the timeline window that spans
                    // them; if none does, the unset value is kept.
                    long duration = dashManifest.getPeriodDurationMs(periodIndex);
                    if (duration == C.TIME_UNSET) {
                        Timeline.Window window = new Timeline.Window();
                        for (int i = 0; i < timeline.getWindowCount(); i++) {
                            timeline.getWindow(i, window);
                            if (periodIndex >= window.firstPeriodIndex &&
                                    periodIndex <= window.lastPeriodIndex) {
                                duration = TimeUtils.us2ms(window.durationUs);
                                break;
                            }
                        }
                    }
                    thumbnailDataTrack.setPeriodDurationMs(duration);
                    if (representation instanceof Representation.MultiSegmentRepresentation) {
                        Representation.MultiSegmentRepresentation tiledRepresentation =
                                (Representation.MultiSegmentRepresentation) representation;
                        //Assuming that all segments are the same duration
                        thumbnailDataTrack.setStartSegmentNumber(tiledRepresentation.getFirstSegmentNum());
                        long duration1 = tiledRepresentation.getDurationUs(tiledRepresentation.getFirstSegmentNum(),
                                dashManifest.getPeriodDurationUs(periodIndex));
                        // Converted to whole seconds by truncation: a first segment of 2,500,000
                        // microseconds gives 2.
                        thumbnailDataTrack.setTemplateDuration(TimeUnit.SECONDS.convert(duration1, TimeUnit.MICROSECONDS));
                        thumbnailDataTrack.setRepresentation(tiledRepresentation);
                        boolean hasProperties = false;
                        boolean validNumbers = false;
                        for (Descriptor descriptor : adaptationSet.essentialProperties) {
                            if(descriptor.schemeIdUri.toLowerCase().endsWith("thumbnail_tile")) {
                                // A value "WxH" such as "10x5" gives grid width 10 and height 5;
                                // anything that is not two integers skips the track.
                                String[] values = descriptor.value.split("x");
                                hasProperties = true;
                                try {
                                    if(values.length == 2) {
                                        thumbnailDataTrack.setGridWidth(Integer.parseInt(values[0]));
                                        thumbnailDataTrack.setGridHeight(Integer.parseInt(values[1]));
                                        validNumbers = true;
                                    }
                                }catch(NumberFormatException e) {
                                    validNumbers = false;
                                }
                                break;
                            }
                        }
                        if(!hasProperties) {
                            Log.w(TAG, "Could not find a 'thumbnail_tile' EssentialProperty.");
                            continue;
                        }
                        if(!validNumbers) {
                            Log.w(TAG, "Invalid number format in Thumbnails EssentialProperty.");
                            continue;
                        }
                        tracks.add(thumbnailDataTrack);
                    }
                }
            }
        }
        playerModel.updateEmbeddedThumbnailTracks(tracks);
    }

    /**
     * DASH: base url of the representation at the group and track index in the current period.
     * HLS: the subtitle rendition whose format equals the track's; a relative url is appended to
     * the base uri cut at its last slash, so base "media/master.m3u8" with "subs/en.m3u8" gives
     * "media/subs/en.m3u8". SmoothStreaming: request uri of chunk 0 of that track. Otherwise null.
     */
    private String getSubtitlesUrl(Object manifest, Format format, int groupIndex,
                                              int trackIndex) {
        String url = null;
        if(manifest instanceof DashManifest && playerInfoProvider != null) {
            final int index = playerInfoProvider.getCurrentPeriodIndexInCurrentWindow();
             if(index != C.INDEX_UNSET && groupIndex >= 0 && trackIndex >= 0) {
                 final List<AdaptationSet> adaptationSets = ((DashManifest) manifest).getPeriod(index).adaptationSets;
                 if (groupIndex < adaptationSets.size()) {
                     final AdaptationSet set = adaptationSets.get(groupIndex);
                     final Representation representation = set.representations.get(trackIndex);
                     url = representation.baseUrl;
                 }
            }
        }else if(manifest instanceof HlsManifest) {
            HlsManifest hlsManifest = (HlsManifest) manifest;
            for(HlsMasterPlaylist.Rendition rendition : hlsManifest.masterPlaylist.subtitles) {
                if(rendition.format.equals(format)) {
                    if(rendition.url != null && rendition.url.isAbsolute()) {
                        url = rendition.url.toString();
                    }else{
                        String baseUrl = hlsManifest.masterPlaylist.baseUri;
                        url = baseUrl.substring(0, baseUrl.lastIndexOf("/")) + "/" + rendition.url;
                    }
                    break;
                }
            }
        }else if(manifest instanceof SsManifest) {
            SsManifest ssManifest = (SsManifest) manifest;
            if(ssManifest.streamElements != null && groupIndex >= 0 && groupIndex < ssManifest.streamElements.length) {
                url = ssManifest.streamElements[groupIndex].buildRequestUri(trackIndex, 0).toString();
            }
        }
        return url;
    }

    /**
     * Weighted sum of four parts: codec implementation (hardware or software), the provider's
     * track type weight, codec mime weight (H.264 and H.265 have separate hardware and software
     * weights, other codecs one), and the pixel share of MAX_PIXEL_COUNT. Every weight and
     * preference comes from PlayerSDK.
     */
    private float getRenditionScore(Format format, int type, boolean hardwareCodec) {
        final float typeScore = PlayerSDK.TRACK_TYPE_PROVIDER.getTrackTypeWeight(type);
        final float pixelScore =
                format.getPixelCount() != Format.NO_VALUE ? (format.getPixelCount() * 1.0f) /
                        MAX_PIXEL_COUNT : 0.0f;
        // The mime type is derived from the codecs string, so a format whose codecs name neither
        // H.264 nor H.265 takes the other-codec weight.
        final String videoMime = MimeTypes.getVideoMediaMimeType(format.codecs);
        float scoreCodecType;
        if (MimeTypes.VIDEO_H264.equals(videoMime)) {
            scoreCodecType = hardwareCodec ? PlayerSDK.CODEC_WEIGHT_MIME_H264_HW :
                    PlayerSDK.CODEC_WEIGHT_MIME_H264_SW;
        } else if (MimeTypes.VIDEO_H265.equals(videoMime)) {
            scoreCodecType = hardwareCodec ? PlayerSDK.CODEC_WEIGHT_MIME_H265_HW :
                    PlayerSDK.CODEC_WEIGHT_MIME_H265_SW;
        } else {
            scoreCodecType = PlayerSDK.CODEC_WEIGHT_MIME_OTHER;
        }
        final float scoreCodecImpl = hardwareCodec ? PlayerSDK.CODEC_WEIGHT_IMPL_HW :
                PlayerSDK.CODEC_WEIGHT_IMPL_SW;
        float score = scoreCodecImpl * PlayerSDK.PREFERENCE_CODEC_IMPL +
                typeScore * PlayerSDK.PREFERENCE_TRACK_TYPE +
                scoreCodecType * PlayerSDK.PREFERENCE_CODEC_MIME +
                pixelScore * PlayerSDK.PREFERENCE_PIXEL_COUNT;
        return score;
    }

    /**
     * Null in gives null out, keeping the no-restriction meaning; duplicate values collapse.
     */
    private Set<Integer> createSet(int[] qualities) {
        final Set<Integer> result;
        if (qualities != null) {
            result = new HashSet<>();
            for (int quality : qualities) {
                result.add(quality);
            }
        } else {
            result = null;
        }
        return result;
    }

    private <T> Set<T> createSet(List<T> elements) {
        final Set<T> result;
        if (elements != null) {
            result = new HashSet<>();
            for (T element : elements) {
                result.add(element);
            }
        } else {
            result = null;
        }
        return result;
    }

    private int[] toIntArray(List<Integer> list) {
        int[] result = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * Null in gives null out; repeated pairs collapse into one index within the group's set.
     */
    private Map<Integer, Set<Integer>> createMap(List<TrackIndexOverride> indices) {
        final Map<Integer, Set<Integer>> result;
        if (indices != null) {
            result = new HashMap<>();
            for (TrackIndexOverride index : indices) {
                if (!result.containsKey(index.trackGroupIndex)) {
                    result.put(index.trackGroupIndex, new HashSet<Integer>());
                }
                result.get(index.trackGroupIndex).add(index.trackIndex);
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Takes the allowed indices: an index is rejected only when a set exists and lacks it, so a
     * null set rejects nothing.
     */
    private boolean isIndexBlacklisted(Set<Integer> whitelistedIndices, int trackIndex) {
        return whitelistedIndices != null && !whitelistedIndices.contains(trackIndex);
    }

    /**
     * The detail message is formatted with args first and then embedded; bitrate is shown in kbps
     * by integer division, so 2,500,000 bps shows 2500.
     */
    private static String getRemovalMessage(String type, Format format, String message,
                                            Object... args) {
        String informationString = String.format(message, args);
        return StringUtils.format(Locale.ENGLISH,
                "Removed %s representation: %dx%d@%d kbps Framerate: %.2f [%s]", type,
                format.width, format.height, format.bitrate / 1000, format.frameRate, informationString);
    }

    // Maps an ExoPlayer track type to the SDK media type
    private static int getMediaType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
                return 1;
            case C.TRACK_TYPE_VIDEO:
                return 0;
            case C.TRACK_TYPE_TEXT:
                return 2;
            default:
                return 3;
        }
    }


    /**
     * Supplies the current period index for DASH lookups and a DRM status per key id.
     */
    @SuppressWarnings("WeakerAccess")
    public interface PlayerInfoProvider {

        int getCurrentPeriodIndexInCurrentWindow();

        KeyStatus getKeyStatus(UUID keyId, int trackType);
    }

    private static final class KeyStatusHelper {

        /**
         * Counts statuses over every key id of every scheme data and returns by priority Usable,
         * Waiting, NotFound, Invalid, OutputNotAllowed. Example: one Usable and one Invalid key
         * give Usable. No provider, no init data or no key ids give Unknown.
         */
        static KeyStatus getTrackKeyStatus(PlayerInfoProvider playerInfoProvider,
                                           DrmInitData drmInitData, int trackType) {
            if(playerInfoProvider != null && drmInitData != null) {
                int available = 0;
                int notAvailable = 0;
                int waiting = 0;
                int notFound = 0;
                int restricted = 0;
                for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                    DrmInitData.SchemeData schemeData = drmInitData.get(i);
                    if (DrmUtils.keyIds(schemeData) != null) {
                        for(UUID keyId : DrmUtils.keyIds(schemeData)) {
                            switch (playerInfoProvider.getKeyStatus(keyId, trackType)) {
                                case Waiting:
                                    waiting++;
                                    break;
                                case Usable:
                                    available++;
                                    break;
                                case Invalid:
                                    notAvailable++;
                                    break;
                                case OutputNotAllowed:
                                    restricted++;
                                    break;
                                case NotFound:
                                    notFound++;
                                    break;
                            }
                        }
                    }
                }
                if(available > 0) {
                    return KeyStatus.Usable;
                }
                if(waiting > 0) {
                    return KeyStatus.Waiting;
                }
                if(notFound > 0) {
                    return KeyStatus.NotFound;
                }
                if(notAvailable > 0) {
                    return KeyStatus.Invalid;
                }
                if(restricted > 0) {
                    return KeyStatus.OutputNotAllowed;
                }
                return KeyStatus.Unknown;
            }
            return KeyStatus.Unknown;
        }
    }

    /**
     * Per-period result filled by selectTracks and handed back by ExoPlayer; the selected fields
     * stay null for types without a selection.
     */
    public class ModelSelection {
        Object uid;

        /**
         * The set of selected tracks.
         */
        public PlayerModel playerModel = new PlayerModel();

        public AudioTrack selectedAudioTrack;
        public VideoTrack selectedVideoTrack;
        public SubtitleTrack selectedSubtitleTrack;
        public Object manifest;
        int audioSelectionReason = 0;
        int textSelectionReason = 0;

        /**
         * The live video selection, which onLicenseKeysChanged updates in place.
         */
        ExoTrackSelection videoSelection;
        public Timeline timeline;
        boolean isAd;
    }

    /**
     * In onNoRendererFound and onUnsupportedContent, track type 0 is video, 1 audio, 2 text, and 3
     * other for the former.
     */
    @SuppressWarnings({"RedundantIfStatement", "UnusedParameters"})
    public interface EventListener {

        void onTrackKeyStatusChanged();

        void onTrackSelection(ModelSelection selection);

        void onTrackSelectionActivated(ModelSelection selection);

        void onNoRendererFound(int trackType);

        void onUnsupportedContent(int trackType, int filterReason);
    }

    /**
     * Kept formats of one track group with its index, summed score and bits of removal reasons.
     * maxVideoPixelsToRetain stays at Integer.MAX_VALUE, meaning no limit, unless the viewport
     * check lowers it.
     */
    private class FormatGroup {
        final String id;
        final List<FormatWrapper> formatWrapperList;
        final int trackGroupIndex;
        final int typeSet;
        int filterReason;
        int[] trickModeIds;
        float score;
        int maxVideoPixelsToRetain = Integer.MAX_VALUE;

        FormatGroup(String id, List<FormatWrapper> formatWrapperList, int trackGroupIndex,
                    int[] trickModeIds, int typeSet, float score) {
            this.id = id;
            this.formatWrapperList = formatWrapperList;
            this.trackGroupIndex = trackGroupIndex;
            this.trickModeIds = trickModeIds;
            this.typeSet = typeSet;
            this.score = score;
        }

        boolean isTrickMode() {
            return trickModeIds.length != 0;
        }
    }

    /**
     * trackIndex is the format's position in its original track group, so selections stay correct
     * after filtering removes neighbours.
     */
    private class FormatWrapper {
        final Format format;
        final int trackIndex;
        final int type;
        final float score;

        FormatWrapper(Format format, int trackIndex, int type, float score) {
            this.format = format;
            this.trackIndex = trackIndex;
            this.type = type;
            this.score = score;
        }
    }

    /**
     * The largest size with the video's aspect ratio that fits the viewport (orientation may
     * follow the video's).
     */
    private static Point getMaxVideoSizeInViewport(int viewportWidth, int viewportHeight, int videoWidth, int videoHeight) {
        // The viewport is first turned to match the video's orientation. Example: viewport
        // 1080x1920 with 3840x2160 video swaps to 1920x1080; 3840*1080 equals 2160*1920, giving
        // width 1920 and height ceil(1920*2160/3840) = 1080.
        if ((videoWidth > videoHeight) != (viewportWidth > viewportHeight)) {
            int tmp = viewportWidth;
            viewportWidth = viewportHeight;
            viewportHeight = tmp;
        }
        // Otherwise the height bounds the fit: 640x480 video on 1920x1080 has 640*1080 = 691,200
        // below 480*1920 = 921,600, giving width ceil(1080*640/480) = 1440 and height 1080.
        if (videoWidth * viewportHeight >= videoHeight * viewportWidth) {
            return new Point(viewportWidth, Util.ceilDivide(viewportWidth * videoHeight, videoWidth));
        } else {
            return new Point(Util.ceilDivide(viewportHeight * videoWidth, videoHeight), viewportHeight);
        }
    }
}
