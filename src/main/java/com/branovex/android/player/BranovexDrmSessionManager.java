/*
 * Manages DRM license sessions for one scheme UUID on top of a media DRM instance. Callers acquire
 * or prefetch sessions for DrmInitData; these are opened, given keys and shared through a
 * concurrent map. Key requests are built on the caller's thread, run with retries on a dedicated
 * request thread, and applied on the playback looper, which also handles provisioning responses
 * and media DRM events. Reference counts across all sessions defer teardown until the next acquire
 * or close. Offline licenses are stored and restored through the SDK key store, and
 * renewal-enabled sessions fetch a fresh license in a pending session before the current one runs
 * out.
 */
package com.branovex.android.player;

import android.media.MediaCodec;
import android.media.NotProvisionedException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.drm.BranovexMediaDrm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.DrmLicenseManagerComponent;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.SimpleMediaDrmCallback;
import com.branovex.android.drm.KeyStatus;
import com.branovex.android.drm.KeyStore;
import com.branovex.android.drm.LicenseServerTimeProvider;
import com.branovex.android.drm.ProvisioningManager;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.network.RetryConfiguration;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.utils.SslUtils;
import com.branovex.utils.Log;
import com.branovex.utils.TimeUtils;
import com.branovex.utils.Validate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.upstream.RetryCounter;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLSocketFactory;

/**
 * Implements DrmLicenseManager for a single scheme UUID. Sessions are keyed by DrmInitData;
 * openCount counts acquired references across all of them, and when it drops to zero teardown is
 * deferred through pendingRelease so that a quick re-acquire can cancel it. At most one primary
 * and one additional session id are tracked at a time, and sessionId points to whichever one key
 * status queries, offline storage and load currently use.
 */
class BranovexDrmSessionManager implements DrmLicenseManager<FrameworkMediaCrypto> {
    /**
     * Message codes shared by the handlers. MSG_KEYS goes from postKeyRequest to
     * PostKeyRequestHandler and then, with its result, to PostResponseHandler. MSG_PROVISION and
     * MSG_RETRY_PROVISION are handled only by PostResponseHandler, which also handles
     * MSG_CLOSE_SESSION.
     */
    private static final int MSG_PROVISION = 0;
    private static final int MSG_KEYS = 1;
    private static final int MSG_CLOSE_SESSION = 2;
    private static final int MSG_RETRY_PROVISION = 3;
    /**
     * Scheme UUID this manager serves. It picks the license callback, filters scheme data in
     * prepareSchemeDatas and decides which PSSH conversions and platform workarounds run.
     */
    final UUID uuid;
    /**
     * Created on the first getSession together with postResponseHandler, both bound to the
     * playback looper, so DRM events and key or provisioning responses are handled on the playback
     * thread.
     */
    MediaDrmHandler mediaDrmHandler;
    PostResponseHandler postResponseHandler;
    /**
     * Network transport for license and provisioning requests; null when no DrmConfiguration is
     * given, in which case load returns early and PostKeyRequestHandler drops key requests.
     */
    MediaDrmCallback callback;
    private final HashMap<String, String> optionalKeyRequestParameters;
    /**
     * One counter for all key requests of this manager; it is reset after any successful key
     * download, so failures before that success do not count against later requests.
     */
    private final RetryCounter retryCounter;
    /**
     * Gives the delay before each provisioning retry, or -1 once its attempts are used up, at
     * which point the last error is delivered to the playback looper.
     */
    private final RetryCounter provisioningRetryCounter;
    /**
     * Runs blocking license requests on the DrmRequestHandler thread; closeInternal sets it to
     * null so the next getSession with openCount 0 starts a new thread.
     */
    private Handler postRequestHandler;
    private final TrackRendererPlugin.Type type;
    private final PlayerController playerController;
    private DrmConfiguration drmConfiguration;
    private DrmTodayConfiguration drmTodayConfiguration;
    private BranovexMediaDrm mediaDrm;
    /**
     * Single error slot shared by all sessions of this manager; every DrmSessionWrapper.getError
     * returns it, so an error on one session shows on every wrapper until closeInternal clears it.
     */
    private DrmSession.DrmSessionException lastException;
    /**
     * Fixed by the first getSession call; later calls must pass the same looper or
     * Assertions.checkState throws.
     */
    private Looper playbackLooper;
    private final ConcurrentHashMap<DrmInitData, DrmSessionWrapper> sessions;
    private final KeyMetadataStore keyMetadataStore;
    /**
     * Sum of acquire calls minus release calls over all wrappers; only DrmSessionWrapper.acquire
     * increments it, getSession itself does not.
     */
    private int openCount;
    /**
     * Used for logging only: incremented on each openDrmSession and decremented on each
     * closeDrmSession.
     */
    private int openSessionCounter = 0;
    /**
     * Cleared when a provisioning request is sent; only the error callback sets it back, so after
     * one successful provisioning later calls to postProvisionRequest return immediately.
     */
    private boolean allowProvisioning = true;
    /**
     * Set when openCount reaches 0. The next getSession that must create a session with openCount
     * 0 runs closeInternal, reusing an existing session clears it, and close() also tears down
     * when it is set.
     */
    private boolean pendingRelease;
    public static final String PLAYREADY_CUSTOM_DATA_KEY = "PRCustomData";
    private static final String TAG = "DrmSessionManager";
    private HandlerThread requestHandlerThread;
    /**
     * Cached result of acquirePlaceholderSession; closeDrmSession forgets it when its session id
     * is closed, letting a new placeholder be created.
     */
    private DrmSession placeholderSession;
    /**
     * Session opened as primary; whenever a new primary is opened the previous one is marked
     * released and closed synchronously first.
     */
    private byte[] primarySessionId;
    /**
     * Last secondary session that received keys; onKeyResponse closes the previous one before
     * replacing it, unless the new one was a prefetch.
     */
    private byte[] additionalSessionId;
    /**
     * Session used by queryKeyStatus, load and storeOfflineKey. It follows primarySessionId, or
     * additionalSessionId after a non-prefetch secondary receives its keys.
     */
    private byte[] sessionId;
    /**
     * Offline id whose keys were already restored; later sessions for the same id are marked
     * OPENED_WITH_KEYS without restoring again until closeInternal resets it.
     */
    private String restoredOfflineId;
    private final RetryConfiguration retryConfiguration;
    /**
     * When true, key statuses reach keyMetadataStore from the media DRM's key status listener;
     * when false (forced for every scheme but WIDEVINE_UUID with a DrmTodayConfiguration), load
     * and onKeyResponse feed it from the callback's supported key ids instead.
     */
    private boolean CDM_KEY_STATUS_ENABLED = PlayerSDK.ENABLE_CDM_KEY_STATUS;
    /**
     * Defaults to true and is recomputed from the configuration only below API 23. It makes
     * openInternal treat every session opened after the primary as secondary, and is what
     * sessionSharingEnabled reports.
     */
    private boolean keyRotationEnabled = true;

    /**
     * Builds the callback that matches the configuration type and scheme, checks renewal settings,
     * creates the media DRM with its properties and listeners, then initialises each
     * DrmLicenseManagerComponent with this manager. Any failure creating or configuring the media
     * DRM is rethrown as an UnsupportedDrmException.
     */
    public BranovexDrmSessionManager(UUID uuid, PlayerController playerController,
                                     DrmConfiguration drmConfiguration,
                                     HashMap<String, String> optionalKeyRequestParameters,
                                     TrackRendererPlugin.Type type) throws UnsupportedDrmException {
        this.uuid = uuid;
        this.playerController = playerController;
        this.drmConfiguration = drmConfiguration;
        this.type = type;
        this.sessions = new ConcurrentHashMap<>();
        // A single detached session is used for Other track types or when forced globally; the
        // flag only configures KeyMetadataStore.
        boolean detachSession = PlayerSDK.FORCE_SINGLE_DRM_SESSION || type == TrackRendererPlugin.Type.Other;
        this.keyMetadataStore = new KeyMetadataStore(detachSession, playerController.getPlayerListeners());
        playerController.registerDrmSession(this);
        SSLSocketFactory sslSocketFactory;
        if (drmConfiguration != null) {
            // One socket factory is shared by whichever callback is built below.
            sslSocketFactory = SslUtils.getSslSocketFactory(playerController);
            if (drmConfiguration instanceof DrmTodayConfiguration) {
                drmTodayConfiguration = (DrmTodayConfiguration) drmConfiguration;
                if (SdkConsts.WIDEVINE_UUID.equals(uuid)) {
                    NetworkConfiguration networkConfiguration = playerController.getNetworkConfiguration();
                    callback = new WidevineDrmTodayCallback(drmTodayConfiguration, playerController.getRequestModifiers(), playerController.getResponseModifiers(),
                            networkConfiguration.drmConnectionTimeoutMs, networkConfiguration.drmReadTimeoutMs, networkConfiguration.drmAcquisitionTimeoutMs, sslSocketFactory);
                } else if (SdkConsts.WISEPLAY_UUID.equals(uuid)) {
                    NetworkConfiguration networkConfiguration = playerController.getNetworkConfiguration();
                    callback = new WiseplayDrmTodayCallback(drmTodayConfiguration, playerController.getRequestModifiers(), playerController.getResponseModifiers(),
                            networkConfiguration.drmConnectionTimeoutMs, networkConfiguration.drmReadTimeoutMs, networkConfiguration.drmAcquisitionTimeoutMs, sslSocketFactory);
                    CDM_KEY_STATUS_ENABLED = false;
                } else {
                    NetworkConfiguration networkConfiguration = playerController.getNetworkConfiguration();
                    callback = new PlayreadyDrmTodayCallback(drmTodayConfiguration, playerController.getRequestModifiers(), playerController.getResponseModifiers(),
                            networkConfiguration.drmConnectionTimeoutMs, networkConfiguration.drmReadTimeoutMs, networkConfiguration.drmAcquisitionTimeoutMs, sslSocketFactory);
                    CDM_KEY_STATUS_ENABLED = false;
                }
                // With renewal configured, an auth token needs a configuration provider to refresh
                // it, and an offline id is required. Example: a threshold of 10000 ms, a non-empty
                // auth token and no provider fail construction with REASON_INSTANTIATION_ERROR.
                if (drmTodayConfiguration.renewalThresholdMs != C.TIME_UNSET) {
                    if (drmTodayConfiguration.authToken != null
                            && !drmTodayConfiguration.authToken.isEmpty() && !playerController.hasConfigurationProvider()) {
                        throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, new Exception(
                                "DRM configuration provider is missing and shall be installed via PlayerController.setDrmConfigurationProvider"));
                    }
                    if (drmTodayConfiguration.offlineId == null || drmTodayConfiguration.offlineId.isEmpty()) {
                        throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR,
                                new Exception("DRM renewal is configured but offlineId can not be null or empty"));
                    }
                }
            } else {
                NetworkConfiguration networkConfiguration = playerController.getNetworkConfiguration();
                callback = new SimpleMediaDrmCallback(drmConfiguration, playerController.getRequestModifiers(), playerController.getResponseModifiers(),
                        networkConfiguration.drmConnectionTimeoutMs, networkConfiguration.drmReadTimeoutMs, networkConfiguration.drmAcquisitionTimeoutMs, sslSocketFactory);
            }
        } else {
            callback = null;
        }
        this.optionalKeyRequestParameters = optionalKeyRequestParameters;
        // The retry counters are built once here, so their attempt counts carry over between
        // sessions of this manager.
        this.retryConfiguration = playerController.getNetworkConfiguration().drmRetryConfiguration;
        this.retryCounter = retryConfiguration.toCounter();
        this.provisioningRetryCounter = playerController.getNetworkConfiguration().provisioningRetryConfiguration.toCounter();
        try {
            // forceWidevineL3 is treated as false when there is no configuration.
            mediaDrm = DrmUtils.createMediaDrm(uuid, drmConfiguration != null ? drmConfiguration.forceWidevineL3 : false);
            // Session sharing is only configured below API 23
            if (Build.VERSION.SDK_INT < 23) {
                this.keyRotationEnabled = drmConfiguration.keyRotation || PlayerSDK.ENABLE_DRM_PLACEHOLDER_SESSION;
                if (keyRotationEnabled) {
                    mediaDrm.setPropertyString("sessionSharing", "enable");
                    Log.i(TAG, "Enabled Key-Rotation via session sharing");
                } else {
                    Log.i(TAG, "Key-Rotation support not enabled");
                }
            }
            // Configured properties are applied after the session sharing property, so a
            // configured "sessionSharing" entry would take effect over it.
            setMediaDrmProperties();
        } catch (Exception e) {
            // Unsupported-scheme failures get REASON_UNSUPPORTED_SCHEME so callers can tell them
            // apart from other creation failures.
            int errorReason = DrmUtils.isUnsupportedSchemeException(e) ? UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME : UnsupportedDrmException.REASON_INSTANTIATION_ERROR;
            throw new UnsupportedDrmException(errorReason, e);
        }
        // Listeners attach to the media DRM created above; the key status listener only when CDM
        // key status is enabled.
        mediaDrm.setOnEventListener(new MediaDrmEventListener());
        if (CDM_KEY_STATUS_ENABLED) {
            mediaDrm.setOnKeyStatusChangeListener(new MediaDrmKeyStatusListener());
        }
        // Components are initialised last, once the callback and media DRM exist.
        for (DrmLicenseManagerComponent listener : PlayerSDK.getDrmLicenseManagerComponents()) {
            listener.init(this, this.drmConfiguration, playerController);
        }
        Log.i(TAG, "DRM Session Manager created");
    }

    /**
     * Runs the full constructor, then replaces the media DRM and callback it built with the ones
     * supplied. The event listeners registered by the main constructor stay on the media DRM
     * instance it created.
     */
    BranovexDrmSessionManager(UUID uuid, PlayerController playerController,
                              DrmConfiguration drmConfiguration,
                              HashMap<String, String> optionalKeyRequestParameters,
                              TrackRendererPlugin.Type type,
                              BranovexMediaDrm mediaDrm,
                              MediaDrmCallback callback) throws UnsupportedDrmException {
        this(uuid, playerController, drmConfiguration, optionalKeyRequestParameters, type);
        this.mediaDrm = mediaDrm;
        this.callback = callback;
    }

    /**
     * Applies configured media DRM properties: String values as string properties, byte arrays as
     * byte-array properties, and other value types are skipped. It runs inside the constructor's
     * try block, so a rejected property becomes an UnsupportedDrmException.
     */
    private void setMediaDrmProperties() {
        if (drmConfiguration.mediaDrmProperties == null) {
            return;
        }
        for (String key : drmConfiguration.mediaDrmProperties.keySet()) {
            Object value = drmConfiguration.mediaDrmProperties.get(key);
            if (value instanceof String) {
                mediaDrm.setPropertyString(key, (String) value);
            } else if (value instanceof byte[]) {
                mediaDrm.setPropertyByteArray(key, (byte[]) value);
            }
        }

    }

    /**
     * Registers a key group with keyMetadataStore; getDrmSessionWrapper later looks key ids up in
     * the same store to find a session id.
     */
    void addGroupWithKeys(String groupId, UUID... keyIds) {
        keyMetadataStore.onGroupCreatedWithKeys(groupId, keyIds);
    }

    /**
     * Synchronised on the manager like onError, so readers on other threads see the latest stored
     * error.
     */
    public DrmSession.DrmSessionException getError() {
        synchronized (this) {
            return this.lastException;
        }
    }

    /**
     * Returns null instead of throwing when the property can't be read, including after close()
     * has released the media DRM.
     */
    public String getHdcpLevel() {
        try {
            return mediaDrm.getPropertyString("hdcpLevel");
        } catch (Exception e) {
            Log.w(TAG, "Unknown HDCP level");
            return null;
        }
    }

    public TrackRendererPlugin.Type getTrackType() {
        return type;
    }

    /**
     * Queries the current sessionId; before any session has been opened it throws
     * IllegalStateException.
     */
    public Map<String, String> queryKeyStatus() {
        if (sessionId != null) {
            return mediaDrm.queryKeyStatus(sessionId);
        }
        throw new IllegalStateException();
    }

    /**
     * Finds the wrapper whose session id equals sessionId and returns its remaining duration in
     * seconds; C.TIME_UNSET when there is no current session or no wrapper matches.
     */
    public long getRemainingDurationSec() {
        if (sessionId == null) {
            return C.TIME_UNSET;
        }
        for (DrmSessionWrapper session : sessions.values()) {
            if (Arrays.equals(sessionId, session.drmData.sessionId)) {
                return session.getRemainingDurationSec();
            }
        }
        return C.TIME_UNSET;
    }

    /**
     * Key set id stored for the configured offline id; null when there is no key store, no offline
     * id or no entry.
     */
    private byte[] getOfflineLicenseKeySetId() {
        KeyStore keyStore = getKeyStore();
        byte[] keySetId = null;
        if (keyStore != null && drmConfiguration.offlineId != null) {
            DrmKeyStorage drmKeyStorage = keyStore.get(drmConfiguration.offlineId);
            if (drmKeyStorage != null) {
                keySetId = drmKeyStorage.keySetId;
            }
        }
        return keySetId;
    }

    // Enable session sharing
    @Override
    public boolean sessionSharingEnabled() {
        return keyRotationEnabled;
    }

    /**
     * At most one placeholder is cached. It is built from empty DrmInitData with placeholder set,
     * so getSession skips the scheme data check and postKeyRequest never requests keys for it. The
     * cached value stays null when placeholders are disabled or the device needs keys to configure
     * the codec.
     */
    @Override
    public DrmSession acquirePlaceholderSession(Looper playbackLooper, int trackType) {
        if (PlayerSDK.ENABLE_DRM_PLACEHOLDER_SESSION && !FrameworkMediaCrypto.WORKAROUND_DEVICE_NEEDS_KEYS_TO_CONFIGURE_CODEC && placeholderSession == null) {
            // Create placeholder session
            DrmInitData drmInitData = new DrmInitData();
            placeholderSession = getSession(playbackLooper, drmInitData, false, true);
        }
        return placeholderSession;
    }

    /**
     * Accepts init data with scheme data for this uuid, or data from which prepareSchemeDatas can
     * derive some; otherwise only a lone COMMON_PSSH_UUID entry is accepted. Then the encryption
     * scheme decides: null or cenc always, cbc1, cbcs and cens only from SDK 24, and any other
     * type is accepted.
     */
    @Override
    public synchronized boolean canAcquireSession(DrmInitData drmInitData) {
        DrmInitData.SchemeData schemeData = DrmUtils.getSchemeData(drmInitData, uuid);
        if (schemeData == null && prepareSchemeDatas(drmInitData).isEmpty()) {
            if (drmInitData.schemeDataCount == 1 && drmInitData.get(0).matches(C.COMMON_PSSH_UUID)) {
                // Only common PSSH data is present, assume it is supported
                Log.w(TAG, "CENC init data is present only, assume supported");
                return true;
            } else {
                return false;
            }
        }
        String schemeType = drmInitData.schemeType;
        if (schemeType == null || C.CENC_TYPE_cenc.equals(schemeType)) {
            return true;
        } else if (C.CENC_TYPE_cbc1.equals(schemeType) || C.CENC_TYPE_cbcs.equals(schemeType)
                || C.CENC_TYPE_cens.equals(schemeType)) {
            // These schemes are only supported from API level 24
            return Util.SDK_INT >= 24;
        }
        return true;
    }

    /**
     * Prefetch variant: the session is opened with prefetching set, so openInternal opens it as
     * secondary when a primary exists, and onKeyResponse does not make it the current sessionId.
     */
    public DrmSession fetchLicence(Looper playbackLooper, DrmInitData drmInitData) {
        return getSession(playbackLooper, drmInitData, true, false);
    }

    /**
     * The extra flag only affects getSession, where it stops a pending release from being
     * processed before the session is opened.
     */
    public DrmSession fetchLicence(Looper playbackLooper, DrmInitData drmInitData, boolean disableRestoringOfflineKey) {
        return getSession(playbackLooper, drmInitData, true, false, disableRestoringOfflineKey);
    }

    /**
     * Regular acquisition: neither prefetch nor placeholder, and the reuse path clears prefetching
     * on a matching prefetched session.
     */
    @Override
    public DrmSession acquireSession(Looper playbackLooper, DrmInitData drmInitData) {
        return getSession(playbackLooper, drmInitData, false, false);
    }

    /**
     * Returns the {@link ExoMediaCrypto} type of sessions acquired using {@code drmInitData},
     * or null if no session can be acquired for it.
     *
     * @param drmInitData For which to get the {@link ExoMediaCrypto} type.
     * @return The {@link ExoMediaCrypto} type, or null if no session can be acquired.
     */
    @Override
    public Class<? extends ExoMediaCrypto> getExoMediaCryptoType(DrmInitData drmInitData) {
        return canAcquireSession(drmInitData) ? FrameworkMediaCrypto.class : null;
    }

    /**
     * Same as the five-argument form with disableRestoringOfflineKey false.
     */
    private synchronized DrmSession getSession(Looper playbackLooper, final DrmInitData drmInitData,
                                                                     boolean prefetch, boolean placeholder) {
        return getSession(playbackLooper, drmInitData, prefetch, placeholder, false);
    }

    /**
     * Order is: reuse an existing session if possible; otherwise, with nothing acquired (openCount
     * 0), finish any pending teardown, set up handlers and open the first session; with sessions
     * already acquired, go through maybeAddSession. The returned session is not yet acquired;
     * openCount only grows when the caller calls acquire on it.
     */
    private synchronized DrmSession getSession(Looper playbackLooper, final DrmInitData drmInitData,
                                                                     boolean prefetch, boolean placeholder, boolean disableRestoringOfflineKey) {
        Log.d(TAG, "Session " + (prefetch ? "prefetch" : "acquire") + ", placeholder is " + placeholder);
        // mediaDrmHandler and postResponseHandler are created once on the first looper, so every
        // later call must use that same looper.
        Assertions.checkState(this.playbackLooper == null || this.playbackLooper == playbackLooper);

        DrmSessionWrapper existingOrNewSession = maybeReuseSession(drmInitData, prefetch);
        if (existingOrNewSession != null) {
            Log.d(TAG, "Reusing session ref count is " + existingOrNewSession.refCount + ", session id = " + DrmUtils.bytesToString(existingOrNewSession.drmData.sessionId));
            // A regular acquire of a prefetched session clears prefetching, so when its keys
            // arrive onKeyResponse makes it the current sessionId.
            if (!prefetch && existingOrNewSession.drmData.prefetching.compareAndSet(true, false)) {
                Log.d(TAG, "Setting prefetch to false for already ongoing request");
            }

            // Reusing a session cancels a pending teardown, keeping sessions alive across a
            // release that is followed by a re-acquire.
            if (pendingRelease) {
                Log.d(TAG, "Cancel pending release");
                pendingRelease = false;
            }
            return existingOrNewSession;
        }

        // Init create or get previous session
        Log.d(TAG, "Adding session, current open count is " + openCount);
        if (openCount == 0) {
            // The deferred teardown happens here, before a fresh first session, closing the
            // session ids from the previous use; a placeholder request clears the flag but skips
            // closeInternal.
            if (pendingRelease && !disableRestoringOfflineKey) {
                pendingRelease = false;
                Log.d(TAG, "Processing pending release");
                if (!placeholder) {
                    closeInternal();
                }
            }
            // The looper handlers are created once; the request thread and its handler are
            // recreated whenever closeInternal has set them to null.
            if (this.playbackLooper == null) {
                this.playbackLooper = playbackLooper;
                mediaDrmHandler = new MediaDrmHandler(playbackLooper);
                postResponseHandler = new PostResponseHandler(playbackLooper);
            }
            if (postRequestHandler == null) {
                requestHandlerThread = new HandlerThread("DrmRequestHandler");
                requestHandlerThread.start();
                postRequestHandler = new PostKeyRequestHandler(requestHandlerThread.getLooper());
            }
        } else {
            // With sessions already acquired, new init data gets its own session without teardown
            // or handler setup; a failure comes back as an ErrorStateDrmSessionWrapper rather than
            // an exception.
            DrmSession newDrmSession = maybeAddSession(drmInitData, prefetch, placeholder);
            if (newDrmSession instanceof ErrorStateDrmSessionWrapper) {
                Log.e(TAG, "Error adding session, open count is " + openCount);
            }
            return newDrmSession;
        }

        List<DrmInitData.SchemeData> schemeDatas = prepareSchemeDatas(drmInitData);
        // Empty scheme data is an error except for placeholders, which are built from empty init
        // data. The error is stored in lastException and an error-state session is returned
        // instead of throwing.
        if (schemeDatas.isEmpty() && !placeholder) {
            Exception cause = new IllegalStateException("Error finding scheme data for uuid: " + uuid);
            onError(cause);
            Log.e(TAG, "Error adding session, open count is " + openCount);
            return createDrmSession(cause);
        }

        UUID[] defaultKeyIds = prepareDefaultKeyIds(drmInitData);
        // createDrmSession returns a RenewableDrmSession when a renewal threshold is configured.
        DrmSessionWrapper drmSession = createDrmSession(new DrmData(schemeDatas, prefetch), defaultKeyIds, placeholder);
        Log.d(TAG, "Created session, default key ids count is " + (defaultKeyIds != null ? defaultKeyIds.length : 0));
        // Stored before opening so that provisioning and key responses that walk sessions can find
        // it.
        sessions.put(drmInitData, drmSession);

        // Start the session
        openInternal(true, drmSession);
        // Only the first session may start provisioning after a not-provisioned error, and only it
        // notifies components through sessionAcquired; maybeAddSession does neither.
        sessionAcquired(drmInitData);
        return drmSession;
    }

    /**
     * Called from DrmSessionWrapper.release. It never closes sessions itself: when the last
     * reference goes it sets pendingRelease and leaves teardown to close() or the next getSession.
     * Components are told about every release.
     */
    private synchronized void releaseSession(DrmSession session) {
        if (openCount > 0) {
            openCount--;
            Log.d(TAG, "Release session, open count changed from " + (openCount + 1) + " to " + openCount);
            if (openCount == 0) {
                pendingRelease = true;
                Log.d(TAG, "Session open count is 0, setting pending release");
            }
        }
        sessionReleased(session);
    }

    /**
     * One increment per wrapper acquire; openCount covers all wrappers of the manager.
     */
    private synchronized void acquireSession(DrmSession mediaDrmSession) {
        openCount++;
    }

    /**
     * Tears sessions down only when something is acquired or a teardown is pending, then always
     * releases the media DRM asynchronously and sets it to null. onKeyResponse and the
     * close-session message check for that null to ignore late work.
     */
    @Override
    public synchronized void close() {
        if (openCount > 0 || pendingRelease) {
            openCount = 0;
            pendingRelease = false;
            closeInternal();
        }
        if (mediaDrm != null) {
            mediaDrm.releaseAsync();
            mediaDrm = null;
        }
        sessionClosed();
    }

    /**
     * These lifecycle overrides do nothing; setup and teardown happen in getSession,
     * releaseSession and close.
     */
    @Override
    public void prepare() {
    }

    @Override
    public void release() {
    }

    /**
     * Each component is called separately: an exception from one is logged and the remaining
     * components still run. sessionClosed and sessionReleased follow the same pattern.
     */
    private void sessionAcquired(final DrmInitData drmInitData) {
        for (DrmLicenseManagerComponent listener : PlayerSDK.getDrmLicenseManagerComponents()) {
            try {
                listener.sessionAcquired(drmInitData);
            } catch (Exception e) {
                Log.w(TAG, "sessionAcquired exception for " + listener.getClass().getName() + ": " + e);
            }
        }
    }

    private void sessionClosed() {
        for (DrmLicenseManagerComponent listener : PlayerSDK.getDrmLicenseManagerComponents()) {
            try {
                listener.sessionClosed();
            } catch (Exception e) {
                Log.w(TAG, "sessionClosed exception for " + listener.getClass().getName() + ": " + e);
            }
        }
    }

    private void sessionReleased(final DrmSession session) {
        for (DrmLicenseManagerComponent listener : PlayerSDK.getDrmLicenseManagerComponents()) {
            try {
                listener.sessionReleased(session);
            } catch (Exception e) {
                Log.w(TAG, "sessionReleased exception for " + listener.getClass().getName() + ": " + e);
            }
        }
    }

    /**
     * Marks every session ERROR, which also forces their keys to NotFound in keyMetadataStore,
     * then stores the error for all wrappers.
     */
    @Override
    public synchronized void onComponentError(DrmLicenseManagerComponent component, Exception e) {
        for (DrmSessionWrapper drmSession : sessions.values()) {
            drmSession.setState(DrmSession.STATE_ERROR);
        }
        onError(e);
    }

    /**
     * Used when sessions are already acquired: builds scheme data, then creates, stores and opens
     * the wrapper without permission to provision. Missing scheme data records the error and
     * returns an error-state session that is not stored.
     */
    private DrmSession maybeAddSession(DrmInitData drmInitData, boolean prefetch, boolean placeholder) {
        final DrmSession sessionWrapper;
        List<DrmInitData.SchemeData> schemeDatas = prepareSchemeDatas(drmInitData);
        if (schemeDatas.isEmpty() && !placeholder) {
            Exception cause = new IllegalStateException("Media does not support uuid: " + uuid);
            onError(cause);
            sessionWrapper = createDrmSession(cause);
        } else {
            UUID[] defaultKeyIds = prepareDefaultKeyIds(drmInitData);
            DrmSessionWrapper drmSessionWrapper = createDrmSession(new DrmData(schemeDatas, prefetch), defaultKeyIds, placeholder);
            sessions.put(drmInitData, drmSessionWrapper);
            sessionWrapper = drmSessionWrapper;
            openInternal(false, drmSessionWrapper);
        }
        return sessionWrapper;
    }

    /**
     * First looks for a session tied to this init data (equal key, matching scheme data or a key
     * group), skipping released ones; failing that, any open non-placeholder session whose key ids
     * cover the init data. Null means a new session is needed.
     */
    private DrmSessionWrapper maybeReuseSession(DrmInitData drmInitData, boolean prefetch) {
        DrmSessionWrapper reuseSession = getDrmSessionWrapper(drmInitData);
        if (reuseSession != null && reuseSession.drmData.state != DrmSession.STATE_RELEASED) {
            Log.d(TAG, "Reuse existing session with id " + DrmUtils.bytesToString(reuseSession.drmData.sessionId) + ", state is " + reuseSession.drmData.state);
            // A prefetch never changes an existing session.
            if (prefetch) {
                Log.d(TAG, "Ignoring requested prefetch as session exists and is valid");
            } else if (reuseSession.drmData.sessionId != null && Build.VERSION.SDK_INT < 23 && !keyRotationEnabled &&
                    (primarySessionId != null && !Arrays.equals(reuseSession.drmData.sessionId, primarySessionId))) {
                // New primary session detected. Closing our old one and switch to the new
                for (DrmSessionWrapper session : sessions.values()) {
                    // Below API 23 without key rotation only one session is active. A regular
                    // acquire of a different session marks the old primary's wrapper RELEASED,
                    // forcing its keys to Unknown, closes that id synchronously and promotes the
                    // reused session to primary and current.
                    if (Arrays.equals(session.drmData.sessionId, primarySessionId)) {
                        session.setState(DrmSession.STATE_RELEASED);
                        break;
                    }
                }
                closeDrmSession(primarySessionId, true);

                // Move to the new one
                sessionId = primarySessionId = reuseSession.drmData.sessionId;
                // The promoted session is no longer tracked as the additional session and no
                // longer counts as secondary.
                if (Arrays.equals(reuseSession.drmData.sessionId, additionalSessionId)) {
                    additionalSessionId = null;
                }
                reuseSession.drmData.isSecondary = false;
            }
            return reuseSession;
        }

        // Fallback by key ids: the first open, non-error, non-placeholder session whose known key
        // ids include the init data's key id is shared. Iteration order of the concurrent map is
        // unspecified, so with several candidates any of them may be chosen.
        for (DrmSessionWrapper session : sessions.values()) {
            if (session.drmData.state != DrmSession.STATE_RELEASED && session.drmData.state != DrmSession.STATE_ERROR && !session.placeholder && session.drmData.supports(drmInitData)) {
                Log.d(TAG, "Reuse supported session");
                return session;
            }
        }
        Log.d(TAG, "No session to reuse");
        return null;
    }

    /**
     * Given drm init data, tries to find an existing or matching key group session.
     */
    private DrmSessionWrapper getDrmSessionWrapper(DrmInitData drmInitData) {
        // Three lookups in order: equal DrmInitData key, then an entry whose scheme data matches,
        // then a key id that keyMetadataStore maps to a session id. The first two may return
        // released sessions; maybeReuseSession filters them out.
        DrmSessionWrapper exactMatch = sessions.get(drmInitData);
        if (exactMatch != null) {
            Log.d(TAG, "Found existing session, equal DRM init data");
            return exactMatch;
        }
        for (Map.Entry<DrmInitData, DrmSessionWrapper> entry : sessions.entrySet()) {
            if (DrmUtils.hasMatchingSchemeData(entry.getKey(), drmInitData)) {
                Log.d(TAG, "Found existing session, matching DRM init data");
                return entry.getValue();
            }
        }
        // Key-group lookup: only non-released, non-placeholder sessions count, and the first key
        // id that maps to such a session wins.
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            DrmInitData.SchemeData schemeData = drmInitData.get(i);
            if (DrmUtils.keyIds(schemeData) != null) {
                for (UUID keyId : DrmUtils.keyIds(schemeData)) {
                    byte[] sessionId = keyMetadataStore.getSessionId(keyId);
                    if (sessionId != null) {
                        for (DrmSessionWrapper session : sessions.values()) {
                            if (session.drmData.state != DrmSession.STATE_RELEASED && !session.placeholder && Arrays.equals(session.drmData.sessionId, sessionId)) {
                                Log.d(TAG, "Found existing session, matching group id");
                                return session;
                            }
                        }
                    }
                }
            }

        }
        return null;
    }

    /**
     * Carries one key request from postKeyRequest to PostKeyRequestHandler and, once responseData
     * holds the response bytes or an Exception, on to onKeyResponse. The same instance is posted
     * again for each retry.
     */
    private static class RequestWrapper {
        final ExoMediaDrm.KeyRequest keyRequest;
        final DrmSessionWrapper drmSessionWrapper;
        final HashMap<String, String> optionalKeyRequestParameters;
        final int keyType;
        Object responseData;

        private RequestWrapper(ExoMediaDrm.KeyRequest keyRequest, DrmSessionWrapper drmSessionWrapper,
                               HashMap<String, String> optionalKeyRequestParameters, int keyType) {
            this.keyRequest = keyRequest;
            this.drmSessionWrapper = drmSessionWrapper;
            this.optionalKeyRequestParameters = optionalKeyRequestParameters;
            this.keyType = keyType;
        }

        /**
         * Builds the media DRM key request from the wrapper's session id and scheme data;
         * NotProvisionedException propagates so postKeyRequest can start provisioning.
         */
        static RequestWrapper createKeyRequest(BranovexMediaDrm mediaDrm, DrmSessionWrapper drmSessionWrapper, int keyType,
                                               HashMap<String, String> optionalKeyRequestParameters) throws NotProvisionedException {
            ExoMediaDrm.KeyRequest keyRequest = mediaDrm.getKeyRequest(drmSessionWrapper.drmData.sessionId,
                    drmSessionWrapper.drmData.schemeDatas, keyType, optionalKeyRequestParameters);
            return new RequestWrapper(keyRequest, drmSessionWrapper, optionalKeyRequestParameters, keyType);
        }
    }

    /**
     * Blocking license download on the calling thread: makes sure a session is open in sessionId,
     * requests licenses for the given init data and stores them. Video data is used unless this is
     * an Audio manager; audio data only for Audio managers or a null type, plus an audio-only
     * fallback when no video data was given. Without a callback it returns without doing anything.
     */
    @Override
    public synchronized void load(DrmInitData videoInitData, DrmInitData audioInitData) throws Exception {
        if (callback == null) {
            Log.e(TAG, "Unable to store offline key: no loader callback specified!");
            return;
        }
        // An already open current session is reused.
        if (sessionId == null) {
            // Try to open
            try {
                sessionId = openDrmSession();
            } catch (Exception e) {
                // Unsupported-scheme errors are rethrown unchanged; any other open failure is
                // treated as missing provisioning.
                if (DrmUtils.isUnsupportedSchemeException(e)) throw e;

                // Not provisioned. Retry after provisioning request
                try {
                    // Provisioning runs inline and blocking here, unlike the asynchronous
                    // ProvisioningManager path; a failure in it or in the second open becomes a
                    // ProvisionException.
                    ExoMediaDrm.ProvisionRequest provisionRequest = mediaDrm.getProvisionRequest();
                    byte[] result = callback.executeProvisionRequest(uuid, provisionRequest);
                    mediaDrm.provideProvisionResponse(result);
                    sessionId = openDrmSession();
                } catch (Exception ee) {
                    throw new ProvisioningManager.ProvisionException(ee);
                }
            }
        }
        boolean loaded = false;

        // Offline keys are requested whenever a non-empty offline id and a key store exist.
        int licenseType = ExoMediaDrm.KEY_TYPE_STREAMING;
        if (isOfflineSupported()) {
            licenseType = ExoMediaDrm.KEY_TYPE_OFFLINE;
        }
        Log.d(TAG, "License request key type: " + ((licenseType == ExoMediaDrm.KEY_TYPE_OFFLINE) ? "offline" : "streaming"));

        if (videoInitData != null && (type == null || type != TrackRendererPlugin.Type.Audio)) {
            Log.i(TAG, "Load license with video init data");
            // The compound OR keeps loaded true once any load has succeeded.
            loaded |= load(videoInitData, licenseType);
        }

        if (audioInitData != null && (type == null || type == TrackRendererPlugin.Type.Audio)) {
            Log.i(TAG, "Load license with audio init data");
            loaded |= load(audioInitData, licenseType);
        }

        if (!loaded && videoInitData == null && audioInitData != null) {
            Log.i(TAG, "Load license with audio-only init data");
            loaded |= load(audioInitData, licenseType);
        }

        if (loaded) {
            Log.i(TAG, "License data loaded");
        }
    }

    /**
     * Releases a stored offline license: a KEY_TYPE_RELEASE request built from the stored key set
     * id is sent through the callback, and the stored key data is deleted only when the media DRM
     * answers the release response with an empty array. A missing offline id or stored entry
     * throws IllegalStateException.
     */
    @Override
    public synchronized void remove() throws Exception {
        if (drmConfiguration == null || drmConfiguration.offlineId == null) {
            throw new IllegalStateException("DrmConfiguration must be set and contain a non-null offline id in order to remove a license.");
        }
        DrmKeyStorage drm = getFromKeyStore();
        if (drm == null || drm.keySetId == null) {
            throw new IllegalStateException("Cannot find the key for offlineId " + drmConfiguration.offlineId + " in the KeyStore");
        }
        ExoMediaDrm.KeyRequest request = mediaDrm.getKeyRequest(drm.keySetId, null, ExoMediaDrm.KEY_TYPE_RELEASE, optionalKeyRequestParameters);

        byte[] keyResponseData = callback.executeKeyRequest(uuid, request);
        byte[] output = mediaDrm.provideKeyResponse(drm.keySetId, keyResponseData);

        if (output.length == 0) {
            keyMetadataStore.removeKeys(drm.keySetId);
            PlayerSDK.DEFAULT_KEY_STORE.delete(drmConfiguration.offlineId);
        }
    }

    /**
     * Builds the record stored for a key set id. With a LicenseServerTimeProvider callback that
     * reported a positive server date, it records the local-minus-server clock offset and an
     * absolute expiry of server date plus LicenseDurationRemaining seconds. Otherwise, or when
     * that status is missing or unparsable, the id is stored without timing info.
     */
    private DrmKeyStorage getKeyStorage(byte[] keySetId) {
        if (callback instanceof LicenseServerTimeProvider) {
            long licenseServerRequestTimestamp = ((LicenseServerTimeProvider) callback).getServerDateForLastRequest();
            if (licenseServerRequestTimestamp > 0) {
                // Get the timestamps and compute the serverToLocalOffset
                long timestamp = System.currentTimeMillis();
                long monotonicTimestamp = SystemClock.elapsedRealtime();
                // Example: a local clock of 1,000,500 ms and a server date of 1,000,000 ms give an
                // offset of 500 ms.
                long serverToLocalOffset = timestamp - licenseServerRequestTimestamp;
                Log.i(TAG, "serverToLocalOffset: " + serverToLocalOffset);
                Map<String, String> status = queryKeyStatus();
                String licenseDurationRemaining = status.get("LicenseDurationRemaining");
                if (licenseDurationRemaining != null) {
                    try {
                        long licenseDurationRemainingSec = Long.parseLong(licenseDurationRemaining);
                        // A zero remaining duration on a playable offline license becomes
                        // Long.MAX_VALUE here, and the branch below then sets the expiry to
                        // Long.MAX_VALUE.
                        licenseDurationRemainingSec = maybeUpdateLicenseDurationRemaining(licenseDurationRemainingSec, status);
                        long licenseExpirationDate;
                        // If given license duration remaining is unreasonably large, do not add it to get the
                        // license end date, because this will overflow, and the result will be negative.
                        // Just set it to max.
                        if (licenseDurationRemainingSec < Long.MAX_VALUE / 1000 + licenseServerRequestTimestamp) {
                            // Calculate the absolute expiration date
                            licenseExpirationDate = licenseServerRequestTimestamp;
                            // Example: a server date of 1,000,000 ms and 3,600 s remaining give an
                            // expiry of 1,000,000 + 3,600,000 = 4,600,000 ms.
                            licenseExpirationDate += licenseDurationRemainingSec * 1000;
                        } else {
                            licenseExpirationDate = Long.MAX_VALUE;
                        }
                        return new DrmKeyStorage(keySetId, serverToLocalOffset, licenseExpirationDate, timestamp, monotonicTimestamp);
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "Could not parse LicenseDurationRemaining, " + e);
                    }
                }
            } else {
                Log.i(TAG, "Can't save key timing info, server date: " + licenseServerRequestTimestamp);
            }
        }
        return DrmKeyStorage.createWithoutTimingInfo(keySetId);
    }

    /**
     * Also used by getRemainingDurationSec. Example: LicenseType "Offline", a remaining duration
     * of 0 and PlayAllowed "true" give Long.MAX_VALUE; with PlayAllowed "false" it stays 0.
     */
    private long maybeUpdateLicenseDurationRemaining(long licenseDurationRemainingSec, Map<String, String> status) {
        // An offline license with no remaining duration that still allows playback is reported
        // with an unlimited remaining duration.
        if (licenseDurationRemainingSec == 0 && "Offline".equals(status.get("LicenseType"))) {
            String playAllowed = status.get("PlayAllowed");
            if (playAllowed != null && Boolean.parseBoolean(playAllowed)) {
                licenseDurationRemainingSec = Long.MAX_VALUE;
                Log.w(TAG, "Updated license duration remaining to " + licenseDurationRemainingSec);
            }
        }
        return licenseDurationRemainingSec;
    }

    /**
     * One blocking key exchange on the current sessionId: build the request, send it through the
     * callback, give the response to the media DRM and try to store the returned key set id.
     * keyMetadataStore hears about the default key ids before and after the request, and about the
     * response's key ids only when CDM key status is off. Returns false only for a missing
     * callback or scheme data.
     */
    private boolean load(DrmInitData drmInitData, int licenseType) throws Exception {
        if (callback == null) {
            Log.e(TAG, "Unable to store offline key: no loader callback specified!");
            return false;
        }
        List<DrmInitData.SchemeData> schemeDatas = prepareSchemeDatas(drmInitData);

        if (schemeDatas.isEmpty()) {
            Log.e(TAG, "Unable to store offline key: no init data found!");
            return false;
        }

        UUID[] defaultKeyIds = prepareDefaultKeyIds(drmInitData);
        // Perform the key request
        ExoMediaDrm.KeyRequest request = mediaDrm.getKeyRequest(sessionId, schemeDatas, licenseType,
                optionalKeyRequestParameters);

        if (defaultKeyIds != null) {
            keyMetadataStore.onSessionCreatedWithKeys(sessionId, defaultKeyIds);
        }
        // Execute the actual offline key request
        byte[] keyResponseData = callback.executeKeyRequest(uuid, request);
        if (defaultKeyIds != null) {
            keyMetadataStore.onKeyRequestWithKeys(sessionId, defaultKeyIds);
        }
        byte[] keySetId = mediaDrm.provideKeyResponse(sessionId, keyResponseData);
        playerController.getPlayerListeners().fireLicenseKeysLoaded();
        if (!CDM_KEY_STATUS_ENABLED) {
            if (callback instanceof ExtendedMediaDrmCallback) {
                List<UUID> supportedUuids = ((ExtendedMediaDrmCallback) callback).getSupportedKeyIdsForLastRequest();
                keyMetadataStore.onKeyResponseWithKeys(sessionId, supportedUuids);
            } else {
                keyMetadataStore.onKeyResponseWithNoInfo(sessionId);
            }
        }

        // A storage failure is only logged; the keys stay loaded in the session and the method
        // still returns true.
        if (!storeOfflineKey(keySetId)) {
            Log.e(TAG, "Failed to store license");
        }
        return true;
    }

    /**
     * Key ids of the first scheme data that carries any, whatever its scheme uuid; null when none
     * do.
     */
    private UUID[] prepareDefaultKeyIds(DrmInitData drmInitData) {
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            DrmInitData.SchemeData schemeData = drmInitData.get(i);
            if (DrmUtils.keyIds(schemeData) != null) {
                return DrmUtils.keyIds(schemeData);
            }
        }
        return null;
    }

    /**
     * Extract all supported scheme datas of the current DRM
     *
     * @param drmInitData
     * @return List<SchemeData>
     */
    private List<DrmInitData.SchemeData> prepareSchemeDatas(DrmInitData drmInitData) {
        // Pipeline: keep scheme data matching uuid; if there is none, build it from another
        // scheme's PSSH; for WIDEVINE_UUID rebuild entries without data from their key ids; then
        // unwrap PSSH boxes where the platform needs the raw payload, and finally log the key id.
        // An empty list means unsupported media to every caller.
        List<DrmInitData.SchemeData> result = new ArrayList<DrmInitData.SchemeData>();
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            DrmInitData.SchemeData schemeData = drmInitData.get(i);
            if (schemeData.matches(uuid)) {
                result.add(schemeData);
            }
        }

        // If we have no init data, check if we have init data for one of the other supported
        // DRMs and use it to generate a matching one
        if (result.isEmpty()) {
            // Only WIDEVINE_UUID, PLAYREADY_UUID and WISEPLAY_UUID managers have a fallback; for
            // any other uuid the list stays empty here.
            if (uuid.equals(SdkConsts.WIDEVINE_UUID)) {
                for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                    DrmInitData.SchemeData schemeData = drmInitData.get(i);
                    if (schemeData.matches(SdkConsts.PLAYREADY_UUID) && schemeData.data != null) {

                        // Get legacy header generic pssh data if any
                        final byte[] pyssData;
                        byte[] psshData = schemeData.data;
                        // parseSchemeSpecificData returns null when the bytes are not a PSSH box
                        // for that scheme, and then the raw data is used as it is.
                        byte[] parsedPsshData = PsshAtomUtil.parseSchemeSpecificData(psshData, SdkConsts.PLAYREADY_UUID);
                        if (parsedPsshData == null) {
                            pyssData = psshData;
                        } else {
                            pyssData = parsedPsshData;
                        }


                        // Extract the PlayReady KID and build a Widevine PSSH header based on it.
                        UUID kid = DrmUtils.getKIDFromPlayreadySchemeData(pyssData);
                        Log.i(TAG, "Using PlayReady data to generate Widevine Header for key id: " + kid);
                        // Each PLAYREADY_UUID entry with a readable key id adds one generated
                        // entry; its header carries the merchant of a DrmTodayConfiguration when
                        // there is one, otherwise empty values.
                        if (kid != null) {
                            // Generate Widevine header
                            byte[] wvHeader;
                            if (drmTodayConfiguration != null) {
                                byte[] uuidBytes = DrmUtils.getBytes(kid);
                                wvHeader = DrmUtils.generateWidvineCencHeader(kid, uuidBytes,
                                        drmTodayConfiguration.merchant, "default");
                            } else {
                                wvHeader = DrmUtils.generateWidvineCencHeader(kid, new byte[0], "", "");
                            }

                            byte[] wvBufNewPSSH = PsshAtomUtil.buildPsshAtom(SdkConsts.WIDEVINE_UUID, wvHeader);
                            result.add(new DrmInitData.SchemeData(uuid, schemeData.mimeType, wvBufNewPSSH));
                        }
                    }
                }
            } else if (uuid.equals(SdkConsts.PLAYREADY_UUID)) {
                for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                    DrmInitData.SchemeData schemeData = drmInitData.get(i);
                    if (schemeData.matches(SdkConsts.WIDEVINE_UUID) && schemeData.data != null) {
                        // We have received a Widevine Pssh header but need playready. Generate the required bytes here.
                        Log.i(TAG, "Using Widevine data to generate Playready header");

                        // Get legacy header generic pssh data if any
                        byte[] pyssData = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, SdkConsts.WIDEVINE_UUID);
                        if (pyssData == null) {
                            pyssData = schemeData.data;
                        }
                        // Generate Playready header
                        byte[] prHeader = DrmUtils.generatePlayreadyHeader(pyssData, drmConfiguration.url);
                        if (prHeader == null) {
                            Log.w(TAG, "Unable to create Playready header from Widevine data!");
                        } else {
                            byte[] prBuf = PsshAtomUtil.buildPsshAtom(SdkConsts.PLAYREADY_UUID, prHeader);
                            result.add(new DrmInitData.SchemeData(uuid, schemeData.mimeType, prBuf));
                        }
                    }
                }
            } else if (uuid.equals(SdkConsts.WISEPLAY_UUID)) {
                for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                    DrmInitData.SchemeData schemeData = drmInitData.get(i);
                    if (schemeData.matches(SdkConsts.WIDEVINE_UUID) && schemeData.data != null) {
                        // We have received a Widevine Pssh header but need wiseplay. Generate the required bytes here.
                        Log.i(TAG, "Using Widevine data to generate Wiseplay header");

                        // Get legacy header generic pssh data if any
                        byte[] pyssData = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, SdkConsts.WIDEVINE_UUID);
                        if (pyssData == null) {
                            pyssData = schemeData.data;
                        }
                        // Generate Wiseplay header
                        byte[] prHeader = DrmUtils.generateWiseplayHeader(pyssData, drmConfiguration.url);
                        if (prHeader == null) {
                            Log.w(TAG, "Unable to create Wiseplay header from Widevine data!");
                        } else {
                            byte[] prBuf = PsshAtomUtil.buildPsshAtom(SdkConsts.WISEPLAY_UUID, prHeader);
                            result.add(new DrmInitData.SchemeData(uuid, schemeData.mimeType, prBuf));
                        }
                    }
                }
            }
        }

        // We can't find usable init data, abort here
        if (result.isEmpty()) {
            Log.d(TAG, "Unable to prepare scheme init data as it is null");
            return result;
        }

        if (SdkConsts.WIDEVINE_UUID.equals(uuid)) {
            // We got init data. Iterate over scheme data to extract and if required build
            // supported PSSH headers for Widevine
            ListIterator<DrmInitData.SchemeData> iterator = result.listIterator();
            while (iterator.hasNext()) {
                DrmInitData.SchemeData schemeData = iterator.next();
                // Entries without data are removed; those with key ids are replaced by an entry
                // whose header is built from the first key id, and entries with neither are
                // dropped.
                if (schemeData.data == null) {
                    // There is no PSSH data, build a full Widevine header here.
                    iterator.remove();

                    // Build a Widevine CENC header based on the KeyIDs we might have
                    if (DrmUtils.keyIds(schemeData) != null && DrmUtils.keyIds(schemeData).length != 0) {
                        // We use the first KID for the header
                        Log.i(TAG, "Generating Widevine Header for KID: " + DrmUtils.keyIds(schemeData)[0]);
                        byte[] wvHeader;
                        if (drmTodayConfiguration != null) {
                            byte[] uuidBytes = DrmUtils.getBytes(DrmUtils.keyIds(schemeData)[0]);
                            wvHeader = DrmUtils.generateWidvineCencHeader(DrmUtils.keyIds(schemeData)[0], uuidBytes,
                                    drmTodayConfiguration.merchant, "default");
                        } else {
                            wvHeader = DrmUtils.generateWidvineCencHeader(DrmUtils.keyIds(schemeData)[0], new byte[0], "", "");
                        }
                        // Build PSSH atom and convert the data back into SchemData that we use later
                        byte[] wvBufNewPSSH = PsshAtomUtil.buildPsshAtom(SdkConsts.WIDEVINE_UUID, wvHeader);
                        schemeData = new DrmInitData.SchemeData(
                                uuid, null, MimeTypes.VIDEO_MP4, wvBufNewPSSH);
                    }

                    // Add the PSSH back if we were able to extract data from the KIDs
                    // Otherwise we can't use this SchemeData for Widevine as it does not contain any usable data
                    if (schemeData.data != null) {
                        // ListIterator.add inserts before the cursor, so the new entry is not
                        // visited again by this loop.
                        iterator.add(schemeData);
                    }
                }
            }
        }

        // We can't find usable init data, abort here
        if (result.isEmpty()) {
            Log.d(TAG, "Unable to prepare scheme init data as it is null");
            return result;
        }
        // Strip PSSH in case we are running on a device < 5.0
        if (Util.SDK_INT < 21 && SdkConsts.WIDEVINE_UUID.equals(uuid)) {
            // Below SDK 21 each PSSH box is replaced by its scheme-specific payload; entries that
            // are not PSSH boxes are left unchanged.
            ListIterator<DrmInitData.SchemeData> iterator = result.listIterator();
            while (iterator.hasNext()) {
                DrmInitData.SchemeData schemeData = iterator.next();
                byte[] data = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, SdkConsts.WIDEVINE_UUID);
                if (data == null) {
                    continue;
                }
                iterator.remove();
                iterator.add(new DrmInitData.SchemeData(uuid, schemeData.mimeType, data));
            }
        }

        // Strip PSSH in case we are running on a Amazon Fire TV
        if (SdkConsts.PLAYREADY_UUID.equals(uuid) && Build.MANUFACTURER.equals("Amazon")
                && Build.MODEL.startsWith("AFT")) {
            // Same unwrapping for PLAYREADY_UUID on devices that match the manufacturer and model
            // check above.
            ListIterator<DrmInitData.SchemeData> iterator = result.listIterator();
            while (iterator.hasNext()) {
                DrmInitData.SchemeData schemeData = iterator.next();
                byte[] data = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, SdkConsts.PLAYREADY_UUID);
                if (data == null) {
                    continue;
                }
                iterator.remove();
                iterator.add(new DrmInitData.SchemeData(uuid, schemeData.mimeType, data));
            }
        }


        if (SdkConsts.WIDEVINE_UUID.equals(uuid)) {
            // Extract the KIDs for later debugging if desired
            for (DrmInitData.SchemeData sd : result) {
                // Diagnostic only: the extracted key id is logged and not kept, and any failure is
                // caught so it can't stop the list from being returned.
                if (sd.data != null) {
                    // Extract the PSSH atom if any
                    byte[] psshAtom = PsshAtomUtil.parseSchemeSpecificData(sd.data, SdkConsts.WIDEVINE_UUID);
                    // Use the extracted PSSH or the unmodified one if our extraction did not work
                    byte[] widevineData = psshAtom != null ? psshAtom : sd.data;
                    try {
                        UUID kid = DrmUtils.getKIDFromWidevineHeader(widevineData);
                        // Extract the Signalled KID from the data
                        if (kid == null) {
                            Log.w(TAG, "Unable to extract KID from Widevine header!");
                        } else {
                            Log.i(TAG, "Widevine KID: " + kid.toString());
                        }
                    } catch (Exception e) {
                        Log.w(TAG, "Unable to read Widevine KID: " + e.getMessage());
                    }
                }
            }
        }

        return result;
    }

    /**
     * Opens a media DRM session for the wrapper passed as error and posts its key request. If a
     * primary exists and key rotation is on, the wrapper is prefetching or renewal is enabled, the
     * new session is secondary and the primary stays open; otherwise the old primary is released
     * and closed, and the new one becomes primary and current. A not-provisioned failure returns
     * the wrapper to OPENING and starts provisioning when allowed, after which postKeyRequest()
     * opens it again.
     */
    private void openInternal(boolean allowProvisioning, DrmSessionWrapper error) {
        Log.d(TAG, "Opening session, allow provisioning is " + allowProvisioning);
        try {

            Log.d(TAG, "Primary session id is " + (primarySessionId != null ? DrmUtils.bytesToString(primarySessionId) : " not yet created"));

            // Example: a primary is open, key rotation is off, the wrapper is not prefetching and
            // renewal is not enabled, so the new wrapper replaces the primary.
            boolean isSecondaryOrPrefetchSession = primarySessionId != null && (keyRotationEnabled || error.drmData.prefetching.get() ||
                    drmConfiguration.renewalEnabled());

            byte[] newSessionId;
            if (isSecondaryOrPrefetchSession) {
                // Secondary session
                newSessionId = openDrmSession();
                error.drmData.isSecondary = true;
            } else {

                // Primary session
                if (primarySessionId != null) {
                    Log.d(TAG, "Closing primary session as not using key rotation");

                    for (DrmSessionWrapper session : sessions.values()) {
                        if (Arrays.equals(session.drmData.sessionId, primarySessionId)) {
                            session.setState(DrmSession.STATE_RELEASED);
                            break;
                        }
                    }

                    closeDrmSession(primarySessionId, true);
                }
                newSessionId = openDrmSession();
                primarySessionId = sessionId = newSessionId;
            }

            error.drmData.sessionId = newSessionId;
            // The wrapper gets its media crypto and OPENED state before any key is requested;
            // onKeyResponse or maybeRestoreOfflineKey later moves it to OPENED_WITH_KEYS.
            error.mediaCrypto = mediaDrm.createMediaCrypto(newSessionId);
            error.setState(DrmSession.STATE_OPENED);

            // keyMetadataStore learns the session's default key ids before the request is posted.
            if (error.drmData.sessionId != null && error.defaultKeyIds != null) {
                keyMetadataStore.onSessionCreatedWithKeys(error.drmData.sessionId, error.defaultKeyIds);
            }
            postKeyRequest(error, optionalKeyRequestParameters, error.disableRestoringOfflineKey);
        } catch (Exception e) {
            if (DrmUtils.isNotProvisionedException(e)) {
                // Only the first session of a fresh start may start provisioning; the others fail
                // immediately and store the error.
                if (allowProvisioning) {
                    // Not provisioned. Trigger provisioning first before we try requesting the keys
                    error.setState(DrmSession.STATE_OPENING);
                    postProvisionRequest();
                } else {
                    error.setState(DrmSession.STATE_ERROR);
                    onError(e);
                }
            } else {
                error.setState(DrmSession.STATE_ERROR);
                onError(e);
            }
        }
    }

    /**
     * Counts the open attempt and normalises failures: NotProvisionedException passes through so
     * callers can provision, and every other exception is wrapped in BranovexMediaDrmException
     * with code 0.
     */
    private byte[] openDrmSession() throws NotProvisionedException, BranovexMediaDrm.BranovexMediaDrmException {
        final byte[] result;
        openSessionCounter++;
        try {
            result = mediaDrm.openSession();
        } catch (Exception e) {
            if (e instanceof NotProvisionedException) {
                throw (NotProvisionedException) e;
            }
            throw new BranovexMediaDrm.BranovexMediaDrmException(0, e);
        }

        Log.d(TAG, "Opened DRM session " + DrmUtils.bytesToString(result) + " Open sessions: " + openSessionCounter);
        return result;
    }

    /**
     * Closes a media DRM session id, synchronously or not. If the id belongs to the cached
     * placeholder, the placeholder is forgotten so acquirePlaceholderSession builds a new one.
     */
    private void closeDrmSession(final byte[] sid, boolean sync) {
        openSessionCounter--;
        if (placeholderSession instanceof DrmSessionWrapper) {
            if (Arrays.equals(sid, ((DrmSessionWrapper) placeholderSession).drmData.sessionId)) {
                Log.d(TAG, "Release placeholder session");
                placeholderSession = null;
            }
        }
        if (sync) {
            mediaDrm.closeSessionSync(sid);
            Log.d(TAG, "Closed (sync) DRM session " + DrmUtils.bytesToString(sid) + " Open sessions: " + openSessionCounter);
        } else {
            mediaDrm.closeSession(sid);
            Log.d(TAG, "Closing (Async) DRM session " + DrmUtils.bytesToString(sid) + " Open sessions: " + openSessionCounter);
        }
    }

    /**
     * Full teardown in order: drop queued messages on all three handlers, stop the request thread,
     * asynchronously close other still-open sessions, clear key monitoring and the session map,
     * then close the additional and primary sessions and reset the callback and the restored
     * offline id. The looper handlers stay and are reused by the next getSession.
     */
    private void closeInternal() {
        Log.d(TAG, "Close DRM session manager");

        // Clear all pending Request/Response and cancel timers
        if (mediaDrmHandler != null) {
            mediaDrmHandler.removeCallbacksAndMessages(null);
        }

        if (postResponseHandler != null) {
            postResponseHandler.removeCallbacksAndMessages(null);
        }

        if (postRequestHandler != null) {
            postRequestHandler.removeCallbacksAndMessages(null);
            // Setting the handler to null makes getSession start a new request thread next time.
            postRequestHandler = null;
        }

        if (requestHandlerThread != null) {
            requestHandlerThread.quit();
            requestHandlerThread = null;
        }

        // Close all sessions but the primary/secondary ones
        // We always close those later on even if we have multiple sessions registered for this
        // manager.
        for (Map.Entry<DrmInitData, DrmSessionWrapper> entry : sessions.entrySet()) {
            DrmSessionWrapper sessionWrapper = entry.getValue();
            DrmData data = sessionWrapper.drmData;
            byte[] sid = data.sessionId;
            // The primary and additional ids are skipped here and closed below; released or
            // errored sessions are not closed here.
            if (sid != null && sid != additionalSessionId && sid != primarySessionId) {
                if (data.state != DrmSession.STATE_RELEASED && data.state != DrmSession.STATE_ERROR) {
                    Log.d(TAG, "Closing additional session " + DrmUtils.bytesToString(sid));
                    closeDrmSession(sid, false);
                }
            }
        }

        // Stop monitoring all subscribed keys
        keyMetadataStore.clear();

        // With the map empty, maybeReuseSession finds nothing and the next acquire creates fresh
        // sessions.
        sessions.clear();

        // Reset error state
        lastException = null;

        // Cleanup sessions
        if (additionalSessionId != null) {
            Log.d(TAG, "Closing secondary session " + DrmUtils.bytesToString(additionalSessionId));
            closeDrmSession(additionalSessionId, false);
            additionalSessionId = null;
        }
        if (primarySessionId != null) {
            Log.d(TAG, "Closing Primary session " + DrmUtils.bytesToString(primarySessionId));
            closeDrmSession(primarySessionId, false);
            primarySessionId = null;
        }
        // Reset the callback if we have one registered
        if (callback != null && callback instanceof ExtendedMediaDrmCallback) {
            ((ExtendedMediaDrmCallback) callback).reset();
        }
        restoredOfflineId = null;
    }

    /**
     * Sends a provisioning request.
     */
    private void postProvisionRequest() {
        // At most one provisioning request runs at a time. The result reaches the playback looper
        // as MSG_PROVISION: the response on success, or the exception once retries are used up or
        // for a DrmTodayException with error code 8, which is never retried. Other errors post
        // MSG_RETRY_PROVISION after provisioningRetryCounter's delay, which calls this method
        // again.
        if (!allowProvisioning) {
            return;
        }
        allowProvisioning = false;

        ProvisioningManager.sendProvisionRequest(uuid, mediaDrm, callback, new ProvisioningManager.ProvisionedCallback() {
            @Override
            public void onError(ProvisioningManager.ProvisionException exception) {
                allowProvisioning = true;
                DrmTodayException drmTodayException = Validate.instanceOf(exception.getCause(), DrmTodayException.class);
                if (drmTodayException != null && drmTodayException.getErrorCode() == 8) {
                    // Results are only posted while the playback thread is alive, so a finished
                    // looper receives no messages.
                    if (playbackLooper.getThread().isAlive()) {
                        postResponseHandler.obtainMessage(MSG_PROVISION, exception).sendToTarget();
                    }
                } else {
                    long retryDelay = provisioningRetryCounter.attempt();
                    if (retryDelay != -1L) {
                        Message message = postResponseHandler.obtainMessage(MSG_RETRY_PROVISION);
                        postResponseHandler.sendMessageDelayed(message, retryDelay);
                    } else {
                        // We have no more attempts
                        if (playbackLooper.getThread().isAlive()) {
                            postResponseHandler.obtainMessage(MSG_PROVISION, exception).sendToTarget();
                        }
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (playbackLooper.getThread().isAlive()) {
                    postResponseHandler.obtainMessage(MSG_PROVISION, response).sendToTarget();
                }
            }
        });
    }

    /**
     * Handles a response from a provisioning request.
     *
     * @param response The provisioning response, or null in case of success.
     */
    private void onProvisionResponse(Object response) {
        // null retries key requests for all sessions; an Exception marks every session ERROR and
        // stores it; otherwise the bytes go to the media DRM and key requests are retried. If the
        // media DRM rejects the bytes, only a denied-by-server error is stored and the sessions
        // marked ERROR; other exceptions from it are not reported.
        if (response == null) {
            // Success. Try requesting the keys again
            postKeyRequest();
            return;
        }

        if (response instanceof Exception) {
            // Set state to ERROR to all sessions and throw the exception
            for (DrmSessionWrapper drmSession : sessions.values()) {
                drmSession.setState(DrmSession.STATE_ERROR);
            }
            onError((Exception) response);
            return;
        }

        try {
            mediaDrm.provideProvisionResponse((byte[]) response);
            // Try again by doing the key request now!
            postKeyRequest();
        } catch (Exception e) {
            if (DrmUtils.isDeniedByServerException(e)) {
                // Set state to ERROR to all sessions and throw the exception
                for (DrmSessionWrapper drmSession : sessions.values()) {
                    drmSession.setState(DrmSession.STATE_ERROR);
                }
                onError(new ProvisioningManager.ProvisionException(e));
            }
        }
    }

    /**
     * Makes key request asynchronously.
     */
    private void postKeyRequest(DrmSessionWrapper error, HashMap<String, String> optionalKeyRequestParameters, boolean disableRestoringOfflineKey) {
        // Placeholders never request keys. Otherwise a stored offline license is restored when
        // allowed; if that doesn't happen, a request of the same key type as load uses is built on
        // this thread and handed to the request thread, and keyMetadataStore is told which default
        // key ids are now waiting. Of the exceptions caught, only a not-provisioned failure is
        // acted on, through onKeysError.
        if (error.isPlaceholder()) {
            return;
        }
        try {
            if (!disableRestoringOfflineKey && maybeRestoreOfflineKey(error)) {
                return;
            }
            int keyType = ExoMediaDrm.KEY_TYPE_STREAMING;
            if (isOfflineSupported()) {
                keyType = ExoMediaDrm.KEY_TYPE_OFFLINE;
            }
            RequestWrapper request = RequestWrapper.createKeyRequest(mediaDrm, error, keyType, optionalKeyRequestParameters);
            postRequestHandler.obtainMessage(MSG_KEYS, request).sendToTarget();
            if (error.defaultKeyIds != null && error.drmData.sessionId != null) {
                keyMetadataStore.onKeyRequestWithKeys(error.drmData.sessionId, error.defaultKeyIds);
            }
        } catch (Exception e) {
            if (DrmUtils.isNotProvisionedException(e)) { onKeysError(e, error); }
        }
    }

    /**
     * Runs on the DrmRequestHandler thread: executes the blocking license request, retries
     * according to RetryConfiguration with the shared retryCounter, and forwards the final
     * outcome, response bytes or exception, to PostResponseHandler with the same message code.
     */
    private class PostKeyRequestHandler extends Handler {
        public PostKeyRequestHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Without a callback the request is dropped and the session stays OPENED.
            if (callback == null) return;

            RequestWrapper request = (RequestWrapper) msg.obj;
            Object responseData;
            try {
                switch (msg.what) {
                    case MSG_KEYS:
                        responseData = callback.executeKeyRequest(uuid, request.keyRequest);
                        // If we got here we successfully downloaded the key so lets reset our counter
                        retryCounter.reset();
                        break;
                    default:
                        // Any other message code ends up as an exception response.
                        throw new RuntimeException();
                }
            } catch (Exception e) {
                responseData = e;

                // Every failed attempt is reported to player listeners with the current attempt
                // and the maximum, even when a retry follows.
                playerController.getPlayerListeners().fireLicenseLoadError(retryCounter.getCurrentAttempt(), retryCounter.maxAttempts, DownloadException.create(e));

                // Check if we can retry or still have attempts left
                if (attemptRetry(e)) {
                    // attempt() returns -1 when no attempts are left, and the exception then
                    // becomes the final response. Example: a returned delay of 2000 ms posts the
                    // same RequestWrapper again to run 2 s later.
                    long retryDelay = retryCounter.attempt();
                    if (retryDelay != -1L) {
                        Log.d(TAG, "Next attempt in " + retryDelay + " ms");
                        Message message = this.obtainMessage(MSG_KEYS, request);
                        this.sendMessageDelayed(message, retryDelay);
                        return;
                    }
                }
            }
            if (playbackLooper.getThread().isAlive()) {
                request.responseData = responseData;
                if (callback instanceof ExtendedMediaDrmCallback) {
                    // Supported key ids are read from the callback right after its request, on
                    // this thread, and kept on the session for onKeyResponse and DrmData.supports.
                    request.drmSessionWrapper.drmData.supportedKids = ((ExtendedMediaDrmCallback) callback).getSupportedKeyIdsForLastRequest();
                }
                postResponseHandler.obtainMessage(msg.what, request).sendToTarget();
            }
        }

        /**
         * A DrmTodayException may match by its error code, and any exception may match by type
         * through RetryConfiguration.
         */
        private boolean attemptRetry(Exception e) {
            DrmTodayException dte = Validate.instanceOf(e, DrmTodayException.class);
            if (dte != null) {
                if (retryConfiguration.retryCode(dte.getErrorCode())) {
                    Log.d(TAG, "Retry matched by error code");
                    return true;
                }
            }

            if (retryConfiguration.retryException(e)) {
                Log.d(TAG, "Retry matched by Exception");
                return true;
            }
            return false;
        }
    }

    /**
     * Requests keys for all sessions that are opening or already have keys.
     */
    private void postKeyRequest() {
        // Used after provisioning and on EVENT_KEY_REQUIRED. OPENING sessions without an id are
        // opened again without provisioning, those with an id get a key request; sessions that
        // already have keys are asked again as a renewal once their supported key ids are cleared.
        // Sessions in other states are left alone.
        for (DrmSessionWrapper session : sessions.values()) {
            if (session.drmData.state == DrmSession.STATE_OPENING) {
                if (session.drmData.sessionId != null) {
                    postKeyRequest(session, optionalKeyRequestParameters, session.disableRestoringOfflineKey);
                } else {
                    openInternal(false, session);
                }
            } else if (session.drmData.state == DrmSession.STATE_OPENED_WITH_KEYS) {
                // The session already has keys, request a renewed license
                Log.i(TAG, "Requesting license after license renewal");
                if (session.drmData.supportedKids != null) {
                    // Make sure to clear any previously detected supported KIDs
                    Log.d(TAG, "Clear supported KIDs for existing session");
                    session.drmData.supportedKids.clear();
                }
                if (session.drmData.sessionId != null) {
                    postKeyRequest(session, optionalKeyRequestParameters, session.disableRestoringOfflineKey);
                } else {
                    openInternal(false, session);
                }
            }
        }
    }


    /**
     * Runs on the playback looper, so provisioning and key responses are applied to the media DRM
     * one at a time in posting order.
     */
    private class PostResponseHandler extends Handler {
        public PostResponseHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROVISION:
                    onProvisionResponse(msg.obj);
                    break;
                case MSG_KEYS:
                    onKeyResponse((RequestWrapper) msg.obj);
                    break;
                case MSG_RETRY_PROVISION:
                    postProvisionRequest();
                    break;
                case MSG_CLOSE_SESSION:
                    DrmData data = (DrmData) msg.obj;
                    if (mediaDrm != null && data.sessionId != null) {
                        // Only secondary sessions are closed through this message; primary ids are
                        // left for closeInternal.
                        if (data.isSecondary) {
                            Log.d(TAG, "Closing stale DRM session");
                            closeDrmSession(data.sessionId, true);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles media DRM events on the playback looper; while no session is acquired every event is
     * ignored.
     */
    private class MediaDrmHandler extends Handler {
        public MediaDrmHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (openCount == 0) {
                return;
            }
            switch (msg.what) {
                case ExoMediaDrm.EVENT_PROVISION_REQUIRED:
                    postProvisionRequest();
                    break;
                case ExoMediaDrm.EVENT_KEY_REQUIRED:
                    // For WISEPLAY_UUID a RenewAllowed value of "False" suppresses the new key
                    // request; other schemes always request again.
                    if (SdkConsts.WISEPLAY_UUID.equals(uuid) && "False".equals(queryKeyStatus().get("RenewAllowed"))) {
                        // Do not request a new key if the license does not allow renewal
                        return;
                    }
                    postKeyRequest();
                    break;
                case ExoMediaDrm.EVENT_KEY_EXPIRED:
                    // The keys used by the current open session have expired
                    onError(new KeysExpiredException());
                    break;
            }

        }
    }

    /**
     * Returns the current status of the given key.
     */
    KeyStatus getKeyStatus(UUID keyId) {
        return keyMetadataStore.getKeyStatus(keyId);
    }

    /**
     * Registered only when CDM key status is enabled; passes the media DRM's per-key statuses
     * straight to keyMetadataStore, which getState(byte[]) then reads.
     */
    private class MediaDrmKeyStatusListener implements ExoMediaDrm.OnKeyStatusChangeListener {
        @Override
        public void onKeyStatusChange(ExoMediaDrm mediaDrm, byte[] sessionId, List<ExoMediaDrm.KeyStatus> keyStatuses, boolean hasNewUsableKey) {
            keyMetadataStore.onKeyResponseWithKeyInfo(sessionId, keyStatuses);
        }
    }

    /**
     * Key expiry is dispatched directly, on the thread the media DRM calls back on, to each
     * wrapper with that session id; RenewableDrmSession ignores it. Other events go to
     * mediaDrmHandler once the playback looper exists and is alive; before that they are only
     * logged.
     */
    private class MediaDrmEventListener implements ExoMediaDrm.OnEventListener {
        @Override
        public void onEvent(ExoMediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
            if (event == ExoMediaDrm.EVENT_KEY_EXPIRED) {
                // Notify the sessions that match the expired session id
                for (DrmSessionWrapper sessionWrapper : sessions.values()) {
                    if (Arrays.equals(sessionId, sessionWrapper.drmData.sessionId)) {
                        sessionWrapper.onKeyExpired();
                    }
                }
            } else {
                // Provisioning & Key Request events are handled on the playback thread
                if (playbackLooper != null && mediaDrmHandler != null && playbackLooper.getThread().isAlive()) {
                    mediaDrmHandler.sendEmptyMessage(event);
                } else if (event == ExoMediaDrm.EVENT_PROVISION_REQUIRED) {
                    Log.i(TAG, "Ignoring EVENT_PROVISION_REQUIRED event in MediaDrmEventListener");
                } else {
                    Log.w(TAG, "Unexpected event in MediaDrmEventListener: " + event);
                }
            }

        }
    }

    /**
     * Handles a key response from a downloader.
     */
    private void onKeyResponse(RequestWrapper request) {
        // Applies a key response on the playback looper: errors go to onKeysError; otherwise the
        // response is given to the media DRM, stored offline when configured, the session is
        // marked OPENED_WITH_KEYS and, if secondary, recorded as additionalSessionId. Listeners
        // are then notified, and keyMetadataStore gets the response's key ids when CDM key status
        // is off.
        if (mediaDrm == null) {
            // The manager is already closed
            return;
        }
        if (request.responseData instanceof Exception) {
            onKeysError((Exception) request.responseData, request.drmSessionWrapper);
            return;
        }

        try {
            Log.d(TAG, "Received Key-Response for session " + DrmUtils.bytesToString(request.drmSessionWrapper.drmData.sessionId));
            // Update the HDCP-Level
            playerController.updateHdcpLevel(getHdcpLevel());

            // First we send the response data to the MediaDrm component
            byte[] keySetId = mediaDrm.provideKeyResponse(request.drmSessionWrapper.drmData.sessionId, (byte[]) request.responseData);

            // After the response is received we check if we should store it for offline storage. In case we should do it
            if (isOfflineSupported()) {
                // Store the keySetID inside our local KeyStore in order to be able to restore keys from MediaDrm later.
                Log.i(TAG, "Offline storage requested. Trying to store license.");
                if (!storeOfflineKey(keySetId)) {
                    Log.e(TAG, "Failed to store license");
                }
            }

            // For a renewal's pending session this state change also reaches
            // RenewableDrmSession.handleStateChanged through its listener, which rotates sessions.
            request.drmSessionWrapper.setState(DrmSession.STATE_OPENED_WITH_KEYS);

            // If we are now using a secondary session and we finally got the keys back we setup
            // the additional session as the new primary session
            if (request.drmSessionWrapper.drmData.isSecondary) {
                // getAndSet clears prefetching. Example: a prefetched secondary becomes
                // additionalSessionId while sessionId and the previous additional session stay; a
                // regular one closes the previous additional session and becomes the current
                // sessionId.
                boolean prefetching = request.drmSessionWrapper.drmData.prefetching.getAndSet(false);
                if (!prefetching && additionalSessionId != null) {
                    // Close the previous additional session
                    for (DrmSessionWrapper session : sessions.values()) {
                        if (Arrays.equals(session.drmData.sessionId, additionalSessionId)) {
                            // This will also set the state of the previous DrmSession of all other players to closed
                            session.setState(DrmSession.STATE_RELEASED);
                            closeDrmSession(additionalSessionId, false);
                            break;
                        }
                    }
                }
                additionalSessionId = request.drmSessionWrapper.drmData.sessionId;
                if (!prefetching) {
                    sessionId = additionalSessionId;
                }
            }

            // queryKeyStatus reads sessionId, which after a prefetch is a different session from
            // the one just given keys.
            for (Map.Entry<String, String> e : queryKeyStatus().entrySet()) {
                Log.i(TAG, "License Key Status: " + e.getKey() + " -> " + e.getValue());
            }
            playerController.getPlayerListeners().fireLicenseKeysLoaded();
            if (!CDM_KEY_STATUS_ENABLED && request.drmSessionWrapper.drmData.sessionId != null) {
                if (callback instanceof ExtendedMediaDrmCallback) {
                    keyMetadataStore.onKeyResponseWithKeys(request.drmSessionWrapper.drmData.sessionId, request.drmSessionWrapper.drmData.supportedKids);
                } else {
                    keyMetadataStore.onKeyResponseWithNoInfo(request.drmSessionWrapper.drmData.sessionId);
                }
            }
        } catch (Exception e) {
            onKeysError(e, request.drmSessionWrapper);
        }
    }

    /**
     * Persists a key set id under the configured offline id. It needs a key set id and offline
     * support, and for WIDEVINE_UUID the current session's PersistAllowed status, when present,
     * must equal "True" ignoring case. Otherwise it returns false without storing.
     */
    private boolean storeOfflineKey(byte[] keySetId) {

        if (keySetId == null) {
            Log.e(TAG, "Unable to store offline key: no keySetID");
            return false;
        }

        // First we check if we want storing
        if (!isOfflineSupported()) {
            Log.e(TAG, "Unable to store offline key: no offline storage supported! " +
                    "Offline ID: " + (drmConfiguration != null && drmConfiguration.offlineId != null ? drmConfiguration.offlineId : "<not-specified>") +
                    " KeyStore: " + (getKeyStore() != null ? "yes" : "no"));
            return false;
        }

        // We now check if Android says that we can store the License. If we do not do that we will NOT be able to restore it later.
        boolean allowPersist = true;
        if (SdkConsts.WIDEVINE_UUID.equals(uuid)) {
            // We invoke a status query to see if the Allow-Persist flag is set for widevine.
            // If it is not, the key response can not be stored offline!
            Map<String, String> extras = mediaDrm.queryKeyStatus(sessionId);
            if (extras.containsKey("PersistAllowed")) {
                String persistAllowed = extras.get("PersistAllowed");
                if (!persistAllowed.equalsIgnoreCase("True")) {
                    allowPersist = false;
                }
            }
        }
        if (!allowPersist) {
            Log.e(TAG, "Unable to store offline key: Widevine license does not permit storage!");
            return false;
        } else {
            // Write the keys to the KeyStorage
            addToKeyStore(getKeyStorage(keySetId));
            for (Map.Entry<String, String> e : queryKeyStatus().entrySet()) {
                Log.i(TAG, "License Key Status for stored License: " + e.getKey() + " -> " + e.getValue());
            }

            return true;
        }
    }

    /**
     * Every manager uses the SDK-wide default key store.
     */
    private KeyStore getKeyStore() {
        return PlayerSDK.DEFAULT_KEY_STORE;
    }

    private void addToKeyStore(DrmKeyStorage storage) {
        Log.d(TAG, "Storing key set ID for " + drmConfiguration.offlineId);
        getKeyStore().add(drmConfiguration.offlineId, storage);
    }

    private DrmKeyStorage getFromKeyStore() {
        return getKeyStore().get(drmConfiguration.offlineId);
    }

    /**
     * True when the session can use stored offline keys instead of a network request. A session
     * for an already restored offline id is only marked OPENED_WITH_KEYS, and a secondary one has
     * its media DRM session closed; otherwise the stored key set is restored into the session. Any
     * failure while restoring returns false so a normal key request follows.
     */
    private boolean maybeRestoreOfflineKey(DrmSessionWrapper session) {
        if (isOfflineSupported()) {
            if (restoredOfflineId != null && restoredOfflineId.equals(drmConfiguration.offlineId)) {
                // Keys for this offline id were already restored
                session.setState(DrmSession.STATE_OPENED_WITH_KEYS);
                if (session.drmData.isSecondary) {
                    closeDrmSession(session.drmData.sessionId, false);
                }
                return true;
            }

            // First we try to get the keys back if we have them in our store
            DrmKeyStorage dks = getKeyStore().get(drmConfiguration.offlineId);
            if (dks == null) return false;
            byte[] sid = session.drmData.sessionId;
            if (sid == null) {
                return false;
            }
            try {
                // (a) Update the HDCP-Level
                playerController.updateHdcpLevel(getHdcpLevel());
                // (b) We restore the keys in our MediaDrm. After this call we should be able to use them again,
                mediaDrm.restoreKeys(sid, dks.keySetId);
                // (c) We update our session state in order to ensure that no further key requests are triggered
                session.setState(DrmSession.STATE_OPENED_WITH_KEYS);
                // (d) We add the restored keys as known keys to our keyMetadataStore
                keyMetadataStore.onKeyRestored(sid, dks.keySetId);

                // We are done here!
                restoredOfflineId = drmConfiguration.offlineId;
                Log.d(TAG, "Restored keys for " + drmConfiguration.offlineId);
                for (Map.Entry<String, String> e : queryKeyStatus().entrySet()) {
                    Log.i(TAG, "License Key Status for restored Offline License: " + e.getKey() + " -> " + e.getValue());
                }
                playerController.getPlayerListeners().fireLicenseKeysLoaded();
                return true;
            } catch (Exception e) {
                Log.e(TAG, "Error while restoring Keys. Trying to send a new key request!", e);
                // If something goes wrong here we do not stop and send a new key requests anyway
                return false;
            }
        } else {
            // If we can not use offline keys we return false and do not try to fix the problem here
            return false;
        }

    }

    /**
     * Requires a non-empty offline id and a key store; it decides the key type of every request
     * and whether responses are stored.
     */
    private boolean isOfflineSupported() {
        return drmConfiguration != null && drmConfiguration.offlineId != null && !drmConfiguration.offlineId.isEmpty() && getKeyStore() != null;
    }


    /**
     * Called when a session encounters an error.
     *
     * @param sessionWrapper The session.
     */
    private void onKeysError(Exception e, DrmSessionWrapper sessionWrapper) {
        // NotProvisionedException returns the session to OPENING and starts provisioning, after
        // which postKeyRequest() retries it; anything else marks only this session ERROR, while
        // the stored error is seen by all wrappers.
        if (e instanceof NotProvisionedException) {
            sessionWrapper.setState(DrmSession.STATE_OPENING);
            postProvisionRequest();
        } else {
            sessionWrapper.setState(DrmSession.STATE_ERROR);
            onError(e);
        }
    }

    /**
     * Replaces any earlier error with the new one; closeInternal clears it.
     */
    private void onError(Exception e) {
        synchronized (this) {
            this.lastException = new DrmSession.DrmSessionException(e);
        }
    }

    private void onError(DrmSession.DrmSessionException e) {
        synchronized (this) {
            this.lastException = e;
        }
    }

    /**
     * Swaps the configuration used for offline ids, renewal and header generation, and passes it
     * on to a callback that listens for configuration changes.
     */
    void updateConfig(DrmConfiguration newConfig) {
        this.drmConfiguration = newConfig;
        if (callback instanceof DrmConfigurationListener) {
            ((DrmConfigurationListener) callback).onDrmConfigurationChanged(newConfig);
        }
    }

    /**
     * Creates a WIDEVINE_UUID manager without optional key request parameters; the two factories
     * below differ only in uuid.
     */
    public static BranovexDrmSessionManager newWidevineInstance(PlayerController playerController,
                                                                DrmConfiguration drmConfiguration,
                                                                TrackRendererPlugin.Type type) throws UnsupportedDrmException {
        return new BranovexDrmSessionManager(SdkConsts.WIDEVINE_UUID, playerController, drmConfiguration, null, type);
    }

    public static BranovexDrmSessionManager newWiseplayInstance(PlayerController playerController,
                                                                DrmConfiguration drmConfiguration,
                                                                TrackRendererPlugin.Type type) throws UnsupportedDrmException {
        return new BranovexDrmSessionManager(SdkConsts.WISEPLAY_UUID, playerController, drmConfiguration, null, type);
    }

    public static BranovexDrmSessionManager newPlayreadyInstance(PlayerController playerController,
                                                                 DrmConfiguration drmConfiguration,
                                                                 TrackRendererPlugin.Type type) throws UnsupportedDrmException {
        return new BranovexDrmSessionManager(SdkConsts.PLAYREADY_UUID, playerController, drmConfiguration, null, type);
    }

    /**
     * Every wrapper starts in OPENING, the initial state set by DrmData.
     */
    private DrmSessionWrapper createDrmSession(DrmData data, UUID[] defaultKeyIds, boolean placeholder) {
        // Renewal is enabled by a renewal threshold, placeholders are never renewed
        if (drmConfiguration != null && drmConfiguration.renewalThresholdMs != C.TIME_UNSET && !placeholder) {
            return new RenewableDrmSession(data, defaultKeyIds);
        }
        return new DrmSessionWrapper(data, defaultKeyIds, placeholder);
    }

    /**
     * Error-state sessions are never stored in sessions and ignore acquire and release, so they
     * never change openCount.
     */
    private ErrorStateDrmSessionWrapper createDrmSession(Exception e) {
        return new ErrorStateDrmSessionWrapper(e);
    }

    /**
     * Per-session data found by session id across the manager: the scheme data used for key
     * requests, whether the session is a prefetch or secondary, its media DRM session id, its
     * DrmSession state, and the key ids the license server reported. prefetching is atomic because
     * getSession on the caller's thread and onKeyResponse on the playback looper both clear it.
     */
    class DrmData {

        final List<DrmInitData.SchemeData> schemeDatas;
        final AtomicBoolean prefetching;
        byte[] sessionId;
        boolean isSecondary;
        int state;
        List<UUID> supportedKids;

        DrmData(List<DrmInitData.SchemeData> schemeDatas, boolean preFetching) {
            this.schemeDatas = schemeDatas;
            this.state = DrmSession.STATE_OPENING;
            this.prefetching = new AtomicBoolean(preFetching);
        }

        /**
         * True when the key id is among the server-reported ids or the key ids of any of this
         * session's scheme data; a null key id is never supported.
         */
        public boolean supports(UUID keyId) {
            if (keyId == null) {
                return false;
            }
            if (supportedKids != null) {
                for (UUID k : supportedKids) {
                    if (keyId.equals(k)) {
                        return true;
                    }
                }
            }
            for (DrmInitData.SchemeData schemeData : schemeDatas) {
                if (DrmUtils.keyIds(schemeData) != null) {
                    for (UUID k : DrmUtils.keyIds(schemeData)) {
                        if (keyId.equals(k)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Uses the init data's scheme data for this manager's uuid; when there is none the result
         * is false.
         */
        public boolean supports(DrmInitData drmInitData) {
            return supports(DrmUtils.getSchemeData(drmInitData, uuid));
        }

        /**
         * Extracts the key id from the other init data's PSSH, parsing only WIDEVINE_UUID and
         * PLAYREADY_UUID, and checks it against this session; for other uuids the key id stays
         * null and the result is false.
         */
        public boolean supports(DrmInitData.SchemeData schemeData) {
            for (DrmInitData.SchemeData data : schemeDatas) {
                if (schemeData != null && (supportedKids != null || DrmUtils.keyIds(data) != null)) {
                    UUID kid = null;
                    if (uuid.equals(SdkConsts.WIDEVINE_UUID)) {
                        byte[] pssh = DrmUtils.extractPsshData(SdkConsts.WIDEVINE_UUID, schemeData.data);
                        if (pssh != null) {
                            kid = DrmUtils.getKIDFromWidevineHeader(pssh);
                        }
                    } else if (uuid.equals(SdkConsts.PLAYREADY_UUID)) {
                        byte[] pssh = DrmUtils.extractPsshData(SdkConsts.PLAYREADY_UUID, schemeData.data);
                        if (pssh != null) {
                            kid = DrmUtils.getKIDFromPlayreadySchemeData(pssh);
                        }
                    }
                    if (supports(kid)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * The DrmSession handed to renderers. Several callers can share one wrapper: refCount counts
     * them, and each acquire and release also moves the manager's openCount. Errors and key status
     * queries are delegated to the manager, so they reflect its last error and current sessionId
     * rather than this wrapper's.
     */
    class DrmSessionWrapper implements DrmSession {
        @Override
        public UUID getSchemeUuid() {
            return uuid;
        }

        final DrmData drmData;
        final boolean placeholder;
        /**
         * Set only for renewal's pending sessions; called after every state change.
         */
        DrmSessionStateListener drmSessionStateListener;
        final UUID[] defaultKeyIds;
        FrameworkMediaCrypto mediaCrypto;
        /**
         * Set on renewal sessions so that they always fetch a new license instead of restoring a
         * stored one.
         */
        boolean disableRestoringOfflineKey;
        boolean disableSchemeDataSupport;
        /**
         * Wall-clock time when OutputNotAllowed was first seen; 0 means no HDCP timeout is
         * running.
         */
        long outputNotAllowedTimestampMs;
        int refCount;

        DrmSessionWrapper(DrmData data, UUID[] defaultKeyIds, boolean placeholder) {
            this(data, defaultKeyIds, null, placeholder);
        }

        DrmSessionWrapper(DrmData data, UUID[] defaultKeyIds, DrmSessionStateListener drmSessionStateListener, boolean placeholder) {
            this.drmData = data;
            this.drmSessionStateListener = drmSessionStateListener;
            this.defaultKeyIds = defaultKeyIds;
            this.placeholder = placeholder;
        }

        boolean isPlaceholder() {
            return placeholder;
        }

        /**
         * A no-op for the current state, so listeners and keyMetadataStore only see real
         * transitions. ERROR forces the session's keys to NotFound and RELEASED forces them to
         * Unknown before the listener runs.
         */
        void setState(int state) {
            if (drmData.state == state) return;

            // We change our session state
            drmData.state = state;
            if (state == DrmSession.STATE_ERROR) {
                keyMetadataStore.onForceKeyStatus(drmData.sessionId, KeyStatus.NotFound);
            } else if (state == DrmSession.STATE_RELEASED) {
                keyMetadataStore.onForceKeyStatus(drmData.sessionId, KeyStatus.Unknown);
            }

            if (drmSessionStateListener != null) {
                drmSessionStateListener.onStateChanged(state);
            }
        }

        /**
         * The error goes into the manager's shared slot, so every wrapper reports it.
         */
        void onKeyExpired() {
            // Instead of setting our own state we directly report an error here
            BranovexDrmSessionManager.this.onError(new KeysExpiredException());
        }


        /**
         * Only Other and Video managers react: codec error code 1 marks the key NotFound and code
         * 2 marks it Invalid in keyMetadataStore, returning what the store reports. Other codes,
         * other track types or a missing session id return false.
         */
        public boolean onCryptoException(MediaCodec.CryptoException e, byte[] clearkeyId) {
            if (type == TrackRendererPlugin.Type.Other || type == TrackRendererPlugin.Type.Video) {
                // Feed the keyId in monitoring
                if (drmData.sessionId != null) {
                    if (e.getErrorCode() == 1 /*MediaCodec.CryptoException.ERROR_NO_KEY*/) {
                        return keyMetadataStore.onForceKeyStatus(drmData.sessionId, clearkeyId, KeyStatus.NotFound);
                    } else if (e.getErrorCode() == 2 /*MediaCodec.CryptoException.ERROR_KEY_EXPIRED*/) {
                        return keyMetadataStore.onForceKeyStatus(drmData.sessionId, clearkeyId, KeyStatus.Invalid);
                    }
                }
            }
            return false;
        }

        @Override
        public int getState() {
            return drmData.state;
        }

        /**
         * Only placeholder sessions let clear samples play before keys arrive.
         */
        @Override
        public boolean playClearSamplesWithoutKeys() {
            return isPlaceholder();
        }

        /**
         * Per-key state read during playback. A null key id or a session in ERROR returns the
         * session state; otherwise keyMetadataStore's status for the key decides, with 5, 6 and 7
         * returned for not found, invalid and output not allowed. Statuses not listed fall back to
         * the session state.
         */
        public synchronized int getState(byte[] keyId) {
            final int sessionState = getState();
            if (keyId == null || sessionState == DrmSession.STATE_ERROR) {
                return sessionState;
            }
            switch (keyMetadataStore.getKeyStatus(keyId)) {
                case NotFound:
                    // Key not found
                    return 5;
                case OutputNotAllowed:
                    // With a positive HDCP_EXCEPTION_TIMEOUT_MS, OutputNotAllowed is tolerated
                    // that long. Example with 5000 ms: first seen at t=0 returns OPENED and starts
                    // the timer, a call at t=3000 returns OPENED, one at t=6000 returns 7 and
                    // resets the timer.
                    if (PlayerSDK.HDCP_EXCEPTION_TIMEOUT_MS > 0) {
                        if (outputNotAllowedTimestampMs == 0) {
                            outputNotAllowedTimestampMs = System.currentTimeMillis();
                            Log.d(TAG, "Key status OutputNotAllowed, starting timeout");
                            return DrmSession.STATE_OPENED;
                        } else if ((System.currentTimeMillis() - outputNotAllowedTimestampMs) > PlayerSDK.HDCP_EXCEPTION_TIMEOUT_MS) {
                            Log.w(TAG, "Key status OutputNotAllowed not changed within " + PlayerSDK.HDCP_EXCEPTION_TIMEOUT_MS + " ms");
                            outputNotAllowedTimestampMs = 0;
                            // Output not allowed
                            return 7;
                        } else {
                            // Not yet
                            return DrmSession.STATE_OPENED;
                        }
                    } else {
                        // Output not allowed
                        return 7;
                    }
                case Invalid:
                    // Key is invalid
                    return 6;
                case Waiting: // Keep alive if waiting for response
                    return DrmSession.STATE_OPENED;
                case Usable: {
                    // Check if output was not allowed before
                    if (outputNotAllowedTimestampMs != 0) {
                        String hdcp = getHdcpLevel();
                        boolean hdcpPending = hdcp != null && !hdcp.toUpperCase().contains("HDCP");
                        if (!hdcpPending || (System.currentTimeMillis() - outputNotAllowedTimestampMs) > PlayerSDK.HDCP_EXCEPTION_TIMEOUT_MS) {
                            outputNotAllowedTimestampMs = 0;
                            // Ensure that the current HDCP-Level is properly updated.
                            playerController.updateHdcpLevel(hdcp);
                        } else {
                            Log.d(TAG, "Waiting for HDCP setup, current level: " + hdcp);
                            return DrmSession.STATE_OPENED;
                        }
                    }
                    return DrmSession.STATE_OPENED_WITH_KEYS;
                }
            }
            return sessionState;
        }

        @Override
        public DrmSession.DrmSessionException getError() {
            return BranovexDrmSessionManager.this.getError();
        }


        @Override
        public FrameworkMediaCrypto getMediaCrypto() {
            return mediaCrypto;
        }

        @Override
        public Map<String, String> queryKeyStatus() {
            return BranovexDrmSessionManager.this.queryKeyStatus();
        }

        @Override
        public byte[] getOfflineLicenseKeySetId() {
            return BranovexDrmSessionManager.this.getOfflineLicenseKeySetId();
        }

        /**
         * Increments both this wrapper's refCount and the manager's openCount; getSession itself
         * does neither.
         */
        @Override
        public void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            refCount++;
            acquireSession(this);
            Log.d(TAG, "Session acquired, ref count is " + refCount);
        }

        /**
         * A release at refCount 0 is ignored so it can't lower openCount for a wrapper that holds
         * no reference.
         */
        @Override
        public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            if (refCount > 0) {
                refCount--;
                releaseSession(this);
            } else {
                Log.i(TAG, "Releasing session " + DrmUtils.bytesToString(sessionId) + " with ref count 0. Ignoring.");
            }
        }

        /**
         * Reads this session's own key status: the smaller of LicenseDurationRemaining and
         * PlaybackDurationRemaining in seconds, whichever one parses when only one does, else
         * C.TIME_UNSET. Example: 3600 and 1800 give 1800.
         */
        long getRemainingDurationSec() {
            Map<String, String> status = mediaDrm.queryKeyStatus(drmData.sessionId);
            long licenseDuration = C.TIME_UNSET;
            long playbackDuration = C.TIME_UNSET;
            String licenseDurationRemaining = status.get("LicenseDurationRemaining");
            if (licenseDurationRemaining != null) {
                try {
                    licenseDuration = Long.parseLong(licenseDurationRemaining);
                } catch (NumberFormatException e) {
                    Log.w(TAG, "Could not parse LicenseDurationRemaining, " + e);
                }
            }
            licenseDuration = maybeUpdateLicenseDurationRemaining(licenseDuration, status);

            String playbackDurationRemaining = status.get("PlaybackDurationRemaining");
            if (playbackDurationRemaining != null) {
                try {
                    playbackDuration = Long.parseLong(playbackDurationRemaining);
                } catch (NumberFormatException e) {
                    Log.w(TAG, "Could not parse PlaybackDurationRemaining, " + e);
                }
            }
            if (licenseDuration != C.TIME_UNSET && playbackDuration != C.TIME_UNSET) {
                return Math.min(licenseDuration, playbackDuration);
            } else if (licenseDuration != C.TIME_UNSET) {
                return licenseDuration;
            } else if (playbackDuration != C.TIME_UNSET) {
                return playbackDuration;
            }
            return C.TIME_UNSET;
        }
    }

    /**
     * Notified on wrapper state changes; RenewableDrmSession uses it to follow its pending
     * session.
     */
    interface DrmSessionStateListener {
        void onStateChanged(int state);
    }

    /**
     * Returned when a session can't be created: always STATE_ERROR with its own exception, no
     * media crypto, no key status and no offline key set id, and acquire and release do nothing.
     */
    final class ErrorStateDrmSessionWrapper implements DrmSession {

        final DrmSessionException error;

        @Override
        public UUID getSchemeUuid() {
            return uuid;
        }

        ErrorStateDrmSessionWrapper(Exception e) {
            error = new DrmSessionException(e);
        }

        public int getState(byte[] keyId) {
            // We are in Error state always any Key Request/Decode should  fail!
            return getState();
        }

        @Override
        public DrmSession.DrmSessionException getError() {
            return error;
        }

        @Override
        public FrameworkMediaCrypto getMediaCrypto() {
            return null;
        }

        @Override
        public byte[] getOfflineLicenseKeySetId() {
            return null;
        }

        @Override
        public void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            // Do nothing
        }

        @Override
        public int getState() {
            return STATE_ERROR;
        }

        @Override
        public Map<String, String> queryKeyStatus() {
            return null;
        }

        public boolean onCryptoException(MediaCodec.CryptoException e, byte[] keyId) {
            return false;
        }

        @Override
        public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {
            // Do nothing
        }
    }

    /**
     * Wrapper used when a renewal threshold is configured. Polling getState(byte[]) starts a
     * renewal once the time since keys arrived reaches the initial remaining duration minus
     * renewalThresholdMs. The renewal opens a pending session that fetches a fresh license; once
     * it has keys it becomes secondarySession, whose media crypto and state this wrapper then
     * reports.
     */
    class RenewableDrmSession extends DrmSessionWrapper {

        /**
         * Subtracted from the initial remaining duration in getStateInternal to decide when the
         * pending session's state takes over.
         */
        private static final long SESSION_VALIDITY_THRESHOLD_SEC = 5;
        private DrmSessionWrapper pendingSession;
        private DrmSessionWrapper secondarySession;
        private long initialRemainingDurationMs = C.TIME_UNSET;
        private long initialSystemTimeMs = C.TIME_UNSET;

        RenewableDrmSession(DrmData data, UUID[] defaultKeyIds) {
            super(data, defaultKeyIds, false);
        }

        /**
         * Runs on each OPENED_WITH_KEYS transition; once the pending session has keys, the
         * previous secondary's media DRM session is closed synchronously and the pending session
         * takes its place.
         */
        private void maybeRotateSessions() {
            if (pendingSession != null && pendingSession.drmData.state == STATE_OPENED_WITH_KEYS) {
                // Close and release previous secondary session
                if (secondarySession != null) { // release the session as soon as possible.
                    closeDrmSession(secondarySession.drmData.sessionId, true);
                    secondarySession = null;
                }
                // Finalize renewal process
                secondarySession = pendingSession;
                pendingSession = null;
                // Stock ExoPlayer 2.14 sessions have no renewal listeners to notify.
                Log.d(TAG, "DRM licence renewed");
            }
        }

        /**
         * Synchronised with getState so renewal bookkeeping and state reads don't interleave;
         * every state change also runs handleStateChanged.
         */
        @Override
        synchronized void setState(int state) {
            super.setState(state);
            handleStateChanged(state);
        }

        @Override
        synchronized void onKeyExpired() {
            // Renewal is handled by this class, so key expiry events are ignored here.
            Log.d(TAG, "Ignoring EVENT_KEY_EXPIRED sessionId = " + DrmUtils.bytesToString(drmData.sessionId));
        }

        /**
         * After a renewal the newest session's crypto is returned, while getPrimaryMediaCrypto
         * still gives the original one.
         */
        @Override
        public FrameworkMediaCrypto getMediaCrypto() {
            return secondarySession != null ? secondarySession.getMediaCrypto() : mediaCrypto;
        }

        public FrameworkMediaCrypto getPrimaryMediaCrypto() {
            return mediaCrypto;
        }

        @Override
        public synchronized int getState() {
            return getStateInternal();
        }

        /**
         * Each per-key poll may start a renewal before the state is read.
         */
        public synchronized int getState(byte[] keyId) {
            maybeStartSessionRenewal();
            return getStateInternal();
        }

        /**
         * Reached from this wrapper's setState and from the pending session's listener. On
         * OPENED_WITH_KEYS it restarts the renewal clock from the session that just got keys.
         * Example: 600 s remaining gives 600,000 ms counted from the current elapsedRealtime.
         */
        private void handleStateChanged(int state) {
            // Reset initial duration and time when OPENED_WITH_KEYS
            if (state == STATE_OPENED_WITH_KEYS) {
                long remainingDurationSec = pendingSession == null ? getRemainingDurationSec() : pendingSession.getRemainingDurationSec();
                initialRemainingDurationMs = remainingDurationSec != C.TIME_UNSET ? TimeUtils.s2ms(remainingDurationSec) : C.TIME_UNSET;
                initialSystemTimeMs = android.os.SystemClock.elapsedRealtime();
                Log.d(TAG, "Setup initial remaining duration of session with id " + (pendingSession != null ? DrmUtils.bytesToString(pendingSession.drmData.sessionId) : DrmUtils.bytesToString(drmData.sessionId)) + " to : " + initialRemainingDurationMs + " ms");

                // Compute session rotation
                maybeRotateSessions();
            }
        }

        /**
         * While a renewal is pending, its state is reported only once the elapsed time reaches the
         * initial remaining duration less SESSION_VALIDITY_THRESHOLD_SEC; before that the
         * secondary's state, or else this wrapper's own, stays in effect.
         */
        private int getStateInternal() {
            if (pendingSession != null) {
                long currentSystemTimeMs = android.os.SystemClock.elapsedRealtime();
                if ((currentSystemTimeMs - initialSystemTimeMs) >= (initialRemainingDurationMs - SESSION_VALIDITY_THRESHOLD_SEC)) {
                    return pendingSession.getState();
                }
            }
            if (secondarySession != null) return secondarySession.getState();
            return super.getState();
        }

        /**
         * Asks the player's configuration provider for a refreshed configuration before the
         * renewal request is built; a null answer keeps the current one.
         */
        private void maybeUpdateDrmConfiguration() {
            ConfigurationProvider configurationProvider = playerController.getConfigurationProvider();
            if (configurationProvider != null) {
                DrmConfiguration newConfig = configurationProvider.getDrmConfiguration(drmConfiguration);
                if (newConfig != null) {
                    BranovexDrmSessionManager.this.updateConfig(newConfig);
                }
            }
        }

        /**
         * Only one renewal runs at a time. Example: 600,000 ms initial remaining and a
         * renewalThresholdMs of 60,000 give a threshold of 540,000 ms, so the first poll at least
         * 540 s after keys arrived starts the renewal. Nothing starts while the remaining duration
         * is unknown.
         */
        private void maybeStartSessionRenewal() {
            // Prevent overlapping requests
            if (pendingSession != null) {
                return;
            }
            long currentSystemTimeMs = android.os.SystemClock.elapsedRealtime();
            long deltaMs = currentSystemTimeMs - initialSystemTimeMs;
            long thresholdMs = initialRemainingDurationMs - drmConfiguration.renewalThresholdMs;
            // Check what we are allowed to do
            if (initialRemainingDurationMs != C.TIME_UNSET && deltaMs >= thresholdMs) {
                DrmSessionStateListener listener = new DrmSessionStateListener() {
                    @Override
                    public void onStateChanged(int state) {
                        handleStateChanged(state);
                    }
                };
                Log.d(TAG, "Start session renewal");
                // The pending session reuses this session's scheme data and default key ids, is
                // not a prefetch and skips offline restore so it always asks the server; it is not
                // added to sessions, and openInternal is called without permission to provision.
                pendingSession = new DrmSessionWrapper(new DrmData(drmData.schemeDatas, false),
                        defaultKeyIds, listener, false);
                pendingSession.disableRestoringOfflineKey = true;
                pendingSession.disableSchemeDataSupport = true;
                // Open a new session to fetch the keys which will call postKeyRequest
                maybeUpdateDrmConfiguration();
                openInternal(false, pendingSession);
            }
        }
    }

}
