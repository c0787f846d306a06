/*
 * Loads an OMA license through native code and hands it to ExoPlayer as one shared DrmSession,
 * with the class acting as its own session manager. acquireSession counts references, and the
 * first acquisition starts a GetLicenseTask on an AsyncTask thread. That task calls native
 * loadLicense with values from the DrmTodayConfiguration, and its result moves the integer state
 * from 2 to 4, 1 or 0. load runs the same task body synchronously, then stores a key set ID in the
 * default KeyStore when an offline ID is configured. Releasing the last reference only marks the
 * session pending release; close() resets the counts and returns the state to 0, cancelling a
 * running task.
 */
package com.branovex.sdk.oma;

import android.media.MediaCodec;
import android.os.AsyncTask;
import android.os.Looper;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmLicenseManager;
import com.branovex.android.drm.DrmLicenseManagerComponent;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.drm.KeyStore;
import com.branovex.android.player.DrmKeyStorage;
import com.branovex.android.player.PlayerController;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * OMA DRM session manager native layer.
 */
final class OmaDrmSessionManager implements DrmSession, DrmLicenseManager<FrameworkMediaCrypto> {
    private static final String TAG = "OmaDrmSessionManager";

    /**
     * This lock is needed whenever any {@link #state} transition occurs
     */
    private final Object stateLock = new Object();

    /**
     * Supplies every argument of the native license request, plus the asset, variant and offline
     * IDs used for offline key storage.
     */
    private final DrmTodayConfiguration drmConfiguration;

    private final PlayerController playerController;

    /**
     * The running background task, or null; it is cleared when the task finishes or is cancelled,
     * and closeInternal uses it to cancel.
     */
    private GetLicenseTask task;

    /**
     * The manager implements reference counting but only supports one "open" session
     * at a time. If a second session is opened it reuses the already opened state of the manager.
     * Set once the last session was released; the license stays open until {@link #close()}.
     *
     * See {@link #open()}, {@link #close()}, {@link #releaseSession(DrmSession)}, {@link #acquireSession(Looper, DrmInitData)}.
     */
    private boolean pendingRelease;
    /**
     * The number of open sessions. 0 -> we are in Closed and able to open.
     * > 0 -> We are either opening or open.
     */
    private int openCount;
    /**
     * Set by GetLicenseTask whenever it returns 1, and wrapped by getError.
     */
    private DrmTodayException error;

    /**
     * Holds one of the codes named in stateToString: 0 Closed, 1 Error, 2 Opening, 3 Opened, 4
     * Opened with keys.
     */
    private int state;

    private class GetLicenseTask extends AsyncTask<Object, Integer, Integer> {
        /**
         * Maps the request outcome to a state code: 4 on success, 0 when interrupted, and 1 after
         * recording a DrmTodayException in error for the other exceptions caught below.
         */
        @Override
        protected Integer doInBackground(Object... params) {
            try {
                Log.d(TAG, "Getting OMA license");
                return getLicenseFromDrmTodayMobile();
            } catch (InterruptedException exc) {
                return 0;
            } catch (DrmTodayException exc) {
                error = exc;
                return 1;
            } catch (IOException exc) {
                // HttpClientImpl wraps DrmTodayException inside IOException
                if (exc.getCause() != null && exc.getCause() instanceof DrmTodayException) {
                    // A DrmTodayException cause from HttpClientImpl.executeGet keeps its own code
                    // and body, while other I/O failures get code 4.
                    error = (DrmTodayException)exc.getCause();
                } else {
                    error = new DrmTodayException("Unable to acquire license", 4, exc);
                }
                return 1;
            } catch (NullPointerException exc) {
                // The native layer reports its errors as NullPointerException with a code message
                if (exc.getMessage().equals("KeyNotFoundException")) {
                    // The native message picks the error code: KeyNotFoundException gives 3,
                    // CertificateChainException gives 5, InvalidResponse messages are parsed for a
                    // reason, and the device errors and any other message give 0.
                    error = new DrmTodayException("License Key not found", 3);
                } else if (exc.getMessage().startsWith("InvalidResponse")) {
                    error = parseInvalidResponse(exc.getMessage());
                } else if (exc.getMessage().equals("CertificateChainException")) {
                    error = new DrmTodayException("Invalid Certificate Chain", 5);
                } else if (exc.getMessage().equals("DeviceTimeError")) {
                    error = new DrmTodayException("Device Time Error", 0);
                } else if (exc.getMessage().equals("DeviceActivationError")) {
                    error = new DrmTodayException("Device Activation Time Error", 0);
                } else {
                    error = new DrmTodayException("An error occurred during license acquisition", 0, exc);
                }
                return 1;
            } catch (Exception exc) {
                // Any other exception should be translated to something our listeners can handle!
                error = new DrmTodayException("An error occurred during license acquisition", 0, exc);
                return 1;
            }
        }

        private Integer getLicenseFromDrmTodayMobile() throws IOException, DrmTodayException, InterruptedException {
            // The array is sized to the number of additional asset IDs so toArray fills it in
            // place; with no list, an empty array reaches native code.
            String[] emptyAdditionalIds = new String[drmConfiguration.additionalAssetIds == null ? 0 : drmConfiguration.additionalAssetIds.size()];
            final String[] additionalIds = drmConfiguration.additionalAssetIds == null ? emptyAdditionalIds : drmConfiguration.additionalAssetIds.toArray(emptyAdditionalIds);

            // keepKeys is true exactly when an offline ID is configured; the call blocks until
            // native code finishes, and failures arrive as exceptions.
            loadLicense(drmConfiguration.userId, drmConfiguration.sessionId, drmConfiguration.merchant, drmConfiguration.authToken,
                    drmConfiguration.assetId, drmConfiguration.variantId, drmConfiguration.getUrl(), drmConfiguration.getOmaActivationServerUrl(), drmConfiguration.offlineId != null, additionalIds);

            // Reaching this line means loadLicense returned normally, so the state becomes 4.
            return 4;
        }

        @Override protected void onPostExecute(final Integer state) {
            // Runs on the main thread after doInBackground, and fires the listener only for the
            // success code 4.
            synchronized (stateLock) {
                OmaDrmSessionManager.this.state = state;
                Log.d(TAG, "Updating OMA license state to " + stateToString(state));
                task = null;

                if (OmaDrmSessionManager.this.state == 4) {
                    playerController.getPlayerListeners().fireLicenseKeysLoaded();
                }
            }
        }

        @Override protected void onCancelled() {
            // A cancelled AsyncTask calls this instead of onPostExecute, so the state written by
            // closeInternal is kept.
            task = null;
        }
    }

    /**
     * Blocks until the license is loaded; the native side reports errors as exceptions, including
     * NullPointerException with a code message, which doInBackground translates.
     */
    private native void loadLicense(String userId,
                                    String sessionId,
                                    String merchant,
                                    String authToken,
                                    String assetId,
                                    String variantId,
                                    String url,
                                    String activationServerUrl,
                                    boolean keepKeys,
                                    String[] additionalIds);

    /**
     * Creates a {@link DrmTodayException} from an "InvalidResponse" error message of the native code,
     * for example:
     * <pre>
     * "InvalidResponse: Error message ('Test authorization failed: Entitlement does not exist for current user and specified asset')"
     * </pre>
     *
     * @param errorMessage to extract failure reason from
     * @return {@link DrmTodayException}
     */
    private static DrmTodayException parseInvalidResponse(final String errorMessage) {
        String drmTodayErrorMessage = "Invalid request send to DRMtoday";
        // A null or bare "InvalidResponse: " message yields code 1 with a generic message.
        // Anything else yields code 2, with a null status when the quoted part is absent.
        if (errorMessage != null && !errorMessage.equals("InvalidResponse: ")) {
            int startIndex = errorMessage.indexOf("Error message ('");

            String status = null;

            if (startIndex >= 0) {
                int endIndex = errorMessage.lastIndexOf("')");
                if (endIndex >= 0) {
                    // 16 is the length of "Error message ('", so the substring starts after the
                    // marker. For "InvalidResponse: Error message ('Test authorization failed:
                    // Entitlement missing')" the status becomes "Entitlement missing".
                    startIndex += 16;
                    status = errorMessage.substring(startIndex, endIndex).replace("Test authorization failed: ", "");
                }
            }
            return new DrmTodayException("The license request could not be authorized", 2, status);
        } else {
            return new DrmTodayException(drmTodayErrorMessage, 1);
        }
    }

    private void open() {
        // A request starts only from Closed; in any other state the running task or loaded license
        // is reused.
        if (state == 0) {
            state = 2;
            Log.d(TAG, "Updating OMA license state to " + stateToString(state));

            task = new GetLicenseTask();
            task.execute();
        }
    }

    private void closeInternal() {
        if (state != 0) {
            state = 0;
            Log.d(TAG, "Updating OMA license state to " + stateToString(state));

            if (task != null) {
                // cancel(true) interrupts the background thread; an InterruptedException from the
                // request then maps to code 0.
                task.cancel(true);
            }
        }
    }

    public OmaDrmSessionManager(DrmTodayConfiguration drmConfiguration, final PlayerController playerController) {
        this.playerController = playerController;

        this.state = 0;
        this.drmConfiguration = drmConfiguration;

        // The native instance is created before anything can reach native code, and finalize
        // disposes it.
        createInstance();
        if (playerController != null) {
            playerController.registerDrmSession(this);

            // A timeout of -1 keeps OmaPlugin's current value. Other values go to OmaPlugin, whose
            // timeouts HttpClientImpl reads on each request.
            if (playerController.getNetworkConfiguration().drmConnectionTimeoutMs != -1) {
                OmaPlugin.setHttpConnectionTimeoutMs(playerController.getNetworkConfiguration().drmConnectionTimeoutMs);
            }
            if (playerController.getNetworkConfiguration().drmReadTimeoutMs != -1) {
                OmaPlugin.setHttpReadTimeoutMs(playerController.getNetworkConfiguration().drmReadTimeoutMs);
            }
        }
    }

    @Override 
    public void load(DrmInitData initData, DrmInitData userAgentDrmInitData) throws Exception {
        synchronized (stateLock) {
            state = 2;
            Log.d(TAG, "Updating OMA license state to " + stateToString(state));

            task = new GetLicenseTask();
            state = task.doInBackground();
            task = null;

            Log.i(TAG, "License data loaded");
            if (state == 4) {
                playerController.getPlayerListeners().fireLicenseKeysLoaded();

                // A storage failure is only logged, and the state stays 4.
                boolean isStored = storeOfflineKey(getKeySetId());
                if (!isStored) {
                    Log.e(TAG, "Failed to store license");
                }
            }
        }
    }

    @Override 
    public void remove() throws Exception {
        throw new UnsupportedOperationException("License removal for OMA not currently supported.");
    }

    @Override 
    public void close() {
        synchronized (stateLock) {
            // Acts only when a session is held or pending release, so repeated calls do nothing;
            // both counters are reset before closeInternal.
            if (openCount > 0 || pendingRelease) {
                openCount = 0;
                pendingRelease = false;
                Log.d(TAG, "Closing all sessions, open count is " + openCount);
                closeInternal();
            }
        }
    }

    @Override
    public byte[] getOfflineLicenseKeySetId() {
        KeyStore keyStore = getKeyStore();
        // Looks up the stored entry under the configured offline ID; with no key store or no
        // offline ID the result is null.
        byte[] offlineKey = keyStore != null && drmConfiguration.offlineId != null ? keyStore.get(drmConfiguration.offlineId).keySetId : null;
        return offlineKey;
    }

    @Override
    public boolean canAcquireSession(DrmInitData drmInitData) {
        // Always true, so getExoMediaCryptoType always returns FrameworkMediaCrypto.
        return true;
    }

    @Override
    public void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher) {
        // NOOP
    }

    @Override
    public void release() {
        // The manager is its own session, so releasing it decrements the shared open count.
        releaseSession(this);
    }

    @Override
    public void release(DrmSessionEventListener.EventDispatcher eventDispatcher) {
        release();
    }

    @Override
    public UUID getSchemeUuid() {
        return C.UUID_NIL;
    }

    @Override
    public Map<String, String> queryKeyStatus() {
        return new HashMap<String, String>();
    }

    @Override
    public void prepare() {
        // NOOP
    }

    @Override public void onComponentError(DrmLicenseManagerComponent component, Exception exception) {

    }

    @Override
    public int getState() {
        synchronized (stateLock) {
            return state;
        }
    }

    public int getState(byte[] outputBuffer) {
        return getState();
    }

    @Override
    public DrmSessionException getError() {
        // Wraps the last recorded error; if no failure was recorded, the wrapped cause is null.
        return new DrmSessionException(error);
    }

    @Override
    public DrmSession acquirePlaceholderSession(Looper looper, int state) {
        return null;
    }

    @Override
    public DrmSession acquireSession(Looper looper, DrmInitData drmInitData) {
        // NOTE: looper is ignored here.

        synchronized (stateLock) {
            // The first acquisition from idle starts the request. After the last release but
            // before close(), the loaded state is reused: acquire, release, acquire leaves
            // openCount at 1 and calls open once.
            if (openCount == 0 && !pendingRelease) {
                open();
            }
            pendingRelease = false;
            openCount++;
            Log.d(TAG, "Acquired session, open count is " + openCount);
            return this;
        }
    }

    @Override
    public Class<? extends ExoMediaCrypto> getExoMediaCryptoType(DrmInitData drmInitData) {
        if (canAcquireSession(drmInitData)) {
            return FrameworkMediaCrypto.class;
        }
        return null;
    }

    private void releaseSession(DrmSession session) {
        synchronized (stateLock) {
            // The count stops at 0, so an extra release keeps it at 0 but still sets
            // pendingRelease.
            if (openCount > 0) {
                openCount--;
            }
            Log.d(TAG, "Release session, open count is " + openCount);

            if (openCount == 0) {
                pendingRelease = true;
                Log.d(TAG, "Set session to pending release");
                // the license is kept open until close() is called.
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // We must dispose the manager.
        super.finalize();
        // Frees the native instance created in the constructor.
        disposeInstance();
    }

    private String getWorkingDirectory() {
        return OmaPlugin.getWorkingDirectory();
    }

    private String stateToString(Integer state) {
        switch (state) {
            case 1:
                return "Error";
            case 0:
                return "Closed";
            case 2:
                return "Opening";
            case 3:
                return "Opened";
            case 4:
                return "Opened with keys";
            default:
                return "Unknown[" + state + "]";
        }
    }

    protected native void createInstance();

    protected native void disposeInstance();

    native void clearCache();

    public boolean onCryptoException(final MediaCodec.CryptoException e, byte[] keySetId) {
        return false;
    }

    @Override
    public FrameworkMediaCrypto getMediaCrypto() {
        return null;
    }

    @Override
    public boolean sessionSharingEnabled() {
        return false;
    }

    private byte[] getKeySetId() {
        // Joins assetId and variantId with "_", so asset "a1" and variant "v2" give "a1_v2".
        // Either one alone is used as is, and both null give null; getBytes uses the platform
        // default charset.
        byte[] keySetId = null;
        String id = null;
        if (drmConfiguration.assetId != null) {
            id = drmConfiguration.assetId;
        }
        if (drmConfiguration.variantId != null) {
            if (id != null) {
                id += "_" + drmConfiguration.variantId;
            } else {
                id = drmConfiguration.variantId;
            }
        }
        if (id != null) {
            keySetId = id.getBytes();
        }
        return keySetId;
    }

    private boolean storeOfflineKey(byte[] keySetId) {
        // Each missing precondition is logged and returns false without touching the store: a key
        // set ID, a non-empty offline ID and a key store are all required.
        if (keySetId == null) {
            Log.e(TAG, "Unable to store offline key: no keySetID");
            return false;
        }
        if (drmConfiguration.offlineId == null || drmConfiguration.offlineId.isEmpty()) {
            Log.e(TAG, "Unable to store offline key: no offline ID provided!");
            return false;
        }

        if (getKeyStore() == null) {
            Log.e(TAG, "Unable to store offline key: no offline storage supported!");
            return false;
        }

        Log.d(TAG, "Storing key set ID for " + drmConfiguration.offlineId);
        // Saves the key set ID under the offline ID, where getOfflineLicenseKeySetId later reads
        // it.
        getKeyStore().add(drmConfiguration.offlineId, new DrmKeyStorage(keySetId));
        return true;
    }

    private KeyStore getKeyStore() {
        // Every instance shares the SDK-wide default key store.
        return PlayerSDK.DEFAULT_KEY_STORE;
    }
}
