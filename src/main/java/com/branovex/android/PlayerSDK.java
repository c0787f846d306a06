package com.branovex.android;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.branovex.LicenseLoader;
import com.branovex.ManifestLicenseLoader;
import com.branovex.SimpleLicenseLoader;
import com.branovex.analytics.Crashlog;
import com.branovex.android.downloader.Downloadable;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmLicenseManagerComponent;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.KeyStore;
import com.branovex.android.drm.SharedPreferencesKeyStore;
import com.branovex.android.network.ConnectivityCheck;
import com.branovex.android.network.DefaultConnectivityCheck;
import com.branovex.android.network.DefaultHttpDataSourceBuilder;
import com.branovex.android.network.HttpDataSourceBuilder;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.UserAgent;
import com.branovex.android.player.CLLibraryLoader;
import com.branovex.android.player.DefaultPlayerPlugin;
import com.branovex.android.player.DefaultTrackTypeProvider;
import com.branovex.android.player.PlayerControllerPlugin;
import com.branovex.android.player.PlayerPlugin;
import com.branovex.android.player.PlayerViewPlugin;
import com.branovex.android.player.TrackRendererPlugin;
import com.branovex.android.player.TrackTypeProvider;
import com.branovex.android.player.VideoFilterConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.subtitles.SubtitlesPreviewBuilder;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;
import com.google.android.exoplayer2.upstream.SequentialSourceSelector;
import com.google.android.exoplayer2.util.Util;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Main class to initialise the SDK and handle global settings, as well as register features
 */
public final class PlayerSDK {

    //<editor-fold desc="Member">
    private static Context ctx;
    /**
     * Set only on the UI thread in postLicenseLoading(), and read from other threads in
     * waitForInitialization() without synchronization. The semaphore check backs it up.
     */
    private static boolean initialized = false;
    /**
     * True from the moment init() is accepted until a start-up error, even while loading is still
     * running.
     */
    private static boolean initializerCreated = false;
    private static Throwable initializerError = null;
    private static final String TAG = "PlayerSDK";
    private static final List<TrackRendererPlugin> trackRendererPlugins = new ArrayList<TrackRendererPlugin>();
    private static final List<PlayerPlugin> playerPlugins = new ArrayList<PlayerPlugin>();
    private static final List<Downloadable> downloadablePlugins = new ArrayList<Downloadable>();
    private static final List<PlayerViewPlugin> playerViewPlugins = new ArrayList<PlayerViewPlugin>();
    private static final List<PlayerControllerPlugin> playerControllerPlugins = new ArrayList<PlayerControllerPlugin>();
    private static final Map<Class, Plugin> pluginRegistry = new HashMap<Class, Plugin>();
    private static final Map<Class, DrmLicenseManagerComponent> drmComponentRegistry = new HashMap<Class, DrmLicenseManagerComponent>();
    /**
     * One permit, fair ordering. The initializer holds it for the whole of start-up.
     */
    private static final Semaphore initializerLock = new Semaphore(1, true);
    //</editor-fold>

    //<editor-fold desc="Settings">
    /**
     * Global known JKS store with valid certificates to use in all requests
     */
    public static java.security.KeyStore SSL_KEY_STORE = null;

    /**
     * The default implementation of the connection check for the network
     */
    public static ConnectivityCheck CONNECTIVITY_CHECKER = null;

    /**
     * The default {@link TrackTypeProvider}
     */
    public static TrackTypeProvider TRACK_TYPE_PROVIDER = null;

    /**
     * If enabled will force the SDK to use the unsecured L3 decoder
     */
    public static boolean FORCE_UNSECURED_DECODER = false;

    /**
     * If set to true any use of the widevine L1 security level will be downgraded to L3
     * which will allow the content to be played on all devices.
     */
    public static boolean FORCE_WIDEVINE_L3 = false;

    /**
     * If set to true the secure surface view is disabled
     */
    public static boolean SECURE_SURFACE_VIEW_DISABLED;

    /**
     * The builder used for subtitle previews
     */
    public static SubtitlesPreviewBuilder SUBTITLE_PREVIEW_BUILDER;

    /**
     * The default key store to use. If null will fallback to {@link SharedPreferencesKeyStore}
     */
    public static KeyStore DEFAULT_KEY_STORE = null;

    /**
     * Only set to true if you have an external workaround for an issue with the android.decoder.maxReferenceFrames property
     * <p>
     * if set to true the getMaxReferenceFrames method will always return 1, independent of the actual property value
     */
    public static boolean ENABLE_MAX_REF_FRAME_WORKAROUND = false;

    /**
     * The display that is considered to be a secondary display. Normally this means the TV (usually HDMI) is connected.
     * We don't use the Display ID since is not guaranteed to be stable
     */
    public static int SECONDARY_DISPLAY = 6;

    /**
     * The secondary display type that's considered to play premium quality content
     */
    public static int PLAYBACK_HD_CONTENT = 6;

    /**
     * Bitmask to filter available video codecs
     */
    public static int VIDEO_CODEC_FILTER = 0;

    /**
     * Set to true, to enable the fallback to other audio decoders
     */
    public static boolean ENABLE_AUDIO_DECODER_FALLBACK = true;

    /**
     * Set to true, to enable the fallback to other video decoders
     */
    public static boolean ENABLE_VIDEO_DECODER_FALLBACK = true;

    /**
     * Set to true, to allow the fallback to unsecure video decoders
     */
    public static boolean ENABLE_UNSECURE_DECODER_FALLBACK = true;

    /**
     * Buffer mode setting for video decoders. Default is {@code 2}
     */
    public static int VIDEO_CODEC_BUFFER_MODE = 2;

    /**
     * Buffer mode setting for audio decoders. Default is {@code 2}
     */
    public static int AUDIO_CODEC_BUFFER_MODE = 2;

    /**
     * Setting for video decoders. This changes the interaction with the {@link MediaCodec#queueInputBuffer(int, int, int, long, int)}
     * method.
     * <p>
     * If set to true locks queueing interactions with the decoder.
     */
    public static boolean ENABLE_VIDEO_CODEC_SYNC_INTERACTIONS_WITH_QUEUEING = false;

    /**
     * Setting for audio decoders. This changes the interaction with the {@link MediaCodec#queueInputBuffer(int, int, int, long, int)}
     * method.
     * <p>
     * If set to true locks queueing interactions with the decoder.
     */
    public static boolean ENABLE_AUDIO_CODEC_SYNC_INTERACTIONS_WITH_QUEUEING = false;

    /**
     * If set to {@code true} the player is paused when the HDMI connection is lost.
     * <p>
     * Default is {@code true}
     */
    public static boolean PAUSE_ON_HDMI_DISCONNECTED = true;

    /**
     * Default {@code false}. If true we will allow to speed up the content playback when playing
     * ads back.
     */
    public static boolean ENABLE_AD_SPEED_UP = false;

    /**
     * Default {@code true}. If true we will reset the playback speed when returning from an
     * advertisement to the original content.
     */
    public static boolean RESTORE_SPEED = true;

    /**
     * Parameter for all video tracks to indicate the maximum size of a track that is selected automatically.
     */
    public static Point VIDEO_SIZE_FILTER = SdkConsts.VIDEO_SIZE_FILTER_AUTO;

    /**
     * Video filter configuration, see {@link VideoFilterConfiguration} for documentation and {@link SdkConsts} for
     * options
     */
    public static VideoFilterConfiguration VIDEO_FILTER = SdkConsts.VIDEO_FILTER_AUTO;

    /**
     * Default is {@code true} Defines if adaptation sets for video with the same codecs / mime types and same 'role' in
     * DASH, should be merged into one video track.
     */
    public static boolean MERGE_VIDEO_TRACKS = true;

    /**
     * Default is true: If a Text Track has no {@link ExoPlayerTrack#language} and no {@link ExoPlayerTrack#name}
     * but is 'enabled' in the content manifest then we will allow that if it's selected.
     */
    public static boolean ENABLE_TEXT_WITH_NO_PREFERRED_LANGUAGE = true;

    /**
     * Default is {@code false}.
     * Defines if DASH event callbacks are enabled.
     */
    public static boolean ENABLE_DASH_EVENT_CALLBACK = false;

    public static boolean ENABLE_WORKAROUND_EVERY_VIDEO_FRAME_IS_SYNC_FRAME = false;

    /**
     * Default is {@code true}.
     * <p>
     * If set to true the SDK will clip the periods of a manifest.
     * </p>
     */
    public static boolean CLIP_PERIODS = true;

    /**
     * If set to {@code true} the SDK will always use the contained in-stream DRM initialisation data ({@code pssh} box)
     * in the segments instead of the protection data in the manifest.
     *
     * Default is {@code false}
     */
    public static boolean FORCE_IN_STREAM_DRM_INIT_DATA = false;

    /**
     * Default class is {@link NetworkConfiguration}, this is the config used for every downloader.
     * See {@link NetworkConfiguration} docs to see the integration details and an example.
     */
    public static NetworkConfiguration DEFAULT_DOWNLOADER_NETWORK_CONFIGURATION = new NetworkConfiguration();

    /**
     * Default is SequentialSourceSelector.Factory(true).
     */
    public static InternalSourceSelector.Factory DEFAULT_INTERNAL_SOURCE_SELECTOR_FACTORY = new SequentialSourceSelector.Factory(true);

    //<editor-fold desc="codec preferences">

    /**
     * Codec preference. The different preferences can be customised by changing this field.
     * <p>
     * 100 = fulfilled, 0 not fulfilled, 0 - 100 for intermediate steps, or other ranges
     * <p>
     * The preference scores are added together to make up a final score
     */
    public static float PREFERENCE_CODEC_IMPL = 100F;
    /**
     * Codec preference. The different preferences can be customised by changing this field.
     * <p>
     * 100 = fulfilled, 0 not fulfilled, 0 - 100 for intermediate steps, or other ranges
     * <p>
     * The preference scores are added together to make up a final score
     */
    public static float PREFERENCE_TRACK_TYPE = 40F;
    /**
     * Codec preference. The different preferences can be customised by changing this field.
     * <p>
     * 100 = fulfilled, 0 not fulfilled, 0 - 100 for intermediate steps, or other ranges
     * <p>
     * The preference scores are added together to make up a final score
     */
    public static float PREFERENCE_CODEC_MIME = 20F;
    /**
     * Codec preference. The different preferences can be customised by changing this field.
     * <p>
     * 100 = fulfilled, 0 not fulfilled, 0 - 100 for intermediate steps, or other ranges
     * <p>
     * The preference scores are added together to make up a final score
     */
    public static float PREFERENCE_PIXEL_COUNT = 10F;

    /**
     * Codec preference. The different preferences can be customised by changing this field.
     * <p>
     * If the codec is not working correctly you can lower the weight
     * <p>
     * Please note preferences PREFERENCE_CODEC_IMPL, PREFERENCE_TRACK_TYPE, PREFERENCE_CODEC_MIME,
     * PREFERENCE_PIXEL_COUNT are added together, and each multiplied with a weight, based on the
     * codec implementation and mime type.
     */
    public static float CODEC_WEIGHT_IMPL_HW = 1.0F;
    /**
     * Codec preference. The different preferences can be customised by changing this field.
     * <p>
     * If the codec is not working correctly you can lower the weight
     * <p>
     * Please note preferences PREFERENCE_CODEC_IMPL, PREFERENCE_TRACK_TYPE, PREFERENCE_CODEC_MIME,
     * PREFERENCE_PIXEL_COUNT are added together, and each multiplied with a weight, based on the
     * codec implementation and mime type.
     */
    public static float CODEC_WEIGHT_IMPL_SW = 0.5F;
    /**
     * Codec preference. The different preferences can be customised by changing this field.
     * <p>
     * If the codec is not working correctly you can lower the weight
     * <p>
     * Please note preferences PREFERENCE_CODEC_IMPL, PREFERENCE_TRACK_TYPE, PREFERENCE_CODEC_MIME,
     * PREFERENCE_PIXEL_COUNT are added together, and each multiplied with a weight, based on the
     * codec implementation and mime type.
     */
    public static float CODEC_WEIGHT_MIME_H265_HW = 1F;
    /**
     * Codec preference. The different preferences can be customised by changing this field.
     * <p>
     * If the codec is not working correctly you can lower the weight
     * <p>
     * Please note preferences PREFERENCE_CODEC_IMPL, PREFERENCE_TRACK_TYPE, PREFERENCE_CODEC_MIME,
     * PREFERENCE_PIXEL_COUNT are added together, and each multiplied with a weight, based on the
     * codec implementation and mime type.
     */
    public static float CODEC_WEIGHT_MIME_H265_SW = 0.3F;
    /**
     * Codec preference. The different preferences can be customised by changing this field.
     * <p>
     * If the codec is not working correctly you can lower the weight
     * <p>
     * Please note preferences PREFERENCE_CODEC_IMPL, PREFERENCE_TRACK_TYPE, PREFERENCE_CODEC_MIME,
     * PREFERENCE_PIXEL_COUNT are added together, and each multiplied with a weight, based on the
     * codec implementation and mime type.
     */
    public static float CODEC_WEIGHT_MIME_H264_HW = 0.5F;
    /**
     * Codec preference. The different preferences can be customised by changing this field.
     * <p>
     * If the codec is not working correctly you can lower the weight
     * <p>
     * Please note preferences PREFERENCE_CODEC_IMPL, PREFERENCE_TRACK_TYPE, PREFERENCE_CODEC_MIME,
     * PREFERENCE_PIXEL_COUNT are added together, and each multiplied with a weight, based on the
     * codec implementation and mime type.
     */
    public static float CODEC_WEIGHT_MIME_H264_SW = 0.4F;
    /**
     * Codec preference. The different preferences can be customised by changing this field.
     * <p>
     * If the codec is not working correctly you can lower the weight
     * <p>
     * Please note preferences PREFERENCE_CODEC_IMPL, PREFERENCE_TRACK_TYPE, PREFERENCE_CODEC_MIME,
     * PREFERENCE_PIXEL_COUNT are added together, and each multiplied with a weight, based on the
     * codec implementation and mime type.
     */
    public static float CODEC_WEIGHT_MIME_OTHER = 0.2F;
    //</editor-fold>

    /**
     * Global setting for automatic crash reporting.
     */
    public static int CRASHLOG_AUTO_REPORT = 2;

    /**
     * Setting to indicate if fast bitrate switching is allowed. 0 (default) is auto mode, 2 disables it.
     */
    public static int FAST_BITRATE_SWITCHING;

    /**
     * If {@link #DUMMY_SURFACE_MODE} is set to 0 (auto), this list will be used to disable dummy surface usage
     * for known unsupported devices.
     */
    private static final Device[] DUMMY_SURFACE_BLACKLIST = {
            new Device("Sony", "BRAVIA", true)
    };

    /**
     * Disabled by default.
     */
    public static boolean ENABLE_TRICK_MODE_TRACK_SWITCH = false;

    /**
     * Disabled by default.
     */
    public static boolean ENABLE_CONNECTIVITY_CHECKS = false;

    /**
     * If {@link #FAST_BITRATE_SWITCHING} is set to 0 (auto), this list will be used to disable it for known unsupported devices.
     */
    private static final Device[] FAST_BITRATE_SWITCHING_BLACKLIST = {
            new Device("samsung", "Nexus 10")
    };

    /**
     * Setting to globally enable Dummy Surfaces.
     * <p>
     * 0 (default) is auto mode. In auto mode the dummy surface usage is disabled for a known
     * list of unsupported devices.
     */
    public static int DUMMY_SURFACE_MODE = 0;

    /**
     * Enables the pre-scanning of DASH manifests. Disabled by default.
     */
    public static boolean PRESCAN_DASH_MANIFESTS = false;
    //</editor-fold>

    /**
     * Flag to enable key status notification.
     * Default true for API >= 23
     */
    public static boolean ENABLE_CDM_KEY_STATUS = Util.SDK_INT >= 23;

    /**
     * The builder used to create the HTTP data sources
     */
    public static HttpDataSourceBuilder HTTP_DATASOURCE_BUILDER = new DefaultHttpDataSourceBuilder();

    /**
     * Global flag to force single drm support
     */
    public static boolean FORCE_SINGLE_DRM_SESSION = false;

    /**
     * Flag, to indicate if we want to use a placeholder session to create a valid MediaCrypto object
     * <p>
     * Default {@code true} for API 23 and greater.
     */
    public static boolean ENABLE_DRM_PLACEHOLDER_SESSION = Util.SDK_INT >= 23;

    /**
     * Enable ExoPlayer's DRM Fallback
     */
    public static boolean ENABLE_DRM_FALLBACK = true;

    /**
     * Sets a workaround for the video codec maximum input size, forcing it to be unknown
     */
    public static boolean FORCE_VIDEO_CODEC_MAX_INPUT_SIZE_UNKNOWN = false;

    /**
     * Global override for internal exoplayer retry enabling
     */
    public static boolean ENABLE_FATAL_RETRY_MIME_APPLICATION = false;

    /**
     * Global override for internal exoplayer fallback manifest retry enabling
     */
    public static boolean ENABLE_TRIGGER_MANIFEST_FALLBACK_MIME_APPLICATION = false;

    /**
     * Interface definition for a callback to be notified of system status
     */
    public interface SystemStatusCallback {
        /**
         * Called to signal the system status.
         *
         * @param rooted Boolean value, true if the system is modified.
         */
        void onSystemStatusCheck(boolean rooted);
    }

    /**
     * Called on the UI thread through systemDetection(). A null value means no notification is
     * sent.
     */
    public static SystemStatusCallback SYSTEM_STATUS_CALLBACK = null;

    static {
        // Library names are only registered here. They are loaded later by CLLibraryLoader.load()
        // on the initializer thread.
        CLLibraryLoader.register("c++_shared");
        CLLibraryLoader.register("abr");
        CLLibraryLoader.register("sdk");
        // The default player plugin is registered at class load, before any app plugin. Because
        // lists put the newest first, app player plugins come ahead of it.
        register(new DefaultPlayerPlugin());
    }

    private PlayerSDK() {
    }

    //<editor-fold desc="public methods">

    /**
     * Initialise the SDK, must be called before any other interaction with the SDK.
     * <p>
     * This call is non-blocking.
     *
     * @param ctx The activity that should be used as root for everything. Usually is the
     *            ApplicationContext is enough to use
     */
    public static void init(Context ctx) {
        init(ctx, new ManifestLicenseLoader(ctx));
    }

    /**
     * Initialise the SDK, must be called before any other interaction with the SDK.
     * <p>
     * This call is non-blocking.
     *
     * @param ctx         The activity that should be used as root for everything. Usually is the
     *                    ApplicationContext is enough to use
     * @param licenseCode The security code of the partner
     */
    public static void init(Context ctx, String licenseCode) {
        init(ctx, new SimpleLicenseLoader(licenseCode));
    }

    public static void init(Context ctx, LicenseLoader loader) {
        // Only the first call takes effect. Later calls are ignored while a context is set or an
        // initializer is already running, even if they pass a different loader. After a failed
        // start, onInitError() clears both flags, so a new init() can retry.
        if (PlayerSDK.ctx == null && !initializerCreated) {
            // The application context is stored rather than the caller's Activity, so the static
            // field does not keep an Activity alive.
            PlayerSDK.ctx = ctx.getApplicationContext();
            licenseLoader = loader;
            initializerCreated = true;
            // Cleared so an error from an earlier failed attempt is not reported for this new
            // attempt.
            initializerError = null;

            // Defaults are only filled in when the app has not set its own before init().
            // onInitError() clears DEFAULT_KEY_STORE and TRACK_TYPE_PROVIDER again, so a retry
            // rebuilds them.
            if (DEFAULT_KEY_STORE == null) {
                DEFAULT_KEY_STORE = new SharedPreferencesKeyStore(PlayerSDK.ctx);
            }
            if (CONNECTIVITY_CHECKER == null) {
                CONNECTIVITY_CHECKER = new DefaultConnectivityCheck(ctx, "google.com");
            }
            
            if (TRACK_TYPE_PROVIDER == null) {
                TRACK_TYPE_PROVIDER = new DefaultTrackTypeProvider(); 
            }

            try {
                // The single permit is taken here and only given back when initialization ends,
                // either by success in postLicenseLoading() or by an error path.
                // waitForInitialization() uses it as a completion latch.
                initializerLock.acquire();
                new InitializerThread().start();
            } catch (Throwable e) {
                onInitError(e);
                initializerLock.release();
            }
        }
    }
    /**
     * Upper bound, in milliseconds, on how long waitForInitialization() blocks before throwing.
     */
    private static final int DEFAULT_INITIALIZATION_TIMEOUT_MS = 10000;

    /**
     * Waits and blocks the current thread until the library has been successfully initialized.
     * Fails with an {@link BranovexPlayerException} if the library has not been started or if it's not initialized
     * in DEFAULT_INITIALIZATION_TIMEOUT_MS milliseconds
     *
     * @throws Throwable if SDK is not initialised
     */
    public static void waitForInitialization() throws Throwable {
        // A stored error from a failed attempt is thrown first. After a failure initializerCreated
        // is false again, and without this check callers would only see the generic "not
        // initialized" message.
        maybeThrowInitializerError();
        if(!initializerCreated) {
            throw new BranovexPlayerException(2, 8,
                    "PlayerSDK is not initialized! Make sure you call PlayerSDK.init!", null);
        } else {
            if (!initialized) {
                Semaphore lock = initializerLock;
                // Waits at most 10000 ms, as set by DEFAULT_INITIALIZATION_TIMEOUT_MS, for the
                // permit held by the initializer. It is released straight away because the permit
                // only signals completion, so any number of threads can wait in turn.
                if (lock.tryAcquire(DEFAULT_INITIALIZATION_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                    lock.release();
                    // Getting the permit only means start-up finished, not that it succeeded. The
                    // error paths release it too, so the stored error is checked again.
                    maybeThrowInitializerError();
                } else {
                    Log.e(TAG, "Unable to initialize in time!");
                    throw new BranovexPlayerException(2, 8,
                            "Unable to initialize the player in time!", null);
                }
            }
        }
    }

    /**
     * Returns the context used for the SDK
     *
     * @return the application context
     * @throws RuntimeException if the SDK is not initialized
     */
    public static Context getContext() {
        if (ctx != null) {
            return ctx;
        } else {
            // The stored start-up error, if any, is attached as the cause so a failed init() shows
            // up in this exception.
            throw new RuntimeException("branoVex SDK not initialized!", initializerError);
        }
    }
    
    /**
     * Notifies the {@link #SYSTEM_STATUS_CALLBACK} about the system status on the UI thread
     */
    private static void systemDetection(boolean isListRooted) {
        final boolean rooted = isListRooted;
        if (SYSTEM_STATUS_CALLBACK != null ) {
            if (uiHandler != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the runnable because the callback field can be set
                        // to null between posting and running on the UI thread.
                        if (SYSTEM_STATUS_CALLBACK != null) {
                            SYSTEM_STATUS_CALLBACK.onSystemStatusCheck(rooted);
                        }
                    }
                });
            }
        }
    }

    /**
     * Registers a rendered plugin with the list of available renderers ordered based on last register
     * call, with the highest priority given to the plugin registered the last.
     *
     * @param plugin The plugin to register
     */
    public static void register(TrackRendererPlugin plugin) {
        // Only one instance per concrete class is kept. A second instance of an already registered
        // class is dropped with a warning, not swapped in.
        for (TrackRendererPlugin trackRendererPlugin : trackRendererPlugins) {
            if (trackRendererPlugin.getClass().equals(plugin.getClass())) {
                Log.w(TAG, "Renderer plugin of type " + plugin.getClass() + " is already registered");
                return;
            }
        }
        if (!trackRendererPlugins.contains(plugin)) {
            // Inserted at the front, so the most recently registered plugin comes first in
            // getTrackRendererPlugins(). For example, registering A then B gives [B, A].
            trackRendererPlugins.add(0, plugin);
        }
    }

    /**
     * Register a {@link PlayerPlugin}.
     *
     * @param plugin The plugin to register
     */
    public static void register(PlayerPlugin plugin) {
        for (PlayerPlugin trackPlayerPlugin : playerPlugins) {
            if (trackPlayerPlugin.getClass().equals(plugin.getClass())) {
                Log.w(TAG, "Player plugin of type " + plugin.getClass() + " is already registered");
                return;
            }
        }
        // Same rules as renderer plugins: one instance per class, and the newest first.
        if (!playerPlugins.contains(plugin)) {
            playerPlugins.add(0, plugin);
        }
    }

    /**
     * Register a {@link Downloadable} which is used when a downloader for the target package is needed
     *
     * @param plugin The plugin to register
     */
    public static void register(Downloadable plugin) {
        for (Downloadable downloadablePlugin : downloadablePlugins) {
            if (downloadablePlugin.getClass().equals(plugin.getClass())) {
                Log.w(TAG, "Downloadable plugin of type " + plugin.getClass() + " is already registered");
                return;
            }
        }
        // Same rules: one instance per class, and the newest Downloadable first in the list.
        if (!downloadablePlugins.contains(plugin)) {
            downloadablePlugins.add(0, plugin);
        }
    }

    /**
     * Registers the given {@link Drm} implementation.
     *
     * @param drm the Drm implementation
     */
    public static void register(Drm drm) {
        // Unlike the other register methods, this does no duplicate check, so the same Drm can be
        // added more than once.
        registeredPlugins.add(drm);
    }

    /**
     * Registers the given {@link Plugin} implementation to the registry.
     * <p>
     * Has to be called before the first player object is created.
     *
     * @param pluginClass the Plugin implementation
     */
    public static void register(Plugin pluginClass) {
        // Registering after init() still goes ahead and only logs a warning. Plugins registered
        // before start-up finishes get init(Context) from postLicenseLoading(), and later ones do
        // not.
        if (initializerCreated) {
            Log.w(TAG, "Registering Plugin " + pluginClass.getClass().getSimpleName() + " after call to PlayerSDK.init(). This " +
                    "could provoke unspecified behaviour or crashes.");
        }
        Map<Class, Plugin> registry = pluginRegistry;
        if (registry.containsKey(pluginClass.getClass())) {
            Log.w(TAG, "Plugin " + pluginClass.getClass().getName() + " already registered");
        } else {
            // register() is called before the instance is stored, so an exception here leaves the
            // plugin out of the registry and propagates to the caller.
            pluginClass.register();
            registry.put(pluginClass.getClass(), pluginClass);
        }
    }

    public static void registerDrmLicenseManagerComponent(DrmLicenseManagerComponent instance) {
        Map gm = drmComponentRegistry;
        if (gm.containsKey(instance.getClass())) {
            Log.w(TAG, "DrmLicenseManagerComponent " + instance.getClass().getName() + " already registered");
        } else {
            try {
                // The component is stored only if register() completes. Exceptions are logged and
                // swallowed, so a failing component is just absent from
                // getDrmLicenseManagerComponents().
                instance.register();
                drmComponentRegistry.put(instance.getClass(), instance);
            } catch (Exception e) {
                Log.w(TAG, "Exception while registering DrmLicenseManagerComponent " + instance.getClass().getName() + ": " + e);
            }
        }
    }

    public static void register(PlayerViewPlugin plugin) {
        for (PlayerViewPlugin trackRendererPlugin : playerViewPlugins) {
            if (trackRendererPlugin.getClass().equals(plugin.getClass())) {
                Log.w(TAG, "PlayerView-plugin of type " + plugin.getClass() + " is already registered");
                return;
            }
        }
        // One instance per class, and the newest first. There is no instance-equality check here,
        // unlike the lists above.
        playerViewPlugins.add(0, plugin);
    }

    public static void register(PlayerControllerPlugin plugin) {
        for (PlayerControllerPlugin trackRendererPlugin : playerControllerPlugins) {
            if (trackRendererPlugin.getClass().equals(plugin.getClass())) {
                Log.w(TAG, "PlayerController-plugin of type " + plugin.getClass() + " is already registered");
                return;
            }
        }
        // One instance per class, and the newest first.
        playerControllerPlugins.add(0, plugin);
    }

    /**
     * Returns the instance of the given class in the plugin registry
     *
     * @param pluginClass the plugin class to return
     * @param <T>         type of the class implementing {@link Plugin}
     * @return instance or null
     */
    public static <T extends Plugin> T getPlugin(Class<T> pluginClass) {
        // The lookup is by exact key class, so asking for a superclass or interface of a
        // registered plugin returns null.
        return (T) pluginRegistry.get(pluginClass);
    }

    /**
     * @return an unmodifiable list of the registered plugins
     */
    public static List<TrackRendererPlugin> getTrackRendererPlugins() {
        // This is a read-only view, not a copy, so later registrations show through it.
        return Collections.unmodifiableList(trackRendererPlugins);
    }

    /**
     * @return an unmodifiable list of the registered {@link PlayerPlugin}s
     */
    public static List<PlayerPlugin> getPlayerPlugins() {
        return Collections.unmodifiableList(playerPlugins);
    }

    /**
     * Returns all the currently registered plugins
     *
     * @return all currently registered plugins
     */
    public static Collection<Plugin> getPlugins() {
        // A live read-only view of the registry values. Their order follows the HashMap, not the
        // order of registration.
        return Collections.unmodifiableCollection(pluginRegistry.values());
    }

    public static Collection<DrmLicenseManagerComponent> getDrmLicenseManagerComponents() {
        return Collections.unmodifiableCollection(drmComponentRegistry.values());
    }

    /**
     * @return an unmodifiable list of the registered {@link Downloadable}s
     */
    public static List<Downloadable> getDownloadablePlugins() {
        return Collections.unmodifiableList(downloadablePlugins);
    }

    /**
     * @return an unmodifiable list of the registered plugins
     */
    public static List<PlayerViewPlugin> getPlayerViewPlugins() {
        return Collections.unmodifiableList(playerViewPlugins);
    }

    /**
     * @return an unmodifiable list of the registered plugins
     */
    public static List<PlayerControllerPlugin> getPlayerControllerPlugins() {
        return Collections.unmodifiableList(playerControllerPlugins);
    }

    /**
     * Checks if a plugin is already registered
     *
     * @param plugin The plugin
     * @return true if the plugin is already registered
     */
    public static boolean isPluginRegistered(Drm plugin) {
        return registeredPlugins.contains(plugin);
    }

    /**
     * Adds resolution info for legacy device list.
     * <p>Allows to support devices whose {@link android.view.Display} reported screen
     * resolution cannot be trusted.  (workaround)
     */
    // Stock ExoPlayer 2.14.2's Util has no such list; the SDK keeps it here.
    public static final List<Pair<String, String>> LEGACY_SCREEN_DIMENSIONS = new ArrayList<>();

    public static void addLegacyDeviceScreenResolution(String manufacturer, String model) {
        // This adds to a shared list in the ExoPlayer Util class, so it affects every player
        // created afterwards.
        LEGACY_SCREEN_DIMENSIONS.add(new Pair<>(manufacturer, model));
    }

    /**
     * Returns the version of this build of the PlayerSDK.
     *
     * @return The version of the PlayerSDK
     */
    public static String getVersion() {
        return "4.2.61";
    }

    //</editor-fold>

    //<editor-fold desc="private methods">
    public static LicenseLoader licenseLoader;

    /**
     * Bound to the main looper when the class loads, so posted work always runs on the UI thread
     * whatever thread calls the SDK.
     */
    private static Handler uiHandler = new Handler(Looper.getMainLooper());

    private static List<Drm> registeredPlugins = new ArrayList<Drm>();

    private static native boolean validateLicense();

    /**
     * The stored Throwable itself is rethrown, so callers get the original exception type, not a
     * wrapper.
     */
    private static void maybeThrowInitializerError() throws Throwable {
        if (initializerError != null) {
            Log.e(TAG, "Initialization failed: " + initializerError.getMessage(), initializerError);
            throw initializerError;
        }
    }

    private static void postLicenseLoading() {
        String ua = new UserAgent().toString();
        Crashlog.set("CL-SDK-Version", "4.2.61 [1]");
        Log.d(TAG, "UserAgent: " + ua);
        Log.i(TAG, "Initialized branoVex SDK version 4.2.61");
        // Built from the running device's Build fields and used as the argument of equals(), so
        // the blacklist entry decides whether prefix matching applies.
        Device currentDevice = new Device(Build.MANUFACTURER, Build.MODEL);
        // This blacklist overrides FAST_BITRATE_SWITCHING whatever the app set, unlike the dummy
        // surface list below, which only applies in auto mode (0).
        for (Device device : FAST_BITRATE_SWITCHING_BLACKLIST) {
            if (device.equals(currentDevice)) {
                Log.w(TAG, "Disabling Fast Bitrate Switching for known unsupported device: " + currentDevice);
                FAST_BITRATE_SWITCHING = 2;
                break;
            }
        }

        // An explicit, non-zero DUMMY_SURFACE_MODE from the app is left untouched.
        if (DUMMY_SURFACE_MODE == 0) {
            for (Device device : DUMMY_SURFACE_BLACKLIST) {
                if (device.equals(currentDevice)) {
                    Log.w(TAG, "Disabling Dummy Surface usage for known unsupported device: " + currentDevice);
                    DUMMY_SURFACE_MODE = 2;
                    break;
                }
            }
        }

        // The SDK's cookie manager is only installed when the process has no default
        // CookieHandler, so an app-installed handler is kept.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(defaultCookieManager);
        }

        // The flag is set and the permit released before the plugins are initialized. Waiting
        // threads may therefore resume while Plugin.init() is still running on the UI thread.
        initialized = true;
        initializerLock.release();

        for (Plugin plugin : pluginRegistry.values()) {
            // getContext() cannot throw here because ctx was set in init() and is only cleared by
            // onInitError().
            plugin.init(getContext());
        }
    }

    private static void onInitError(Throwable throwable) {
        Log.e(TAG, "Error while initializing the Player SDK: " + throwable.getMessage(), throwable);
        Crashlog.log(TAG, "Error while initializing the Player SDK: " + throwable.getMessage());
        Crashlog.report(throwable);
        // Undoes what init() set, so a later init() passes its guard again and rebuilds the
        // defaults. CONNECTIVITY_CHECKER is not reset.
        ctx = null;
        DEFAULT_KEY_STORE = null;
        TRACK_TYPE_PROVIDER = null;
        initializerCreated = false;
        initializerError = throwable;
    }

    /**
     * Runs the slow start-up work off the caller's thread so init() stays non-blocking. Every path
     * out of this thread either posts postLicenseLoading(), which releases initializerLock, or
     * releases the lock itself after recording the error. Waiters are therefore never left holding
     * an unreleasable permit.
     */
    private static class InitializerThread extends Thread {
        @Override
        public void run() {
            try {
                CLLibraryLoader.load();
                // The native license check only runs when the native libraries are enabled.
                // Without them, start-up skips validateLicense() and goes straight to DRM
                // detection.
                if (CLLibraryLoader.ENABLED) {
                    if (!validateLicense()) {
                        throw new BranovexPlayerException(2, 8,
                                "Error while initializing the Player SDK",
                                new BranovexPlayerException(2, 23,
                                        "Invalid license!", null));
                    }
                }

                // Queried here on the background thread so the DRM capability probe does not run
                // on the UI thread. A failure is caught below like any other start-up error.
                DrmUtils.getSupportedDRM();

                // post() returns false when the main looper is exiting. The runnable would then
                // never run and never release the lock, so the failure is recorded and the permit
                // is released here instead.
                if (!uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        postLicenseLoading();
                    }
                })) {
                    onInitError(new BranovexPlayerException(2, 8,
                            "Error while initializing the Player SDK",
                            new IllegalStateException("Failed post license loading")));
                    initializerLock.release();
                }
            } catch (Throwable t) {
                // Any Throwable, including a missing native library, resets the SDK so init() can
                // be called again, and is kept for waitForInitialization() and getContext() to
                // report.
                onInitError(t);
                initializerLock.release();
            }
        }
    }
    /**
     * Accepts only cookies whose domain matches the server that sent them. It is used only when no
     * default CookieHandler is installed.
     */
    private final static CookieManager defaultCookieManager = new CookieManager();

    static {
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Compares manufacturer and model for equality
     *
     * @see Build#MANUFACTURER
     * @see Build#MODEL
     */
    private static class Device {

        public final String manufacturer;
        public final String model;

        /**
         * If true, and {@link #model} is defined, will return true in the {@link #equals(Object)} call
         * if the model of the device being compared starts with the value in {@link #model}
         */
        public final boolean modelPrefixMatch;

        public Device(String manufacturer, String model) {
            this(manufacturer, model, false);
        }

        public Device(String manufacturer, String model, boolean modelPrefixMatch) {
            this.manufacturer = manufacturer;
            this.model = model;
            this.modelPrefixMatch = modelPrefixMatch;
        }

        @Override
        public boolean equals(Object o) {
            // The blacklist entry must be the receiver. Prefix matching only looks at this
            // object's modelPrefixMatch, so a.equals(b) and b.equals(a) can differ.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Device device = (Device) o;

            // Manufacturer is compared exactly and is case-sensitive. Prefix matching only applies
            // to the model.
            if (manufacturer != null ? !manufacturer.equals(device.manufacturer) : device.manufacturer != null)
                return false;
            // With prefix matching, an entry with model "BRAVIA" matches a device model such as
            // "BRAVIA 4K GB". If either model is null, the exact comparison below is used instead.
            if (modelPrefixMatch && device.model != null && model != null) {
                return device.model.startsWith(model);
            }
            return model != null ? model.equals(device.model) : device.model == null;

        }

        @Override
        public int hashCode() {
            // The hash uses the full model. Two prefix-equal devices can hash differently, so
            // Device is only compared by equals() in loops and not used as a map key.
            int result = manufacturer != null ? manufacturer.hashCode() : 0;
            result = 31 * result + (model != null ? model.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Device{" +
                    "manufacturer='" + manufacturer + '\'' +
                    ", model='" + model + '\'' +
                    '}';
        }
    }

    //</editor-fold>

    //<editor-fold desc="HDCP settings">
    /**
     * Forces the HDCP exception
     */
    public static boolean FORCE_HDCP_EXCEPTION = false;

    /**
     * Defines the timeout before we allow an exception to be thrown when not HDCP
     * supported conditions for initiating play
     *
     */
    public static long HDCP_EXCEPTION_TIMEOUT_MS = 5000L;

    /**
     * The delay following a secondary screen being plugged in, before HDCP status kicks in
     *
     */
    public static long HDMI_CONNECTION_DELAY_MS = Util.SDK_INT >= 23 ? 0L : 3000L;
    //</editor-fold>

}
