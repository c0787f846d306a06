package com.branovex.android.player;
import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.adverts.AdLoader;
import com.branovex.android.downloader.DownloadInfo;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.KeyStatus;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.exceptions.FilterException;
import com.branovex.android.player.filter.PlayerModelFilter;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.subtitles.ExoSubtitlesStyleObserver;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.android.subtitles.SubtitlesStyleObserver;
import com.branovex.utils.Log;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.AudioFocusCallback;
import com.google.android.exoplayer2.AudioFocusManagerProxy;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoConfiguration;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.Util;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Core component of PlayerSDK that encapsulates a single ExoPlayer instance.
 */
public class PlayerController {
    // Exoplayer bandwidth meter wrapper.
    private final BandwidthMeterWrapper bandwidthMeterWrapper;

    // the list of registered drm license managers.
    protected final List<DrmLicenseManager<FrameworkMediaCrypto>> drmLicenseManagers;
    private final TimelineManager timelineManager;
    private final Context context;
    protected final PlayerListeners playerListeners;
    protected AtomicReference<PlayerConfig> originalPlayerConfig;
    AsyncPlayerLoader loader;
    // Stored params
    private VideoTrack activatedVideoTrack;
    private AudioTrack activatedAudioTrack;
    private SubtitleTrack activatedSubtitleTrack;
    private VideoTrack selectedVideoTrack;
    private AudioTrack selectedAudioTrack;
    private SubtitleTrack selectedSubtitleTrack;
    private PlayerModel playerModel;
    private Boolean playWhenReady;
    private boolean firstTrackSelectionCompleted;

    private SubtitlesStyleObserver subtitlesStyleObserver;
    private List<PlayerModelFilter> pendingPlayerModelFilters;
    private List<Renderer> renderers;
    // --- player components
    protected MediaSource mediaSource;
    private IPlayerView playerView;
    private SubtitlesStyle subtitlesStyle;
    private final ExoPlayerEventListener exoPlayerEventListener = new ExoPlayerEventListener();
    private float volume = 1f;
    private Surface pendingSurface;
    private VideoFilterConfiguration videoFilterConfiguration = PlayerSDK.VIDEO_FILTER;
    private VideoFilterConfiguration adsFilterConfiguration;

    private AudioFocusManagerProxy audioFocusManagerProxy;
    private AudioFocusCallback audioFocusCallback;
    private boolean isAudioFocusDisabled = false;
    private final Semaphore openReleaseLock;

    private AtomicReference<ExoPlayer> player;
    private AtomicReference<AdLoader> adLoader;
    private AtomicReference<ExtendedTrackSelector> trackSelector;


    /**
     * Builds the track selector and the ExoPlayer from the plugin's renderers, all under this
     * object's lock, and then prepares either ad content or main content. The open/release
     * semaphore is released only after the player exists, its listeners are attached and any
     * pending surface is applied.
     */
    private void onRenderers(final PlayerPlugin playerPlugin, ExtraParameters extraParameters, List<TrackRendererPlugin.TrackRendererContainer> trackRenderers) {
        synchronized (this) {
            BaseRenderer videoRenderer = null;

            for (int i = 0; i < trackRenderers.size(); i++) {
                renderers.add(trackRenderers.get(i).renderer);

                if (trackRenderers.get(i).renderer.getTrackType() == C.TRACK_TYPE_TEXT) {
                    TrackRendererPlugin.TrackRendererContainer r = trackRenderers.get(i);
                    if (r.renderer instanceof SubtitlesStyleObserver) {
                        subtitlesStyleObserver = (SubtitlesStyleObserver) r.renderer;
                        continue;
                    } else if (r.viewId != null) {
                        View v = getComponentView(r.viewId);
                        if (v instanceof SubtitleView) {
                            subtitlesStyleObserver = new ExoSubtitlesStyleObserver((SubtitleView) v);
                            continue;
                        }
                    }
                } else if (trackRenderers.get(i).renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                    videoRenderer = trackRenderers.get(i).renderer;
                }
            }
            setSubtitlesStyle(subtitlesStyle);

            PlayerConfig playerConfig = originalPlayerConfig.get();
            if (playerConfig == null) {
                return;
            }

            ExtendedTrackSelector trackSelector = new ExtendedTrackSelector(
                    new VideoTrackSelection.Factory(this, videoRenderer),
                    new ExtendedTrackSelector.PlayerInfoProvider() {
                        @Override
                        public int getCurrentPeriodIndexInCurrentWindow() {
                            ExoPlayer exoPlayer = player.get();
                            // The selector is created before the ExoPlayer is built, so early
                            // queries get -1.
                            if (exoPlayer == null) {
                                return -1;
                            }

                            return PlayerController.getCurrentPeriodIndexInCurrentWindow(exoPlayer);
                        }

                        @Override
                        public KeyStatus getKeyStatus(UUID keyId, int periodIdx) {
                            for (DrmLicenseManager<FrameworkMediaCrypto> drmLicenseManager : drmLicenseManagers) {
                                if (drmLicenseManager instanceof BranovexDrmSessionManager) {
                                    BranovexDrmSessionManager mgr = (BranovexDrmSessionManager) drmLicenseManager;
                                    if (periodIdx == 0) {
                                        // we process only zero period
                                        if (mgr.getTrackType() == TrackRendererPlugin.Type.Video || mgr.getTrackType() == TrackRendererPlugin.Type.Other) {
                                            KeyStatus r = mgr.getKeyStatus(keyId);
                                            // Only video or "Other" managers are consulted. The
                                            // first status that is not Unknown wins, so manager
                                            // order decides ties.
                                            if (r != KeyStatus.Unknown) {
                                                return r;
                                            }
                                        }
                                    }
                                }
                            }
                            return KeyStatus.Unknown;
                        }
                    },
                    new ExtendedTrackSelector.EventListener() {
                        @Override
                        public void onTrackSelectionActivated(ExtendedTrackSelector.ModelSelection modelSelection) {
                            if (modelSelection.isAd) {
                                return; // Don't send events for ad tracks
                            }

                            firstTrackSelectionCompleted = true;
                            // This must be computed before migrateFromPlayerModel replaces
                            // playerModel, or the comparison would always see the new model.
                            // playerModel must be non-null here.
                            boolean playerModelChanged = !playerModel.equals(modelSelection.playerModel);

                            PlayerController.this.migrateFromPlayerModel(modelSelection.playerModel);
                            selectedVideoTrack = modelSelection.selectedVideoTrack;
                            selectedAudioTrack = modelSelection.selectedAudioTrack;
                            selectedSubtitleTrack = modelSelection.selectedSubtitleTrack;


                            if (playerModelChanged) {
                                playerListeners.firePlayerModelChanged();
                            }
                            // Compares against the previously activated tracks, which are only
                            // overwritten below, so each event fires only on a real change.
                            // Util.areEqual treats two nulls as equal, so a change from a track to
                            // null, or from null to a track, also fires.
                            if (!Util.areEqual(activatedVideoTrack, modelSelection.selectedVideoTrack)) {
                                playerListeners.fireVideoTrackChanged(modelSelection.selectedVideoTrack);
                            }
                            if (!Util.areEqual(activatedAudioTrack, modelSelection.selectedAudioTrack)) {
                                playerListeners.fireAudioTrackChanged(modelSelection.selectedAudioTrack);
                            }
                            if (!Util.areEqual(activatedSubtitleTrack, modelSelection.selectedSubtitleTrack)) { // We send subtitle event even if track is null
                                playerListeners.fireSubtitleTrackChanged(modelSelection.selectedSubtitleTrack);
                            }

                            activatedVideoTrack = modelSelection.selectedVideoTrack;
                            activatedAudioTrack = modelSelection.selectedAudioTrack;
                            activatedSubtitleTrack = modelSelection.selectedSubtitleTrack;

                        }

                        @Override
                        public void onTrackSelection(ExtendedTrackSelector.ModelSelection selectedModel) {
                            setKeyIdsToDrmSessionManagers(selectedModel);
                        }

                        @Override
                        public void onTrackKeyStatusChanged() {
                            playerListeners.fireTrackKeyStatusChanged();
                        }

                        @Override
                        public void onUnsupportedContent(int contentType, int reason) {
                            playerListeners.fireError(FilterException.create(contentType, reason, SdkConsts.filterReasonToString(reason)));
                        }

                        @Override
                        public void onNoRendererFound(int contentType) {
                            playerListeners.fireError(new BranovexPlayerException(1,
                                    9,
                                    "No renderer found for content type: " + SdkConsts.mediaTypeToString(contentType),
                                    null, "FilterException"));
                        }

                    }, playerConfig);
            this.trackSelector.set(trackSelector);
            trackSelector.setDisplaySize(Util.getCurrentDisplayModeSize(context));

            setDownloaderPreselectedTracks(trackSelector, playerConfig);
            setVideoHdEnabled(trackSelector, isHdPlaybackEnabled());
            setInitialVideoTrack(trackSelector, playerConfig);
            setVideoFilterConfiguration(videoFilterConfiguration, adsFilterConfiguration);
            setVideoCodec(trackSelector, getMediaCodecSelector(), playerConfig);
            setAudioPreferredTrack(trackSelector, playerConfig);
            setSubtitlePreferredTrack(trackSelector, playerConfig);

            trackSelector.addPlayerModelFilters(pendingPlayerModelFilters);
            // Pending filters are handed over once. Later filters cannot be queued through this
            // list.
            pendingPlayerModelFilters = null;
            this.applyExoConfiguration();

            if (playerView != null) {
                playerView.prepareSurface();
            }

            // The array order fixes the renderer indices that setRenderersEnabled later computes.
            final ExoPlayer.Builder exoPlayerBuilder = new ExoPlayer.Builder(context, renderers.toArray(new Renderer[renderers.size()]));
            exoPlayerBuilder.setTrackSelector(trackSelector);
            exoPlayerBuilder.setLoadControl(getLoadControl());
            exoPlayerBuilder.setBandwidthMeter(bandwidthMeterWrapper);
            exoPlayerBuilder.setLooper(Util.getLooper());

            exoPlayerBuilder.useStandaloneMediaClock(playerConfig.useStandaloneMediaClock);
            final ExoPlayer exoPlayer = exoPlayerBuilder.build();

            // The player is published before the trick-play setup and createAudioFocusManagerProxy
            // run, because the proxy is built from player.get().
            player.set(exoPlayer);

            // setup video trick play
            this.setTrickplayConfiguration(this.getTrickplayConfiguration());

            // Setup audio focus
            this.createAudioFocusManagerProxy();
            exoPlayer.addListener(exoPlayerEventListener);
            addDrmEventListener(trackSelector);

            // A surface set before the player existed is applied now and then cleared, so it is
            // not applied twice.
            if (pendingSurface != null) {
                setSurface(pendingSurface);
                pendingSurface = null;
            }

            // Released before content is prepared, so waiters on the lock are unblocked once the
            // player and surface are in place, even if content loading later fails.
            openReleaseLock.release();

            // Reapplies a volume set before the player existed. The default 1f needs no call.
            if (volume != 1f) {
                this.setVolume(volume);
            }

            // Load content
            if (playerConfig.adRequest != null || playerConfig.adSchedule != null) {
                // An existing ad loader is reused. A null result from createAdLoader means ads are
                // unsupported and ends in a fatal error.
                AdLoader loader = this.adLoader.get();
                if (loader == null) {
                    loader = createAdLoader(playerConfig.adRequest);
                    setAdLoader(loader);
                }
                if (loader != null) {
                    loader.setPlayerController(PlayerController.this);
                    ViewGroup adContainer = loader.getAdContainer();
                    if (playerView != null && adContainer != null) {
                        playerView.getRootView().addView(adContainer);
                    }

                    try {
                        loader.createMediaSource(playerConfig, playerPlugin,
                                new AdLoader.Listener() {
                                    @Override
                                    public void onMediaSource(MediaSource adMediaSource) {
                                        ExoPlayer exoPlayer = player.get();
                                        if (exoPlayer != null) {
                                            PlayerController.this.audioFocusManagerProxy.updateAudioFocus(exoPlayer.getPlayWhenReady(), 2);
                                            exoPlayer.prepare(adMediaSource);
                                            // This path applies the configured position even if an
                                            // InitialPositionProvider is set, unlike the content
                                            // path below. For example, a positionUs of 5_000_000
                                            // seeks to 5000 ms.
                                            if (playerConfig.positionUs > 0) {
                                                exoPlayer.seekTo(TimeUtils.us2ms(playerConfig.positionUs));
                                            }
                                            if (isPlayWhenReady()) {
                                                play();
                                            }
                                        } else {
                                            // The callback can arrive after the player reference
                                            // is cleared. That case is reported as a fatal error
                                            // instead of being dropped.
                                            PlayerController.this.onFatalPlayerException(new BranovexPlayerException(2, 31, "Error player is null", null, null));
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        PlayerController.this.onFatalPlayerException(new BranovexPlayerException(2, 31, "Error creating media source", e, null));
                                    }
                                });
                    } catch (Exception ex) {
                        PlayerController.this.onFatalPlayerException(new BranovexPlayerException(2, 31, "Error creating media source", ex, null));
                    }
                } else {
                    PlayerController.this.onFatalPlayerException(new BranovexPlayerException(2, 31, "Ad request is not supported", null, null));
                }
            } else {
                this.mediaSource = this.createMediaSource(playerPlugin);
                // just to set the initial state the first time the player is opened
                PlayerController.this.audioFocusManagerProxy.updateAudioFocus(exoPlayer.getPlayWhenReady(), 2);
                exoPlayer.prepare(this.mediaSource);
                if (playerConfig.positionUs > 0) {
                    // An InitialPositionProvider takes precedence, and the configured position is
                    // then ignored with only a warning.
                    if (timelineManager.getProvider() != null) {
                        Log.w("PlayerController", "Ignoring configuration positionUs since an InitialPositionProvider is set");
                    } else {
                        exoPlayer.seekTo(TimeUtils.us2ms(playerConfig.positionUs));
                    }
                }

                boolean newHdmiStateConnected = extraParameters != null && extraParameters.hdmiStateChanged;
                // Autoplay is suppressed only when the config asks for it and the extra parameters
                // report an HDMI state change.
                boolean pauseWhenHdmiDisconnected = playerConfig.pauseOnHdmiDisconnected && newHdmiStateConnected;

                if (isPlayWhenReady() && !pauseWhenHdmiDisconnected) {
                    play();
                }
            }
        }
    }

    /**
     * Writes process-wide static flags, so the latest setting applies to every player in the
     * process.
     */
    private void applyExoConfiguration() {
        ExoConfiguration.ENABLE_FATAL_RETRY_MIME_APPLICATION = PlayerSDK.ENABLE_FATAL_RETRY_MIME_APPLICATION;
        ExoConfiguration.ENABLE_TRIGGER_MANIFEST_FALLBACK_MIME_APPLICATION = PlayerSDK.ENABLE_TRIGGER_MANIFEST_FALLBACK_MIME_APPLICATION;
    }

    /**
     * A null attribute set means no focus handling. This happens when there is no config, no
     * attributes, the focus-disabled constant, or after disableAudioFocus. Any previous proxy is
     * released before it is replaced.
     */
    private void createAudioFocusManagerProxy() {
        PlayerConfig playerConfig = this.getPlayerConfig();
        com.google.android.exoplayer2.audio.AudioAttributes audioFocusAudioAttributes = null;
        if (playerConfig != null && playerConfig.audioAttributes != null && !playerConfig.audioAttributes.equals(SdkConsts.AUDIO_ATTRIBUTES_FOCUS_DISABLED) && !isAudioFocusDisabled) {
            audioFocusAudioAttributes = new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                    .setFlags(playerConfig.audioAttributes.getFlags())
                    .setContentType(playerConfig.audioAttributes.getContentType())
                    .setUsage(playerConfig.audioAttributes.getUsage())
                    .build();
        }
        if (this.audioFocusManagerProxy != null) {
            this.audioFocusManagerProxy.release();
        }
        this.audioFocusManagerProxy = new AudioFocusManagerProxy(player.get(), context, new VolumeListener(), audioFocusAudioAttributes, audioFocusCallback);
    }

    /**
     * The flag persists, so later proxy rebuilds also get null attributes until resetAudioFocus
     * runs.
     */
    public void disableAudioFocus() {
        this.isAudioFocusDisabled = true;
        if (this.audioFocusManagerProxy != null) {
            this.audioFocusManagerProxy.abandonAudioFocus();
        }
    }

    /**
     * Does nothing unless focus was disabled. It rebuilds the proxy and pushes the current
     * playWhenReady and state ordinal. Any exception is discarded.
     */
    public void resetAudioFocus() {
        if (!this.isAudioFocusDisabled) {
            return;
        }
        this.isAudioFocusDisabled = false;
        try {
            this.createAudioFocusManagerProxy();
            this.audioFocusManagerProxy.updateAudioFocus(this.playWhenReady, this.getPlayerState().ordinal());
        } catch (Exception e) {
        }
    }

    protected MediaSource createMediaSource(PlayerPlugin playerPlugin) {
        return this.createContentMediaSource(originalPlayerConfig.get(), playerPlugin);
    }


    /**
     * The selector's model lacks side-loaded thumbnail tracks, so only those are copied from the
     * old model before it is replaced. Other old tracks are dropped.
     */
    private void migrateFromPlayerModel(PlayerModel newPlayerModel) {
        // Copy side-loaded thumbnail tracks
        for (ThumbnailDataTrack t : this.playerModel.getThumbnailDataTracks()) {
            if (t.isSideloaded()) {
                newPlayerModel.addThumbnailTrack(t);
            }
        }
        this.playerModel = newPlayerModel;
    }

    /**
     * Injects pre-selected tracks configured by the downloader.
     * For content type 3 (downloaded offline), empty video and audio selections are passed on as null.
     */
    private void setDownloaderPreselectedTracks(ExtendedTrackSelector trackSelector, PlayerConfig playerConfig) {
        DownloadInfo usableDownloadInfo = DownloadInfo.load(playerConfig.contentUrl);
        int[] videoTracks = usableDownloadInfo.videoTracks;
        List<TrackIndexOverride> audioTracks = usableDownloadInfo.getAudioTracks();

        // For other content types, empty selections are passed on unchanged. Subtitle selections
        // are never converted.
        if (playerConfig.contentType == 3) {
            if (videoTracks != null && videoTracks.length == 0)
                videoTracks = null;
            if (audioTracks != null && audioTracks.size() == 0)
                audioTracks = null;
        }
        trackSelector.setPreselectedVideoQualities(videoTracks);
        trackSelector.setPreselectedAudio(audioTracks);
        trackSelector.setPreselectedSubtitle(usableDownloadInfo.getSubtitleTracks());
        // Side-loaded subtitles come from the current model, not from the download info.
        trackSelector.setPreselectedSideloadedTracks(playerModel.getSideloadedSubtitleTracks());
    }

    private void setVideoHdEnabled(ExtendedTrackSelector trackSelector, boolean videoHdEnabled) {
        trackSelector.setVideoHdEnabled(videoHdEnabled);
    }

    private void setInitialVideoTrack(ExtendedTrackSelector trackSelector, PlayerConfig playerConfig) {
        trackSelector.setInitialVideoTrackGroupIndex(playerConfig.videoTrackGroupIndex);
    }

    /**
     * The codec filter always goes to the track selector. It reaches the codec selector, together
     * with the preferred codec infos, only when that selector is a DefaultMediaCodecSelector.
     */
    private void setVideoCodec(ExtendedTrackSelector trackSelector, MediaCodecSelector mediaCodecSelector, PlayerConfig playerConfig) {
        if (mediaCodecSelector instanceof DefaultMediaCodecSelector) {
            DefaultMediaCodecSelector defaultMediaCodecSelector = (DefaultMediaCodecSelector) mediaCodecSelector;
            defaultMediaCodecSelector.setVideoCodecFilter(playerConfig.videoCodecFilter);
            defaultMediaCodecSelector.setPreferredCodecInfos(playerConfig.preferredCodecInfos);
        }
        trackSelector.setVideoCodecFilter(playerConfig.videoCodecFilter);
    }

    /**
     * Setup preferred audio
     */
    private void setAudioPreferredTrack(ExtendedTrackSelector trackSelector, PlayerConfig playerConfig) {
        // -2 selects by preferred language, -1 disables the track
        if (playerConfig.audioTrackGroupIndex != -2) {
            // Any other negative value except -1 and -2 leaves the audio override untouched.
            if (playerConfig.audioTrackGroupIndex >= 0) {
                trackSelector.setAudioTrackIndexOverride(new TrackIndexOverride(
                        playerConfig.audioTrackGroupIndex, playerConfig.audioTrackIndex));
            } else if (playerConfig.audioTrackGroupIndex == -1) {
                trackSelector.setAudioTrackIndexOverride(null); // disable the track
            }
        } else {
            trackSelector.setPreferredAudioLanguage(playerConfig.preferredAudioLanguage);
        }
    }

    /**
     * Setup preferred subtitle
     */
    private void setSubtitlePreferredTrack(ExtendedTrackSelector trackSelector, PlayerConfig playerConfig) {
        // Unlike audio, every negative value except -2 disables subtitles.
        if (playerConfig.subtitlesTrackGroupIndex != -2) {
            if (playerConfig.subtitlesTrackGroupIndex >= 0) {
                trackSelector.setSubtitleTrackIndexOverride(new TrackIndexOverride(
                        playerConfig.subtitlesTrackGroupIndex, playerConfig.subtitlesTrackIndex));
            } else {
                trackSelector.setSubtitleTrackIndexOverride(null);
            }
        } else {
            // In language mode, a missing preferred language disables subtitles.
            if (playerConfig.preferredTextLanguage != null) {
                trackSelector.setPreferredSubtitleLanguage(playerConfig.preferredTextLanguage);
            } else {
                trackSelector.setSubtitleTrackIndexOverride(null);
            }
        }
    }

    /**
     * Enabling passes null, which clears all disabled indices, not only those of this track type.
     * Disabling lists every renderer of the type. For example, [video, audio, text] with audio
     * disabled gives [1].
     */
    private void setRenderersEnabled(ExtendedTrackSelector trackSelector, List<Renderer> renderers, int trackType, boolean enabled) {
        List<Integer> disabledRendererIndices = null;
        if (!enabled) {
            disabledRendererIndices = new ArrayList<>();
            for (int i = 0; i < renderers.size(); i++) {
                if (renderers.get(i).getTrackType() == trackType) {
                    disabledRendererIndices.add(i);
                }
            }
        }
        trackSelector.setOldModel(playerModel);
        trackSelector.setDisabledRendererIndices(disabledRendererIndices);
    }

    /**
     * Sets player view for the player.
     */
    public void setPlayerView(IPlayerView view) {
        // The ad container is attached to the new view's root only if it has no parent yet. It is
        // removed from the old view when the new view or the container is null.
        ViewGroup adContainer = null;
        if (adLoader.get() != null) {
            adContainer = adLoader.get().getAdContainer();
            if (view != null && adContainer != null) {
                if (adContainer.getParent() == null) {
                    view.getRootView().addView(adContainer);
                }
            } else if (playerView != null) {
                playerView.getRootView().removeView(adContainer);
            }
        }
        this.playerView = view;
    }

    /**
     * Gets the attached IPlayerView.
     */
    public IPlayerView getPlayerView() {
        return this.playerView;
    }

    /**
     * Set {@link AudioFocusCallback}.
     */
    public void setAudioFocusCallback(AudioFocusCallback audioFocusCallback) {
        this.audioFocusCallback = audioFocusCallback;
    }

    /**
     * The multiplier argument is ignored. The stored volume is reapplied through setVolume.
     */
    private final class VolumeListener implements AudioFocusManagerProxy.VolumeMultiplayerListener {
        @Override
        public void onVolumeMultiplier(float volume) {
            PlayerController.this.setVolume(PlayerController.this.volume);
        }
    }

    /**
     * An immutable carrier for open-time flags. A null instance is treated as no HDMI change.
     */
    protected final static class ExtraParameters {
        protected final boolean hdmiStateChanged;

        protected ExtraParameters(boolean hdmiStateChanged) {
            this.hdmiStateChanged = hdmiStateChanged;
        }
    }
}
