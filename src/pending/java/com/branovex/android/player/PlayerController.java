package com.branovex.android.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.analytics.AnalyticsSession;
import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.adverts.AdClientInterface;
import com.branovex.android.adverts.AdInterface;
import com.branovex.android.adverts.AdLoader;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmEventListener;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.network.DefaultDataSourceFactory;
import com.branovex.android.network.HttpListener;
import com.branovex.android.network.ModifierDataSourceFactory;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.player.filter.PlayerModelFilter;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.android.subtitles.SubtitlesStyleObserver;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.AudioFocusCallback;
import com.google.android.exoplayer2.AudioFocusManagerProxy;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;
import com.google.android.exoplayer2.upstream.TransferListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSocketFactory;

public class PlayerController {
    /**
     * Renderer indices run one after another from 0, so DTS_RENDERER is 4.
     */
    public static final int VIDEO_RENDERER = 0;
    public static final int AUDIO_RENDERER = VIDEO_RENDERER + 1;
    public static final int TEXT_RENDERER = AUDIO_RENDERER + 1;
    public static final int METADATA_RENDERER = TEXT_RENDERER + 1;
    public static final int DTS_RENDERER = METADATA_RENDERER + 1;

    /**
     * When you don't know what the renderer type is, you can use this
     */
    public static final int UNKNOWN_RENDERER = -1;

    /**
     * Unknown means no plug state has been seen since the listener was last set or unset.
     */
    private enum HdmiState {
        Unknown,
        Connected,
        Disconnected
    }

    /**
     * Used internally to let us know if we should stop playback if the HDMI disconnects. See
     * {@link #setHdmiState(HdmiState)}
     */
    private HdmiState hdmiState = HdmiState.Unknown;
    /**
     * Set while we wait for HDMI to connect before opening playback. While set, HDMI state changes
     * are applied after {@link PlayerSDK#HDMI_CONNECTION_DELAY_MS}.
     */
    private boolean waitingForHdmiToConnect;

    public static enum State {
        Idle,
        Preparing,
        Buffering,
        Pausing,
        Playing,
        Finished
    }

    /**
     * Extra data passed to open. hdmiStateChanged is true only when open is caused by HDMI
     * connecting.
     */
    protected static final class ExtraParameters {
        protected final boolean hdmiStateChanged;

        protected ExtraParameters(boolean hdmiStateChanged) {
            this.hdmiStateChanged = hdmiStateChanged;
        }
    }

    private static final String TAG = "PlayerController";

    protected final PlayerListeners playerListeners;
    protected MediaSource mediaSource;

    private PeriodAdListener periodAdListener;
    private Bundle secondaryDisplayPlayerConfig;
    private DefaultMediaCodecSelector mediaCodecSelector;

    private boolean analyticsSeekRequested;
    private final AtomicReference<BranovexLoadControl> loadControl;

    private IPlayerView playerView;
    private boolean firstTrackSelectionCompleted;

    private boolean backgrounded;
    private boolean loopingEnabled;

    /**
     * The bundle to open playback with once HDMI gets connected.
     */
    private Bundle openBundleOnHdmiConnected;
    private List<PlayerModelFilter> pendingPlayerModelFilters;

    private SubtitlesStyle subtitlesStyle;
    private SubtitlesStyleObserver subtitlesStyleObserver;

    private Surface pendingSurface;
    private Surface surface;

    private final class AdClientInterfaceImpl implements AdClientInterface {
        private Listener clientListener;

        @Override
        public void setClientListener(Listener clientListener) {
            this.clientListener = clientListener;
        }

        @Override
        public Listener getClientListener() {
            return clientListener;
        }
    }

    private interface ControllerAPIDelegate {
        void applyTrickPlayConfig(TrickplayConfiguration configuration);

        void attach(PlayerController controller);

        void detach(PlayerController controller, boolean hdmiStateChanged);

        void pause();

        void play();

        void saveState(Bundle outState);

        void setPosition(long positionUs);
    }

    private BroadcastReceiver broadcastReceiver;

    private final AdHelper adHelper;
    private final AdClientInterfaceImpl adClientInterfaceImpl;

    /**
     * A position update interval of 1000 ms, so about one report per second.
     */
    private static final long PLAYBACK_POSITION_POLLING_INTERVAL_MS = 1000L;
    /**
     * Each run reports the content position for the current player state once.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            maybeReportContentPosition(getPlayerState());
        }
    };

    private SparseArray<View> componentViews;

    /**
     * With FORCE_HDCP_EXCEPTION set, HDMI plug events are never watched.
     */
    private static final boolean ENABLED_HDCP_HANDLING = !PlayerSDK.FORCE_HDCP_EXCEPTION;
    private final Context context;
    private ControllerAPIDelegate apiDelegate;

    private BaseRequestModifier baseRequestModifier;

    private final Handler mainHandler;

    private AudioTrack activatedAudioTrack;
    private SubtitleTrack activatedSubtitleTrack;
    private VideoTrack activatedVideoTrack;
    private VideoFilterConfiguration adsFilterConfiguration;
    private AnalyticsMetaData analyticsMetaData;
    private AudioFocusCallback audioFocusCallback;
    private AudioFocusManagerProxy audioFocusManagerProxy;
    private TrickplayConfiguration catchupTrickplayConfiguration;
    private boolean disableAnalytics;
    private HlsClearKeyCache hlsKeyCache;
    AsyncPlayerLoader loader;
    private DisplayHelper.MediaRouterCallback mediaRouterCallback;
    private Boolean playWhenReady;
    private LiveConfiguration presetLiveConfiguration;
    private boolean seekToEndRequested;
    private boolean seeking;
    private AudioTrack selectedAudioTrack;
    private AudioTrack selectedAudioTrackBeforeSpeedChange;
    private SubtitleTrack selectedSubtitleTrack;
    private VideoTrack selectedVideoTrack;
    private boolean trickplayMode;
    private boolean waitingForContentFinished;
    private final ExoPlayerEventListener exoPlayerEventListener = new ExoPlayerEventListener();
    private State playerState = State.Idle;
    private int hdContentFilter = PlayerSDK.PLAYBACK_HD_CONTENT;
    private float volume = 1.0F;
    /**
     * Replaced in the constructor by PlayerSDK.SECONDARY_DISPLAY.
     */
    private int secondaryDisplay = 1;
    private int analyticsSessionType = 0;
    private float playbackSpeed = 1.0F;
    private float catchupSpeed = 1.0F;
    /**
     * -1 means no period is current yet.
     */
    private int currentPeriodIndex = -1;
    private final BufferConfiguration bufferConfiguration = new BufferConfiguration();
    private NetworkConfiguration networkConfiguration = SdkConsts.DEFAULT_PLAYER_NETWORK_CONFIGURATION;
    private TrickplayConfiguration trickplayConfiguration = new TrickplayConfiguration();
    private VideoFilterConfiguration videoFilterConfiguration = PlayerSDK.VIDEO_FILTER;
    private boolean isViewDataReported = false;
    private boolean isAudioFocusDisabled = false;
    private final Semaphore openReleaseLock;
    private AtomicReference<ExtendedTrackSelector> trackSelector;
    private List<Renderer> renderers;
    private PlayerModel playerModel;
    private final TimelineManager timelineManager;
    private AtomicReference<DataSourceFactory> dataSourceFactory;
    private AtomicReference<SSLSocketFactory> sslSocketFactory;
    private AtomicReference<AdLoader> adLoader;
    private AtomicReference<DashCallbackListener> dashCallbackListener;
    private AtomicReference<AnalyticsSession> analyticsSession;
    private final AtomicReference<AbrConfiguration> abrConfiguration;
    private AtomicReference<ExoPlayer> player;
    protected AtomicReference<PlayerConfig> originalPlayerConfig;
    protected final List<DrmLicenseManager<FrameworkMediaCrypto>> drmLicenseManagers;
    private Set<Drm> failedDrms;
    private final List<PlayerControllerPlugin.Component> playerControllerComponents;
    private final List<RequestModifier> requestModifiers;
    private final List<ResponseModifier> responseModifiers;
    private final AdInterfaceImpl adInterfaceImpl;
    private final BandwidthMeterWrapper bandwidthMeterWrapper;
    private final CatchupManager catchupManager;

    private void maybeSetHdmiListener() {
        // Reset to Unknown on every call, even when the receiver is already registered. Until a
        // new plug broadcast arrives, a disconnect cannot trigger a pause, because a pause needs a
        // previous Connected state.
        hdmiState = HdmiState.Unknown;
        // Registers at most once. A second call only resets hdmiState. When FORCE_HDCP_EXCEPTION
        // is set, no receiver is ever registered and hdmiState stays Unknown.
        if(ENABLED_HDCP_HANDLING && broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (AudioManager.ACTION_HDMI_AUDIO_PLUG.equals(intent.getAction())) {
                        // A missing plug-state extra gives -1, and that broadcast is ignored.
                        int state = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);
                        if (state == -1) {
                            return;
                        }
                        // A plug state of 1 means connected
                        final HdmiState newState = (state == 1) ? HdmiState.Connected : HdmiState.Disconnected;

                        // Posted to the main looper so setHdmiState runs on the main thread. The
                        // delay is read when the broadcast arrives: while playback waits for HDMI,
                        // the state change is held back by PlayerSDK.HDMI_CONNECTION_DELAY_MS;
                        // otherwise it is applied on the next loop pass.
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PlayerController.this.setHdmiState(newState);
                            }
                        }, waitingForHdmiToConnect ? PlayerSDK.HDMI_CONNECTION_DELAY_MS : 0L);
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(AudioManager.ACTION_HDMI_AUDIO_PLUG);
            // The receiver is registered on the application context, so it stays live after any
            // Activity is gone. It must be removed with maybeUnsetHdmiListener.
            // ACTION_HDMI_AUDIO_PLUG is a sticky broadcast, so the current plug state is usually
            // delivered right after registering.
            context.registerReceiver(broadcastReceiver, filter);
        }
    }

    /**
     * Resets hdmiState to Unknown even when no receiver was registered.
     */
    private void maybeUnsetHdmiListener(){
        if(ENABLED_HDCP_HANDLING && broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        hdmiState = HdmiState.Unknown;
    }

    private String lastHdcpLevel;
    private boolean recoveringHdmi;

    /**
     * Applies a new HDMI state. On connect, opens the pending playback if we were waiting for
     * HDMI; on a disconnect after a connect, pauses if the player config asks for it.
     *
     * @param newHdmiState the state we want to set.
     */
    private synchronized void setHdmiState(HdmiState newHdmiState){
        Log.d(TAG, "HDMI state changed from " + hdmiState + " to " + newHdmiState);
        // Only Connected and Disconnected reach this method. A pause needs the move from Connected
        // to Disconnected, so going from Unknown to Disconnected never pauses.
        if(newHdmiState == HdmiState.Connected) {
            if(waitingForHdmiToConnect){
                if(openBundleOnHdmiConnected != null){
                    // The provider is read now, at connect time, not when the bundle was stored. A
                    // provider set in the meantime is used.
                    openOnHdmiConnected(openBundleOnHdmiConnected, configurationProvider);
                    // Cleared after opening so a later reconnect does not open the same bundle
                    // again.
                    openBundleOnHdmiConnected = null;
                }
                // Cleared even when no bundle was stored. After this, broadcasts are applied
                // without the connection delay.
                waitingForHdmiToConnect = false;
            }
        }else if(newHdmiState == HdmiState.Disconnected && hdmiState == HdmiState.Connected){
            PlayerConfig config = originalPlayerConfig.get();
            if(config != null && config.pauseOnHdmiDisconnected) {
                Log.d(TAG, "Pausing on HDMI disconnected");
                pause();
            }
        }
        // Set last, so the checks above compare against the previous state.
        hdmiState = newHdmiState;
    }

    /**
     * The config built from the bundle is replaced by the provider's result only when that result
     * is not null. ExtraParameters(true) marks this open as caused by an HDMI state change.
     */
    protected void openOnHdmiConnected(Bundle bundle, ConfigurationProvider configurationProvider){
        PlayerConfig playerConfig = new PlayerConfig.Builder(bundle).get();
        if(configurationProvider != null){
            PlayerConfig configFromProvider = configurationProvider.getPlayerConfig(playerConfig);
            if(configFromProvider != null){
                Log.d(TAG, "Updated config before open");
                playerConfig = configFromProvider;
            }
        }
        Log.d(TAG, "Open playback on HDMI connected");
        PlayerController.this.open(playerConfig, new ExtraParameters(true));
    }

    @SuppressWarnings("unchecked")
    public <T> T getComponent(Class<T> t){
        for(PlayerControllerPlugin.Component c : playerControllerComponents){
            if(c.id().equals(t)){
                return (T) c;
            }
        }
        return null;
    }

    /**
     * Every field is set before the plugins run, because plugin.create receives this controller
     * while it is still being built and may call into it. The HDMI listener is registered last,
     * since its callbacks use mainHandler and context.
     */
    public PlayerController(Context context) {
        // Only the application context is kept, so the controller does not hold an Activity alive.
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // A single permit, so only one open or release can hold the lock at a time.
        this.openReleaseLock = new Semaphore(1);
        this.playerListeners = new PlayerListeners(mainHandler);
        this.trackSelector = new AtomicReference<>();
        this.renderers = new ArrayList<>();
        this.playerModel = new PlayerModel();
        this.timelineManager = new TimelineManager(null);
        this.dataSourceFactory = new AtomicReference<>();
        this.sslSocketFactory = new AtomicReference<>();
        this.adLoader = new AtomicReference<>();
        this.dashCallbackListener = new AtomicReference<>();
        this.analyticsSession = new AtomicReference<>();
        this.loadControl = new AtomicReference<>();
        this.abrConfiguration = new AtomicReference<>();
        this.player = new AtomicReference<>();
        this.originalPlayerConfig = new AtomicReference<>();
        secondaryDisplay = PlayerSDK.SECONDARY_DISPLAY;
        this.drmLicenseManagers = new ArrayList<>();
        this.failedDrms = new HashSet<>();
        this.playerControllerComponents = new ArrayList<>();
        // Copy-on-write lists, so modifiers can be added or removed while loading threads iterate
        // over them without a ConcurrentModificationException.
        this.requestModifiers = new CopyOnWriteArrayList<>();
        this.responseModifiers = new CopyOnWriteArrayList<>();
        this.adInterfaceImpl = new AdInterfaceImpl();
        this.adHelper = new AdHelper();
        this.adClientInterfaceImpl = new AdClientInterfaceImpl();
        this.componentViews = new SparseArray<>();
        this.apiDelegate = new DefaultAPI();
        this.bandwidthMeterWrapper = new BandwidthMeterWrapper(mainHandler);
        this.catchupManager = new CatchupManager(this, mainHandler);

        for (PlayerControllerPlugin plugin : PlayerSDK.getPlayerControllerPlugins()) {
            // A failing plugin is logged and skipped, so it cannot stop the controller from being
            // built. A plugin that returns null adds no component.
            try {
                PlayerControllerPlugin.Component component = plugin.create(this);
                if (component != null) {
                    this.playerControllerComponents.add(component);
                } else {
                    Log.i(TAG, "Component is null: " + plugin.getClass().getName());
                }
            } catch (final Exception ex) {
                Log.e(TAG, "Error while creating player controller component for " + plugin.getClass() + ": " + ex.getMessage(), ex);
            }
        }

        maybeSetHdmiListener();
    }

    /**
     * Adds the give player listener to the controllers listener list.
     *
     * @param listener the listener to add.
     */
    public void addPlayerListener(PlayerListener listener) {
        playerListeners.addListener(listener);
    }

    public void removePlayerListener(PlayerListener listener) {
        playerListeners.removeListener(listener);
    }

    public void addDrmEventListener(DrmEventListener listener) {
        playerListeners.addListener(listener);
    }

    public void removeDrmEventListener(DrmEventListener listener) {
        playerListeners.removeListener(listener);
    }

    public void addStreamingEventListener(StreamingEventListener listener) {
        playerListeners.addListener(listener);
    }

    public void removeStreamingEventListener(StreamingEventListener listener) {
        playerListeners.removeListener(listener);
    }

    public void addFormatChangeListener(FormatChangeListener listener) {
        playerListeners.addListener(listener);
    }

    public void removeFormatChangeListener(FormatChangeListener listener) {
        playerListeners.removeListener(listener);
    }

    public void addMetadataListener(MetadataListener listener) {
        playerListeners.addListener(listener);
    }

    public void addTimelineListener(final TimelineListener listener) {
        playerListeners.addListener(listener);
    }

    public void addTimelineChangedListener(final TimelineChangedListener listener) {
        playerListeners.addListener(listener);
    }
    public void addPeriodChangedListener(final PeriodChangedListener listener) {
        playerListeners.addListener(listener);
    }


    public void addTrackSelectionListener(final TrackSelectionListener listener) {
        playerListeners.addListener(listener);
    }

    public void removeMetadataListener(MetadataListener listener) {
        playerListeners.removeListener(listener);
    }

    public void removeTimelineListener(final TimelineListener listener) {
        playerListeners.removeListener(listener);
    }

    public void removeTimelineChangedListener(final TimelineChangedListener listener) {
        playerListeners.removeListener(listener);
    }

    public void removePeriodChangedListener(final PeriodChangedListener listener) {
        playerListeners.removeListener(listener);
    }

    public void addPlayerControllerListener(final PlayerControllerListener listener) {
        playerListeners.addListener(listener);
    }
    public void removePlayerControllerListener(final PlayerControllerListener listener) {
        playerListeners.removeListener(listener);
    }

    /**
     * Removes the given track selection listener
     *
     * @param listener the listener to remove
     * @see #addTrackSelectionListener(TrackSelectionListener)
     */
    public void removeTrackSelectionListener(final TrackSelectionListener listener) {
        playerListeners.removeListener(listener);
    }

    public void addVideoRendererListener(final com.branovex.android.player.VideoRendererListener listener) {
        playerListeners.addListener(listener);
    }

    public void removeVideoRendererListener(final com.branovex.android.player.VideoRendererListener listener) {
        playerListeners.removeListener(listener);
    }

    public void addAudioRendererListener(final AudioRendererListener listener) {
        playerListeners.addListener(listener);
    }

    public void removeAudioRendererListener(final AudioRendererListener listener) {
        playerListeners.removeListener(listener);
    }

    public void addCatchupListener(final CatchupListener listener) {
        playerListeners.addListener(listener);
    }

    public void removeCatchupListener(final CatchupListener listener) {
        playerListeners.removeListener(listener);
    }

    /**
     * Registers the given {@link com.branovex.android.network.HttpListener} listener.
     *
     * @param httpListener the listener to register.
     */
    public void addHttpListener(HttpListener httpListener) {
        playerListeners.addListener(httpListener);
    }

    /**
     * Removes the given {@link com.branovex.android.network.HttpListener} listener i it exists.
     *
     * @param httpListener the listener to remove
     */
    public void removeHttpListener(HttpListener httpListener) {
        playerListeners.removeListener(httpListener);
    }

    /**
     * Adds a {@link RequestModifier}.
     *
     * @param modifier the modifier to add
     */
    public void addRequestModifier(RequestModifier modifier) {
        this.requestModifiers.add(modifier);
    }

    /**
     * Removes the given request modifier.
     *
     * @param modifier the modifier to remove
     */
    public void removeRequestModifier(RequestModifier modifier) {
        this.requestModifiers.remove(modifier);
    }

    /**
     * @return an unmodifiable list of the added request modifiers
     */
    public List<RequestModifier> getRequestModifiers() {
        // The returned list is a read-only view. It shows later add and remove calls rather than a
        // snapshot.
        return Collections.unmodifiableList(requestModifiers);
    }

    /**
     * Adds a {@link ResponseModifier}.
     *
     * @param modifier the modifier to add
     */
    public void addResponseModifier(ResponseModifier modifier) {
        this.responseModifiers.add(modifier);
    }

    /**
     * Removes the given response modifier.
     *
     * @param modifier the modifier to remove
     */
    public void removeResponseModifier(ResponseModifier modifier) {
        this.responseModifiers.remove(modifier);
    }

    /**
     * @return an unmodifiable list of the added response modifiers
     */
    public List<ResponseModifier> getResponseModifiers() {
        return Collections.unmodifiableList(responseModifiers);
    }

    /**
     * Returns the secondary display type in use.
     */
    public int getSecondaryDisplay() {
        return this.secondaryDisplay;
    }

    /**
     * Sets which secondary display to use.
     *
     * @param secondaryDisplay the display type
     */
    public void setSecondaryDisplay(int secondaryDisplay) {
        this.secondaryDisplay = secondaryDisplay;
    }

    /**
     * Returns the {@link DataSourceFactory} used for all streaming
     * connections.
     * If none has been set a new {@link DefaultDataSourceFactory} will
     * be created.
     *
     * @return the factory.
     */
    public DataSourceFactory getDataSourceFactory() {
        // Created lazily on first use and stored for later calls. Transfer and redirect callbacks
        // of the default factory are forwarded to playerListeners.
        DataSourceFactory factory = dataSourceFactory.get();
        if (factory == null) {
            factory = new DefaultDataSourceFactory(getContext(),
                    new TransferListener() {
                        @Override
                        public void onBytesTransferred(DataSource dataSource, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
                            playerListeners.fireOnBytesTransferred(dataSource, dataSpec, isNetwork, bytesTransferred);
                        }

                        @Override
                        public void onTransferStart(DataSource dataSource, DataSpec dataSpec, boolean isNetwork) {
                            playerListeners.fireOnTransferStart(dataSource, dataSpec, isNetwork);
                        }

                        @Override
                        public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                        }

                        @Override
                        public void onTransferEnd(DataSource dataSource, DataSpec dataSpec, boolean isNetwork) {
                            playerListeners.fireOnTransferEnd(dataSource, dataSpec, isNetwork);
                        }

                    }, new HttpListener() {

                @Override
                public void onRedirect(int originalStatus,
                                       int newStatus, URL originalUrl,
                                       URL newUrl) {

                    playerListeners.fireOnHttpRedirect(originalStatus, newStatus, originalUrl, newUrl);
                }

            }, this);
            dataSourceFactory.set(factory);
        }
        return factory;
    }

    /**
     * Sets the default DataSourceFactory to use for all network connections.
     *
     * @param factory the factory to use
     */
    public void setDataSourceFactory(DataSourceFactory factory) {
        // Setting null makes the next getDataSourceFactory call build a new default factory.
        this.dataSourceFactory.set(factory);
    }

    /**
     * Returns the set SSLSocketFactory or null.
     *
     * @return null or the ssl socket factory
     */
    public SSLSocketFactory getSSLSocketFactory() {
        return sslSocketFactory.get();
    }

    /**
     * Sets the SSLSocketFactory.
     *
     * @param factory the factory to use
     */
    public void setSSLSocketFactory(SSLSocketFactory factory) {
        sslSocketFactory.set(factory);
    }

    public BandwidthMeterWrapper getBandwidthMeterWrapper() {
        return bandwidthMeterWrapper;
    }

    /**
     * Sets the external source selector.
     *
     * @param sourceSelector the source selector
     * @deprecated use {@link #setExternalSourceSelector(ExternalSourceSelector)}
     */
    @Deprecated
    public void setSourceSelector(SourceSelector sourceSelector) {
        setExternalSourceSelector(sourceSelector);
    }
    /**
     * The {@link ExternalSourceSelector}. Optional.
     */
    private ExternalSourceSelector externalSourceSelector;

    /**
     * @param
     * sourceSelector The {@link ExternalSourceSelector}. Optional.
     */
    public void setExternalSourceSelector(ExternalSourceSelector sourceSelector) {
        this.externalSourceSelector = sourceSelector;
    }

    ExternalSourceSelector getExternalSourceSelector() {
        return externalSourceSelector;
    }

    /**
     * The InternalSourceSelector.
     */
    private InternalSourceSelector.Factory internalSourceSelectorFactory;

    public void setInternalSourceSelectorFactory(InternalSourceSelector.Factory sourceSelectorFactory) {
        this.internalSourceSelectorFactory = sourceSelectorFactory;
    }

    InternalSourceSelector.Factory getInternalSourceSelectorFactory() {
        // Falls back to the SDK default the first time, and keeps it once set.
        if (internalSourceSelectorFactory == null) {
            internalSourceSelectorFactory = PlayerSDK.DEFAULT_INTERNAL_SOURCE_SELECTOR_FACTORY;
        }
        return internalSourceSelectorFactory;
    }

    private ConfigurationProvider configurationProvider;

    public void setConfigurationProvider(ConfigurationProvider configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    ConfigurationProvider getConfigurationProvider() {
        return configurationProvider;
    }

    boolean hasConfigurationProvider() {
        return configurationProvider != null;
    }

    /**
     * A non-null provider replaces any earlier period listener, so only one is ever registered.
     * Null removes the current listener.
     */
    public void setPeriodInfoProvider(PeriodInfoProvider periodInfoProvider) {
        if (periodInfoProvider != null) {
            if (periodAdListener != null) {
                playerListeners.removeListener(periodAdListener);
            }
            periodAdListener = new PeriodAdListener(adInterfaceImpl, periodInfoProvider);
            playerListeners.addListener(periodAdListener);
        } else if (periodAdListener != null) {
            playerListeners.removeListener(periodAdListener);
            periodAdListener = null;
        }
    }

    AdLoader getAdLoader() {
        return adLoader.get();
    }

    void setAdLoader(AdLoader adLoader) {
        // Stored before notifying, so the ad interface sees the new loader if it reads it back.
        this.adLoader.set(adLoader);
        // Inform our ad handler that we have a new loader
        adInterfaceImpl.onLoaderSet(adLoader);
    }

    public AdInterface getAdInterface() {
        return adInterfaceImpl;
    }
    public AdClientInterface getAdClientInterface() {
        return adClientInterfaceImpl;
    }

    /**
     * Builds a new wrapper on every call. It holds the current base factory and network
     * configuration, and it holds the live modifier lists, so modifiers added later apply to it
     * too.
     */
    DataSourceFactory getModifierDataSourceFactory(int flag) {
        return new ModifierDataSourceFactory(getDataSourceFactory(), flag, requestModifiers, responseModifiers, getNetworkConfiguration());
    }

}
