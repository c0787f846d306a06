package com.branovex.android.player;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.analytics.AnalyticsSession;
import com.branovex.analytics.AnalyticsSessionProxy;
import com.branovex.analytics.Crashlog;
import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.filter.PlayerModelFilter;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.utils.Log;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.AudioFocusManagerProxy;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSocketFactory;

/**
 * Owns one playback session at a time. open() must be preceded by release(), and the state kept
 * here (tracks, volume, configurations) is what getPlayerConfig() turns back into a config.
 */
public class PlayerController {
    private static final String TAG = "PlayerController";
    private final static String INTENT_URL = "INTENT_URL";

    /**
     * The current player state
     */
    public enum State {
        /**
         * The player is currently idling and no active playback is taking place
         */
        Idle,
        /**
         * The player is currently preparing the renderers and playback will start soon after preparation has finished
         */
        Preparing,
        /**
         * The player is currently buffering data and playback is normally limited by the buffer watermarks.
         */
        Buffering,
        /**
         * The player is currently pausing the playback due to user or system interruption.
         */
        Pausing,
        /**
         * The player is currently playing the playback; normal playback
         */
        Playing,
        /**
         * The player has finished playing the content.
         */
        Finished
    }


    private final Context context;
    /**
     * open() takes a permit here and keeps it only when opening succeeds, so a second open()
     * without a release in between fails tryAcquire and returns.
     */
    private final Semaphore openReleaseLock;
    protected final PlayerListeners playerListeners;
    private List<Renderer> renderers;

    private AtomicReference<DataSourceFactory> dataSourceFactory;
    private AtomicReference<SSLSocketFactory> sslSocketFactory;
    private AtomicReference<AnalyticsSession> analyticsSession;
    private AnalyticsMetaData analyticsMetaData;
    private boolean analyticsSeekRequested;
    private ConfigurationProvider configurationProvider;
    private int analyticsSessionType = 0;
    private boolean disableAnalytics;
    private float catchupSpeed = 1.f;
    private VideoFilterConfiguration videoFilterConfiguration = PlayerSDK.VIDEO_FILTER;

    private boolean isViewDataReported = false;

    private DefaultMediaCodecSelector mediaCodecSelector;
    private final AtomicReference<BranovexLoadControl> loadControl;
    private DisplayHelper.MediaRouterCallback mediaRouterCallback;

    private ExternalSourceSelector externalSourceSelector;
    private InternalSourceSelector.Factory internalSourceSelectorFactory;

    private final AtomicReference<AbrConfiguration> abrConfiguration;

    private AtomicReference<ExoPlayer> player;
    protected AtomicReference<PlayerConfig> originalPlayerConfig;

    private List<PlayerModelFilter> pendingPlayerModelFilters;
    protected final List<DrmLicenseManager<FrameworkMediaCrypto>> drmLicenseManagers;
    private Set<Drm> failedDrms;
    private HlsClearKeyCache hlsKeyCache;

    private AudioFocusManagerProxy audioFocusManagerProxy;

    private final List<PlayerControllerPlugin.Component> playerControllerComponents;
    private SparseArray<View> componentViews;
    private ControllerAPIDelegate apiDelegate;
    private IPlayerView playerView;

    private State playerState = State.Idle;
    private int hdContentFilter = PlayerSDK.PLAYBACK_HD_CONTENT;
    private float volume = 1.0F;
    /**
     * Null means no explicit value has been set, so isPlayWhenReady() falls back to the config's
     * autoPlay flag.
     */
    private Boolean playWhenReady;
    private boolean seeking;
    private boolean loopingEnabled;
    private boolean trickplayMode;
    /**
     * Until the first track selection completes, getPlayerConfig() reports the config's initial
     * track indexes rather than -1 for tracks that are not selected yet.
     */
    private boolean firstTrackSelectionCompleted;
    private boolean waitingForContentFinished;

    private AudioTrack selectedAudioTrack;
    /**
     * When set, getPlayerConfig() saves this track instead of selectedAudioTrack, so the audio
     * chosen before the speed change is restored on reopen.
     */
    private AudioTrack selectedAudioTrackBeforeSpeedChange;
    private SubtitleTrack selectedSubtitleTrack;
    private VideoTrack selectedVideoTrack;

    private Bundle openBundleOnHdmiConnected;
    private boolean recoveringHdmi;
    private boolean waitingForHdmiToConnect;


    /**
     * Returns -2 when a fixed selection applies and -1 otherwise. A manual selection only counts
     * if it matches one of the current video qualities, so a stale manual format gives -1.
     */
    public int getVideoQualityMode() {
        AbrConfiguration abrConfiguration = getAbrConfiguration();
        if (abrConfiguration.keepInitialSelection && abrConfiguration.initialTrackSelection != -1) {
            return -2;
        }
        Format manualSelection = abrConfiguration.manualSelection;
        if (manualSelection != null) {
            List<VideoTrackQuality> qualities = getVideoQualities();
            for (VideoTrackQuality quality : qualities) {
                if (VideoTrackSelection.matches(manualSelection, quality.getFormat())) {
                    return -2;
                }
            }
        }
        return -1;
    }

    /**
     * Lazily creates a default configuration and stores it, so later calls return the same
     * instance until setAbrConfiguration() replaces it.
     */
    public AbrConfiguration getAbrConfiguration() {
        AbrConfiguration configuration = abrConfiguration.get();
        if (configuration == null) {
            AbrConfiguration.Builder builder = new AbrConfiguration.Builder();
            configuration = builder.get();
            abrConfiguration.set(configuration);
        }
        return configuration;
    }

    public Point getVideoSizeFilter() {
        return new Point(videoFilterConfiguration.maxWidth, videoFilterConfiguration.maxHeight);
    }

    public VideoFilterConfiguration getVideoFilterConfiguration() {
        return videoFilterConfiguration;
    }

    public void setAbrConfiguration(AbrConfiguration abrConfiguration) {
        this.abrConfiguration.set(abrConfiguration);
    }

    public MediaCodecSelector getMediaCodecSelector() {
        if (mediaCodecSelector == null) {
            mediaCodecSelector = new DefaultMediaCodecSelector();
        }
        return mediaCodecSelector;
    }

    /**
     * A selected track wins. Without one, the initial index is returned only before the first
     * track selection has completed, and -1 afterwards.
     */
    private int getSelectedGroupIndex(Track selectedTrack, int initialGroupIndex) {
        int groupIndex;
        if (selectedTrack != null) {
            groupIndex = selectedTrack.getOriginalGroupIndex();
        } else {
            groupIndex = firstTrackSelectionCompleted ? -1 : initialGroupIndex;
        }
        return groupIndex;
    }

    private int getSelectedTrackIndex(Track selectedTrack, int initialTrackIndex) {
        int trackIndex;
        if (selectedTrack != null) {
            trackIndex = selectedTrack.getOriginalTrackIndex();
        } else {
            trackIndex = firstTrackSelectionCompleted ? -1 : initialTrackIndex;
        }
        return trackIndex;
    }

    /**
     * Snapshots the live state into a config that can reopen playback at the same position and
     * tracks. Returns null when nothing is open.
     */
    public PlayerConfig getPlayerConfig() {
        PlayerConfig origConfig = originalPlayerConfig.get();
        if (origConfig == null) {
            return null;
        }

        // Fetch the selected tracks
        AudioTrack audioTrack = selectedAudioTrack;
        AudioTrack prevAudioTrack = selectedAudioTrackBeforeSpeedChange;
        if (prevAudioTrack != null) {
            audioTrack = prevAudioTrack;
        }
        int videoTrackGroupIndex = getSelectedGroupIndex(selectedVideoTrack, origConfig.videoTrackGroupIndex);
        PlayerConfig.Builder builder = origConfig.buildUpon()
                .positionUs(getPosition())
                .audioTrackGroupIndex(getSelectedGroupIndex(audioTrack, origConfig.audioTrackGroupIndex))
                .audioTrackIndex(getSelectedTrackIndex(audioTrack, origConfig.audioTrackIndex))
                .subtitlesTrackGroupIndex(getSelectedGroupIndex(selectedSubtitleTrack, origConfig.subtitlesTrackGroupIndex))
                .subtitlesTrackIndex(getSelectedTrackIndex(selectedSubtitleTrack, origConfig.subtitlesTrackIndex))
                .autoPlay(isPlaying())
                .volume(getVolume())
                .videoTrackGroupIndex(videoTrackGroupIndex)
                .analyticsSessionType(analyticsSessionType)
                .abrConfiguration(getAbrConfiguration())
                .bufferConfiguration(getBufferConfiguration())
                .liveConfiguration(getLiveConfiguration())
                .networkConfiguration(getNetworkConfiguration())
                .videoFilterConfiguration(getVideoFilterConfiguration())
                .enableTrickplayMode(trickplayMode)
                .trickplayConfiguration(getTrickplayConfiguration());

        // Copied only when the opened config had an explicit size filter, since only then did
        // open() override the filter limits.
        if(!SdkConsts.VIDEO_SIZE_FILTER_AUTO.equals(origConfig.videoSizeFilter)){
            builder.videoSizeFilter(getVideoSizeFilter());
        }

        return builder.get();
    }

    public String getOfflinePath() {
        PlayerConfig origConfig = originalPlayerConfig.get();
        if (origConfig == null || origConfig.downloadFolder == null) {
            return null;
        }

        String offlineUrlCompare = origConfig.downloadFolder;
        if (!offlineUrlCompare.startsWith("file://")) {
            offlineUrlCompare = "file://" + offlineUrlCompare;
        }

        String offlinePath = null;
        if (origConfig.contentUrl.startsWith(offlineUrlCompare)) {
            offlinePath = offlineUrlCompare;
        }
        return offlinePath;
    }

    /**
     * Returns the currently buffered time. This is usually higher then the {@link #getBufferSizeTime()}
     *
     * @return According to the buffer holder in us
     */
    public long getPreBufferTime() {
        ExoPlayer player = this.player.get();
        // ExoPlayer reports milliseconds; times 1000 gives microseconds.
        long pre = player == null ? 0 : player.getBufferedPosition() * 1000;
        return pre;
    }

    /**
     * Returns the current size of the buffer in bytes
     *
     * @return The size of the buffer in bytes or -1 if not configured
     */
    public int getBufferSizeBytes() {

        BranovexLoadControl branovexLoadControl = loadControl.get();
        // Reports -1 when there is no load control or no allocator yet.
        return branovexLoadControl != null && branovexLoadControl.getAllocator() != null ? branovexLoadControl.getAllocator().getTotalBytesAllocated() : -1;
    }

    /**
     * Returns the offset from the current playback position to the end of the buffer in us. The start of the buffer is
     * given by the current playback position
     *
     * @return The offset from the playback position to the end of the buffer in us
     */
    public long getBufferSizeTime() {
        ExoPlayer player = this.player.get();
        // Buffer end in us minus the playback position. For example, buffered to 12,000 ms at
        // position 10,000,000 us gives 2,000,000 us.
        return player == null ? 0 : player.getBufferedPosition() * 1000 - getPosition();
    }

    /**
     * Returns the buffered position of the current {@link #getPath()} in us
     *
     * @return The buffered position in us
     */
    public long getBufferedPosition() {
        ExoPlayer player = this.player.get();
        return player == null ? 0 : TimeUtils.ms2us(player.getBufferedPosition());
    }

    public int getBufferedPercentage() {
        ExoPlayer player = this.player.get();
        return player == null ? 0 : player.getBufferedPercentage();
    }

    /**
     * Returns the target size of the buffer
     *
     * @return The size of the buffer in bytes or -1 if not configured
     */
    public int getMaxBufferSizeBytes() {
        BranovexLoadControl branovexLoadControl = loadControl.get();
        // The allocator check gates the result, but the value returned is the target size, not the
        // allocated bytes.
        return branovexLoadControl != null && branovexLoadControl.getAllocator() != null ? branovexLoadControl.getTargetBufferSize() : -1;
    }

    public com.google.android.exoplayer2.audio.AudioAttributes getAudioAttributes() {
        ExoPlayer player = this.player.get();
        // Falls back to the default attributes when there is no player or no audio component.
        AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
        if (player == null) {
            return audioAttributes;
        } else {

            Player.AudioComponent audioComponent = player.getAudioComponent();
            return audioComponent == null ? audioAttributes : audioComponent.getAudioAttributes();
        }
    }

    /**
     * Returns the back buffered time
     *
     * @return The back buffered position in us
     */
    public long getBackBufferTime() {
        ExoPlayer player = this.player.get();
        if (player == null) {
            return 0;
        }
        return player.getBackBufferedPosition() * 1000;
    }

    /**
     * Returns true if the player is currently playing (or about to play as soon as possible); false otherwise
     *
     * @return True if the player is active and playing; false otherwise
     */
    public boolean isPlaying() {
        ExoPlayer player = this.player.get();
        boolean playing = false;
        if (player != null && player.getPlayWhenReady()) {
            // Also check that this is not playback ended
            if (player.getPlaybackState() != Player.STATE_ENDED) {
                playing = true;
            }
        }
        return playing;
    }

    /**
     * Checks if the user is currently seeking through the content
     *
     * @return True if the user is currently seek; false otherwise
     */
    public boolean isSeeking() {
        return seeking;
    }

    /**
     * @return true if playback proceeds as soon as the player is ready; falls back to the configured auto play flag
     */
    public boolean isPlayWhenReady() {
        PlayerConfig origConfig = originalPlayerConfig.get();
        // An explicit playWhenReady wins over the config's autoPlay. With neither, the result is
        // false.
        if (playWhenReady != null) {
            return playWhenReady;
        } else if (origConfig != null) {
            return origConfig.autoPlay;
        }
        return false;
    }

    /**
     * Returns the duration of the media stream in us or -1 for unknown duration
     */
    public long getDuration() {
        ExoPlayer player = this.player.get();
        if (player == null) {
            return -1;
        }
        long duration = player.getContentDuration();
        // Convert back to us
        if (duration < 0) {
            return -1;
        } else {
            return duration * 1000;
        }
    }

    /**
     * Duration of the current timeline window in us. Gives C.TIME_UNSET with no player or an empty
     * timeline.
     */
    public long getSeekRangeEndUs() {
        ExoPlayer player = this.player.get();
        if(player != null){
            Timeline timeline = player.getCurrentTimeline();
            if(!timeline.isEmpty()){
                Timeline.Window window = new Timeline.Window();
                timeline.getWindow(player.getCurrentWindowIndex(), window);
                return window.getDurationUs();
            }
        }
        return C.TIME_UNSET;
    }

    /**
     * @return Volume range in [0, 1]
     */
    public float getVolume() {
        return volume;
    }

    /**
     * Sets the volume
     *
     * @param volume in the range [0, 1]
     */
    public void setVolume(float volume) {
        // Stored even without a player, so getPlayerConfig() and the next open keep it.
        this.volume = volume;
        ExoPlayer player = this.player.get();
        if (player != null && audioFocusManagerProxy != null) {
            // The audio focus multiplier scales the user volume. For example, 0.5 with a
            // multiplier of 0.2 sends 0.1.
            float finalVolume = volume * audioFocusManagerProxy.getVolumeMultiplier();
            for (Renderer renderer : renderers) {
                // Only audio renderers receive MSG_SET_VOLUME.
                if (renderer.getTrackType() == C.TRACK_TYPE_AUDIO) {
                    player.createMessage(renderer)
                            .setType(C.MSG_SET_VOLUME)
                            .setPayload(finalVolume)
                            .send();
                }
            }
        }
    }

    /**
     * Returns the current content URL which is being played
     */
    public String getPath() {
        PlayerConfig origConfig = originalPlayerConfig.get();
        if (origConfig == null) {
            return null;
        }
        return origConfig.contentUrl;
    }

    public State getPlayerState() {
        return playerState;
    }

    public ExoPlayer getPlayer() {
        return player.get();
    }

    public boolean isLoopingEnabled() {
        return loopingEnabled;
    }

    /**
     * Enables or disables looping of the content.
     *
     * @param enableLooping true if looping is enabled; false otherwise
     */
    public void setLoopingEnabled(boolean enableLooping) {
        loopingEnabled = enableLooping;
    }

    // Internals
    DrmLicenseManager<FrameworkMediaCrypto> getDrmSessionManager(TrackRendererPlugin.Type type) {
        // The first matching manager in list order wins. A manager of type Other matches every
        // requested type, and managers that are not BranovexDrmSessionManager are never returned.
        for (DrmLicenseManager<FrameworkMediaCrypto> manager : drmLicenseManagers) {
            if (manager instanceof BranovexDrmSessionManager) {
                TrackRendererPlugin.Type trackType = ((BranovexDrmSessionManager) manager).getTrackType();
                if (trackType == type || trackType == TrackRendererPlugin.Type.Other) {
                    return manager;
                }
            }
        }
        return null;
    }

    /**
     * @return The current active analytics session or null if none is set
     */

    public AnalyticsSession getAnalyticsSession() {
        return analyticsSession.get();
    }

    /**
     * @param session the new analytics session to use
     */
    public void setAnalyticsSession(AnalyticsSession session) {

        // Replace any analytics sessions registered as components
        if (session != null) {
            // Iterates backwards so removing an element does not shift the indexes still to be
            // visited.
            for (int i = this.playerControllerComponents.size() - 1; i >= 0; i--) {
                if (this.playerControllerComponents.get(i) instanceof AnalyticsSession) {
                    this.playerControllerComponents.remove(i);
                }
            }
            if (session instanceof AnalyticsSessionProxy) {
                // A proxy is unpacked so each of its sessions becomes its own component.
                this.playerControllerComponents.addAll(((AnalyticsSessionProxy) session).getSessions());
            } else if (session != null) {
                this.playerControllerComponents.add(session);
            }
        } else {
            // Clearing the session only detaches the analytics components; they stay in the
            // component list.
            for (int i = this.playerControllerComponents.size() - 1; i >= 0; i--) {
                PlayerControllerPlugin.Component component = this.playerControllerComponents.get(i);
                if (component instanceof AnalyticsSession) {
                    ((AnalyticsSession) component).detachFromController();
                }
            }
        }
        this.analyticsSession.set(session);
    }

    /**
     * Returns the current meta-data concerning the content being played
     */
    public AnalyticsMetaData getAnalyticsMetaData() {
        return analyticsMetaData;
    }

    public void setAnalyticsMetaData(AnalyticsMetaData analyticsMetaData) {
        this.analyticsMetaData = analyticsMetaData;
    }

    /**
     * Opens the current player controller with the parameters in the given bundle.
     *
     * @param bundle Contains all parameters of how the player will be initialized
     * @throws IllegalArgumentException if bundle is null or if no content url was provided
     */
    public void open(Bundle bundle) {
        // Check if we've been passed bundle
        if (bundle == null || bundle.getString(INTENT_URL, "").isEmpty() && bundle.getParcelable("INTENT_ADVERTS_DATA") == null) {
            throw new IllegalArgumentException("Bundle is null or no content url has been provided");
        }

        // A failing component is logged and skipped so the others and the open itself still
        // proceed. Analytics components are skipped entirely while analytics is disabled.
        for (PlayerControllerPlugin.Component component : playerControllerComponents) {
            if (component instanceof AnalyticsSession && disableAnalytics) {
                continue;
            }
            try {
                component.onOpenBundle(this, bundle);
            } catch (Exception e) {
                Log.e(TAG, "Error while delegating open bundle to player controller component for " + component.getClass() + ": " + e.getMessage(), e);
            }
        }
        PlayerConfig playerConfig = new PlayerConfig.Builder(bundle).get();

        // Both bundle values default to the current settings, so absent keys leave them unchanged.
        setSecondaryDisplay(bundle.getInt("INTENT_SECONDARY_DISPLAY", getSecondaryDisplay()));

        setHdPlaybackEnabled(bundle.getInt("INTENT_HD_CONTENT_FILTER", hdContentFilter));

        open(playerConfig);
    }

    public void open(PlayerConfig config) {
        open(config, null);
    }

    void open(PlayerConfig config, ExtraParameters extraParameters) {
        // Try to acquire the permit
        // Open needs to be preceded by release
        if (!this.openReleaseLock.tryAcquire()) {
            Log.w(TAG, "The current controller should be released first");
            return;
        }
        // Opening is refused while a config from an earlier open is still set. The permit just
        // taken is returned first.
        if (this.originalPlayerConfig.get() != null) {
            Log.w(TAG, "The current controller should be released first");
            this.openReleaseLock.release();
            return;
        }

        // The content URL may be null only when an ad request is given, and an empty URL is always
        // rejected. The permit is released before throwing.
        if (config == null || (config.contentUrl == null && config.adRequest == null) || (config.contentUrl != null && config.contentUrl.isEmpty())) {
            this.openReleaseLock.release();
            throw new IllegalArgumentException("Player Configuration is null or no content url has been provided");
        }

        this.originalPlayerConfig.set(config);
        this.apiDelegate = new DefaultAPI();

        // The config can only turn looping on; an already enabled loop stays enabled.
        setLoopingEnabled(config.enableLooping || isLoopingEnabled());

        setUpRequestModifier(config);

        loadSideloadedSubtitles(config);
        waitingForContentFinished = false;
        setPlaybackSpeed(1f);
        catchupSpeed = 1f;

        // The config volume replaces the stored one but is not sent to renderers here.
        this.volume = config.volume;

        // Reset the flag to get rid of preselected tracks
        firstTrackSelectionCompleted = false;

        // Report crash data to crash service
        Crashlog.set("CL-Playback-URL", config.contentUrl);
        if (config.drmConfiguration != null) {
            Crashlog.set("CL-DRM-URL", config.drmConfiguration.url);
            Crashlog.set("CL-DRM-Offline-Id", config.drmConfiguration.offlineId);
            if (config.drmConfiguration instanceof DrmTodayConfiguration) {
                DrmTodayConfiguration todayConfiguration = (DrmTodayConfiguration) config.drmConfiguration;
                Drm type = todayConfiguration.resolvedDrm();
                Drm audioType = todayConfiguration.resolvedAudioDrm();
                Crashlog.set("CL-DRM-RequestID", todayConfiguration.requestId);
                Crashlog.set("CL-DRM-AssetID", todayConfiguration.assetId);
                Crashlog.set("CL-DRM-VariantID", todayConfiguration.variantId);
                Crashlog.set("CL-DRM-Type", type != null ? type.toString() : null);
                Crashlog.set("CL-DRM-Audio-Type", audioType != null ? todayConfiguration.resolvedAudioDrm().toString() : null);
                Crashlog.set("CL-DRM-Device-Level", todayConfiguration.getSecurityLevel().toString());
            }
        }


        AnalyticsMetaData analyticsMetaData = config.analyticsMetaData;
        if (analyticsMetaData != null) {
            setAnalyticsMetaData(analyticsMetaData);
        }

        // Components are collected into a new proxy only when no session was set explicitly. A
        // null list keeps the existing session untouched.
        List<AnalyticsSession> sessions = analyticsSession.get() == null ? new ArrayList<AnalyticsSession>() : null;
        for (PlayerControllerPlugin.Component component : playerControllerComponents) {
            // Collect analytics components when no session is registered to the player
            if (component instanceof AnalyticsSession && !disableAnalytics && sessions != null) {
                sessions.add((AnalyticsSession) component);
            }
            if (component instanceof AnalyticsSession && disableAnalytics) {
                continue;
            }
            try {
                component.onOpenState(this, config);
            } catch (Exception e) {
                Log.e(TAG, "Error while delegating open state to player controller component for " + component.getClass() + ": " + e.getMessage(), e);
            }
        }
        // The proxy is installed only if at least one analytics component was found.
        if (sessions != null && !sessions.isEmpty()) {
            analyticsSeekRequested = false;
            analyticsSession.set(new AnalyticsSessionProxy(sessions));
        }

        analyticsSessionType = config.analyticsSessionType;
        videoFilterConfiguration = config.videoFilterConfiguration;

        // An explicit size filter overrides the max width and height and turns off the viewport
        // filter.
        if(!SdkConsts.VIDEO_SIZE_FILTER_AUTO.equals(config.videoSizeFilter)){
            Log.d(TAG, "Using video size filter with width = " + config.videoSizeFilter.x + " height = " + config.videoSizeFilter.y);
            videoFilterConfiguration = new VideoFilterConfiguration.Builder(videoFilterConfiguration)
                    .maxWidth(config.videoSizeFilter.x)
                    .maxHeight(config.videoSizeFilter.y)
                    .enableViewportFilter(false)
            .get();
        }
        setAbrConfiguration(config.abrConfiguration);
        setBufferConfiguration(config.bufferConfiguration);
        setNetworkConfiguration(config.networkConfiguration);
        trickplayMode = config.enableTrickplayMode;
        setTrickplayConfiguration(config.trickplayConfiguration);
        setupDashCallback(config);

        // Reset so view data is reported again for this session.
        isViewDataReported = false;

        preparePlayer(extraParameters);
    }

    public void play() {
        apiDelegate.play();
    }

    public void pause() {
        apiDelegate.pause();
    }

    /**
     * Releases playback before notifying components, then drops everything a later open() would
     * rebuild.
     */
    public synchronized void destroy() {
        release();
        Log.i(TAG, "Destroying controller");
        componentViews.clear();
        notifyVisualComponents();
        for (PlayerControllerPlugin.Component component : playerControllerComponents) {
            if (component instanceof AnalyticsSession && disableAnalytics) {
                continue;
            }
            try {
                component.onDestroy(this);
            } catch (Exception e) {
                Log.e(TAG, "Error while delegating onDestroy to player controller component: " + component.getClass() + ": " + e.getMessage(), e);
            }
        }
        dataSourceFactory.set(null);
        sslSocketFactory.set(null);
        mediaCodecSelector = null;
        // Reset to 1 so the next controller use does not inherit the last volume.
        volume = 1f;
        DisplayHelper.removeCallback(context.getApplicationContext(), mediaRouterCallback);
        mediaRouterCallback = null;
        externalSourceSelector = null;
        internalSourceSelectorFactory = null;
        configurationProvider = null;
        pendingPlayerModelFilters = null;
        hlsKeyCache = null;
        failedDrms.clear();
        maybeUnsetHdmiListener();

        this.playerListeners.fireOnDestroy(this);

        if (playerView != null) {
            IPlayerView playerView = this.playerView;
            // The view is detached only if it still points to this controller, so a view already
            // moved to another controller keeps it.
            if (playerView.tryPlayerController() == this) {
                playerView.setPlayerController(null);
            }
        }

        // Remove any registered listener if not fired
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                playerListeners.clear();
            }
        });
    }

    /**
     * Releases any active {@link ExoPlayer}
     * <p>
     * This method does not release the listeners registered to the player controller. To release the
     * listeners {@link #destroy()} should be called
     */
    public synchronized void release() {
        // Also drops the analytics session and any pending HDMI state, so the next open() starts
        // without them.
        releaseInternal();
        analyticsSession.set(null);
        analyticsSessionType = 0;
        waitingForHdmiToConnect = false;
        openBundleOnHdmiConnected = null;
        recoveringHdmi = false;
    }

    /**
     * Releases the controller, reporting the given exception as fatal if it is not null
     */
    public void releaseWithException(BranovexPlayerException e) {
        // A non-null exception goes through the fatal error path instead of a plain release.
        if (e != null) {
            onFatalPlayerException(e);
        } else {
            release();
        }
    }

    /**
     * Carries extra open() parameters through to preparePlayer().
     */
    protected static final class ExtraParameters {
        protected final boolean hdmiStateChanged;

        protected ExtraParameters(boolean hdmiStateChanged) {
            this.hdmiStateChanged = hdmiStateChanged;
        }
    }

}
