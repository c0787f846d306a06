package com.branovex.android.player;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import com.branovex.LicenseLoader;
import com.branovex.analytics.AnalyticsMetaData;
import com.branovex.analytics.AnalyticsSession;
import com.branovex.analytics.AnalyticsSessionProxy;
import com.branovex.analytics.Crashlog;
import com.branovex.android.PlayerSDK;
import com.branovex.android.Plugin;
import com.branovex.android.SdkConsts;
import com.branovex.android.adverts.Ad;
import com.branovex.android.adverts.AdApi;
import com.branovex.android.adverts.AdClientInterface;
import com.branovex.android.adverts.AdInterface;
import com.branovex.android.adverts.AdLoader;
import com.branovex.android.adverts.AdRequest;
import com.branovex.android.adverts.Adverts;
import com.branovex.android.downloader.DownloadInfo;
import com.branovex.android.drm.BranovexMediaDrm;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmEventListener;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.KeyStatus;
import com.branovex.android.drm.KeyStore;
import com.branovex.android.drm.ProvisioningManager;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.network.DefaultDataSourceFactory;
import com.branovex.android.network.HttpListener;
import com.branovex.android.network.ModifierDataSourceFactory;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.Request;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.player.exceptions.FilterException;
import com.branovex.android.player.filter.PlayerModelFilter;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SideloadedTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.android.player.models.Track;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.subtitles.ExoSubtitlesStyleObserver;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.android.subtitles.SubtitlesStyleObserver;
import com.branovex.android.utils.SelectorUtils;
import com.branovex.utils.Codecs;
import com.branovex.utils.IOUtils;
import com.branovex.utils.Log;
import com.branovex.utils.StringUtils;
import com.branovex.utils.TimeUtils;
import com.branovex.utils.Validate;
import com.google.android.exoplayer2.AudioFocusCallback;
import com.google.android.exoplayer2.AudioFocusManagerProxy;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoConfiguration;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ManifestFallbackException;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import org.json.JSONObject;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.SSLSocketFactory;

/**
 * Owns one playback session at a time. open() must be preceded by release(), and the state kept
 * here (tracks, volume, configurations) is what getPlayerConfig() turns back into a config.
 * Core component of PlayerSDK that encapsulates a single ExoPlayer instance.
 * Combines all player components and provides an abstraction of the ExoPlayer.
 */
@SuppressWarnings({"WeakerAccess", "MagicNumber", "unused"})
public class PlayerController {
    // Renderer index constants, each one above the previous: video 0, audio 1, text 2, metadata 3
    // and DTS 4. UNKNOWN_RENDERER (-1) sits outside this range, so it can never collide with a
    // real index.
    public static final int VIDEO_RENDERER = 0;
    public static final int AUDIO_RENDERER = VIDEO_RENDERER + 1;
    public static final int TEXT_RENDERER = AUDIO_RENDERER + 1;
    public static final int METADATA_RENDERER = TEXT_RENDERER + 1;
    public static final int DTS_RENDERER = METADATA_RENDERER + 1;

    /**
     * When you don't know what the renderer type is, you can use this
     */
    public static final int UNKNOWN_RENDERER = -1;

    // HDMI plug state as last applied by setHdmiState. It is reset to Unknown whenever the
    // receiver is set or unset, and only a Connected to Disconnected change can trigger the
    // pause-on-disconnect behaviour.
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

    // Carries one flag from openOnHdmiConnected through open and preparePlayer into onRenderers.
    // There, together with pauseOnHdmiDisconnected, it stops auto-play of content reopened after
    // HDMI reconnects; plain open calls pass null, which counts as false.
    protected static final class ExtraParameters {
        protected final boolean hdmiStateChanged;

        /**
         * Package-private construction keeps the flag settable only from this controller's HDMI
         * reopen path.
         */
        protected ExtraParameters(boolean hdmiStateChanged) {
            this.hdmiStateChanged = hdmiStateChanged;
        }
    }

    // Log tag used by the HDMI, constructor and component code; most other log calls in this class
    // repeat the same literal string instead.
    private static final String TAG = "PlayerController";

  /**
   * The listeners of this player
   */
  protected final PlayerListeners playerListeners;
    // --- player components
    protected MediaSource mediaSource;

    // The one PeriodAdListener registered for the current PeriodInfoProvider, or null.
    // setPeriodInfoProvider unregisters it before replacing it, so at most one is ever registered.
    private PeriodAdListener periodAdListener;
    // Bundle saved by onDisplayInfoChanged when a display becomes disallowed. It is reopened and
    // nulled once a permitted display is reported; if that reopen throws, the bundle is kept so
    // the next permitted display event retries.
    private Bundle secondaryDisplayPlayerConfig;
    // Created lazily by getMediaCodecSelector and dropped by destroy, so the next controller use
    // after destroy gets a fresh selector.
    private DefaultMediaCodecSelector mediaCodecSelector;

    // True between an analytics seekStart reported by setPosition and the matching seekEnd, which
    // onPlayerStateChangeRequested sends on the next Playing or Pausing state.
    private boolean analyticsSeekRequested;
    // Load control of the current session, created lazily by getLoadControl from the buffer
    // configuration and cleared in releaseInternal, so every open builds a new one.
    private final AtomicReference<BranovexLoadControl> loadControl;

  /**
   * The player view which presents the video output of this player
   */
  private IPlayerView playerView;
    // False from open until the first non-ad track selection is activated. While false,
    // getPlayerConfig falls back to the configured group and track indices for tracks that have no
    // selection; afterwards it writes -1 for them.
    private boolean firstTrackSelectionCompleted;

    // Only stored when the value changes and a track selector exists, so a call made before
    // onRenderers leaves it unchanged.
    private boolean backgrounded;
    // Sticky across sessions: open ORs the config flag with the current value, so only
    // setLoopingEnabled(false) turns looping off again.
    private boolean loopingEnabled;

    /**
     * The bundle to open playback with once HDMI gets connected.
     */
    private Bundle openBundleOnHdmiConnected;
    // Filters added before a track selector exists. onRenderers hands them to the new selector and
    // nulls the list, and destroy also drops them.
    private List<PlayerModelFilter> pendingPlayerModelFilters;

    // Subtitle styles
    private SubtitlesStyle subtitlesStyle;
    // Set in onRenderers from the text renderers (the renderer itself if it observes styles, or a
    // wrapper around its SubtitleView) and cleared at release, so setSubtitlesStyle only pushes
    // styles while a session is built.
    private SubtitlesStyleObserver subtitlesStyleObserver;

    // Surface waiting for a player: set when setSurface runs without a player, or when release
    // preserves the view surface, and applied then cleared in onRenderers.
    private Surface pendingSurface;
    // Surface last passed to setSurface, kept so releaseInternal can carry it over as
    // pendingSurface when the config asks to preserve the player view surface.
    private Surface surface;

    // Holds a single client listener for ad integrations; setting a new listener replaces the
    // previous one, and the controller itself never calls it in the code shown here.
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

    // Strategy behind play, pause, seek and speed. updateTrickplayMode swaps implementations by
    // detaching the old one with clearOnly false, and releaseInternal detaches with true, so
    // implementations can tell a mode switch from a teardown.
    private interface ControllerAPIDelegate {
        void applyTrickPlayConfig(TrickplayConfiguration configuration);

        void attach(PlayerController controller);

        void detach(PlayerController controller, boolean clearOnly);

        void pause();

        void play();

        void saveState(Bundle state);

        void setPosition(long position);
    }

    // Receiver for HDMI audio plug broadcasts; it is non-null exactly while registered, which
    // keeps register and unregister balanced.
    private BroadcastReceiver broadcastReceiver;

    // Tracks the currently running ad for position polling and analytics; while it holds an ad,
    // content position reports are suppressed.
    private final AdHelper adHelper;
    private final AdClientInterfaceImpl adClientInterfaceImpl;

    private static final long PLAYBACK_POSITION_POLLING_INTERVAL_MS = 1000L;

  // Posted one second ahead by maybeReportContentPosition each time the state is Playing, so
  // content position reports repeat while playing. releaseInternal removes it.
  private final Runnable updateProgressAction = new Runnable() {
    @Override
    public void run() {
      maybeReportContentPosition(getPlayerState());
    }
  };

    // Views registered by component id. Every change notifies the visual components so they can
    // rebind, and destroy clears the map.
    private SparseArray<View> componentViews;

    // When PlayerSDK.FORCE_HDCP_EXCEPTION is set, no HDMI receiver is registered and decrypt
    // errors skip the HDCP recovery path and go straight to the fatal error.
    private static final boolean ENABLED_HDCP_HANDLING = !PlayerSDK.FORCE_HDCP_EXCEPTION;
    // Always the application context; see the constructor.
    private final Context context;
    // Current delegate; replaced by updateTrickplayMode, and reset to a new DefaultAPI by open.
    private ControllerAPIDelegate apiDelegate;

    // Request modifier built from the current config's headers and query parameters;
    // setUpRequestModifier removes the previous one first so values from an older config don't
    // keep being applied.
    private BaseRequestModifier baseRequestModifier;

    // Handler on the main looper. HDMI changes, listener notifications, background
    // re-announcements, position polling and ViewLoader errors are all posted through it.
    private final Handler mainHandler;

    // Tracks last announced to listeners. onTrackSelectionActivated compares new selections
    // against these so change events fire only when a track actually differs.
    private AudioTrack activatedAudioTrack;
    private SubtitleTrack activatedSubtitleTrack;
    // Stored params
    private VideoTrack activatedVideoTrack;
    // Filter used for ad content; setMaxVideoSizeFilter only narrows it when one is already set,
    // and a null video filter request resets it to null.
    private VideoFilterConfiguration adsFilterConfiguration;
    private AnalyticsMetaData analyticsMetaData;
    private AudioFocusCallback audioFocusCallback;
    private AudioFocusManagerProxy audioFocusManagerProxy;
    private TrickplayConfiguration catchupTrickplayConfiguration;
    private boolean disableAnalytics;
    private HlsClearKeyCache hlsKeyCache;
    // Loader of the current session; releaseInternal marks it released so a pending onPostExecute
    // stops before building a player.
    AsyncPlayerLoader loader;
    // MediaRouter callback added by the loader when screen mirroring is not allowed. It is added
    // at most once per controller and removed only by destroy, not by release.
    private DisplayHelper.MediaRouterCallback mediaRouterCallback;
    // Explicit play or pause since the last open; null means neither was called, and
    // isPlayWhenReady then falls back to the config's autoPlay.
    private Boolean playWhenReady;
    // The preset live configuration; passing null to the setter falls back to the default config
    private LiveConfiguration presetLiveConfiguration;
    // Makes onPlayerStateChanged seek to the content end only once per post-ad wait.
    private boolean seekToEndRequested;
    // Set by setPosition and cleared by maybeChangePlayerState on any state change except into
    // Buffering, so it stays true across the buffering a seek causes.
    private boolean seeking;
    private AudioTrack selectedAudioTrack;
    // Audio track to restore when trickplay had disabled audio. getPlayerConfig prefers it over
    // selectedAudioTrack so a saved config keeps the real audio choice.
    private AudioTrack selectedAudioTrackBeforeSpeedChange;

    // Track preferences
    private SubtitleTrack selectedSubtitleTrack;
    private VideoTrack selectedVideoTrack;
    // True when trickplay is on; set directly from the config by open or through
    // enableTrickplayMode, and read by updateTrickplayMode.
    private boolean trickplayMode;
    // True after an ad ended at STATE_ENDED until content also reaches ended or idle; while true,
    // ExoPlayer states are not translated into controller states.
    private boolean waitingForContentFinished;
    private final ExoPlayerEventListener exoPlayerEventListener = new ExoPlayerEventListener();

  /**
   * The current state of this player
   */
  private State playerState = State.Idle;
    // HD content filter passed to SelectorUtils together with the DRM config; it is read when the
    // track selector is built, so changes apply from the next open.
    private int hdContentFilter = PlayerSDK.PLAYBACK_HD_CONTENT;
    private float volume = 1.0F;
    // Bit mask of allowed secondary displays; the loader registers a MediaRouter callback when the
    // bit with value 8 is not set.
    private int secondaryDisplay = 1;

  /**
   * Type of Analytics session
   */
  private int analyticsSessionType = 0;

  private float playbackSpeed = 1.0f;
    // Reset to 1 by open.
    private float catchupSpeed = 1.0F;
    // ExoPlayer period index last announced to timeline listeners, or -1 when none is. Both
    // maybeChangePeriod and the Finished state use it to decide whether to re-announce.
    private int currentPeriodIndex = -1;
    // Final instance updated in place by setBufferConfiguration via apply, so references handed
    // out by getBufferConfiguration see later changes.
    private final BufferConfiguration bufferConfiguration = new BufferConfiguration();
    private NetworkConfiguration networkConfiguration = SdkConsts.DEFAULT_PLAYER_NETWORK_CONFIGURATION;
    // Never null: setTrickplayConfiguration rejects null and invalid values before assigning.
    private TrickplayConfiguration trickplayConfiguration = new TrickplayConfiguration();

    // Video rendering configuration
    private VideoFilterConfiguration videoFilterConfiguration = PlayerSDK.VIDEO_FILTER;
  private boolean isViewDataReported = false; // ensures the view is reported only once
    // Set by disableAudioFocus and cleared by resetAudioFocus. While set,
    // createAudioFocusManagerProxy passes null audio attributes to the focus proxy.
    private boolean isAudioFocusDisabled = false;
    // One permit shared by open, preparePlayer, the loader, onRenderers and releaseInternal. open
    // takes it with tryAcquire and returns if busy, while release blocks until it is free.
    private final Semaphore openReleaseLock;
    // Track selector of the current session; null before onRenderers and after release, which is
    // what the track and filter setters check to decide whether to apply or queue.
    private AtomicReference<ExtendedTrackSelector> trackSelector;
    private List<Renderer> renderers;
    // Model of the current tracks. It is replaced on activation by migrateFromPlayerModel and on
    // release by an empty model, so sideloaded subtitles must be added again for each open.
    private PlayerModel playerModel;
    private final TimelineManager timelineManager;
    private AtomicReference<DataSourceFactory> dataSourceFactory;
    private AtomicReference<SSLSocketFactory> sslSocketFactory;
    private AtomicReference<AdLoader> adLoader;
    // DASH event callback listener, present only while the current config enables it for DASH
    // content; it is registered as a metadata listener.
    private AtomicReference<DashCallbackListener> dashCallbackListener;

  /**
   * Analytics session
   */
  private AtomicReference<AnalyticsSession> analyticsSession;
    // Read through getAbrConfiguration, which fills in a default when empty; setting null leads to
    // a fresh default on the next read.
    private final AtomicReference<AbrConfiguration> abrConfiguration;
    private AtomicReference<ExoPlayer> player;

  /**
   * The configuration the playback was opened with
   */
  protected AtomicReference<PlayerConfig> originalPlayerConfig;

    // the list of registered drm license managers.
    protected final List<DrmLicenseManager<FrameworkMediaCrypto>> drmLicenseManagers;
    // DRMs that failed during fallback. release does not clear it, only destroy does, so failures
    // accumulate across the release-and-open cycles that fallback performs.
    private Set<Drm> failedDrms;
    // Plugin components created in the constructor, plus analytics sessions added by
    // setAnalyticsSession.
    private final List<PlayerControllerPlugin.Component> playerControllerComponents;
    // Copy-on-write lists, so adding or removing a modifier while another thread iterates them
    // does not throw ConcurrentModificationException.
    private final List<RequestModifier> requestModifiers;
    private final List<ResponseModifier> responseModifiers;
    private final AdInterfaceImpl adInterfaceImpl;
    // Exoplayer bandwidth meter wrapper.
    private final BandwidthMeterWrapper bandwidthMeterWrapper;
    private final CatchupManager catchupManager;

    // Resets the HDMI state and registers the plug receiver unless HDCP handling is off or a
    // receiver already exists, so calling it twice registers only once.
    private void maybeSetHdmiListener() {
        hdmiState = HdmiState.Unknown;
        if(ENABLED_HDCP_HANDLING && broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Plug events are handled on the main handler rather than in onReceive, which
                    // keeps setHdmiState on one thread.
                    if (AudioManager.ACTION_HDMI_AUDIO_PLUG.equals(intent.getAction())) {
                        int state = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);
                        // -1 is the default used when the intent carries no plug state extra, so
                        // such intents are ignored.
                        if (state == -1) {
                            return;
                        }
                        // A plug state of 1 means connected
                        final HdmiState newState = (state == 1) ? HdmiState.Connected : HdmiState.Disconnected;

                        // Posted even with zero delay; while waiting to reopen after an HDCP
                        // error, the change is delayed by HDMI_CONNECTION_DELAY_MS before it is
                        // applied.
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
            context.registerReceiver(broadcastReceiver, filter);
        }
    }

    // Counterpart of maybeSetHdmiListener. Called from destroy, and leaves the state Unknown so a
    // later registration starts clean.
    private void maybeUnsetHdmiListener(){
        if(ENABLED_HDCP_HANDLING && broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        hdmiState = HdmiState.Unknown;
    }

    // Skip HDCP rendering exception and automatically reset playback
    private String lastHdcpLevel;
    private boolean recoveringHdmi;

    /**
     * Applies a new HDMI state. On connect, opens the pending playback if we were waiting for
     * HDMI; on a disconnect after a connect, pauses if the player config asks for it.
     *
     * @param newHdmiState the state we want to set.
     */
    private synchronized void setHdmiState(HdmiState newHdmiState){
        // Synchronized because it can run from the main handler while a decrypt error handler sets
        // waitingForHdmiToConnect and openBundleOnHdmiConnected.
        Log.d(TAG, "HDMI state changed from " + hdmiState + " to " + newHdmiState);
        if(newHdmiState == HdmiState.Connected) {
            // Connect events only reopen when a decrypt error set the wait flag; otherwise
            // Connected is just recorded.
            if(waitingForHdmiToConnect){
                if(openBundleOnHdmiConnected != null){
                    // Reopens from the bundle saved during the decrypt error, passing the current
                    // configuration provider so it can adjust the config first.
                    openOnHdmiConnected(openBundleOnHdmiConnected, configurationProvider);
                    openBundleOnHdmiConnected = null;
                }
                waitingForHdmiToConnect = false;
            }
        }else if(newHdmiState == HdmiState.Disconnected && hdmiState == HdmiState.Connected){
            PlayerConfig config = originalPlayerConfig.get();
            if(config != null && config.pauseOnHdmiDisconnected) {
                Log.d(TAG, "Pausing on HDMI disconnected");
                pause();
            }
        }
        // Stored last, so the Disconnected check above compares against the previous state.
        hdmiState = newHdmiState;
    }

    // Rebuilds the config from the saved bundle and lets the provider replace it when it returns
    // non-null. It opens with hdmiStateChanged true, so onRenderers skips auto-play when the
    // config pauses on HDMI disconnect.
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

    // Returns the first component whose id() equals the given class. The unchecked cast is only
    // correct if each component's id is its own type; with no match it returns null.
    @SuppressWarnings("unchecked")
    public <T> T getComponent(Class<T> t){
        for(PlayerControllerPlugin.Component c : playerControllerComponents){
            if(c.id().equals(t)){
                return (T) c;
            }
        }
        return null;
    }

    // Builds all shared state, then creates one component per registered controller plugin.
    // Plugins that return null or throw are logged and skipped, so a bad plugin never stops
    // construction. The HDMI receiver is registered last.
    public PlayerController(Context context) {
        // Only the application context is kept, so the controller does not hold on to the Activity
        // or other short-lived context it was created with.
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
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
        // Overrides the field's default of 1 with the SDK-wide secondary display setting.
        secondaryDisplay = PlayerSDK.SECONDARY_DISPLAY;
        this.drmLicenseManagers = new ArrayList<>();
        this.failedDrms = new HashSet<>();
        this.playerControllerComponents = new ArrayList<>();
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
        // Every add and remove method below forwards to the same PlayerListeners instance, which
        // was created with the main handler.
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
        // A plain list add, so adding the same modifier twice makes it run twice.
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
        // A read-only view of the live list, so it reflects modifiers added or removed later.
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
        // Lazily creates the default factory the first time and forwards its transfer and redirect
        // events to the controller's listeners. The factory stays cached until
        // setDataSourceFactory replaces it or destroy clears it.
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

                        // Transfer initialization is deliberately not forwarded; only start, bytes
                        // and end reach the listeners.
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
        // Setting null makes the next getDataSourceFactory build a new default factory.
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
        // The SDK default is stored on first use and dropped again by destroy.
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

    // A non-null provider replaces any previous PeriodAdListener, and null unregisters it; the
    // listener is wired to the controller's ad interface.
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

    // Besides storing the loader, this re-points the ad API proxy and flushes any showAdUi request
    // queued while no loader existed.
    void setAdLoader(AdLoader adLoader) {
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

    // Wraps the current base data source factory every time it is called, passing the live
    // modifier lists and the current network configuration. Later changes to those lists therefore
    // reach factories created earlier only if ModifierDataSourceFactory keeps the lists rather
    // than copying them.
    DataSourceFactory getModifierDataSourceFactory(int flag) {
        return new ModifierDataSourceFactory(getDataSourceFactory(), flag, requestModifiers, responseModifiers, getNetworkConfiguration());
    }

    public void setDisableAnalytics(boolean disableAnalytics) {
        this.disableAnalytics = disableAnalytics;
    }

    public boolean isBackgrounded() {
        return backgrounded;
    }

    // Going to the background disables all video renderers through the selector, detaches the
    // surface and reports a blank video format. Coming back re-enables video and re-announces
    // duration, seek range and state.
    public void setBackgrounded(final boolean backgrounded) {
        final ExtendedTrackSelector selector = trackSelector.get();
        if (this.backgrounded != backgrounded && selector != null) {
            this.backgrounded = backgrounded;
            if (backgrounded) {
                // Renderer indices of every video renderer are handed to the selector as disabled,
                // so video stops being decoded while the track choice stays intact.
                setRenderersEnabled(selector, renderers, C.TRACK_TYPE_VIDEO, false);
                // Detach the video surface while in the background.
                setSurface(null);
                // Report a placeholder video format to the listeners.
                Format fakeFormat = Format.createVideoSampleFormat("", MimeTypes.VIDEO_MP4,
                        null, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, null, null);
                playerListeners.fireVideoFormatChanged(fakeFormat, C.TRACK_TYPE_VIDEO, TimeUtils.us2ms(getPosition()), null);
            } else {
                setRenderersEnabled(selector, renderers, C.TRACK_TYPE_VIDEO, true);
                // Posted so the re-announcement runs on the main looper after the selector change
                // has been queued.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Re-announce duration, seek range and state to the listeners.
                        final ExoPlayer player = PlayerController.this.player.get();
                        if (player != null) {
                            final Timeline timeline = player.getCurrentTimeline();
                            if (!timeline.isEmpty()) {
                                final Timeline.Window window = new Timeline.Window();
                                final long duration = timeline.getWindow(player.getCurrentWindowIndex(),
                                        window).getDurationUs();
                                // C.TIME_UNSET is negative, so an unknown duration is not
                                // reported; the seek range is still fired and may carry an unset
                                // end.
                                if (duration >= 0) {
                                    playerListeners.fireDurationChanged(duration);
                                }
                                playerListeners.fireSeekRangeChanged(0L, window.getDurationMs());
                            }
                        }
                        playerListeners.fireStateChanged(playerState);
                    }
                });
            }
        }
    }

    public android.os.Handler getMainHandler() {
        return mainHandler;
    }

    // Returns the live window start in microseconds. It uses the wall-clock start of the window
    // when ExoPlayer knows it and the DASH fallback otherwise, and returns -1 without a player or
    // with an empty timeline.
    public long getLiveStartTime() {
        ExoPlayer vp = player.get();
        if (vp != null) {
            final Timeline t = vp.getCurrentTimeline();
            if (!t.isEmpty()) {
                final Timeline.Window window = new Timeline.Window();
                t.getWindow(vp.getCurrentWindowIndex(), window);
                // A window without a wall-clock start falls back to the smallest DASH
                // presentation time offset.
                if (window.windowStartTimeMs != C.TIME_UNSET) {
                    return TimeUtils.ms2us(window.windowStartTimeMs);
                } else {
                    return getPresentationTimeUs(vp);
                }
            }
        }
        return -1L;
    }

    // Returns the smallest presentationTimeOffsetUs over all representations of the current DASH
    // period. For example offsets 10, 4 and 7 give 4. It returns -1 for non-DASH manifests, an
    // out-of-range period index or a period without representations.
    private long getPresentationTimeUs(ExoPlayer vp) {
        Object manifest = vp.getCurrentManifest();
        if (!(manifest instanceof DashManifest)) {
            return -1L;
        }
        DashManifest dashManifest = (DashManifest) manifest;
        int periodIndex = getCurrentPeriodIndexInCurrentWindow(vp);
        if (periodIndex != -1 && periodIndex < dashManifest.getPeriodCount()) {
            Period period = dashManifest.getPeriod(periodIndex);
            List<AdaptationSet> adaptationSets = period.adaptationSets;
            long presentationTimeUs = -1;
            for (AdaptationSet set : adaptationSets) {
                for (Representation representation : set.representations) {
                    // -1 doubles as "nothing seen yet", so the first representation seeds the
                    // minimum.
                    if (presentationTimeUs != -1) {
                        if (representation.presentationTimeOffsetUs < presentationTimeUs) {
                            presentationTimeUs = representation.presentationTimeOffsetUs;
                        }
                    } else {
                        presentationTimeUs = representation.presentationTimeOffsetUs;
                    }
                }
            }
            return presentationTimeUs;
        }
        return -1L;
    }

    public AudioFocusCallback getAudioFocusCallback() {
        return audioFocusCallback;
    }

    //
    // Catchup
    //

    void enableCatchup(TrickplayConfiguration configuration) {
        if (catchupTrickplayConfiguration == null) {
            catchupTrickplayConfiguration = configuration;
            updateTrickplayMode();
            playerListeners.fireCatchupStarted(catchupTrickplayConfiguration.speed);
        }
    }

    // No-op when catchup is not active; otherwise it restores the delegate that fits the plain
    // trickplay state and announces the end.
    void disableCatchup() {
        if (catchupTrickplayConfiguration != null) {
            catchupTrickplayConfiguration = null;
            updateTrickplayMode();
            playerListeners.fireCatchupEnded();
        }
    }

    // Converts milliseconds to microseconds and goes through setPosition, so an ad loader can
    // still remap the position before the catchup seek event fires.
    void performSeekCatchup(long positionMs, CatchupConfiguration.Type type) {
        setPosition(C.msToUs(positionMs));
        playerListeners.fireCatchupSeek(type);
    }

    //
    // Other
    //

    private static int getCurrentPeriodIndexInCurrentWindow(ExoPlayer vp) {
        final Timeline timeline = vp.getCurrentTimeline();
        final int windowIndex = vp.getCurrentWindowIndex();
        final Timeline.Window window = new Timeline.Window();
        timeline.getWindow(windowIndex, window);
        return vp.getCurrentPeriodIndex() - window.firstPeriodIndex;
    }

    // Microseconds from the start of the window's first period to the window start, or -1 when
    // there is no player, the timeline is empty or ExoPlayer leaves it unset.
    public long getWindowPositionInFirstPeriod() {
        ExoPlayer vp = player.get();
        if (vp != null) {
            final Timeline t = vp.getCurrentTimeline();
            if (!t.isEmpty()) {
                final Timeline.Window window = new Timeline.Window();
                t.getWindow(vp.getCurrentWindowIndex(), window);
                if (window.positionInFirstPeriodUs != C.TIME_UNSET) {
                    return window.positionInFirstPeriodUs;
                }
            }
        }
        return -1L;
    }

    // Content position in microseconds, so during an ad it still reports where content will
    // resume. Before a player exists it returns the configured start position, and negative values
    // clamp to 0; for example 1234 ms becomes 1,234,000.
    public long getPosition() {
        ExoPlayer vp = player.get();
        if (vp == null) {
            PlayerConfig originalPlayerConfig = this.originalPlayerConfig.get();
            return originalPlayerConfig != null ? originalPlayerConfig.positionUs : 0L;
        }
        long position = vp.getContentPosition() * 1000L;
        return position >= 0 ? position : 0L;
    }

    // Position inside the current period in microseconds: window position minus the period's
    // offset in the window. For example 90,000 ms with a period starting at 60,000 ms gives
    // 30,000,000. Unlike getPosition it uses getCurrentPosition, so during ads it follows the ad
    // period.
    public long getPositionInPeriod() {
        ExoPlayer vp = player.get();
        if (vp == null) {
            PlayerConfig originalPlayerConfig = this.originalPlayerConfig.get();
            return originalPlayerConfig != null ? originalPlayerConfig.positionUs : 0L;
        }
        // Stock ExoPlayer 2.14 gives positions in the window; the period's offset is subtracted.
        Timeline currentTimeline = vp.getCurrentTimeline();
        long periodOffsetMs = currentTimeline.isEmpty() ? 0
                : currentTimeline.getPeriod(vp.getCurrentPeriodIndex(), new Timeline.Period()).getPositionInWindowMs();
        long position = (vp.getCurrentPosition() - periodOffsetMs) * 1000L;
        return position >= 0 ? position : 0L;
    }

    // Converts a target inside the period into an absolute seek by adding the difference to
    // getPosition. For example, at 30 s in the period and 90 s overall, asking for 45 s seeks to
    // 105 s.
    public void setPositionInPeriod(final long positionInPeriod) {
        final long position = getPositionInPeriod();
        final long offset = positionInPeriod - position;
        setPosition(getPosition() + offset);
    }

    // The ad loader can remap the target, for example onto an ad break, before the seek goes
    // through with position events enabled.
    public void setPosition(final long position) {
        final AdLoader adLoader = this.adLoader.get();
        setPosition(adLoader != null ? adLoader.onSetPosition(position) : position, true);
    }

    // Without a player the call does nothing and fires nothing. Otherwise it marks seeking, tells
    // listeners and analytics, clears any post-ad end wait and hands the seek to the current
    // delegate, which in seek mode restarts its stepping from the new position.
    public void setPosition(final long position, final boolean firePositionChanged) {
        // Read before the seek is issued, so the Finished check below sees the state at the moment
        // of the request.
        final State playerState = this.getPlayerState();
        final ExoPlayer vp = player.get();
        if (vp == null) {
            return;
        }
        Log.i("PlayerController", "Seek to position " + position);
        seeking = true;
        playerListeners.fireSeekTo(position);
        final AnalyticsSession session = analyticsSession.get();
        // Only seeks that fire position changes open an analytics seek span; looping's internal
        // seek to 0 passes false and skips it.
        if (firePositionChanged && session != null) {
            session.seekStart(position);
            analyticsSeekRequested = true;
        }
        waitingForContentFinished = false;
        apiDelegate.setPosition(position);
        // Seeking out of Finished restarts analytics at once when playback will resume; otherwise
        // type 1 defers the start to the next play call.
        if (playerState == State.Finished) {
            if(vp.getPlayWhenReady()) {
                analyticsSessionType = 0;
                maybeStartAnalyticsSessions();
            } else {
                analyticsSessionType = 1;
            }
        }
    }

    // Relative seek in microseconds, clamped to [0, duration]. For example 10 s with an offset of
    // -30 s goes to 0. An unknown duration (-1) leaves only the lower bound.
    public void seekWith(final long offset) {
        long newPosition = getPosition() + offset;
        // Keep within valid range.
        long duration = getDuration();
        if (newPosition < 0) {
            newPosition = 0;
        } else if (duration >= 0 && newPosition > duration) {
            newPosition = duration;
        }

        setPosition(newPosition);
    }

    // Returns false and changes nothing for null or invalid configurations. Otherwise it stores
    // the config and re-runs updateTrickplayMode, which may swap the delegate and always reapplies
    // the speed.
    public boolean setTrickplayConfiguration(TrickplayConfiguration trickplayConfiguration) {
        if (trickplayConfiguration == null || !trickplayConfiguration.isValid()) {
            Log.w("PlayerController", "Refusing to apply invalid TrickplayConfiguration: " + trickplayConfiguration);
            return false;
        }
        if (trickplayConfiguration != null) {
            this.trickplayConfiguration = trickplayConfiguration;
        }
        updateTrickplayMode();
        return true;
    }

    public TrickplayConfiguration getTrickplayConfiguration() {
        return this.trickplayConfiguration;
    }

    public HlsClearKeyCache getHlsKeyCache() {
        return hlsKeyCache;
    }

    public void setHlsKeyCache(HlsClearKeyCache hlsKeyCache) {
        this.hlsKeyCache = hlsKeyCache;
    }

    // An active catchup configuration takes precedence over the user's trickplay configuration.
    private TrickplayConfiguration getCatchupOrTrickplayConfiguration() {
        return catchupTrickplayConfiguration != null ? catchupTrickplayConfiguration : trickplayConfiguration;
    }

    public boolean isTrickplayMode() {
        return trickplayMode;
    }

    public boolean isCatchingUp() {
        return catchupTrickplayConfiguration != null;
    }

    // Stops any catchup speeding before recomputing the delegate, so a user trickplay toggle wins
    // over catchup speed changes in progress.
    public void enableTrickplayMode(boolean trickplayMode) {
        this.trickplayMode = trickplayMode;
        catchupManager.stopSpeeding();
        updateTrickplayMode();
    }

    // Picks the delegate from the effective configuration. SEEK and DECODER modes are used while
    // trickplay or catchup is active, DefaultAPI otherwise, and an instance of the right class is
    // kept. The selector only gets the configuration when trickplay itself is on, not for catchup
    // alone.
    private void updateTrickplayMode() {
        final TrickplayConfiguration trickplayConfiguration = getCatchupOrTrickplayConfiguration();
        ControllerAPIDelegate newAPIDelegate = null;
        if (trickplayMode || isCatchingUp()) {
            // A speedupMode other than SEEK or DECODER leaves the current delegate in place.
            switch (trickplayConfiguration.speedupMode) {
                case SEEK:
                    if (!(apiDelegate instanceof SeekMode)) {
                        newAPIDelegate = new SeekMode(apiDelegate);
                    }
                    break;
                case DECODER:
                    if (!(apiDelegate instanceof DecoderMode)) {
                        newAPIDelegate = new DecoderMode(apiDelegate);
                    }
            }
        } else {
            if (!(apiDelegate instanceof DefaultAPI)) {
                newAPIDelegate = new DefaultAPI();
            }
        }
        if (newAPIDelegate != null) {
            // Detaching with clearOnly false lets SeekMode resume the player and lets DefaultAPI
            // record the audio track, before the new delegate's attach runs.
            apiDelegate.detach(this, false);
            apiDelegate = newAPIDelegate;
            apiDelegate.attach(this);
        }

        ExtendedTrackSelector selector = trackSelector.get();
        if (selector != null) {
            selector.setTrickplayConfiguration(trickplayMode ? trickplayConfiguration : null);
        }
        // Applied even when the delegate did not change, so a new speed or audio setting takes
        // effect at once; DefaultAPI uses it to reset the speed to 1.
        apiDelegate.applyTrickPlayConfig(trickplayConfiguration);
    }

    public float getSpeed() {
        return playbackSpeed;
    }

    // Null resets the video filter to the SDK default and drops the ads filter. A size narrows
    // both filters and turns the viewport filter off so the explicit size is what limits
    // selection.
    public void setMaxVideoSizeFilter(Point size) {
        if (size == null) {
            setVideoFilterConfiguration(null, null);
        } else {
            if (adsFilterConfiguration != null) {
                adsFilterConfiguration = new VideoFilterConfiguration.Builder(adsFilterConfiguration)
                        .maxWidth(size.x).maxHeight(size.y).enableViewportFilter(false).get();
            }
            setVideoFilterConfiguration(
                    new VideoFilterConfiguration.Builder(videoFilterConfiguration).maxWidth(size.x)
                            .maxHeight(size.y).enableViewportFilter(false).get(),
                    adsFilterConfiguration);
        }

    }

    // Stores both filters and pushes them to a live selector; without one they are applied when
    // onRenderers builds the selector.
    public void setVideoFilterConfiguration(
            final VideoFilterConfiguration videoFilterConfiguration,
            final VideoFilterConfiguration adsFilterConfiguration) {
        this.videoFilterConfiguration =
                videoFilterConfiguration == null ? PlayerSDK.VIDEO_FILTER : videoFilterConfiguration;
        this.adsFilterConfiguration = adsFilterConfiguration;
        final ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null) {
            trackSelector.setVideoFilter(this.videoFilterConfiguration, this.adsFilterConfiguration);
        }
    }

    // Filters added before a selector exists are queued in insertion order and handed over in
    // onRenderers.
    public void addPlayerModelFilter(PlayerModelFilter modelFilter) {
        final ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null) {
            trackSelector.addPlayerModelFilter(modelFilter);
        } else {
            if (pendingPlayerModelFilters == null) {
                pendingPlayerModelFilters = new LinkedList<>();
            }
            pendingPlayerModelFilters.add(modelFilter);
        }
    }

    // Removes from the selector, or from the queue when no selector exists yet; removing an
    // unknown filter does nothing.
    public void removePlayerModelFilter(PlayerModelFilter modelFilter) {
        final ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null) {
            trackSelector.removePlayerModelFilter(modelFilter);
        } else {
            if (pendingPlayerModelFilters != null) {
                pendingPlayerModelFilters.remove(modelFilter);
            }
        }
    }

    // Derives a trickplay configuration with the new speed and stops if it is invalid. Speed 1
    // turns trickplay off, any other speed turns it on, and DASH event callbacks are re-enabled at
    // speed 1 or follow keepDashEventCallbackEnabled otherwise.
    public void setSpeed(float speed) {
        TrickplayConfiguration configuration = new TrickplayConfiguration.Builder(trickplayConfiguration).speed(speed).get();
        if (!setTrickplayConfiguration(configuration)) return;

        enableTrickplayMode(speed != 1.0f);

        final DashCallbackListener dashCallbackListener = this.dashCallbackListener.get();
        if (dashCallbackListener != null) {
            // getSpeed reports what the delegate applied, which can differ from the request; for
            // example DecoderMode leaves it unchanged when no player exists yet.
            if (getSpeed() == 1.0f) {
                dashCallbackListener.setEnabled(true);
            } else {
                dashCallbackListener.setEnabled(trickplayConfiguration.keepDashEventCallbackEnabled);
            }
        }
    }

    // Marks the track as sideloaded and adds it to the model. createContentMediaSourceInternal
    // reads sideloaded tracks when it builds the media source, so tracks added after that are not
    // merged into the current source.
    public void addSubtitleTrack(String url, String mimeType, String lang, String title) {
        SubtitleTrack subtitle = new SubtitleTrack();
        subtitle.setUrl(url);
        subtitle.setMimeType(mimeType);
        subtitle.setLanguage(lang);
        subtitle.setName(title);
        addSubtitleTrack(subtitle);
    }

    private void addSubtitleTrack(SubtitleTrack subtitle) {
        subtitle.setSideloaded(true);
        playerModel.addSubtitleTrack(subtitle);
    }

    public void addThumbnailTrack(ThumbnailDataTrack thumbnailTrack) {
        playerModel.addThumbnailTrack(thumbnailTrack);
    }

    public List<SubtitleTrack> getSubtitleTracks() {
        return playerModel.getSubtitleTracks();
    }


    public SubtitleTrack getSubtitleTrack() {
        return selectedSubtitleTrack;
    }

    // Ignored without a selector or while an ad plays, and the selection is then left unchanged.
    // setOldModel gives the selector the current model before the override.
    public void setSubtitleTrack(SubtitleTrack subtitleTrack) {
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null && !adInterfaceImpl.isPlaying()) {
            trackSelector.setOldModel(playerModel);
            trackSelector.setSubtitleTrackOverride(subtitleTrack);
            selectedSubtitleTrack = subtitleTrack;
        }
        // Logs whatever is selected, which is the previous track when the override above was
        // ignored.
        if (selectedSubtitleTrack != null) {
            Log.i("PlayerController", "Subtitle :  Mime Type:" + selectedSubtitleTrack.getMimeType() + " Language:" + selectedSubtitleTrack.getLanguage() + " Label:" + selectedSubtitleTrack.getLabel());
        }
    }

    // Stored even without an observer; onRenderers reapplies it to the observer it finds.
    public void setSubtitlesStyle(SubtitlesStyle subtitlesStyle) {
        this.subtitlesStyle = subtitlesStyle;
        if (subtitlesStyleObserver != null) {
            subtitlesStyleObserver.onStyleChange(subtitlesStyle);
        }
    }

    public SubtitlesStyle getSubtitlesStyle() {
        return subtitlesStyle;
    }

    public AudioTrack getAudioTrack() {
        return selectedAudioTrack;
    }

    // Same guard as the subtitle setter: no selector or an ad playing leaves the audio selection
    // unchanged.
    public void setAudioTrack(AudioTrack audioTrack) {
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null && !adInterfaceImpl.isPlaying()) {
            trackSelector.setOldModel(playerModel);
            trackSelector.setAudioTrackOverride(audioTrack);
            selectedAudioTrack = audioTrack;
        }
    }

    public List<AudioTrack> getAudioTracks() {
        return playerModel.getAudioTracks();
    }

    public List<ThumbnailDataTrack> getThumbnailTracks() {
        return playerModel.getThumbnailDataTracks();
    }

    public VideoTrack getVideoTrack() {
        return selectedVideoTrack;

    }

    public void setVideoTrack(VideoTrack videoTrack) {
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null && !adInterfaceImpl.isPlaying()) {
            trackSelector.setOldModel(playerModel);
            trackSelector.setVideoTrackOverride(videoTrack);
            selectedVideoTrack = videoTrack;
        }
    }

    // Manual variant: the quality's format becomes the ABR manual selection, and a null quality
    // clears it.
    public void setVideoTrack(VideoTrack videoTrack, VideoTrackQuality quality) {
        setVideoTrack(videoTrack, quality, false);
    }

    // Keeps one listener alive while the config enables DASH event callbacks for DASH content,
    // reusing an existing one. Otherwise it unregisters and drops it; connect and read timeouts
    // come from the config's network settings.
    private void setupDashCallback(final PlayerConfig playerConfig) {
        // Only DASH content gets the callback listener
        final boolean enableDashCallback =
                playerConfig.enableDashEventCallback && playerConfig.contentType == C.TYPE_DASH;
        if (enableDashCallback) {
            DashCallbackListener dashCallbackListener = this.dashCallbackListener.get();
            if (dashCallbackListener == null) {
                dashCallbackListener = new DashCallbackListener(
                        playerConfig.networkConfiguration.dashCallbackConnectionTimeoutMs,
                        playerConfig.networkConfiguration.dashCallbackReadTimeoutMs);
                addMetadataListener(dashCallbackListener);
                this.dashCallbackListener.set(dashCallbackListener);
            }
        } else {
            DashCallbackListener dashCallbackListener = this.dashCallbackListener.get();
            if (dashCallbackListener != null) {
                removeMetadataListener(dashCallbackListener);
                this.dashCallbackListener.set(null);
            }
        }
    }

    // Auto mode sets the ABR initial selection to the quality's index in the track, not kept after
    // the start. Manual mode pins the format instead. Either way the selector first gets the
    // current model and then the track override.
    private void setVideoTrack(VideoTrack videoTrack, VideoTrackQuality quality, boolean auto) {
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null && !adInterfaceImpl.isPlaying()) {
            if (auto) {
                // Example: a track with qualities q0, q1, q2 and quality q2 gives index 2; a
                // quality not in the list gives -1.
                final int trackIndex = videoTrack.getQualities().indexOf(quality);
                final AbrConfiguration currentConfig = getAbrConfiguration();
                final AbrConfiguration newConfig = currentConfig.update()
                        .initialTrackSelection(trackIndex != -1 ? trackIndex : -1, false)
                        .get();
                setAbrConfiguration(newConfig);
            } else {
                final AbrConfiguration currentConfig = getAbrConfiguration();
                final AbrConfiguration newConfig = currentConfig.update()
                        .manualSelection(quality == null ? null : quality.getFormat())
                        .get();
                setAbrConfiguration(newConfig);
            }
            trackSelector.setOldModel(playerModel);
            trackSelector.setVideoTrackOverride(videoTrack);
            selectedVideoTrack = videoTrack;
        }
    }

    public com.branovex.android.player.models.Timeline getTimeline() {
        return timelineManager.getPrestoTimeline();
    }

    TimelineManager getTimelineManager() {
        return this.timelineManager;
    }

    public List<VideoTrack> getVideoTracks() {
        return playerModel.getVideoTracks();
    }

    // Qualities of the selected video track, or an empty list when no video track is selected.
    public List<VideoTrackQuality> getVideoQualities() {
        VideoTrack videoTrack = getVideoTrack();
        if (videoTrack == null) {
            return Collections.emptyList();
        }
        return videoTrack.getQualities();
    }

    public VideoTrackQuality getVideoQuality() {
        return playerModel.getCurrentVideoQuality();
    }

    // Clears the initial-selection index and pins the quality's format, or clears the pin for
    // null. refresh then re-runs selection on the current model; it is ignored without a selector
    // or during an ad.
    public void setVideoQuality(VideoTrackQuality videoQuality) {
        ExtendedTrackSelector trackSelector = this.trackSelector.get();
        if (trackSelector != null && !adInterfaceImpl.isPlaying()) {
            final AbrConfiguration currentConfig = getAbrConfiguration();
            final AbrConfiguration newConfig = currentConfig.update()
                    .initialTrackSelection(-1, false)
                    .manualSelection(videoQuality == null ? null : videoQuality.getFormat())
                    .get();
            setAbrConfiguration(newConfig);
            trackSelector.setOldModel(playerModel);
            trackSelector.refresh();
        }
    }
    private final static String INTENT_URL = "INTENT_URL";


    // Returns -2 when the ABR initial selection is kept and set, or when the manual format matches
    // a quality of the selected video track; otherwise -1. maybeUpdateFallbackPlayerConfig re-pins
    // the current quality when it sees -2.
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

    // Lazily stores a default configuration. Racing callers can each build one, with the last set
    // winning, but every call returns a usable value.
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

    // With a selected track its original group index is used. Without one, the configured index is
    // used until the first selection completes, after which -1 is returned.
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

    // Rebuilds the opening config with the live state: position, track indices, play state, volume
    // and current configurations. It returns null before open and after release.
    public PlayerConfig getPlayerConfig() {
        PlayerConfig origConfig = originalPlayerConfig.get();
        if (origConfig == null) {
            return null;
        }

        // Fetch the selected tracks
        AudioTrack audioTrack = selectedAudioTrack;
        // Trickplay may have disabled audio; the remembered track keeps the real audio choice in
        // the saved config.
        AudioTrack prevAudioTrack = selectedAudioTrackBeforeSpeedChange;
        if (prevAudioTrack != null) {
            audioTrack = prevAudioTrack;
        }
        int videoTrackGroupIndex = getSelectedGroupIndex(selectedVideoTrack, origConfig.videoTrackGroupIndex);
        // autoPlay mirrors isPlaying, so a config taken while paused or finished reopens paused.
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

        // An explicit size filter is written back from the current filter; the auto sentinel is
        // left as it was.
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
        // Buffered position in milliseconds times 1000, so microseconds; 0 without a player.
        ExoPlayer player = this.player.get();
        return player == null ? 0 : player.getBufferedPosition() * 1000;
    }

    /**
     * Returns the current size of the buffer in bytes
     *
     * @return The size of the buffer in bytes or -1 if not configured
     */
    public int getBufferSizeBytes() {

        // Bytes the allocator has handed out, or -1 without a load control or allocator.
        BranovexLoadControl branovexLoadControl = loadControl.get();
        return branovexLoadControl != null && branovexLoadControl.getAllocator() != null ? branovexLoadControl.getAllocator().getTotalBytesAllocated() : -1;
    }

    /**
     * Returns the offset from the current playback position to the end of the buffer in us. The start of the buffer is
     * given by the current playback position
     *
     * @return The offset from the playback position to the end of the buffer in us
     */
    public long getBufferSizeTime() {
        // Microseconds from the content position to the buffered end. For example a buffer at 40 s
        // and position 30 s give 10,000,000.
        ExoPlayer player = this.player.get();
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
        // Target buffer size from the load control, or -1 when it or its allocator is missing.
        BranovexLoadControl branovexLoadControl = loadControl.get();
        return branovexLoadControl != null && branovexLoadControl.getAllocator() != null ? branovexLoadControl.getTargetBufferSize() : -1;
    }

    // ExoPlayer's default attributes are returned when there is no player or no audio component.
    public com.google.android.exoplayer2.audio.AudioAttributes getAudioAttributes() {
        ExoPlayer player = this.player.get();
        AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
        if (player == null) {
            return audioAttributes;
        } else {

            ExoPlayer.AudioComponent audioComponent = player.getAudioComponent();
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
        // Stock ExoPlayer 2.14 does not report where the back buffer starts.
        return 0;
    }

    /**
     * Returns true if the player is currently playing (or about to play as soon as possible); false otherwise
     *
     * @return True if the player is active and playing; false otherwise
     */
    public boolean isPlaying() {
        // playWhenReady alone is not enough: an ended player with playWhenReady still set counts
        // as not playing.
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
        // An explicit play or pause since open wins, then the config's autoPlay, and false before
        // open.
        PlayerConfig origConfig = originalPlayerConfig.get();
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
        // Content duration converted from milliseconds to microseconds. C.TIME_UNSET is negative,
        // so an unknown duration becomes -1.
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

    // Duration of the current window in microseconds, or C.TIME_UNSET without a player or
    // timeline; the window duration itself can also be unset.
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
        // The value is always stored. With a player and focus proxy it goes to every audio
        // renderer scaled by the focus multiplier, so 0.8 with a multiplier of 0.5 sends 0.4;
        // otherwise onRenderers applies it later when it is not 1.
        this.volume = volume;
        ExoPlayer player = this.player.get();
        if (player != null && audioFocusManagerProxy != null) {
            float finalVolume = volume * audioFocusManagerProxy.getVolumeMultiplier();
            for (Renderer renderer : renderers) {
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
        // Content URL of the opening config; null when no session is open.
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
            // Walks backwards so removing by index does not skip the element that shifts into the
            // freed slot.
            for (int i = this.playerControllerComponents.size() - 1; i >= 0; i--) {
                if (this.playerControllerComponents.get(i) instanceof AnalyticsSession) {
                    this.playerControllerComponents.remove(i);
                }
            }
            if (session instanceof AnalyticsSessionProxy) {
                this.playerControllerComponents.addAll(((AnalyticsSessionProxy) session).getSessions());
            } else if (session != null) {
                this.playerControllerComponents.add(session);
            }
        } else {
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

        // The current values serve as defaults, so a bundle without these keys keeps them.
        setSecondaryDisplay(bundle.getInt("INTENT_SECONDARY_DISPLAY", getSecondaryDisplay()));

        setHdPlaybackEnabled(bundle.getInt("INTENT_HD_CONTENT_FILTER", hdContentFilter));

        open(playerConfig);
    }

    public void open(PlayerConfig config) {
        open(config, null);
    }

    // Startup order matters. The config is stored first so getters work, request modifiers and
    // sideloaded subtitles are set up before any media source exists, and configurations are
    // applied before preparePlayer hands off to the async loader.
    void open(PlayerConfig config, ExtraParameters extraParameters) {
        // Try to acquire the permit
        // Open needs to be preceded by release
        if (!this.openReleaseLock.tryAcquire()) {
            Log.w(TAG, "The current controller should be released first");
            return;
        }
        // A stored config means the previous session was never released, so the permit is returned
        // and nothing changes.
        if (this.originalPlayerConfig.get() != null) {
            Log.w(TAG, "The current controller should be released first");
            this.openReleaseLock.release();
            return;
        }

        // At least a content URL or an ad request is required, and an empty URL is rejected; the
        // permit is returned before throwing so later calls are not blocked.
        if (config == null || (config.contentUrl == null && config.adRequest == null) || (config.contentUrl != null && config.contentUrl.isEmpty())) {
            this.openReleaseLock.release();
            throw new IllegalArgumentException("Player Configuration is null or no content url has been provided");
        }

        this.originalPlayerConfig.set(config);
        // A plain delegate for the new session; any trickplay delegate was already detached by
        // releaseInternal.
        this.apiDelegate = new DefaultAPI();

        // Looping can only be switched on here; a config with looping off keeps an earlier
        // setting.
        setLoopingEnabled(config.enableLooping || isLoopingEnabled());

        setUpRequestModifier(config);

        // Subtitles go into the model before the media source is built, so they are merged into
        // it.
        loadSideloadedSubtitles(config);
        waitingForContentFinished = false;
        setPlaybackSpeed(1f);
        catchupSpeed = 1f;

        // The config's volume replaces the previous session's; onRenderers sends it to the
        // renderers when it is not 1.
        this.volume = config.volume;

        // Reset the flag to get rid of preselected tracks
        firstTrackSelectionCompleted = false;

        // Report crash data to crash service
        Crashlog.set("CL-Playback-URL", config.contentUrl);
        // Records the DRM request details under fixed crash log keys; the DRM type values are null
        // when they cannot be resolved.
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

        // Analytics components are only gathered into a new proxy when no session was set
        // explicitly; disableAnalytics excludes them from both gathering and the open callback.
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
        // A fresh proxy also clears any seek span left over from the last session.
        if (sessions != null && !sessions.isEmpty()) {
            analyticsSeekRequested = false;
            analyticsSession.set(new AnalyticsSessionProxy(sessions));
        }

        analyticsSessionType = config.analyticsSessionType;
        // The config's filter replaces the stored one, while the ads filter is left untouched.
        videoFilterConfiguration = config.videoFilterConfiguration;

        // An explicit size turns into max width and height limits and disables the viewport
        // filter, the same as setMaxVideoSizeFilter.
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
        // Runs before any player exists, so it only picks the delegate; an invalid config is
        // ignored and the previous trickplay configuration remains.
        setTrickplayConfiguration(config.trickplayConfiguration);
        setupDashCallback(config);

        // Lets the next Buffering to Playing or Pausing change start one ViewLoader for this
        // session.
        isViewDataReported = false;

        preparePlayer(extraParameters);
    }

    public void play() {
        apiDelegate.play();
    }

    public void pause() {
        apiDelegate.pause();
    }

    // release first, then components are told and every factory, provider and cache is dropped.
    // The HDMI receiver is removed and the view is detached only if it still points at this
    // controller.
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
        volume = 1f;
        // Removed only here, so a callback added by the loader lives across release and open until
        // destroy.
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
        // A non-null exception goes through the fatal path, which itself calls release after
        // notifying listeners.
        if (e != null) {
            onFatalPlayerException(e);
        } else {
            release();
        }
    }

    // Blocks until the permit is free, so it waits for a running open step. If interrupted it
    // returns having released nothing.
    protected synchronized void releaseInternal() {
        try {
            openReleaseLock.acquire();
        } catch (InterruptedException e) {
            Log.e("PlayerController", "Exception during release: " + e.getMessage());
            return;
        }

        // clearOnly true lets SeekMode drop its listeners without resuming playback on a player
        // about to be released.
        apiDelegate.detach(this, true);

        State prevState = getPlayerState();
        Log.i("PlayerController", "Releasing player");

        PlayerConfig prevConfig = originalPlayerConfig.get();
        // With no config the surface is preserved by default.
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
        // The listener is removed before release so no callbacks from the dying player reach this
        // controller.
        if (localExoPlayer != null) {
            localExoPlayer.removeListener(exoPlayerEventListener);
            localExoPlayer.release();
            player.set(null);
        }
        // Marks the loader so its onPostExecute stops instead of building a player for the old
        // session.
        if (loader != null) {
            loader.release();
            loader = null;
        }
        renderers.clear();

        subtitlesStyleObserver = null;

        if (playerView != null) {
            // Without preservation the ad container and surface are removed from the view; with
            // it, the surface is kept as pending and reapplied by the next onRenderers.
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
                    pendingSurface = surface;
                }
            }
        }
        if (adLoader.get() != null) {
            adLoader.get().setPlayerController(null);
        }

        // Clears the ad API delegate too, so skip and clickthrough calls become no-ops.
        setAdLoader(null);
        // A fresh model drops sideloaded tracks; open loads them again from the next config.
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
        // Listeners only hear a null period when one had been announced and timeline listeners
        // exist.
        if (currentPeriodIndex != -1) {
            currentPeriodIndex = -1;
            if (!playerListeners.getTimelineListeners().isEmpty()) {
                playerListeners.firePeriodChanged((Timeline.Period) null);
                playerListeners.firePeriodChanged((com.branovex.android.player.models.Timeline.Period) null);
            }
        }

        // Managers are closed and cleared, so the next session must register its own.
        for (final DrmLicenseManager<FrameworkMediaCrypto> licenseManager : drmLicenseManagers) {
            licenseManager.close();
        }
        drmLicenseManagers.clear();
        // Any state may move to Idle; an already Idle controller does not fire a change.
        maybeChangePlayerState(State.Idle);
        loadControl.set(null);
        final DashCallbackListener listener = dashCallbackListener.get();
        if (listener != null) {
            //noinspection SuspiciousMethodCalls
            removeMetadataListener(listener);
            listener.release();
            dashCallbackListener.set(null);
        }
        // The permit is returned before onRelease fires, so a listener can call open from inside
        // it.
        openReleaseLock.release();
        // onRelease only fires when the session had left Idle.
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
        // False before open; otherwise it combines the HD filter with the DRM configuration via
        // SelectorUtils.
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
        // Read when the track selector is built, so it applies from the next open.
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
        // A preset set before open wins, then the opening config's value, then the SDK default.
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
        // Null restores the defaults. The values are copied into the shared instance and pushed to
        // a live load control if one exists.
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
        // Ignored after open. Null becomes the default, and release clears the preset, so it has
        // to be set again before each open.
        if (originalPlayerConfig.get() != null) {
            Log.w("PlayerController", "Ignoring live configuration after open");
            return;
        }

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
        // Null is replaced by the SDK default on read as well as on write.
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
            // Stock ExoPlayer 2.14's DashManifest has no joined flag.
            boolean joined = false;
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
        // Uses the configured latency unless it is -1. Otherwise it uses the DASH suggested
        // presentation delay, and 30,000 ms when that is unset or the manifest is not DASH; for
        // example a delay of 12,000 ms gives 12000.
        int value;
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
        // Returns false before open. Otherwise it writes the rebuilt config plus HD filter,
        // display, looping, buffer, live, ABR and analytics values. The delegate writes last, so
        // its keys can overwrite those from the config.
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
            // Empty maps are skipped, so the bundle only gets these keys when there is something
            // to restore.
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
        // The surface is always remembered. With a player it is sent to every video renderer;
        // without one it is kept as pending for onRenderers.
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

            // Clearing the surface waits for delivery so the caller can drop the old surface
            // safely; an interruption restores the thread's interrupt flag and stops waiting.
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

            // A surface applied directly makes any earlier pending surface obsolete.
            pendingSurface = null;
        } else {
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
        // A null codec counts as supported; only codecs in the unsupported list are rejected.
        return codec == null || !Codecs.UNSUPPORTED_AUDIO_CODECS.contains(codec);
    }

    /**
     * Assigns a DRM license manager to be managed by the
     * player.
     *
     * @param drmLicenseManager The specific DRM license manager to register.
     */
    public void registerDrmSession(DrmLicenseManager drmLicenseManager) {
        // Duplicates, by equals, are ignored, so a manager is loaded and closed once per session.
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
        // Created from the current buffer configuration on first use in a session; releaseInternal
        // clears it.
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

    // Replaces the previous base modifier so headers and query values of an older config are not
    // applied twice.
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
        // The window's default position in microseconds while the content is live and a content
        // media source exists; otherwise C.TIME_UNSET. Sessions built through an ad loader leave
        // mediaSource null and also get C.TIME_UNSET.
        if (mediaSource != null && isLive()) {
            // Stock ExoPlayer 2.14: the live edge is the window's default position.
            ExoPlayer exoPlayer = player.get();
            if (exoPlayer != null && !exoPlayer.getCurrentTimeline().isEmpty()) {
                Timeline.Window window = exoPlayer.getCurrentTimeline().getWindow(exoPlayer.getCurrentWindowIndex(), new Timeline.Window());
                return window.getDefaultPositionUs();
            }
        }
        return C.TIME_UNSET;
    }

    // SparseArray.append accepts any key, and every change notifies the visual components.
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

    // Each visual component reports the views it finds under the root; put overwrites earlier
    // views with the same id.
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

    // Remaining license time of the first SDK session manager whose type equals the requested one,
    // or C.TIME_UNSET when none matches.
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

    // Managers of type Other, or of type Video or Audio when a single DRM session is forced, get
    // every key id of every matching track in the selection under the selection's uid. An Other
    // manager therefore collects both video and audio keys.
    private void setKeyIdsToDrmSessionManagers(final ExtendedTrackSelector.ModelSelection selection) {
        for (final DrmLicenseManager<FrameworkMediaCrypto> manager : drmLicenseManagers) {
            if (manager instanceof BranovexDrmSessionManager) {
                if (((BranovexDrmSessionManager) manager).getTrackType() == TrackRendererPlugin.Type.Other || (((BranovexDrmSessionManager) manager).getTrackType() == TrackRendererPlugin.Type.Video && PlayerSDK.FORCE_SINGLE_DRM_SESSION)) {
                    // If using a passepartout for video we should register all keys
                    for (VideoTrack videoTrack : selection.playerModel.getVideoTracks()) {
                        for (VideoTrackQuality qtyTrack : videoTrack.getQualities()) {
                            if (qtyTrack.getDrmInitData() != null) {
                                // Scheme data without key ids, or with an empty array, are
                                // skipped.
                                for (int i = 0; i < qtyTrack.getDrmInitData().schemeDataCount; i++) {
                                    DrmInitData.SchemeData sd = qtyTrack.getDrmInitData().get(i);
                                    if (DrmUtils.keyIds(sd) != null && DrmUtils.keyIds(sd).length != 0) {
                                        ((BranovexDrmSessionManager) manager).addGroupWithKeys(selection.uid.toString(), DrmUtils.keyIds(sd));
                                    }
                                }
                            }
                        }
                    }
                }

                if (((BranovexDrmSessionManager) manager).getTrackType() == TrackRendererPlugin.Type.Other || (((BranovexDrmSessionManager) manager).getTrackType() == TrackRendererPlugin.Type.Audio && PlayerSDK.FORCE_SINGLE_DRM_SESSION)) {
                    // If using a passepartout for audio we should register all keys
                    for (AudioTrack audioTrack : selection.playerModel.getAudioTracks()) {
                        if (audioTrack.getDrmInitData() != null) {
                            for (int i = 0; i < audioTrack.getDrmInitData().schemeDataCount; i++) {
                                DrmInitData.SchemeData sd = audioTrack.getDrmInitData().get(i);
                                if (DrmUtils.keyIds(sd) != null && DrmUtils.keyIds(sd).length != 0) {
                                    ((BranovexDrmSessionManager) manager).addGroupWithKeys(selection.uid.toString(), DrmUtils.keyIds(sd));
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    // Runs on the main thread from the loader, holding the open permit, and builds the session. It
    // collects renderers and the subtitle observer, builds and configures the track selector,
    // creates the ExoPlayer, releases the permit and starts the ad or content media source.
    private void onRenderers(final PlayerPlugin playerPlugin, ExtraParameters extraParameters, List<TrackRendererPlugin.TrackRendererContainer> trackRenderers) {
        synchronized (this) {
            BaseRenderer videoRenderer = null;

            for (int i = 0; i < trackRenderers.size(); i++) {
                // Renderers are appended in container order; setRenderersEnabled later uses these
                // positions as renderer indices.
                renderers.add(trackRenderers.get(i).renderer);

                if (trackRenderers.get(i).renderer.getTrackType() == C.TRACK_TYPE_TEXT) {
                    TrackRendererPlugin.TrackRendererContainer r = trackRenderers.get(i);
                    // A text renderer that observes styles is used directly; otherwise a
                    // SubtitleView registered under its view id gets a wrapper. A later text
                    // renderer replaces an earlier observer.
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
                    // When several video renderers exist, the last one is handed to the video
                    // track selection factory.
                    videoRenderer = trackRenderers.get(i).renderer;
                }
            }
            // Pushes the stored style to the observer just found.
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
                            // Compared before migrateFromPlayerModel replaces the model.
                            boolean playerModelChanged = !playerModel.equals(modelSelection.playerModel);

                            PlayerController.this.migrateFromPlayerModel(modelSelection.playerModel);
                            selectedVideoTrack = modelSelection.selectedVideoTrack;
                            selectedAudioTrack = modelSelection.selectedAudioTrack;
                            selectedSubtitleTrack = modelSelection.selectedSubtitleTrack;


                            if (playerModelChanged) {
                                playerListeners.firePlayerModelChanged();
                            }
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
                            // Each selection passes its key ids to the DRM managers before
                            // playback needs them.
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
            // Stored before the setup calls below, because setVideoFilterConfiguration reads it
            // from this field.
            this.trackSelector.set(trackSelector);
            trackSelector.setDisplaySize(Util.getCurrentDisplayModeSize(context));

            // Downloader preselections, HD flag, initial video group, filters, codec preferences
            // and audio and subtitle preferences are all set before the player exists, so the
            // first selection already honours them.
            setDownloaderPreselectedTracks(trackSelector, playerConfig);
            setVideoHdEnabled(trackSelector, isHdPlaybackEnabled());
            setInitialVideoTrack(trackSelector, playerConfig);
            setVideoFilterConfiguration(videoFilterConfiguration, adsFilterConfiguration);
            setVideoCodec(trackSelector, getMediaCodecSelector(), playerConfig);
            setAudioPreferredTrack(trackSelector, playerConfig);
            setSubtitlePreferredTrack(trackSelector, playerConfig);

            // Filters queued before this point are handed over and the queue is dropped.
            trackSelector.addPlayerModelFilters(pendingPlayerModelFilters);
            pendingPlayerModelFilters = null;
            this.applyExoConfiguration();

            if (playerView != null) {
                playerView.prepareSurface();
            }

            final ExoPlayer.Builder exoPlayerBuilder = new ExoPlayer.Builder(context, renderers.toArray(new Renderer[renderers.size()]));
            exoPlayerBuilder.setTrackSelector(trackSelector);
            exoPlayerBuilder.setLoadControl(getLoadControl());
            exoPlayerBuilder.setBandwidthMeter(bandwidthMeterWrapper);
            exoPlayerBuilder.setLooper(Util.getCurrentOrMainLooper());

            // Stock ExoPlayer 2.14's builder has no standalone media clock option (useStandaloneMediaClock).
            final ExoPlayer exoPlayer = exoPlayerBuilder.build();

            // Stored before the trickplay setup and audio focus proxy, which read the player from
            // this field.
            player.set(exoPlayer);

            // setup video trick play
            this.setTrickplayConfiguration(this.getTrickplayConfiguration());

            // Setup audio focus
            this.createAudioFocusManagerProxy();
            exoPlayer.addListener(exoPlayerEventListener);
            addDrmEventListener(trackSelector);

            // A surface set before the player existed, or preserved from the last session, is
            // attached now.
            if (pendingSurface != null) {
                setSurface(pendingSurface);
                pendingSurface = null;
            }

            // From here the session can be released; the media source steps run without the
            // permit.
            openReleaseLock.release();

            if (volume != 1f) {
                this.setVolume(volume);
            }

            // Load content
            if (playerConfig.adRequest != null || playerConfig.adSchedule != null) {
                // An ad loader set before open is reused; otherwise the first provider that
                // accepts the request supplies one, and none leads to a fatal error.
                AdLoader loader = this.adLoader.get();
                if (loader == null) {
                    loader = createAdLoader(playerConfig.adRequest);
                    setAdLoader(loader);
                }
                if (loader != null) {
                    loader.setPlayerController(PlayerController.this);
                    ViewGroup adContainer = loader.getAdContainer();
                    if (playerView != null && adContainer != null) {
                        // The ad container joins the view's root view so the ad UI shows above the
                        // video.
                        playerView.getRootView().addView(adContainer);
                    }

                    try {
                        // The ad source arrives asynchronously. If the player was released in the
                        // meantime, or creation fails or throws, the session ends with a fatal
                        // error.
                        loader.createMediaSource(playerConfig, playerPlugin,
                                new AdLoader.Listener() {
                                    @Override
                                    public void onMediaSource(MediaSource adMediaSource) {
                                        ExoPlayer exoPlayer = player.get();
                                        if (exoPlayer != null) {
                                            PlayerController.this.audioFocusManagerProxy.updateAudioFocus(exoPlayer.getPlayWhenReady(), 2);
                                            exoPlayer.prepare(adMediaSource);
                                            // Unlike the content path, an InitialPositionProvider
                                            // does not suppress the configured start position
                                            // here.
                                            if (playerConfig.positionUs > 0) {
                                                exoPlayer.seekTo(TimeUtils.us2ms(playerConfig.positionUs));
                                            }
                                            if (isPlayWhenReady()) {
                                                play();
                                            }
                                        } else {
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
                // Content path: the plugin builds the source, merged with sideloaded subtitles and
                // clipped as configured.
                this.mediaSource = this.createMediaSource(playerPlugin);
                // just to set the initial state the first time the player is opened
                PlayerController.this.audioFocusManagerProxy.updateAudioFocus(exoPlayer.getPlayWhenReady(), 2);
                exoPlayer.prepare(this.mediaSource);
                if (playerConfig.positionUs > 0) {
                    // An InitialPositionProvider takes over the start position, so the configured
                    // one is ignored and logged.
                    if (timelineManager.getProvider() != null) {
                        Log.w("PlayerController", "Ignoring configuration positionUs since an InitialPositionProvider is set");
                    } else {
                        exoPlayer.seekTo(TimeUtils.us2ms(playerConfig.positionUs));
                    }
                }

                boolean newHdmiStateConnected = extraParameters != null && extraParameters.hdmiStateChanged;
                // Auto-play is skipped only on an HDMI reopen whose config pauses on HDMI
                // disconnect.
                boolean pauseWhenHdmiDisconnected = playerConfig.pauseOnHdmiDisconnected && newHdmiStateConnected;

                if (isPlayWhenReady() && !pauseWhenHdmiDisconnected) {
                    play();
                }
            }
        }
    }

    // Copies two SDK flags into ExoConfiguration's static fields, which affect every player in the
    // process.
    private void applyExoConfiguration() {
        ExoConfiguration.ENABLE_FATAL_RETRY_MIME_APPLICATION = PlayerSDK.ENABLE_FATAL_RETRY_MIME_APPLICATION;
        ExoConfiguration.ENABLE_TRIGGER_MANIFEST_FALLBACK_MIME_APPLICATION = PlayerSDK.ENABLE_TRIGGER_MANIFEST_FALLBACK_MIME_APPLICATION;
    }

    // Audio attributes go to the focus proxy only when the config has them, they are not the
    // focus-disabled sentinel and focus is not disabled; otherwise it gets null. Any previous
    // proxy is released first.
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

    // Keeps the proxy but abandons focus, and makes later proxies start without attributes.
    public void disableAudioFocus() {
        this.isAudioFocusDisabled = true;
        if (this.audioFocusManagerProxy != null) {
            this.audioFocusManagerProxy.abandonAudioFocus();
        }
    }

    // Only acts after disableAudioFocus. It rebuilds the proxy and updates focus with the current
    // play state, and any exception from that is caught and ignored.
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


    // Only sideloaded thumbnail tracks are copied into the new model before it replaces the old
    // one; every other track comes from the selector's model.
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
        // Preselections come from the download info stored for the content URL, and sideloaded
        // subtitles from the current model.
        DownloadInfo usableDownloadInfo = DownloadInfo.load(playerConfig.contentUrl);
        int[] videoTracks = usableDownloadInfo.videoTracks;
        List<TrackIndexOverride> audioTracks = usableDownloadInfo.getAudioTracks();

        if (playerConfig.contentType == 3) {
            if (videoTracks != null && videoTracks.length == 0)
                videoTracks = null;
            if (audioTracks != null && audioTracks.size() == 0)
                audioTracks = null;
        }
        trackSelector.setPreselectedVideoQualities(videoTracks);
        trackSelector.setPreselectedAudio(audioTracks);
        trackSelector.setPreselectedSubtitle(usableDownloadInfo.getSubtitleTracks());
        trackSelector.setPreselectedSideloadedTracks(playerModel.getSideloadedSubtitleTracks());
    }

    private void setVideoHdEnabled(ExtendedTrackSelector trackSelector, boolean videoHdEnabled) {
        trackSelector.setVideoHdEnabled(videoHdEnabled);
    }

    private void setInitialVideoTrack(ExtendedTrackSelector trackSelector, PlayerConfig playerConfig) {
        trackSelector.setInitialVideoTrackGroupIndex(playerConfig.videoTrackGroupIndex);
    }

    // A video codec filter set in the config limits both the codec selector (when it is the
    // default one) and the selector, so decoding and track choice agree.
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
            // Any index of 0 or more pins that group and track, for example group 2 and track 1.
            // Negative values other than -1 and -2 change nothing.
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
        // Any negative index other than -2 clears the subtitle override, as does -2 with no
        // preferred language.
        if (playerConfig.subtitlesTrackGroupIndex != -2) {
            if (playerConfig.subtitlesTrackGroupIndex >= 0) {
                trackSelector.setSubtitleTrackIndexOverride(new TrackIndexOverride(
                        playerConfig.subtitlesTrackGroupIndex, playerConfig.subtitlesTrackIndex));
            } else {
                trackSelector.setSubtitleTrackIndexOverride(null);
            }
        } else {
            if (playerConfig.preferredTextLanguage != null) {
                trackSelector.setPreferredSubtitleLanguage(playerConfig.preferredTextLanguage);
            } else {
                trackSelector.setSubtitleTrackIndexOverride(null);
            }
        }
    }

    // Disabling collects every renderer index of the given type, for example audio among video,
    // audio and text gives [1]. Enabling passes null, which clears every disabled index, not only
    // those of this type.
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

    // Ignores the multiplier argument and re-applies the stored volume; setVolume reads the
    // current multiplier from the proxy itself.
    private final class VolumeListener implements AudioFocusManagerProxy.VolumeMultiplayerListener {
        @Override
        public void onVolumeMultiplier(float volume) {
            PlayerController.this.setVolume(PlayerController.this.volume);
        }
    }

  /**
   * Moves all listeners registered on this controller to the given controller
   *
   * @param controller the controller that receives the listeners
   */
  public void movePlayerListeners(PlayerController controller) {
    if (controller != null) {
      PlayerListeners source = getPlayerListeners();
      PlayerListeners target = controller.getPlayerListeners();
      for (PlayerListener listener : source.getPlayerListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (StreamingEventListener listener : source.getStreamingEventListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (DrmEventListener listener : source.getDrmEventListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (MetadataListener listener : source.getMetadataListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (PlayerControllerListener listener : source.getPlayerControllerListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (AdInterface.Listener listener : source.getAdsListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (TrackSelectionListener listener : source.getTrackSelectionListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (FormatChangeListener listener : source.getFormatChangeListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (TransferListener listener : source.getTransferListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (VideoRendererListener listener : source.getVideoRendererListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (CatchupListener listener : source.getCatchupListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      for (HttpListener listener : source.getHttpListeners()) {
        source.removeListener(listener);
        target.addListener(listener);
      }
      source.clear();
    }
  }

  void videoFormatChange(Format format, int reason, long mediaTimeMs) {
    Log.i("PlayerController",
        "Video format change triggered: " + SdkConsts.selectionReasonToString(reason) + ". New format:"
            + format.codecs + " " + format.width + "x" + format.height + " " + format.bitrate);
    // The model updates its current quality from the new format, and the quality it returns goes
    // to listeners with the format.
    VideoTrackQuality quality = playerModel.videoTrackChanged(format);
    playerListeners.fireVideoFormatChanged(format, reason, mediaTimeMs, quality);
  }

  void audioFormatChange(Format format, int reason, long mediaTimeMs) {
    Log.i("PlayerController",
        "Audio format changed triggered: " + SdkConsts.selectionReasonToString(reason) + " New format:"
            + format.codecs + " Language: " + format.language + " Bitrate:" + format.bitrate);
    playerListeners.fireAudioFormatChanged(format, reason, mediaTimeMs);
  }

  void subtitleFormatChange(Format format, int reason, long mediaTimeMs) {
    Log.i("PlayerController",
        "Subtitle format changed triggered: " + SdkConsts.selectionReasonToString(reason) + " Language: "
            + format.language);
    playerListeners.fireSubtitleFormatChanged(format, reason, mediaTimeMs);
  }

  /**
   * Pauses and saves the playback if the new display is not permitted, otherwise resumes a previously
   * saved playback.
   */
  void onDisplayInfoChanged(DisplayInfo info) {
    // A disallowed display saves the state once, hides the view, pauses, notifies listeners and
    // ends the session with a fatal error. A permitted display shows the view and reopens the
    // saved state.
    Log.i("PlayerController", "Display information changed: " + info.toString());
    PlayerConfig config = originalPlayerConfig.get();
    if (!DisplayHelper.secondaryDisplayAllowed(info, getSecondaryDisplay(),
        config != null ? config.drmConfiguration : null)) {
      Log.w("PlayerController", "Secondary display not permitted");
      if (secondaryDisplayPlayerConfig == null) {
        Log.d("PlayerController", "Saving secondary display state");
        secondaryDisplayPlayerConfig = new Bundle();
        // Saved before the fatal error releases the session; after release, saveState would return
        // false.
        saveState(secondaryDisplayPlayerConfig);
      }
      IPlayerView view = this.playerView;
      if (view != null) {
        view.setVisible(false);
      }
      pause();
      playerListeners.fireDisplayChanged(info, false);
      onFatalPlayerException(new BranovexPlayerException(2, 17, "Secondary display not permitted", null, null));
    } else {
      playerListeners.fireDisplayChanged(info, true);
      IPlayerView view = this.playerView;
      if (view != null) {
        view.setVisible(true);
      }
      if (secondaryDisplayPlayerConfig != null) {
        try {
          Log.i("PlayerController", "Display state changed, resuming playback");
          open(secondaryDisplayPlayerConfig);
          secondaryDisplayPlayerConfig = null;
        } catch (Exception e) {
          Log.e("PlayerController", "Error while resuming playback: " + e.getMessage(), e);
        }
      }
    }
  }

  // Needs DRM init data and at least one manager. Managers load in order, and the first failure
  // stops the rest; provisioning failures get their own error code.
  void fetchLicenses(DrmInitData drmInitData, DrmInitData secondaryDrmInitData) throws BranovexPlayerException {
    if (drmInitData == null && secondaryDrmInitData == null) {
      throw new BranovexPlayerException(2, 19, "No DRM init data found!", null);
    }
    if (drmLicenseManagers.isEmpty()) {
      throw new BranovexPlayerException(2, 19, "No DRM license managers found!", null);
    }
    for (DrmLicenseManager<FrameworkMediaCrypto> manager : drmLicenseManagers) {
      try {
        manager.load(drmInitData, secondaryDrmInitData);
      } catch (ProvisioningManager.ProvisionException e) {
        throw new BranovexPlayerException(2, 32, "Error during provisioning: " + e.getMessage(), e);
      } catch (Exception e) {
        throw new BranovexPlayerException(2, 19, "Error while fetching licenses: " + e.getMessage(), e);
      }
    }
  }

  // Removes licenses through each manager in order and stops at the first failure.
  void removeLicense() throws BranovexPlayerException {
    if (drmLicenseManagers.isEmpty()) {
      throw new BranovexPlayerException(2, 19, "No DRM license managers found!", null);
    }
    for (DrmLicenseManager<FrameworkMediaCrypto> manager : drmLicenseManagers) {
      try {
        manager.remove();
      } catch (Exception e) {
        throw new BranovexPlayerException(2, 19, "Error while removing licenses: " + e.getMessage(), e);
      }
    }
  }

  // Stores the level that the next decrypt error compares against.
  void updateHdcpLevel(String hdcpLevel) {
    Log.d("PlayerController", "HDCP updated from " + this.lastHdcpLevel + " to " + hdcpLevel);
    this.lastHdcpLevel = hdcpLevel;
  }

  /**
   * Adds the subtitle tracks of the configuration and of a stored download
   */
  private void loadSideloadedSubtitles(PlayerConfig config) {
    // Only subtitle entries are taken from the config; other sideloaded kinds are ignored here.
    for (SideloadedTrack track : config.sideloadedTracks) {
      if (track.trackType == SideloadedTrack.Type.SUBTITLE) {
        addSubtitleTrack(track.url, track.mimeType, track.language, track.label);
      }
    }
    // The download info list may be null when no download is stored for the URL.
    List<Track> sideloadedTracks = DownloadInfo.load(config.contentUrl).getSideloadedTracks();
    if (sideloadedTracks != null) {
      for (Track track : sideloadedTracks) {
        if (track instanceof SubtitleTrack) {
          addSubtitleTrack((SubtitleTrack) track);
        }
      }
    }
  }

  // Each track becomes a single-sample source with unknown duration, read through the modifier
  // factory with flag 1. Its format carries the URL and name as metadata.
  private List<MediaSource> getSideloadedSubtitleMediaSources(List<SubtitleTrack> tracks) {
    List<MediaSource> mediaSources = new ArrayList<>();
    for (SubtitleTrack track : tracks) {
      Format format = new Format.Builder().setId(track.getId()).setSampleMimeType(track.getMimeType())
          .setLanguage(track.getLanguage())
          .setMetadata(new Metadata(new TextTrackMetadata(track.getUrl(), track.getName()))).build();
      mediaSources.add(new SingleSampleMediaSource.Factory(getModifierDataSourceFactory(1))
          .createMediaSource(Uri.parse(track.getUrl()), format, C.TIME_UNSET));
    }
    return mediaSources;
  }

  /**
   * Replaces the sideloaded subtitle tracks stored in the bundle with the given tracks
   */
  private void saveSideloadedSubtitleTracks(Bundle bundle, List<SubtitleTrack> tracks) {
    // An empty list leaves the bundle unchanged, so subtitle entries already in it stay.
    // Non-subtitle sideloaded entries are kept, and subtitle entries are replaced.
    if (tracks.size() > 0) {
      ArrayList<SideloadedTrack> sideloadedTracks = bundle.getParcelableArrayList("INTENT_SIDELOADED_TRACKS_ARRAYLIST");
      if (sideloadedTracks == null) {
        sideloadedTracks = new ArrayList<>();
      } else {
        Iterator<SideloadedTrack> iterator = sideloadedTracks.iterator();
        while (iterator.hasNext()) {
          if (iterator.next().trackType == SideloadedTrack.Type.SUBTITLE) {
            iterator.remove();
          }
        }
      }
      for (SubtitleTrack track : tracks) {
        sideloadedTracks.add(new SideloadedTrack.SubtitleBuilder().url(track.getUrl())
            .mimeType(track.getMimeType()).language(track.getLanguage()).label(track.getName()).get());
      }
      bundle.putParcelableArrayList("INTENT_SIDELOADED_TRACKS_ARRAYLIST", sideloadedTracks);
    }
  }

  // Copies the config but swaps in the controller's live and network configuration, so presets
  // made after the config was built still apply.
  public MediaSource createContentMediaSource(PlayerConfig config, PlayerPlugin plugin) {
    return createContentMediaSourceInternal(new PlayerConfig.Builder(config)
            .liveConfiguration(getLiveConfiguration()).networkConfiguration(getNetworkConfiguration()).get(),
        plugin);
  }

  /**
   * Creates the media source of the plugin, merged with the sideloaded subtitles and clipped if configured
   */
  protected MediaSource createContentMediaSourceInternal(PlayerConfig config, PlayerPlugin plugin) {
    MediaSource source = plugin.createMediaSource(config, this);
    List<MediaSource> subtitleSources = getSideloadedSubtitleMediaSources(playerModel.getSideloadedSubtitleTracks());
    // The main source goes first in the merge, followed by one source per sideloaded subtitle.
    if (!subtitleSources.isEmpty()) {
      subtitleSources.add(0, source);
      source = new MergingMediaSource(subtitleSources.toArray(new MediaSource[subtitleSources.size()]));
    }
    // Either bound alone is enough to clip. A missing start becomes 0 and a missing end becomes
    // end of source; for example only an end of 60,000,000 clips to the first 60 s.
    if (config.clippingStartUs != C.TIME_UNSET || config.clippingEndUs != C.TIME_UNSET) {
      long startUs = config.clippingStartUs == C.TIME_UNSET ? 0L : config.clippingStartUs;
      long endUs;
      if (config.clippingEndUs == C.TIME_UNSET) {
        endUs = C.TIME_END_OF_SOURCE;
      } else {
        endUs = config.clippingEndUs;
      }
      Log.d("PlayerController", "Applying ClippingMediaSource, from " + startUs + " until " + endUs);
      source = new ClippingMediaSource(source, startUs, endUs);
    }
    return source;
  }

  /**
   * @return the ad loader of the first provider that supports the request, or null
   */
  private AdLoader createAdLoader(AdRequest request) {
    // Providers are asked in registration order, and the first non-null loader wins.
    for (int i = 0; i < Adverts.getProviders().size(); i++) {
      AdLoader adLoader = Adverts.getProviders().get(i).createAdLoader(request);
      if (adLoader != null) {
        return adLoader;
      }
    }
    return null;
  }

  /**
   * @return the first plugin that supports the content of the configuration, or null
   */
  protected PlayerPlugin getPlayerPlugin(PlayerConfig config) {
    // Plugins are checked in registration order, and the first that supports both the content type
    // and the DRM configuration wins.
    for (PlayerPlugin plugin : PlayerSDK.getPlayerPlugins()) {
      if (plugin.isFormatSupported(config.contentType, config.drmConfiguration)) {
        return plugin;
      }
    }
    return null;
  }

  // Entered holding the permit that open took; every branch returns it. Analytics start here for
  // type 0, and the loader then waits for SDK initialization off the main thread.
  protected void preparePlayer(ExtraParameters parameters) {
    PlayerConfig config = originalPlayerConfig.get();
    if (config == null) {
      openReleaseLock.release();
      Log.w("PlayerController", "No playback state available, unable to prepare player!");
      return;
    }
    Log.d("PlayerController", "Initializing player backend for: " + config.contentUrl);
    Log.d("PlayerController", "" + getBufferConfiguration());
    Log.d("PlayerController", "" + getLiveConfiguration());
    PlayerPlugin playerPlugin = getPlayerPlugin(config);
    if (playerPlugin != null) {
      if (analyticsSessionType == 0) {
        maybeStartAnalyticsSessions();
      }
      openReleaseLock.release();
      loader = new AsyncPlayerLoader(playerPlugin, parameters);
      loader.execute();
    } else {
      openReleaseLock.release();
      onFatalPlayerException(new BranovexPlayerException(2, 11, "No playback plugin is found", null));
    }
  }

  // Needs both a session and metadata. A session without metadata is logged and written to the
  // crash log instead.
  private void maybeStartAnalyticsSessions() {
    AnalyticsMetaData analyticsMetaData = getAnalyticsMetaData();
    AnalyticsSession session = analyticsSession.get();
    if (analyticsMetaData != null && session != null) {
      session.start(this, analyticsMetaData);
    } else if (session != null) {
      Log.w("PlayerController",
          "Analytics plugin registered, but not meta-data specified! Unable to initialize Analytics session!");
      Crashlog.log("PlayerController",
          "Analytics plugin registered, but not meta-data specified! Unable to initialize Analytics session!");
    }
  }

  // Rejected transitions are logged and the state stays the same. seeking survives only a move
  // into Buffering; for example a seek while Playing keeps it through Buffering and clears it at
  // the next Playing.
  private void maybeChangePlayerState(State newState) {
    State lastState = this.playerState;
    if (lastState != newState) {
      if (isValidPlayerStateTransition(lastState, newState)) {
        onPlayerStateChangeRequested(this.playerState, newState);
        Log.d("PlayerController", "Playback state changed. Last: " + this.playerState + " New: " + newState);
        this.playerState = newState;
        seeking &= newState == State.Buffering;
        onPlayerStateChangeCompleted(newState);
      } else {
        Log.w("PlayerController",
            "Invalid playback state transition. Last: " + this.playerState + " New: " + newState);
      }
    }
  }

  // Idle only moves to Preparing, and Preparing cannot jump straight to Playing. Every other state
  // can go to Idle and Finished, and Finished can go to Buffering, Pausing or Playing when
  // playback restarts.
  private boolean isValidPlayerStateTransition(State from, State to) {
    switch (from) {
      case Idle:
        return to == State.Preparing;
      case Preparing:
        return to == State.Idle || to == State.Buffering || to == State.Pausing || to == State.Finished;
      case Buffering:
        return to == State.Idle || to == State.Pausing || to == State.Playing || to == State.Finished;
      case Pausing:
        return to == State.Idle || to == State.Buffering || to == State.Playing || to == State.Finished;
      case Playing:
        return to == State.Idle || to == State.Buffering || to == State.Pausing || to == State.Finished;
      case Finished:
        return to == State.Idle || to == State.Buffering || to == State.Pausing || to == State.Playing;
      default:
        return false;
    }
  }

  // Runs before the new state is stored. It starts the one view report, reports position, closes
  // an analytics seek span, clears the period on Finished and ends HDMI recovery once playback
  // resumes.
  private void onPlayerStateChangeRequested(State lastState, State newState) {
    if (lastState == State.Buffering && (newState == State.Playing || newState == State.Pausing) && !isViewDataReported) {
      PlayerConfig config = originalPlayerConfig.get();
      if (config != null) {
        isViewDataReported = true;
        new ViewLoader(this, config).start();
        Log.d("PlayerController", "View loader started");
      } else {
        Log.e("PlayerController", "Cannot start view loader with invalid playback state");
      }
    }
    maybeReportContentPosition(newState);
    AnalyticsSession session = analyticsSession.get();
    if ((newState == State.Playing || newState == State.Pausing) && analyticsSeekRequested && session != null) {
      analyticsSeekRequested = false;
      session.seekEnd();
    }
    if (newState == State.Finished && !playerListeners.getTimelineListeners().isEmpty()) {
      currentPeriodIndex = -1;
      playerListeners.firePeriodChanged((Timeline.Period) null);
      playerListeners.firePeriodChanged((com.branovex.android.player.models.Timeline.Period) null);
    }
    // Stays true through Idle, Preparing and Buffering, so a second decrypt error during reopening
    // repeats the HDCP recovery path.
    if (recoveringHdmi) {
      recoveringHdmi = !(newState == State.Pausing || newState == State.Playing);
    }
  }

  private void onPlayerStateChangeCompleted(State state) {
    playerListeners.fireStateChanged(state);
    checkLoopingAfterStateChange(state);
    Crashlog.set("CL-Playback-State", state.toString());
  }

  /**
   * Reports the content position and, while playing, schedules the next report in one second.
   */
  private void maybeReportContentPosition(State playerState) {
    final ExoPlayer player = this.player.get();
    // No content position is reported while an ad is active, and other states report nothing.
    if (!adHelper.adStarted()) {
      long contentPosition = 0;
      switch (playerState) {
        case Playing:
          playerListeners.firePlaybackPositionChanged(player != null ? player.getContentPosition() : contentPosition);
          mainHandler.postDelayed(updateProgressAction, 1000);
          break;
        case Pausing:
        case Finished:
          playerListeners.firePlaybackPositionChanged(player != null ? player.getContentPosition() : contentPosition);
      }
    }
  }

  /**
   * @return estimation of the current bitrate
   */
  public long getBitrateEstimate() {
    return bandwidthMeterWrapper.getBitrateEstimate();
  }

  /**
   * Checks if looping is enabled at the end state of the player
   */
  private void checkLoopingAfterStateChange(State newState) {
    // Looping seeks back to 0 without firing position or analytics seek events.
    if (newState == State.Finished && isLoopingEnabled()) {
      setPosition(0, false);
    }
  }

  /**
   * Translates the ExoPlayer state into one of the {@link State} states.
   */
  private static State translateExoPlayerState(int playbackState, boolean playWhenReady) {
    // READY becomes Playing or Pausing depending on playWhenReady; unknown values are logged and
    // treated as Idle.
    switch (playbackState) {
      case Player.STATE_BUFFERING:
        return State.Buffering;
      case Player.STATE_READY:
        return playWhenReady ? State.Playing : State.Pausing;
      case Player.STATE_ENDED:
        return State.Finished;
      case Player.STATE_IDLE:
        return State.Idle;
      default: {
        Log.e("PlayerController", "Unknown ExoPlayer state: " + playbackState);
        return State.Idle;
      }
    }
  }

  /**
   * Notifies the timeline listeners about the current period if the reason is 0 or the period index changed
   */
  void maybeChangePeriod(int reason) {
    // Announces both ExoPlayer's and the SDK's view of the current period to timeline listeners
    // when the reason is 0 or the index changed, and only when both timelines are non-empty.
    final Player player = this.player.get();
    if (player != null) {
      final int currentPeriodIndex = player.getCurrentPeriodIndex();

      if (reason == 0 || currentPeriodIndex != this.currentPeriodIndex) {
        this.currentPeriodIndex = currentPeriodIndex;

        if (!playerListeners.getTimelineListeners().isEmpty()) {
          Timeline currentTimeline = player.getCurrentTimeline();
          if (!getTimeline().isEmpty() && !currentTimeline.isEmpty()) {
            final Timeline.Period sp = new Timeline.Period();
            playerListeners.firePeriodChanged(currentTimeline.getPeriod(player.getCurrentPeriodIndex(), sp, true));
            playerListeners.firePeriodChanged(getTimeline().getPeriod(player.getCurrentPeriodIndex()));
          }
        }
      }
    }
  }

  // Listeners hear only real changes, so repeated calls with the same speed are silent.
  private void setPlaybackSpeed(float playbackSpeed) {
    if (this.playbackSpeed != playbackSpeed) {
      Log.d("PlayerController", "Setting playback speed: " + playbackSpeed);
      this.playbackSpeed = playbackSpeed;
      playerListeners.fireSpeedChanged(playbackSpeed);
    }
  }

  // With an open config the pitch is fixed at 1; otherwise the single-argument constructor is
  // used.
  private PlaybackParameters getPlaybackParameters(float speed) {
    PlayerConfig config = originalPlayerConfig.get();
    if (config == null) {
      return new PlaybackParameters(speed);
    }
    return new PlaybackParameters(speed, 1.0f);
  }

  // Re-enables audio renderers only when trickplay had remembered an audio track, then forgets it.
  private void restoreTracksBeforeSpeedChange() {
    ExtendedTrackSelector selector = trackSelector.get();
    if (selector == null) {
      return;
    }

    if (selectedAudioTrackBeforeSpeedChange != null) {
      setRenderersEnabled(selector, renderers, C.TRACK_TYPE_AUDIO, true);
      selectedAudioTrackBeforeSpeedChange = null;
    }
  }

    private void onPlayerException(DrmTodayException e, Throwable t) {
        onFatalPlayerException(
                new BranovexPlayerException(2,
                        15,
                        "An error occurred during license acquisition",
                        t,
                        null));
    }


    private void onPlayerException(ParserException e, Throwable t) {
        onFatalPlayerException(new BranovexPlayerException(2,
                30,
                "An error occurred while parsing the Manifest",
                t,
                null));
    }


    // Unwraps the cause: expired keys and provisioning failures get their own errors. A media DRM
    // failure may trigger a DRM fallback reopen, and anything else becomes a generic license
    // error.
    private void onPlayerException(DrmSession.DrmSessionException e, Throwable t) {
        final Throwable cause = e.getCause();
        KeysExpiredException keysExpiredException = Validate.instanceOf(cause, KeysExpiredException.class);
        if (keysExpiredException != null) {
            onPlayerException(keysExpiredException, keysExpiredException);
            return;
        }

        ProvisioningManager.ProvisionException provisionException = Validate.instanceOf(cause,
                ProvisioningManager.ProvisionException.class);
        if (provisionException != null) {
            onFatalPlayerException(new BranovexPlayerException(
                    2,
                    32,
                    "Error during provisioning: " + provisionException.getMessage(),
                    provisionException,
                    null));
            return;
        }

        BranovexMediaDrm.BranovexMediaDrmException branovexMediaDrmException = Validate.instanceOf
                (cause, BranovexMediaDrm.BranovexMediaDrmException.class);
        if (branovexMediaDrmException != null) {
            if (onPlayerException(branovexMediaDrmException)) {
                return;
            }
        }

        onFatalPlayerException(new BranovexPlayerException(2,
                25,
                "An error occurred during license acquisition",
                t,
                null));
    }

    private void onPlayerException(KeysExpiredException e, Throwable t) {
        onFatalPlayerException(new BranovexPlayerException(2,
                18,
                "The current license key expired",
                t,
                null));
    }


    // Reports the exception's cause rather than the throwable passed in.
    private void onPlayerException(BehindLiveWindowException e, Throwable t) {
        onFatalPlayerException(new BranovexPlayerException(2,
                22,
                "Playback position behind live window",
                e.getCause(),
                null));
    }


    private void onPlayerException(HttpDataSource.HttpDataSourceException e, Throwable t) {
        onFatalPlayerException(BranovexPlayerException.createFatal(DownloadException.create(t)));
    }

    // Synchronized with setHdmiState. When HDCP handling is on and the level changed or recovery
    // is already running, the state is saved, an error is reported and the session is released, to
    // be reopened when HDMI connects.
    private synchronized void onPlayerException(MediaCodec.CryptoException e, Throwable t) {
        if (ENABLED_HDCP_HANDLING) {
            Log.d("PlayerController", "Crypto exception error code = " + e.getErrorCode());
            String currentHdcpLevel = getHdcpLevel();
            Log.d("PlayerController", "HDCP level was " + lastHdcpLevel + " now " + currentHdcpLevel + ", HDMI state = " + hdmiState + ", recovering = " + recoveringHdmi);
            if (!Util.areEqual(currentHdcpLevel, lastHdcpLevel) || recoveringHdmi) {
                openBundleOnHdmiConnected = new Bundle();
                // A successful save arms the HDMI reopen. releaseInternal, not release, keeps the
                // wait flag and bundle that release would clear.
                if (saveState(openBundleOnHdmiConnected)) {
                    waitingForHdmiToConnect = true;
                    recoveringHdmi = true;
                    playerListeners.fireError(new BranovexPlayerException(
                            1,
                            35,
                            "HDCP Connection Error",
                            e));
                    releaseInternal();
                    return;
                } else {
                    // Without a saved state the new level is recorded and the error goes on to the
                    // fatal path below.
                    openBundleOnHdmiConnected = null;
                    updateHdcpLevel(currentHdcpLevel);
                }
            }
        }
        onFatalPlayerException(new BranovexPlayerException(2,
                6,
                "Error decrypting video data",
                e,
                e.getMessage() + " " + e.getErrorCode()));
    }

    // Returns the level of the first BranovexDrmSessionManager, or null when there is none.
    private String getHdcpLevel() {
        if (drmLicenseManagers.size() > 0) {
            for (DrmLicenseManager<FrameworkMediaCrypto> d : drmLicenseManagers) {
                if (d instanceof BranovexDrmSessionManager) {
                    return ((BranovexDrmSessionManager) d).getHdcpLevel();
                }
            }
        }
        return null;
    }

    // Only runs when DRM fallback is enabled and the config is a DRM-today type configuration that
    // asked for the best available DRM or already has failures. It returns true only when it
    // reopened with another DRM.
    private boolean onPlayerException(BranovexMediaDrm.BranovexMediaDrmException exception) {
        if (!PlayerSDK.ENABLE_DRM_FALLBACK) {
            Log.d("PlayerController", "DRM fallback is disabled");
            return false;
        }

        final PlayerConfig config = getPlayerConfig();
        if (config == null || !(config.drmConfiguration instanceof DrmTodayConfiguration) ||
                (config.drmConfiguration.drm != Drm.BestAvailable && failedDrms.isEmpty())) {
            return false;
        }

        final Drm currentVideoDrm = config.drmConfiguration.resolvedDrm();
        final Drm currentAudioDrm = config.drmConfiguration.resolvedAudioDrm();
        if (currentVideoDrm != null) {
            // The failed DRM is remembered; selectBestDrm then picks from what failedDrms rules
            // out, and null means nothing is left.
            failedDrms.add(currentVideoDrm);
            final Drm newDrm = DrmUtils.selectBestDrm(failedDrms);
            if (newDrm != null) {
                final DrmConfiguration fallbackConfiguration;
                final DrmConfiguration oldConfiguration = config.drmConfiguration;
                ConfigurationProvider configurationProvider = this.configurationProvider;
                if (configurationProvider != null) {
                    // The configuration provider may substitute the DRM configuration for the
                    // retry; null keeps the old one.
                    final DrmConfiguration providedConfiguration = configurationProvider
                            .getDrmConfiguration(config.drmConfiguration);
                    fallbackConfiguration = providedConfiguration == null ? oldConfiguration : providedConfiguration;
                } else {
                    fallbackConfiguration = oldConfiguration;
                }

                final Drm newAudioDrm = DrmUtils.selectAudioDrm(newDrm, Drm.BestAvailable, failedDrms);
                Log.d("PlayerController", "DRM fallback video: " + currentVideoDrm + " to " + newDrm + ", audio: " + currentAudioDrm + " to " + newAudioDrm);
                final PlayerConfig fallbackConfig = new PlayerConfig.Builder(config)
                        .drmConfiguration(new DrmTodayConfiguration.Builder((DrmTodayConfiguration) fallbackConfiguration).drm(newDrm).audioDrm(newAudioDrm).get())
                        .get();
                // release keeps failedDrms, so repeated fallbacks keep narrowing the choice.
                release();
                open(fallbackConfig);
                return true;
            } else {
                Log.d("PlayerController", "DRM fallback not available");
            }
        } else {
            Log.d("PlayerController", "DRM can not be resolved");
        }
        return false;
    }


    // Parsing and restart failures carrying a manifest URL ask the external source selector for a
    // replacement config. The playback then restarts with position, volume, quality and languages
    // carried over; otherwise a fatal error is reported.
    private void onPlayerException(ManifestFallbackException exception,
                                   Throwable t) {
        PlayerConfig playerConfig = null;
        if (exception.type == ManifestFallbackException.Type.Parsing ||
                exception.type == ManifestFallbackException.Type.Restarting) {
            if (exception.manifestUrl != null &&
                    externalSourceSelector != null &&
                    ((playerConfig = getPlayerConfig()) != null)) {
                playerConfig = externalSourceSelector.onRestart(exception.manifestUrl, playerConfig);
            }
        }

        if (playerConfig != null) {
            Log.w("PlayerController", "Trying to recover by restarting the playback with manifest: " + exception.manifestUrl);
            final PlayerConfig fallbackConfig = maybeUpdateFallbackPlayerConfig(playerConfig);
            release();
            open(fallbackConfig);
            return;
        }

        // Regular, non-fallback exception
        onFatalPlayerException(new BranovexPlayerException(2,
                7,
                exception.getMessage(),
                exception,
                exception.getMessage()));
    }

    /**
     * Notifies error listeners about the given player exception and performs a player release.
     *
     * @param e the fatal player exception.
     */
    private void onFatalPlayerException(BranovexPlayerException e) {
        // Fatal listeners hear first, then the session is released, and plain error listeners hear
        // last, when the controller is already Idle.
        playerListeners.fireFatalErrorOccurred(e);
        release();
        playerListeners.fireError(e);
    }

    /**
     * Method to tell how many concurrent DRM sessions are needed for playback
     */
    int requiredConcurrentSessions() {
        return 1;
    }

    protected DrmConfiguration onCreateRendererContainers(PlayerConfig config) {
        return config.drmConfiguration;
    }

    // Overlays the current session's position, volume, pinned quality and selected languages onto
    // the fallback config; without an open session the config is returned unchanged.
    private PlayerConfig maybeUpdateFallbackPlayerConfig(PlayerConfig playerConfig) {
        final PlayerConfig currentConfig = getPlayerConfig();
        if (currentConfig == null) {
            Log.e("PlayerController", "Can't apply current playback settings");
            return playerConfig;
        }
        final PlayerConfig.Builder builder = new PlayerConfig.Builder(playerConfig);
        builder.positionUs(currentConfig.positionUs);
        builder.volume(currentConfig.volume);
        if (getVideoQualityMode() == -2) {
            final VideoTrackQuality quality = getVideoQuality();
            if (quality != null) {
                builder.abrConfiguration(getAbrConfiguration().update().manualSelection(quality.getFormat()).get());
            }
        }

        final String selectedPreferredAudioLanguage = selectedAudioTrack != null ? selectedAudioTrack.getLanguage() : null;
        if (selectedPreferredAudioLanguage != null) {
            builder.preferredAudioLanguage(selectedPreferredAudioLanguage);
        }

        final String selectedPreferredSubtitleLanguage = selectedSubtitleTrack != null ? selectedSubtitleTrack.getLanguage() : null;
        if (selectedPreferredSubtitleLanguage != null) {
            builder.preferredTextLanguage(selectedPreferredSubtitleLanguage);
        }
        return builder.get();
    }

    /**
     * The SDK communicates with the player using messages. By calling this method you can wait until all renderers of
     * this player have finished processing all messages.
     *
     * @return {@code true} if there was at least one renderer and its messages were sent.
     */
    public boolean waitForMessages() {
        final ExoPlayer player = this.player.get();
        if (player != null && renderers.size() > 0) {
            for (Renderer renderer : renderers) {
                PlayerMessage message = player.createMessage(renderer);
                try {
                    message.setType(10000).send().blockUntilDelivered();
                } catch (InterruptedException e) {
                    Log.e("PlayerController", "Interrupted while waiting for messages to be delivered");
                }
            }
            return true;
        } else {
            return false;
        }
    }

    // Waits for SDK initialization in the background, then on the main thread checks for release
    // and errors, creates renderer containers and builds the player through onRenderers.
    private class AsyncPlayerLoader extends AsyncTask<Void, Void, Throwable> {
        private final PlayerPlugin plugin;
        private final ExtraParameters extraParameters;
        private boolean released;

        AsyncPlayerLoader(PlayerPlugin plugin, ExtraParameters extraParameters) {
            this.plugin = plugin;
            this.extraParameters = extraParameters;
        }

        void release() {
            released = true;
        }

        /**
         * Returns the throwable instead of throwing so onPostExecute can report it as a fatal
         * error.
         */
        @Override
        protected Throwable doInBackground(Void... voids) {
            // Wait for PlayerSDK to be ready async
            try {
                PlayerSDK.waitForInitialization();
                return null;
            } catch (Throwable t) {
                return t;
            }
        }

        @Override
        protected void onPostExecute(Throwable throwable) {
            try {
                // Holds the permit from here through onRenderers; every early exit returns it.
                openReleaseLock.acquire();
            } catch (InterruptedException e) {
                onFatalPlayerException(new BranovexPlayerException(2,
                        0,
                        "Exception during opening player: " + e.getMessage(), e, null));
                return;
            }

            // Check if the player got released already
            if (released) {
                Log.d("PlayerController", "Stop opening released player");
                openReleaseLock.release();
                return;
            }

            // Check if SDK init worked
            List<TrackRendererPlugin.TrackRendererContainer> rendererContainers = null;
            if (throwable != null) {
                openReleaseLock.release();
                onFatalPlayerException(new BranovexPlayerException(2,
                        8,
                        "Error while initializing the SDK", throwable, null));
                return;
            } else {
                final PlayerConfig playerConfig = originalPlayerConfig.get();
                if (playerConfig != null) {
                    try {
                        rendererContainers = plugin.createRendererContainers(PlayerController.this, onCreateRendererContainers(playerConfig));
                    } catch (BranovexPlayerException e) {
                        Log.e("PlayerController", "Error while creating renderers: " + e.getMessage());
                        openReleaseLock.release();
                        onFatalPlayerException(e);
                        return;
                    }
                } else {
                    openReleaseLock.release();
                    onFatalPlayerException(new BranovexPlayerException(2,
                            8,
                            "No PlayerConfig available, unable to start playback", null, null));
                    return;
                }
            }

            // Bit value 8 of the secondary display mask decides whether the MediaRouter callback
            // is needed.
            boolean disableScreenMirroring = (getSecondaryDisplay() & 8) != 8;
            if (disableScreenMirroring && mediaRouterCallback == null) {
                // The permit is dropped while the callback is registered and taken again
                // afterwards, so the released flag is checked a second time.
                openReleaseLock.release();
                DisplayHelper.MediaRouterCallback callback = DisplayHelper.createCallback(getContext().getApplicationContext(), PlayerController.this);
                try {
                    DisplayHelper.addCallback(context.getApplicationContext(), callback);
                } catch (Exception e) {
                    onFatalPlayerException(new BranovexPlayerException(2,
                            8,
                            "Exception trying to add MediaRouter callback: " + e.getMessage(), e, null));
                    return;
                }
                mediaRouterCallback = callback;
                try {
                    openReleaseLock.acquire();
                } catch (InterruptedException e) {
                    onFatalPlayerException(new BranovexPlayerException(2,
                            0,
                            "Exception during opening player: " + e.getMessage(), e, null));
                    return;
                }
                if (released) {
                    Log.d("PlayerController", "Stop opening released player");
                    openReleaseLock.release();
                    return;
                }
            }

            // Preparing is entered only once renderer containers exist, just before the player is
            // built.
            maybeChangePlayerState(State.Preparing);

            // Setup Player and add the plugins to it
            onRenderers(plugin, extraParameters, rendererContainers);
        }
    }

    // Emulates fast playback with a paused player: after each seek it waits for a Pausing state
    // and a rendered frame, or a timeout, then seeks by elapsed time times speed. It runs at most
    // maxSeekFps seeks per second.
    private final class SeekMode extends TrickplayMode {
        /**
         * Bound to the looper of the thread that constructs the mode, which is where
         * updateTrickplayMode runs.
         */
        private final Handler handler = new Handler();
        private boolean resumePlayback;

        private float seekSpeed;
        private long lastTimeNs;
        private long minSeekPeriodNs;

        private long playerPositionMs;
        private StateChangedListener stateChangedListener;
        private boolean firstPause;
        private VideoRendererListener videoRendererListener;
        private boolean pauseReceived;
        private boolean renderedFirstFrame;
        private long seekModeFrameRenderedTimeoutMs;

        SeekMode(ControllerAPIDelegate controllerAPIDelegate) {
            super(controllerAPIDelegate);
        }

        /**
         * Only stops the stepping; the underlying player stays paused from attach.
         */
        @Override
        public void pause() {
            resumePlayback = false;
            maybeRemoveListener();
        }

        /**
         * Restarts stepping if it was stopped; the player itself stays paused.
         */
        @Override
        public void play() {
            resumePlayback = true;
            maybeAddListener();
        }

        /**
         * Records when the seek happened so the next step measures elapsed time from this
         * position.
         */
        @Override
        public void setPosition(long timeUs) {
            final ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                playerPositionMs = timeUs / 1000;
                player.seekTo(playerPositionMs);
                lastTimeNs = System.nanoTime();
            }
        }

        /**
         * Remembers whether playback was running, starts listening and pauses the real player.
         * That pause produces the first Pausing state, which kicks off stepping.
         */
        @Override
        public void attach(PlayerController controller) {
            super.attach(controller);
            resumePlayback = PlayerController.this.getPlayerState() == State.Playing || PlayerController.this.isPlayWhenReady();
            firstPause = true;
            maybeAddListener();
            defaultAPI.pause();
        }

        /**
         * Only listens while stepping should run, and only once per activation; without a player
         * nothing is added.
         */
        private void maybeAddListener() {
            ExoPlayer player = PlayerController.this.player.get();
            if (resumePlayback) {
                if (stateChangedListener == null && player != null) {
                    stateChangedListener = new StateChangedListener();
                    videoRendererListener = new VideoRendererListener();
                    PlayerController.this.addVideoRendererListener(videoRendererListener);
                    PlayerController.this.addPlayerListener(stateChangedListener);
                    // The rendering interval is set to 10 while seeking, and maybeRemoveListener
                    // sets it back to 1000.
                    // Stock ExoPlayer 2.14 has no rendering interval to shorten while seeking.
                }
            }
        }

        /**
         * A mode switch resumes real playback if stepping was running, while a release (true) only
         * drops the listeners.
         */
        @Override
        public void detach(PlayerController controller, boolean releasing) {
            maybeRemoveListener();
            if (!releasing) {
                if (resumePlayback) {
                    // Done, resume
                    defaultAPI.play();
                    resumePlayback = false;
                }
                firstPause = true;
            }
        }

        /**
         * Adds INTENT_START_PLAYING so a reopened session starts playing when stepping was
         * running.
         */
        @Override
        public void saveState(Bundle bundle) {
            super.saveState(bundle);
            bundle.putBoolean("INTENT_START_PLAYING", resumePlayback);
        }

        /**
         * Cancels pending steps and frame timeouts before dropping the listeners, so no step fires
         * after pause or detach.
         */
        private void maybeRemoveListener() {
            handler.removeCallbacks(seekRunnable);
            handler.removeCallbacks(forceRenderedFirstFrameRunnable);
            if (stateChangedListener != null) {
                PlayerController.this.removePlayerListener(stateChangedListener);
                stateChangedListener = null;
            }
            if (videoRendererListener != null) {
                PlayerController.this.removeVideoRendererListener(videoRendererListener);
                videoRendererListener = null;
            }
            ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                // (rendering interval: see maybeAddListener)
            }
        }

        /**
         * Handles audio first: without keepAudioEnabled, the selected audio track is remembered
         * and audio disabled; with it, remembered audio is re-enabled. It then stores speed, seek
         * rate limit and frame timeout and reports the speed.
         */
        @Override
        public void applyTrickPlayConfig(TrickplayConfiguration trickplayConfiguration) {
            maybeAddListener();
            super.applyTrickPlayConfig(trickplayConfiguration);
            if (!trickplayConfiguration.keepAudioEnabled) {
                if (selectedAudioTrack != null) {
                    selectedAudioTrackBeforeSpeedChange = selectedAudioTrack;
                    setAudioEnabled(false);
                }
            } else {
                if (selectedAudioTrackBeforeSpeedChange != null) {
                    selectedAudioTrackBeforeSpeedChange = null;
                    setAudioEnabled(true);
                }
            }
            seekSpeed = trickplayConfiguration.speed;
            // Example: maxSeekFps 4 gives a minimum of 250,000,000 ns between seeks.
            minSeekPeriodNs = (long) (1e9 / trickplayConfiguration.maxSeekFps);
            seekModeFrameRenderedTimeoutMs = trickplayConfiguration.seekModeFrameRenderedTimeoutMs;
            PlayerController.this.setPlaybackSpeed(seekSpeed);
        }

        /**
         * A step needs both the Pausing state after the last seek and a rendered frame. Without
         * the frame, a timeout pretends one arrived so stepping cannot stall.
         */
        void maybeScheduleNextSeek() {
            if (pauseReceived) {
                if (renderedFirstFrame) {
                    renderedFirstFrame = false;
                    pauseReceived = false;
                    handler.removeCallbacks(forceRenderedFirstFrameRunnable);
                    handler.post(seekRunnable);
                } else {
                    // Each call without a frame posts another timeout; they are all removed once a
                    // frame arrives.
                    handler.postDelayed(forceRenderedFirstFrameRunnable, seekModeFrameRenderedTimeoutMs);
                }
            }
        }

        private final Runnable seekRunnable = new Runnable() {
            @Override
            public void run() {
                // Steps only while paused. Seeks closer together than the minimum period are
                // postponed by the remainder, and the seek distance is elapsed milliseconds times
                // speed; for example 250 ms at speed 8 moves 2000 ms.
                ExoPlayer player = PlayerController.this.player.get();
                if (player != null) {
                    if (PlayerController.this.getPlayerState() == State.Pausing) {
                        long timeNs = System.nanoTime();
                        long periodNs = timeNs - lastTimeNs;
                        if (periodNs < minSeekPeriodNs) {
                            // Too fast, batch
                            long sleepMs = TimeUtils.ns2ms(minSeekPeriodNs - periodNs);
                            handler.postDelayed(this, sleepMs);
                            return;
                        }
                        lastTimeNs = timeNs;
                        long periodMs = TimeUtils.ns2ms(periodNs);
                        long seekMs = (long) (periodMs * seekSpeed);
                        playerPositionMs = player.getCurrentPosition();
                        // Nothing happens for a zero step, or for a backward step at position 0;
                        // for example position 0 with -500 ms stays put.
                        if (seekMs != 0 && (playerPositionMs != 0 || seekMs > 0)) {
                            long duration = player.getDuration();
                            // Forward stepping stops once the position reaches a known duration;
                            // backward steps clamp at 0.
                            if (duration == C.TIME_UNSET || player.getCurrentPosition() < duration) {
                                playerPositionMs += seekMs;
                                if (playerPositionMs < 0) {
                                    playerPositionMs = 0;
                                }
                                player.seekTo(playerPositionMs);
                            }
                        }
                    }
                }
            }
        };

        private final Runnable forceRenderedFirstFrameRunnable = new Runnable() {
            @Override
            public void run() {
                renderedFirstFrame = true;
                maybeScheduleNextSeek();
            }
        };

        private final class VideoRendererListener extends AbstractVideoRendererListener {
            @Override
            public void onRenderedFirstFrame(Surface surface) {
                renderedFirstFrame = true;
                maybeScheduleNextSeek();
            }
        }

        /**
         * The first Pausing after attach nudges the player 100 ms ahead to start the cycle; later
         * Pausing states mark the seek as done.
         */
        private final class StateChangedListener extends AbstractPlayerListener {
            @Override
            public void onStateChanged(State state) {
                ExoPlayer player = PlayerController.this.player.get();
                if (state == State.Pausing && player != null) {
                    if (firstPause) {
                        firstPause = false;
                        playerPositionMs = player.getCurrentPosition();
                        lastTimeNs = System.nanoTime();
                        player.seekTo(playerPositionMs + 100);
                    } else {
                        pauseReceived = true;
                        maybeScheduleNextSeek();
                    }
                }
            }
        }
    }

    // Bridges ExoPlayer callbacks into controller state, listener events, analytics, the ad loader
    // and error mapping.
    private final class ExoPlayerEventListener implements Player.EventListener {

        @Override
        public void onTimelineChanged(final Timeline timeline, int reason) {
            final Object manifest = player.get() == null ? null : player.get().getCurrentManifest();
            ExoPlayer player = PlayerController.this.player.get();
            // The timeline manager sees every change, including empty timelines, before any
            // listener is told.
            timelineManager.onExoTimelineChanged(timeline);

            if (player != null && !timeline.isEmpty()) {
                // Playlist and source updates re-read the current period and DASH thumbnails and
                // notify timeline, timeline-changed and period-changed listeners, each only if
                // someone is registered.
                if (((reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED)
                        || (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE))) {
                    currentPeriodIndex = player.getCurrentPeriodIndex();

                    if (manifest instanceof DashManifest) {
                        DashManifest dashManifest = (DashManifest) manifest;
                        ExtendedTrackSelector.extractDashThumbnails(dashManifest, timeline, playerModel);
                    }

                    if (!playerListeners.getTimelineListeners().isEmpty()) {
                        playerListeners.fireTimelineChanged(timeline, manifest);
                        Timeline.Period period = new Timeline.Period();
                        playerListeners.firePeriodChanged(timeline.getPeriod(player.getCurrentPeriodIndex(), period, true));
                    }
                    if (!playerListeners.getTimelineChangedListeners().isEmpty()) {
                        playerListeners.fireTimelineChanged(PlayerController.this.getTimeline());
                    }
                    if (!playerListeners.getPeriodChangedListeners().isEmpty()) {
                        playerListeners.firePeriodChanged(PlayerController.this.getTimeline().getPeriod(player.getCurrentPeriodIndex()));
                    }
                }

                // Duration and seek range are re-announced on every non-empty change, and catchup
                // re-evaluates the updated manifest.
                Timeline.Window window = new Timeline.Window();
                long windowDuration = timeline.getWindow(player.getCurrentWindowIndex(), window).getDurationUs();
                if (windowDuration >= 0L) {
                    playerListeners.fireDurationChanged(windowDuration);
                }
                playerListeners.fireSeekRangeChanged(0L, window.getDurationMs());

                catchupManager.manifestUpdated();
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            AnalyticsSession analyticsSession = PlayerController.this.analyticsSession.get();
            if (analyticsSession != null) {
                analyticsSession.onExoPlayerStateChanged(playWhenReady, playbackState);
            }

            AdLoader adLoader = PlayerController.this.adLoader.get();
            if (adLoader != null) {
                adLoader.onPlayerStateChanged(playWhenReady, playbackState);
            }

            ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                // An ad that ends the playlist leaves content unfinished; the flag makes the next
                // content state seek to the end.
                if (player.isPlayingAd() && playbackState == Player.STATE_ENDED) {
                    waitingForContentFinished = true;
                    seekToEndRequested = false;
                }
                if (waitingForContentFinished && !player.isPlayingAd()) {
                    if (!seekToEndRequested) {
                        // Seeks 1 ms before the content end, once; for example a 600,000 ms
                        // duration seeks to 599,999.
                        player.seekTo(player.getContentDuration() - 1L);
                        seekToEndRequested = true;
                    }
                    if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) {
                        waitingForContentFinished = false;
                    }
                }
            }

            if (!waitingForContentFinished) {
                maybeChangePlayerState(translateExoPlayerState(playbackState, playWhenReady));
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            maybeChangePeriod(reason);

            AdLoader adLoader = PlayerController.this.adLoader.get();
            if (adLoader != null) {
                adLoader.onPositionDiscontinuity(reason);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            Throwable exc = e.getCause();

            // Prefer an error reported by a BranovexDrmSessionManager over the
            // cause of the playback exception.
            for (DrmLicenseManager<FrameworkMediaCrypto> manager : drmLicenseManagers) {
                if (!(manager instanceof BranovexDrmSessionManager)) {
                    continue;
                }
                Throwable managerError = ((BranovexDrmSessionManager) manager).getError();
                if (managerError != null) {
                    // The first manager error found is used
                    exc = managerError;
                    break;
                }
            }

            if (exc != null) {
                ParserException pe = Validate.instanceOf(exc, ParserException.class);
                if (pe != null) {
                    onPlayerException(pe, exc);
                    return;
                }

                DrmTodayException dte = Validate.instanceOf(exc, DrmTodayException.class);
                if (dte != null) {
                    onPlayerException(dte, exc);
                    return;
                }

                DrmSession.DrmSessionException dse = Validate.instanceOf(exc, DrmSession.DrmSessionException.class);
                if (dse != null) {
                    onPlayerException(dse, exc);
                    return;
                }

                KeysExpiredException kee = Validate.instanceOf(exc, KeysExpiredException.class);
                if (kee != null) {
                    onPlayerException(kee, exc);
                    return;
                }

                ManifestFallbackException mfe = Validate.instanceOf(exc, ManifestFallbackException.class);
                if (mfe != null) {
                    onPlayerException(mfe, exc);
                    return;
                }

                BehindLiveWindowException blwe = Validate.instanceOf(exc, BehindLiveWindowException.class);
                if (blwe != null) {
                    onPlayerException(blwe, exc);
                    return;
                }


                HttpDataSource.HttpDataSourceException hdse = Validate.instanceOf(exc, HttpDataSource.HttpDataSourceException.class);
                if (hdse != null) {
                    onPlayerException(hdse, exc);
                    return;
                }

                MediaCodec.CryptoException cce = Validate.instanceOf(exc, MediaCodec.CryptoException.class);
                if (cce != null) {
                    onPlayerException(cce, exc);
                    return;
                }

                // getMessage may be null; calling equals on the literal handles that.
                String msg = exc.getMessage();
                if ("License Expired".equals(msg)) {
                    // An expired license reported only by its message is mapped to a license expiry error
                    onFatalPlayerException(new BranovexPlayerException(2,
                            18, "The current license key expired", exc));
                    return;
                }
            }

            // Wraps the ExoPlaybackException itself, not its cause.
            onFatalPlayerException(new BranovexPlayerException(2,
                    11, "An error occurred during playback", e));
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            setPlaybackSpeed(playbackParameters.speed);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onSeekProcessed() {
            playerListeners.fireSeekCompleted();
            AnalyticsSession session = analyticsSession.get();
            if (session != null) {
                session.seekProcessed();
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        public void onFullyBuffered() {
            playerListeners.fireOnFullyBuffered();
        }

        public void onPeriodPrepared(MediaPeriod mediaPeriod, TrackSelectionArray trackSelections) {

        }
    }

    // Runs once per session when playback first leaves Buffering. It sends the SDK license key and
    // device, content and DRM details to the registration endpoint, and may end the session on
    // some responses.
    private final class ViewLoader extends Thread {

        private final boolean live;
        private final String userId;
        private final String assetId;
        private final String sessionId;
        private final int contentType;
        private final DrmConfiguration drmConfiguration;
        private final PlayerController controller;

        /**
         * A non-empty user id in the config replaces the one from the DRM configuration; ids
         * default to empty strings.
         */
        private ViewLoader(PlayerController controller, PlayerConfig config) {
            String assetId = "";
            String userId = "";
            String sessionId = "";

            DrmConfiguration drm = config.drmConfiguration;
            if (drm != null) {
                if (drm instanceof DrmTodayConfiguration) {
                    DrmTodayConfiguration dtc = (DrmTodayConfiguration) drm;
                    userId = dtc.userId;
                    assetId = dtc.assetId;
                    sessionId = dtc.sessionId;
                }
            }

            if (config.userID != null && config.userID.length() > 0) {
                userId = config.userID;
            }


            this.userId = userId;
            this.assetId = assetId;
            this.sessionId = sessionId;
            // Read on the constructing thread, at the first Playing or Pausing state.
            this.live = controller.isLive();
            this.contentType = config.contentType;
            this.controller = controller;
            this.drmConfiguration = drm;
        }

        @Override
        public void run() {
            LicenseLoader licenseLoader = PlayerSDK.licenseLoader;
            if (licenseLoader == null) {
                postErrorAndDestroy(23, "Unable to access License Loader (PlayerSDK.licenseLoader is null)");
                return;
            }

            // A failed load posts an error and destroy but does not return, so the request below
            // still runs.
            byte[] key = new byte[0];
            try {
                key = licenseLoader.getLicenseData();
            } catch (Exception e) {
                Log.e("PlayerController", "Failed to load license data: " + e.getMessage(), e);
                postErrorAndDestroy(23, "Failed to load license data: " + e.getMessage());
            }
            InputStream in = null;
            HttpURLConnection conn = null;
            String rawResponse = null;

            int response = 0;

            try {
                ContentResolver resolver = PlayerController.this.context.getContentResolver();
                // Without a content resolver the registration is skipped silently.
                if (resolver == null) {
                    Log.w("PlayerController", "Skipping registration, no content resolver");
                    return;
                }

                // Plugin ids are lower-cased with spaces turned into underscores and kept sorted
                // without duplicates, so the header value is stable.
                Set<String> plugins = new TreeSet<>();

                for (Plugin plugin : PlayerSDK.getPlugins()) {
                    if (plugin.getId() != null) {
                        plugins.add(plugin.getId().replaceAll(" ", "_").toLowerCase());
                    }
                }

                // If subtitles-native-cl is present, it takes precedence over subtitles-native.
                if (plugins.contains("subtitles-native-cl")) {
                    plugins.remove("subtitles-native");
                }

                String pluginsString = StringUtils.join(plugins, " ");

                // Tags the thread's traffic with its id when the current tag is negative and the
                // id fits in an int.
                if (TrafficStats.getThreadStatsTag() < 0) {
                    long id = Thread.currentThread().getId();
                    if (id < Integer.MAX_VALUE) {
                        TrafficStats.setThreadStatsTag((int) id);
                    }
                }

                String android_id = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);

                URL url = new URL("https://downloads.branovex.com/r/register/");
                conn = (HttpURLConnection) url.openConnection();
                // 5 s to connect and 20 s to read.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(20000);
                conn.setRequestMethod("GET");
                // The key bytes are turned into a String with the platform default charset.
                conn.setRequestProperty("CL-KEY", new String(key));
                conn.setRequestProperty("CL-SDK-VERSION", PlayerSDK.getVersion());
                conn.setRequestProperty("CL-USER-ID", userId);
                conn.setRequestProperty("CL-ASSET-ID", assetId);
                conn.setRequestProperty("CL-SESSION-ID", sessionId);
                conn.setRequestProperty("CL-PLAYBACK-TYPE", live ? "live" : "vod");
                conn.setRequestProperty("CL-CONTENT-TYPE", getContentType(contentType));
                conn.setRequestProperty("CL-DEVICE-ID", android_id);
                conn.setRequestProperty("CL-DEVICE-BRAND", Build.MANUFACTURER);
                conn.setRequestProperty("CL-DEVICE-MODEL", Build.MODEL);
                conn.setRequestProperty("CL-OS-FAMILY", "Android");
                conn.setRequestProperty("CL-OS-VERSION", Integer.toString(Build.VERSION.SDK_INT));
                conn.setRequestProperty("CL-PLUGINS", pluginsString);
                conn.setRequestProperty("CL-DRM", getDrmType(this.drmConfiguration));
                conn.setRequestProperty("CL-DRM-CDM", getCdmType(this.drmConfiguration));
                conn.setRequestProperty("CL-DRM-SEC-LEVEL", getDrmSecurityLevel(this.drmConfiguration));
                conn.setRequestProperty("CL-DRM-OFFLINE", getDrmOfflineFlag(this.drmConfiguration));
                conn.connect();
                response = conn.getResponseCode();

                // Error responses are read from the error stream so the body can appear in the
                // error message.
                if (response < 400) {
                    in = conn.getInputStream();
                } else {
                    in = conn.getErrorStream();
                }

                rawResponse = IOUtils.toString(in);

            } catch (FileNotFoundException e1) {
                // Without a response code this counts as not found
                if (response == 0) {
                    response = 404;
                }
            } catch (Exception e) {
                Log.w("PlayerController", "Error while registering view: " + e.getMessage(), e);
                return;
            } finally {
                if (in != null) {
                    IOUtils.closeQuietly(in);
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // When getIlv returns true, no response code leads to an error.
            if (!getIlv(key)) {
                int errorCode;
                String msg;

                // 404 and 403 map to error 23, with the response body for 403, and 412 maps to 29;
                // any other code does nothing.
                switch (response) {
                    case 404:
                    case 403:
                        errorCode = 23;
                        msg = response == 404 ? "branoVex Player License invalid!" : "branoVex Player License invalid: " + rawResponse;
                        break;
                    case 412:
                        errorCode = 29;
                        msg = "UserID is required for playback";
                        break;
                    default:
                        return;
                }

                postErrorAndDestroy(errorCode, msg);
            }
        }

        /**
         * Posted to the main handler: the fatal error releases the session, then the controller is
         * destroyed.
         */
        private void postErrorAndDestroy(final int errorCode, final String msg) {
            controller.getMainHandler().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            onFatalPlayerException(new BranovexPlayerException(2,
                                    errorCode, null, null, msg));
                            controller.destroy();
                        }
                    }
            );
        }

        // Reads the "ilv" flag from the Base64 JSON payload of a three-part license key.
        private boolean getIlv(byte[] key) {
            // Needs exactly three dot-separated parts. The middle part is Base64 JSON whose
            // boolean "ilv" field is returned, and any parse failure gives false.
            boolean isLiveLicense = false;
            try {
                Charset utf8 = Charset.forName("UTF-8");
                String[] parts = new String(key, utf8).split("\\.");

                if (parts.length == 3) {
                    byte[] payloadBytes = Base64.decode(parts[1], Base64.DEFAULT);
                    String payload = new String(payloadBytes, utf8);
                    JSONObject payloadJSON = new JSONObject(payload);
                    if (payloadJSON.has("ilv")) {
                        isLiveLicense = payloadJSON.getBoolean("ilv");
                    }
                }
            } catch (Exception e) {
                Log.e("PlayerController", "Error reading ILV : " + e.getMessage());
            }

            return isLiveLicense;
        }

        /**
         * DRM-today type configurations and OMA CDMs share one label, other DRM configurations get
         * "custom", and no DRM gives "no".
         */
        private String getDrmType(DrmConfiguration drm) {
            if (drm != null) {
                String cdmType = getCdmType(drm);
                if (drm instanceof DrmTodayConfiguration || cdmType.equals("oma")) {
                    return "drmtoday";
                } else {
                    return "custom";
                }
            }
            return "no";
        }

        /**
         * Maps the resolved DRM to a short CDM label; other DRMs give an empty string.
         */
        private String getCdmType(DrmConfiguration drm) {
            if (drm != null) {
                switch (drm.resolvedDrm()) {
                    case Playready:
                        return "pr";
                    case Widevine:
                        return "wv";
                    case Oma:
                        return "oma";
                    default:
                }
            }
            return "";
        }

        /**
         * Maps security levels to L1, L2 and L3 labels; anything else gives an empty string.
         */
        private String getDrmSecurityLevel(DrmConfiguration drm) {
            if (drm != null) {
                switch (drm.getSecurityLevel()) {
                    case ROOT_OF_TRUST:
                        return "L2";
                    case SOFTWARE:
                        return "L3";
                    case SECURE_MEDIA_PATH:
                        return "L1";
                }
            }
            return "";
        }

        /**
         * "true" only when an offline id exists and the key store holds an entry for it.
         */
        private String getDrmOfflineFlag(DrmConfiguration drm) {
            return (drm != null && drm.offlineId != null && PlayerController.getKeyStore() != null && PlayerController.getKeyStore().get(drm.offlineId) != null) ? "true" : "false";
        }

        /**
         * Content type codes: 0 dash, 1 hls, 2 ss, 3 mp4, anything else empty.
         */
        private String getContentType(int ct) {
            switch (ct) {
                case 0:
                    return "dash";
                case 1:
                    return "hls";
                case 3:
                    return "mp4";
                case 2:
                    return "ss";
                default:
                    return "";
            }
        }
    }

    // Changes real playback speed through PlaybackParameters; play, pause and seek go to a plain
    // delegate. appliedSpeed starts at 0, so the first valid speed is always applied.
    private final class DecoderMode extends PlayerController.TrickplayMode {
        private float appliedSpeed;

        DecoderMode(PlayerController.ControllerAPIDelegate trickPlayApi) {
            super(trickPlayApi);
            this.appliedSpeed = 0.0F;
        }

        public void play() {
            this.defaultAPI.play();
        }

        public void pause() {
            this.defaultAPI.pause();
        }

        public void setPosition(long timeUs) {
            this.defaultAPI.setPosition(timeUs);
        }

        public void applyTrickPlayConfig(TrickplayConfiguration config) {
            super.applyTrickPlayConfig(config);
            float speed = config.speed;
            // Zero and negative speeds are rejected with a warning.
            if (speed <= 0.0F) {
                Log.w("PlayerController", "Cannot set a speed to " + speed);
            } else if (speed != this.appliedSpeed) {
                ExoPlayer player = PlayerController.this.player.get();
                ExtendedTrackSelector trackSelector = PlayerController.this.trackSelector.get();
                // Without a player or selector nothing is applied, and appliedSpeed stays as it
                // was, so the next call tries again.
                if (player != null && trackSelector != null) {
                    if (!config.keepAudioEnabled) {
                        if (PlayerController.this.selectedAudioTrack != null) {
                            PlayerController.this.selectedAudioTrackBeforeSpeedChange = PlayerController.this.selectedAudioTrack;
                            this.setAudioEnabled(false);
                        }
                    } else if (PlayerController.this.selectedAudioTrackBeforeSpeedChange != null) {
                        PlayerController.this.selectedAudioTrackBeforeSpeedChange = null;
                        this.setAudioEnabled(true);
                    }

                    Log.d("PlayerController", "Playback-Speed set to " + speed);
                    PlaybackParameters playbackParams = PlayerController.this.getPlaybackParameters(speed);
                    player.setPlaybackParameters(playbackParams);
                    // On API level 23 a 1 ms seek past the content position follows the speed
                    // change, and the post-ad wait flag is cleared so that seek's states are not
                    // suppressed.
                    if (Build.VERSION.SDK_INT == 23) {
                        PlayerController.this.waitingForContentFinished = false;
                        player.seekTo(player.getContentPosition() + 1L);
                    }

                    PlayerController.this.setPlaybackSpeed(speed);
                    this.appliedSpeed = speed;
                }

            }
        }

        /**
         * Restoring audio is left to DefaultAPI.attach, which re-enables it through
         * restoreTracksBeforeSpeedChange.
         */
        public void detach(PlayerController playerController, boolean disconnected) {
        }
    }

    // The ad interface exposed to callers. It routes ad events to AdHelper, scheduling and UI
    // calls to the current loader, and skip and click calls through a proxy that survives loader
    // changes.
    private final class AdInterfaceImpl implements AdInterface {
        AdApiProxy adApiProxy = new AdApiProxy();
        private Boolean pendingShowAdUi = null;

        /**
         * A queued showAdUi request is delivered to the new loader once and then dropped.
         */
        void onLoaderSet(AdLoader loader) {
            if (loader == null) {
                this.adApiProxy.setDelegate((AdApi)null);
            } else {
                this.adApiProxy.setDelegate(loader.getAdApi());
                if (this.pendingShowAdUi != null) {
                    loader.showAdUi(this.pendingShowAdUi);
                    this.pendingShowAdUi = null;
                }
            }

        }

        public void addAdListener(AdInterface.Listener listener) {
            PlayerController.this.playerListeners.addListener(listener);
        }

        public void removeAdListener(AdInterface.Listener listener) {
            PlayerController.this.playerListeners.removeListener(listener);
        }

        /**
         * True only with an ad loader and a player currently playing an ad; the track setters
         * refuse changes while it is true.
         */
        public boolean isPlaying() {
            ExoPlayer player = PlayerController.this.player.get();
            return PlayerController.this.adLoader.get() != null && player != null && player.isPlayingAd();
        }

        /**
         * Ad position in microseconds while an ad plays, otherwise 0.
         */
        public long getPosition() {
            ExoPlayer player = PlayerController.this.player.get();
            if (player != null && player.isPlayingAd()) {
                long position = player.getCurrentPosition() * 1000L;
                return position >= 0L ? position : 0L;
            } else {
                return 0L;
            }
        }

        public void adStarted(Ad ad) {
            PlayerController.this.adHelper.adStarted(ad);
        }

        public void adCompleted() {
            PlayerController.this.adHelper.adCompleted();
        }

        public void adError(BranovexPlayerException error) {
            PlayerController.this.adHelper.adError(error);
        }

        public void adSkipped() {
            PlayerController.this.adHelper.adSkipped();
        }

        /**
         * Null requests throw. Requests are ignored while an ad plays or when no loader exists.
         */
        public void scheduleAd(AdRequest adRequest) {
            Assertions.checkNotNull(adRequest, "Cannot schedule a null adRequest");
            if (this.isPlaying()) {
                Log.w("PlayerController", "Already playing an ad. Ignoring ad scheduling request.");
            } else {
                AdLoader loader = PlayerController.this.adLoader.get();
                if (loader == null) {
                    Log.w("PlayerController", "No AdLoader available. Ignoring ad scheduling request.");
                } else {
                    loader.scheduleAd(adRequest);
                }
            }
        }

        /**
         * Without a loader only the latest request is kept, and onLoaderSet applies it.
         */
        public void showAdUi(boolean show) {
            AdLoader loader = PlayerController.this.adLoader.get();
            if (loader != null) {
                loader.showAdUi(show);
            } else {
                this.pendingShowAdUi = show;
            }

        }

        public AdApi getAdApi() {
            return this.adApiProxy;
        }

        /**
         * Calls do nothing while no loader is attached.
         */
        private final class AdApiProxy implements AdApi {
            private AdApi delegate;

            void setDelegate(AdApi delegate) {
                this.delegate = delegate;
            }

            public void skipAd() {
                if (this.delegate != null) {
                    this.delegate.skipAd();
                }

            }

            public void clickthrough() {
                if (this.delegate != null) {
                    this.delegate.clickthrough();
                }

            }
        }
    }

    // Tracks at most one active ad and polls its position every second on the main handler while
    // the position can be computed.
    private final class AdHelper {
        private final Runnable updateProgressAction;
        private Ad ad;
        private long lastPositionMs;

        private AdHelper() {
            this.lastPositionMs = -1L;
            this.updateProgressAction = new Runnable() {
                public void run() {
                    AdHelper.this.maybeReportAdsPosition();
                }
            };
        }

        /**
         * For stream type 1 the player position is used while an ad plays. For type 0 with a known
         * ad position, the offset from the ad start is used; for example 65,000 ms with an ad at
         * 60,000 ms gives 5000. Listeners hear only changed values.
         */
        private void maybeReportAdsPosition() {
            if (this.ad != null) {
                ExoPlayer player = PlayerController.this.player.get();
                long position = -1L;
                if (player != null) {
                    if (this.ad.streamType == 1) {
                        if (player.isPlayingAd()) {
                            position = player.getCurrentPosition();
                        }
                    } else if (this.ad.streamType == 0 && this.ad.positionMs != C.TIME_UNSET) {
                        position = player.getCurrentPosition() - this.ad.positionMs;
                    }
                }

                // Polling stops by itself once the position can no longer be computed.
                if (position != -1L) {
                    if (position != this.lastPositionMs) {
                        this.lastPositionMs = position;
                        PlayerController.this.playerListeners.fireOnAdSetPlaybackPosition(position);
                    }

                    PlayerController.this.mainHandler.postDelayed(this.updateProgressAction, 1000L);
                }
            }
        }

        private boolean adStarted() {
            return this.ad != null;
        }

        /**
         * Ignored while an ad is active; a null ad starts nothing.
         */
        private void adStarted(Ad ad) {
            if (!this.adStarted()) {
                this.ad = ad;
                this.lastPositionMs = -1L;
                if (ad != null) {
                    AnalyticsSession analyticsSession = PlayerController.this.analyticsSession.get();
                    if (analyticsSession != null) {
                        analyticsSession.adStart(ad);
                    }

                    PlayerController.this.playerListeners.fireOnAdStarted(ad);
                    this.maybeReportAdsPosition();
                }
            }

        }

        /**
         * Stops polling, sends a final position and ends the ad. Content position reporting
         * resumes unless ad.position is 2.
         */
        private void adCompleted() {
            if (this.adStarted()) {
                PlayerController.this.mainHandler.removeCallbacks(this.updateProgressAction);
                AnalyticsSession analyticsSession = PlayerController.this.analyticsSession.get();
                if (analyticsSession != null) {
                    analyticsSession.adStop();
                }

                boolean postRoll = false;
                if (this.ad != null) {
                    postRoll = this.ad.position == 2;
                    this.maybeReportAdsPosition();
                    this.ad = null;
                }

                this.lastPositionMs = -1L;
                PlayerController.this.playerListeners.fireOnAdCompleted();
                if (!postRoll) {
                    PlayerController.this.maybeReportContentPosition(PlayerController.this.getPlayerState());
                }
            }

        }

        /**
         * Reported whether or not an ad is active, and it does not end the current ad.
         */
        private void adError(BranovexPlayerException error) {
            AnalyticsSession analyticsSession = PlayerController.this.analyticsSession.get();
            if (analyticsSession != null) {
                analyticsSession.adError(error);
            }

            PlayerController.this.playerListeners.fireOnAdError(error);
        }

        /**
         * Only reported while an ad is active; the ad stays current until adCompleted.
         */
        private void adSkipped() {
            if (this.adStarted()) {
                AnalyticsSession analyticsSession = PlayerController.this.analyticsSession.get();
                if (analyticsSession != null) {
                    analyticsSession.adSkipped();
                }

                PlayerController.this.playerListeners.fireOnAdSkipped();
            }

        }
    }

    // Plain delegate acting directly on the player; it also restores remembered audio when it
    // becomes active again.
    private class DefaultAPI implements PlayerController.ControllerAPIDelegate {
        public void play() {
            PlayerController.this.playWhenReady = true;
            PlayerController.this.waitingForContentFinished = false;
            // A deferred analytics start (type 1) begins on the first play.
            if (PlayerController.this.analyticsSessionType == 1) {
                PlayerController.this.analyticsSessionType = 0;
                PlayerController.this.maybeStartAnalyticsSessions();
            }

            ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                Log.i("PlayerController", "Play");
                // The focus proxy is created in onRenderers right after the player, so it exists
                // whenever the player does.
                PlayerController.this.audioFocusManagerProxy.updateAudioFocus(PlayerController.this.playWhenReady, player.getPlaybackState());
                player.setPlayWhenReady(PlayerController.this.playWhenReady);
            }

        }

        public void pause() {
            PlayerController.this.playWhenReady = false;
            PlayerController.this.waitingForContentFinished = false;
            ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                Log.i("PlayerController", "Pause");
                PlayerController.this.audioFocusManagerProxy.updateAudioFocus(PlayerController.this.playWhenReady, player.getPlaybackState());
                player.setPlayWhenReady(PlayerController.this.playWhenReady);
            }

        }

        /**
         * Microseconds to milliseconds for ExoPlayer.
         */
        public void setPosition(long timeUs) {
            ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                player.seekTo(timeUs / 1000L);
            }

        }

        /**
         * Normal playback always runs at speed 1 with pitch 1.
         */
        public void applyTrickPlayConfig(TrickplayConfiguration config) {
            ExoPlayer player = PlayerController.this.player.get();
            if (player != null) {
                PlaybackParameters playbackParameters = PlayerController.this.getPlaybackParameters(1.0F);
                player.setPlaybackParameters(playbackParameters);
            }

            PlayerController.this.setPlaybackSpeed(1.0F);
        }

        public void attach(PlayerController playerController) {
            PlayerController.this.restoreTracksBeforeSpeedChange();
        }

        public void detach(PlayerController playerController, boolean disconnected) {
            // Remembers the audio track when leaving plain mode, so a speed mode that drops audio
            // can restore it later.
            PlayerController.this.selectedAudioTrackBeforeSpeedChange = PlayerController.this.selectedAudioTrack;
        }

        public void saveState(Bundle state) {
        }
    }

    // Base for speed modes: keeps its own plain delegate for real playback and records the track
    // groups that were in use before the mode started.
    private abstract class TrickplayMode implements PlayerController.ControllerAPIDelegate {
        protected final PlayerController.DefaultAPI defaultAPI;
        private int previousVideoTrackGroupIndex;
        private int previousAudioTrackGroupIndex;

        TrickplayMode(PlayerController.ControllerAPIDelegate trickPlayApi) {
            // The delegate passed in is not kept; a new DefaultAPI serves instead.
            this.defaultAPI = PlayerController.this.new DefaultAPI();
        }

        public void applyTrickPlayConfig(TrickplayConfiguration config) {
        }

        protected void setAudioEnabled(boolean enabled) {
            ExtendedTrackSelector trackSelector = PlayerController.this.trackSelector.get();
            if (trackSelector != null) {
                // Track type 1 is C.TRACK_TYPE_AUDIO, so this enables or disables every audio
                // renderer.
                PlayerController.this.setRenderersEnabled(trackSelector, PlayerController.this.renderers, 1, enabled);
            }

        }

        public void attach(PlayerController playerController) {
            // Needs an open session, since it reads the opening config; selected tracks override
            // the configured group indices.
            this.previousVideoTrackGroupIndex = PlayerController.this.originalPlayerConfig.get().videoTrackGroupIndex;
            VideoTrack selectedVideoTrack = PlayerController.this.getVideoTrack();
            if (selectedVideoTrack != null) {
                this.previousVideoTrackGroupIndex = selectedVideoTrack.getOriginalGroupIndex();
            }

            this.previousAudioTrackGroupIndex = PlayerController.this.originalPlayerConfig.get().audioTrackGroupIndex;
            AudioTrack selectedAudioTrack = PlayerController.this.getAudioTrack();
            if (selectedAudioTrack != null) {
                this.previousAudioTrackGroupIndex = selectedAudioTrack.getOriginalGroupIndex();
            }

        }

        /**
         * Written after the config in saveState, so a reopen selects the groups from before
         * trickplay.
         */
        public void saveState(Bundle state) {
            state.putInt("INTENT_VIDEO_TRACK_GROUP_IDX", this.previousVideoTrackGroupIndex);
            state.putInt("INTENT_AUDIO_TRACK_GROUP_IDX", this.previousAudioTrackGroupIndex);
        }
    }

    // Adds config headers and query parameters to each request. Type 0 uses the content values and
    // type 1 the segment values, and other types are left unchanged.
    private static final class BaseRequestModifier implements RequestModifier {
        private final PlayerConfig playerConfig;

        BaseRequestModifier(PlayerConfig playerConfig) {
            this.playerConfig = playerConfig;
        }

        public Request onRequest(Request request) {
            Bundle headers = null;
            Bundle queryParams = null;
            if (request.type == 0) {
                headers = this.playerConfig.contentParameters;
                queryParams = this.playerConfig.contentQueryParameters;
            } else if (request.type == 1) {
                headers = this.playerConfig.segmentParameters;
                queryParams = this.playerConfig.segmentQueryParameters;
            }

            Iterator<String> keys;
            String k;
            if (headers != null) {
                keys = headers.keySet().iterator();

                // Headers overwrite existing values with the same name.
                while (keys.hasNext()) {
                    k = keys.next();
                    request.headers.put(k, headers.getString(k));
                }
            }

            if (queryParams != null) {
                Uri.Builder uriBuilder = request.getUri().buildUpon();
                keys = queryParams.keySet().iterator();

                // Query parameters are appended, so a name already in the URI ends up twice.
                while (keys.hasNext()) {
                    k = keys.next();
                    uriBuilder.appendQueryParameter(k, queryParams.getString(k));
                }

                request.setUri(uriBuilder.build());
            }

            return request;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackType {
    }}
