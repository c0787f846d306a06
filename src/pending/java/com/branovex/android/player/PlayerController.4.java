package com.branovex.android.player;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.analytics.AnalyticsSession;
import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.adverts.AdLoader;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.KeyStore;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.subtitles.SubtitlesStyleObserver;
import com.branovex.android.utils.SelectorUtils;
import com.branovex.utils.Codecs;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.AudioFocusManagerProxy;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public class PlayerController {

    public enum State {
        Idle, Preparing, Buffering, Pausing, Playing, Finished
    }

    private final Context context;
    private final Handler mainHandler;
    private final Semaphore openReleaseLock;

    /**
     * Reports the content position on the main handler. Release removes it so no report follows
     * teardown.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            maybeReportContentPosition(getPlayerState());
        }
    };

    private final ExoPlayerEventListener exoPlayerEventListener = new ExoPlayerEventListener();
    private IPlayerView playerView;
    private Surface surface;
    private Surface pendingSurface;
    private AtomicReference<ExoPlayer> player;
    AsyncPlayerLoader loader;
    protected MediaSource mediaSource;
    private List<Renderer> renderers;
    private Boolean playWhenReady;
    private final TimelineManager timelineManager;

    private PlayerModel playerModel;
    protected final PlayerListeners playerListeners;
    private AtomicReference<DataSourceFactory> dataSourceFactory;
    private int hdContentFilter = PlayerSDK.PLAYBACK_HD_CONTENT;
    private int secondaryDisplay = 1;
    /**
     * A value of -1 means no current period. Release resets it to -1 and announces a null period.
     */
    private int currentPeriodIndex = -1;
    private AtomicReference<AdLoader> adLoader;
    private AtomicReference<DashCallbackListener> dashCallbackListener;
    private AtomicReference<AnalyticsSession> analyticsSession;
    private final AtomicReference<BranovexLoadControl> loadControl;
    private final BufferConfiguration bufferConfiguration = new BufferConfiguration();
    private NetworkConfiguration networkConfiguration = SdkConsts.DEFAULT_PLAYER_NETWORK_CONFIGURATION;

    private VideoTrack selectedVideoTrack;
    private AudioTrack selectedAudioTrack;
    private SubtitleTrack selectedSubtitleTrack;

    private boolean seeking;
    private boolean waitingForContentFinished;
    private SubtitleTrack activatedSubtitleTrack;
    private AudioTrack activatedAudioTrack;
    private VideoTrack activatedVideoTrack;

    protected AtomicReference<PlayerConfig> originalPlayerConfig;

    private AudioFocusManagerProxy audioFocusManagerProxy;
    private AnalyticsMetaData analyticsMetaData;

    private SubtitlesStyleObserver subtitlesStyleObserver;
    private AudioTrack selectedAudioTrackBeforeSpeedChange;
    // The preset live configuration; passing null to the setter falls back to the default config
    private LiveConfiguration presetLiveConfiguration;

    protected final List<DrmLicenseManager<FrameworkMediaCrypto>> drmLicenseManagers;
    private final List<PlayerControllerPlugin.Component> playerControllerComponents;
    private SparseArray<View> componentViews;

    private ControllerAPIDelegate apiDelegate;
    private final BandwidthMeterWrapper bandwidthMeterWrapper;
    private final CatchupManager catchupManager;
    private AtomicReference<ExtendedTrackSelector> trackSelector;

    private interface ControllerAPIDelegate {
        void play();

        void pause();

        void setPosition(long timeMs);

        void attach(PlayerController controller);

        void detach(PlayerController controller, boolean release);

        void applyTrickPlayConfig(TrickplayConfiguration trickPlayConfig);

        void saveState(Bundle outState);
    }

    /**
     * Tears down one playback session and leaves the controller reusable for the next open. The
     * semaphore pairs release with open, so an open cannot run halfway through a teardown. If the
     * wait is interrupted, the method logs and returns with nothing released and the lock not
     * taken.
     */
    protected synchronized void releaseInternal() {
        try {
            openReleaseLock.acquire();
        } catch (InterruptedException e) {
            Log.e("PlayerController", "Exception during release: " + e.getMessage());
            return;
        }

        apiDelegate.detach(this, true);

        State prevState = getPlayerState();
        Log.i("PlayerController", "Releasing player");

        PlayerConfig prevConfig = originalPlayerConfig.get();
        // This must be read before the config is cleared on the next line. With no config, the
        // surface is preserved by default.
        boolean preservePlayerViewSurface = prevConfig == null || prevConfig.preservePlayerViewSurface;
        originalPlayerConfig.set(null);

        mediaSource = null;
        waitingForContentFinished = false;
        seeking = false;
        if (audioFocusManagerProxy != null) {
            audioFocusManagerProxy.release();
            audioFocusManagerProxy = null;
        }
        selectedAudioTrackBeforeSpeedChange = null;
        presetLiveConfiguration = null;

        bandwidthMeterWrapper.setDelegate(null);

        // Stop the analytics session
        AnalyticsSession prevAnalyticsSession = analyticsSession.get();
        if (prevAnalyticsSession != null) {
            prevAnalyticsSession.stop();
        }

        mainHandler.removeCallbacks(updateProgressAction);
        catchupManager.release();
        ExoPlayer localExoPlayer = player.get();
        if (localExoPlayer != null) {
            // The listener is detached before the player is released, so teardown emits no player
            // events into this controller.
            localExoPlayer.removeListener(exoPlayerEventListener);
            localExoPlayer.release();
            player.set(null);
        }
        if (loader != null) {
            loader.release();
            loader = null;
        }
        renderers.clear();

        subtitlesStyleObserver = null;

        if (playerView != null) {
            if (!preservePlayerViewSurface) {
                // Remove the ad container from the player view
                ViewGroup adContainer = adLoader.get() != null ? adLoader.get().getAdContainer() : null;
                if (adContainer != null) {
                    playerView.getRootView().removeView(adContainer);
                }
                playerView.removeSurface();
                surface = null;
            } else {
                if (surface != null) {
                    Log.d("PlayerController", "Preserving player view surface");
                    // A kept surface is parked as pending rather than dropped, so the next player
                    // can reuse it without the view recreating it.
                    pendingSurface = surface;
                }
            }
        }
        if (adLoader.get() != null) {
            adLoader.get().setPlayerController(null);
        }

        setAdLoader(null);
        playerModel = new PlayerModel();
        timelineManager.reset();
        selectedVideoTrack = null;
        selectedAudioTrack = null;
        selectedSubtitleTrack = null;
        activatedVideoTrack = null;
        activatedAudioTrack = null;
        activatedSubtitleTrack = null;
        playerListeners.firePlayerModelChanged();
        ExtendedTrackSelector localTrackSelector = this.trackSelector.get();
        if (localTrackSelector != null) {
            //noinspection SuspiciousMethodCalls
            removeDrmEventListener(localTrackSelector);
        }
        this.trackSelector.set(null);
        this.playWhenReady = null;
        if (currentPeriodIndex != -1) {
            currentPeriodIndex = -1;
            // Null periods go out in both the ExoPlayer and the model Timeline forms, and only
            // when the index held a period and someone listens.
            if (!playerListeners.getTimelineListeners().isEmpty()) {
                playerListeners.firePeriodChanged((Timeline.Period) null);
                playerListeners.firePeriodChanged((com.branovex.android.player.models.Timeline.Period) null);
            }
        }

        for (final DrmLicenseManager<FrameworkMediaCrypto> licenseManager : drmLicenseManagers) {
            licenseManager.close();
        }
        drmLicenseManagers.clear();
        maybeChangePlayerState(State.Idle);
        loadControl.set(null);
        final DashCallbackListener listener = dashCallbackListener.get();
        if (listener != null) {
            //noinspection SuspiciousMethodCalls
            removeMetadataListener(listener);
            listener.release();
            dashCallbackListener.set(null);
        }
        // The lock is given back before the release callbacks run, so a listener that reopens the
        // player from onRelease does not block on it.
        openReleaseLock.release();
        // The state is captured before the switch to Idle. This way onRelease fires only when a
        // session was actually active, and releasing twice notifies once.
        if (prevState != State.Idle) {
            playerListeners.fireOnRelease(this);
        }
        // Reset all existing listeners
        playerListeners.reset();
    }


    /**
     * Returns the key store associated with the standard Digital Rights Management configuration.
     *
     * @return The key store used for this instance.
     */
    public static KeyStore getKeyStore() {
        return PlayerSDK.DEFAULT_KEY_STORE;
    }

    /**
     * Returns whether HD playback is enabled.
     *
     * @return True if and only if HD playback is enabled.
     */
    public boolean isHdPlaybackEnabled() {
        PlayerConfig config = originalPlayerConfig.get();
        return config != null && SelectorUtils.isHdPlaybackEnabled(hdContentFilter,
                config.drmConfiguration);
    }

    /**
     * Optionally enable high definition playback of encrypted content.
     *
     * @param contentFilter One of {@link PlayerSDK#PLAYBACK_HD_CONTENT}, {@link PlayerSDK#PLAYBACK_SD_CONTENT}, or {@link PlayerSDK#PLAYBACK_HD_AND_SD_CONTENT}.
     */
    public void setHdPlaybackEnabled(final int contentFilter) {
        hdContentFilter = contentFilter;
    }

    /**
     * Returns set {@link BufferConfiguration}.
     *
     * @return the buffer configuration.
     * @see #setBufferConfiguration(BufferConfiguration)
     */
    public BufferConfiguration getBufferConfiguration() {
        return bufferConfiguration;
    }

    /**
     * Returns set {@link LiveConfiguration}. The preset values will be reported back, if open() has not been called yet.
     * Otherwise the live configuration of the PlayerConfig is reported.
     *
     * @return the live configuration
     * @see #setLiveConfiguration(LiveConfiguration)
     */
    public LiveConfiguration getLiveConfiguration() {
        // The precedence is the preset value, then the opened config, then the SDK default.
        // Release clears the preset, so a value set before one open does not carry over to the
        // next.
        if (presetLiveConfiguration != null) {
            return presetLiveConfiguration;
        }

        PlayerConfig config = originalPlayerConfig.get();
        if(config != null) {
            return config.liveConfiguration;
        }

        return SdkConsts.DEFAULT_LIVE_CONFIGURATION;

    }

    /**
     * Returns the set {@link LiveConfiguration} passed into {@link #setLiveConfiguration(LiveConfiguration)}.
     *
     * @return the last live configuration that was set, null if none was set.
     */
    protected LiveConfiguration getPresetLiveConfiguration() {
        return presetLiveConfiguration;
    }

    /**
     * Set the buffer configuration.
     *
     * @param bufferConfiguration The configuration to apply. {@code null} resets it to the defaults.
     * @see BufferConfiguration
     * @see #getBufferConfiguration()
     */
    public void setBufferConfiguration(BufferConfiguration bufferConfiguration) {
        if (bufferConfiguration == null) {
            bufferConfiguration = SdkConsts.DEFAULT_BUFFER_CONFIGURATION;
        }
        this.bufferConfiguration.apply(bufferConfiguration);

        BranovexLoadControl loadControl = this.loadControl.get();
        if (loadControl != null) {
            loadControl.updateBudderConfiguration(bufferConfiguration);
        }
    }

    /**
     * Set the {@link LiveConfiguration} to apply for live streaming.
     * <p>Must be set before {@link #open(PlayerConfig)}!</p>
     *
     * @param liveConfiguration {@code null} resets it to the defaults
     */
    public void setLiveConfiguration(LiveConfiguration liveConfiguration) {
        // Once open has stored a config, the call is ignored with only a warning.
        if (originalPlayerConfig.get() != null) {
            Log.w("PlayerController", "Ignoring live configuration after open");
            return;
        }

        // Null is stored as the default, never as null. After this call the preset always wins
        // over the opened config until release.
        this.presetLiveConfiguration = liveConfiguration != null ? liveConfiguration : SdkConsts.DEFAULT_LIVE_CONFIGURATION;
    }

    /**
     * Set an {@link InitialPositionProvider} to dynamically control the initial playhead position.
     *
     * @param positionProvider the position provider, or {@code null}
     * @see InitialPositionProvider for more information
     */
    public void setInitialPositionProvider(InitialPositionProvider positionProvider) {
        timelineManager.setPositionProviderDelegate(positionProvider);
    }

    /**
     * Returns the set {@link NetworkConfiguration}.
     *
     * @return the network configuration
     * @see #setNetworkConfiguration(NetworkConfiguration)
     */
    public NetworkConfiguration getNetworkConfiguration() {
        if (networkConfiguration == null) {
            networkConfiguration = SdkConsts.DEFAULT_PLAYER_NETWORK_CONFIGURATION;
        }
        return networkConfiguration;
    }

    /**
     * Set the network configuration to apply during media playback.
     *
     * @param networkConfiguration the {@link NetworkConfiguration} to assign.
     */
    void setNetworkConfiguration(NetworkConfiguration networkConfiguration) {
        this.networkConfiguration = networkConfiguration != null ? networkConfiguration : SdkConsts.DEFAULT_PLAYER_NETWORK_CONFIGURATION;
    }

    /**
     * Returns whether the content is live, i.e. the current window is dynamic and not a joined DASH manifest.
     *
     * @return True if and only if the content is live.
     */
    public boolean isLive() {
        boolean isLive = false;
        ExoPlayer localExoPlayer = player.get();
        if (localExoPlayer != null) {
            Object manifest = localExoPlayer.getCurrentManifest();
            // A joined DASH manifest is never reported as live, even when its window is dynamic.
            boolean joined = manifest instanceof DashManifest && ((DashManifest) manifest).joined;
            isLive = localExoPlayer.isCurrentWindowDynamic() && !joined;
        }
        return isLive;
    }

    /**
     * Returns the live edge latency in milliseconds.
     * Will return the initially set live edge latency or the manifest suggested latency (or 30s as the fallback if no configuration has been set and the manifest does not define one).
     *
     * @return the live edge latency in milliseconds.
     */
    public int getLiveEdgeLatency() {
        int value;
        // A latency of -1 counts as unset. In that case the manifest's suggested presentation
        // delay is used, and 30000 ms is the fallback. For example, a suggested delay of 10000 ms
        // returns 10000.
        if (isLiveEdgeLatencySet()) {
            value = getLiveConfiguration().liveEdgeLatencyMs;
        } else {
            value = 30 * 1000;
            ExoPlayer localPlayer = player.get();
            if (localPlayer != null && localPlayer.getCurrentManifest() instanceof DashManifest) {
                DashManifest manifest = (DashManifest) localPlayer.getCurrentManifest();
                if (manifest.suggestedPresentationDelayMs != C.TIME_UNSET) {
                    value = (int) manifest.suggestedPresentationDelayMs;
                }
            }
        }
        return value;
    }

    /**
     * Opens the player with the given player state.
     *
     * @param state the player state
     * @see #saveState(Bundle)
     * @see #open(Bundle)
     */
    public void openState(Bundle state) {
        open(state);
    }

    /**
     * Save the player state.
     *
     * @param outState Saves the player state to the bundle.
     * @see #open(Bundle)
     * @see #openState(Bundle)
     */
    public boolean saveState(Bundle outState) {
        PlayerConfig playerConfig = getPlayerConfig();
        if (playerConfig != null) {
            playerConfig.save(outState);
            outState.putInt("INTENT_HD_CONTENT_FILTER", hdContentFilter);
            outState.putInt("INTENT_SECONDARY_DISPLAY", secondaryDisplay);
            outState.putBoolean("INTENT_ENABLE_LOOPING", isLoopingEnabled());
            // Preserve BufferConfiguration
            outState.putParcelable("INTENT_BUFFER_CONFIGURATION", getBufferConfiguration());
            // Preserve LiveConfiguration
            outState.putParcelable("INTENT_LIVE_CONFIGURATION", getLiveConfiguration());
            // Preserve query data
            DataSourceFactory ds = getDataSourceFactory();
            Map<String, String> queryParams = ds.getQueryParameter();
            if (queryParams.size() > 0) {
                Bundle queryParamsBundle = new Bundle();
                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    queryParamsBundle.putString(entry.getKey(), entry.getValue());
                }
                outState.putBundle("INTENT_QUERY_PARAMS_BUNDLE", queryParamsBundle);
            }

            // Preserve header data
            Map<String, String> headerParams = ds.getHeaderParameter();
            if (headerParams.size() > 0) {
                Bundle headerParamsBundle = new Bundle();
                for (Map.Entry<String, String> entry : headerParams.entrySet()) {
                    headerParamsBundle.putString(entry.getKey(), entry.getValue());
                }
                outState.putBundle("INTENT_HEADER_PARAMS_BUNDLE", headerParamsBundle);
            }

            // Preserve sideloaded subtitle tracks
            saveSideloadedSubtitleTracks(outState, playerModel.getSideloadedSubtitleTracks());

            // Preserve abr configuration
            outState.putParcelable("INTENT_ABR_CONFIGURATION", getAbrConfiguration());

            AnalyticsMetaData analyticsMetaData = getAnalyticsMetaData();
            if (analyticsMetaData != null) {
                outState.putParcelable("INTENT_ANALYTICS_DATA", analyticsMetaData);
            }

            // Invoke the delegate
            apiDelegate.saveState(outState);

            return true;
        }
        return false;
    }

    /**
     * Gets the current configured {@link Context}.
     *
     * @return The player context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Gets the {@link PlayerListeners}.
     *
     * @return the player listeners
     */
    public PlayerListeners getPlayerListeners() {
        return playerListeners;
    }

    /**
     * Assign a surface.
     *
     * @param surface the surface
     */
    public void setSurface(Surface surface) {
        // A surface change reaches only video renderers, as one message each.
        ExoPlayer exoPlayer = player.get();
        this.surface = surface;
        if (exoPlayer != null) {
            List<PlayerMessage> messages = new ArrayList<>();
            for (Renderer renderer : renderers) {
                if (renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                    PlayerMessage message = exoPlayer.createMessage(renderer)
                            .setType(C.MSG_SET_SURFACE)
                            .setPayload(surface)
                            .send();
                    messages.add(message);
                }
            }

            // Clearing the surface waits until every video renderer has received the null. Once
            // this returns, the caller may destroy the old surface. An interrupt stops the wait
            // early and restores the thread's interrupt flag.
            if (surface == null) {
                // Wait until the video renderers have received the cleared surface.
                try {
                    for (PlayerMessage message : messages) {
                        message.blockUntilDelivered();
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }

            pendingSurface = null;
        } else {
            // With no player yet, the surface is only remembered as pending. The field is set in
            // both branches, so later calls see the latest value.
            pendingSurface = surface;
        }
    }

    /**
     * Returns whether the given audio codec is supported.
     *
     * @param codec The codec to test, or null.
     * @return Whether the codec is supported.
     * @see Codecs#UNSUPPORTED_AUDIO_CODECS
     */
    public static boolean isSupportedAudioCodec(String codec) {
        return codec == null || !Codecs.UNSUPPORTED_AUDIO_CODECS.contains(codec);
    }

    /**
     * Assigns a DRM license manager to be managed by the
     * player.
     *
     * @param drmLicenseManager The specific DRM license manager to register.
     */
    public void registerDrmSession(DrmLicenseManager drmLicenseManager) {
        if (!drmLicenseManagers.contains(drmLicenseManager)) {
            drmLicenseManagers.add(drmLicenseManager);
        }
    }

    /**
     * Gets the {@link BranovexLoadControl}.
     *
     * @return branovex load control
     */
    BranovexLoadControl getLoadControl() {
        BranovexLoadControl loadControl = this.loadControl.get();
        if (loadControl == null) {
            loadControl = new BranovexLoadControl(getBufferConfiguration());
            this.loadControl.set(loadControl);
        }
        return loadControl;
    }

    boolean isLiveEdgeLatencySet() {
        return getLiveConfiguration() != null && getLiveConfiguration().liveEdgeLatencyMs != -1;
    }

    private BaseRequestModifier baseRequestModifier;

    /**
     * Replaces the previous base modifier, so at most one is registered at a time.
     */
    void setUpRequestModifier(PlayerConfig config) {
        if (baseRequestModifier != null) {
            removeRequestModifier(baseRequestModifier);
        }
        baseRequestModifier = new BaseRequestModifier(config);
        addRequestModifier(baseRequestModifier);
    }


    /**
     * Returns the current live position corrected by timeshift.
     * Returns {@link C#TIME_UNSET} if the content is not live.
     *
     * @return the correct live position.
     * @see #getLiveEdgeUs(boolean)
     * @see #getLiveEdgeUs()
     */
    public long getLiveEdgeUs() {
        return getLiveEdgeUs(true);
    }

    /**
     * Returns the current live position optionally corrected by timeshift.
     * Returns {@link C#TIME_UNSET} if the content is not live.
     *
     * @param correctWithTimeshift whether to correct the position by the timeshift.
     * @return the correct live position.
     * @see #getLiveEdgeUs(boolean)
     * @see #getLiveEdgeUs()
     */
    public long getLiveEdgeUs(final boolean correctWithTimeshift) {
        // Returns TIME_UNSET when nothing is loaded or the content is not live, so callers must
        // check for it before doing arithmetic.
        if (mediaSource != null && isLive()) {
            return mediaSource.getLiveEdge(correctWithTimeshift);
        }
        return C.TIME_UNSET;
    }

    /**
     * SparseArray.append still works for keys that are not increasing. Every change to the view
     * map notifies all visual components.
     */
    public void setComponentView(int componentId, View componentView) {
        componentViews.append(componentId, componentView);
        notifyVisualComponents();
    }

    public void unsetComponentView(int componentId) {
        componentViews.remove(componentId);
        notifyVisualComponents();
    }

    public void unsetComponentViews() {
        componentViews.clear();
        notifyVisualComponents();
    }

    /**
     * Scanned ids overwrite earlier views with the same id. Components returning null are skipped.
     * Visual components are notified once, after all scans.
     */
    public void scanComponentViews(ViewGroup componentViewRoot) {
        for (PlayerControllerPlugin.Component component : playerControllerComponents) {
            if (component instanceof PlayerControllerPlugin.VisualComponent) {
                PlayerControllerPlugin.VisualComponent visualComponent = (PlayerControllerPlugin.VisualComponent) component;
                Collection<Pair<Integer, View>> views = visualComponent.scanComponentViews(componentViewRoot);
                if (views != null) {
                    for (Pair<Integer, View> entry : views) {
                        componentViews.put(entry.first, entry.second);
                    }
                }
            }
        }
        notifyVisualComponents();
    }

    public View getComponentView(int componentId) {
        return componentViews.get(componentId);
    }

    /**
     * The first Branovex manager matching the type wins, and managers of other classes are
     * skipped. An IllegalStateException from the query is reported as null, the same as no match.
     */
    public Map<String, String> queryKeyStatus(TrackRendererPlugin.Type trackType) {
        if (drmLicenseManagers.size() > 0) {
            for (final DrmLicenseManager<FrameworkMediaCrypto> manager : drmLicenseManagers) {
                if (manager instanceof BranovexDrmSessionManager) {
                    if (trackType.equals(((BranovexDrmSessionManager) manager).getTrackType())) {
                        try {
                            return ((BranovexDrmSessionManager) manager).queryKeyStatus();
                        } catch (IllegalStateException e) {
                            return null;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Lookup order is the generic manager, then video, then audio. Null means none of them
     * answered.
     */
    public Map<String, String> queryKeyStatus() {
        // Look for a generic license manager first
        Map<String, String> result = queryKeyStatus(TrackRendererPlugin.Type.Other);
        // Otherwise look for a video license manager
        if (result == null) {
            result = queryKeyStatus(TrackRendererPlugin.Type.Video);
            // Otherwise look for an audio license manager
            if (result == null) {
                result = queryKeyStatus(TrackRendererPlugin.Type.Audio);
            }
        }
        return result;
    }

    public long getLicenseRemainingDurationSec(TrackRendererPlugin.Type trackType) {
        if (drmLicenseManagers.size() > 0) {
            for (final DrmLicenseManager<FrameworkMediaCrypto> manager : drmLicenseManagers) {
                if (manager instanceof BranovexDrmSessionManager) {
                    if (trackType.equals(((BranovexDrmSessionManager) manager).getTrackType())) {
                        return ((BranovexDrmSessionManager) manager).getRemainingDurationSec();
                    }
                }
            }
        }

        return C.TIME_UNSET;
    }

    /**
     * The same fallback order applies. A matching manager that itself reports TIME_UNSET also lets
     * the search move on to the next type.
     */
    public long getLicenseRemainingDurationSec() {
        // Look for a generic license manager first
        long result = getLicenseRemainingDurationSec(TrackRendererPlugin.Type.Other);
        if (result == C.TIME_UNSET) {
            // Otherwise look for a video license manager
            result = getLicenseRemainingDurationSec(TrackRendererPlugin.Type.Video);
            if (result == C.TIME_UNSET) {
                // Otherwise look for an audio license manager
                result = getLicenseRemainingDurationSec(TrackRendererPlugin.Type.Audio);
            }
        }
        return result;
    }

    private void notifyVisualComponents() {
        for (PlayerControllerPlugin.Component component : playerControllerComponents) {
            if (component instanceof PlayerControllerPlugin.VisualComponent) {
                PlayerControllerPlugin.VisualComponent visualComponent = (PlayerControllerPlugin.VisualComponent) component;
                visualComponent.onComponentViewsChanged(this);
            }
        }
    }

    private void setKeyIdsToDrmSessionManagers(final ExtendedTrackSelector.ModelSelection selection) {
        for (final DrmLicenseManager<FrameworkMediaCrypto> manager : drmLicenseManagers) {
            if (manager instanceof BranovexDrmSessionManager) {
                // Managers of type Other receive the keys of every video quality under the
                // selection's group. Video managers receive them too when a single DRM session is
                // forced. Scheme data with a null or empty key list is skipped.
                if (((BranovexDrmSessionManager) manager).getTrackType() == TrackRendererPlugin.Type.Other || (((BranovexDrmSessionManager) manager).getTrackType() == TrackRendererPlugin.Type.Video && PlayerSDK.FORCE_SINGLE_DRM_SESSION)) {
                    // If using a passepartout for video we should register all keys
                    for (VideoTrack videoTrack : selection.playerModel.getVideoTracks()) {
                        for (VideoTrackQuality qtyTrack : videoTrack.getQualities()) {
                            if (qtyTrack.getDrmInitData() != null) {
                                for (int i = 0; i < qtyTrack.getDrmInitData().schemeDataCount; i++) {
                                    DrmInitData.SchemeData sd = qtyTrack.getDrmInitData().get(i);
                                    if (sd.keyIds != null && sd.keyIds.length != 0) {
                                        ((BranovexDrmSessionManager) manager).addGroupWithKeys(selection.uid.toString(), sd.keyIds);
                                    }
                                }
                            }
                        }
                    }
                }

                // Audio mirrors the video rule. A manager of type Other therefore ends up with
                // both the video and the audio keys of the selection.
                if (((BranovexDrmSessionManager) manager).getTrackType() == TrackRendererPlugin.Type.Other || (((BranovexDrmSessionManager) manager).getTrackType() == TrackRendererPlugin.Type.Audio && PlayerSDK.FORCE_SINGLE_DRM_SESSION)) {
                    // If using a passepartout for audio we should register all keys
                    for (AudioTrack audioTrack : selection.playerModel.getAudioTracks()) {
                        if (audioTrack.getDrmInitData() != null) {
                            for (int i = 0; i < audioTrack.getDrmInitData().schemeDataCount; i++) {
                                DrmInitData.SchemeData sd = audioTrack.getDrmInitData().get(i);
                                if (sd.keyIds != null && sd.keyIds.length != 0) {
                                    ((BranovexDrmSessionManager) manager).addGroupWithKeys(selection.uid.toString(), sd.keyIds);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
