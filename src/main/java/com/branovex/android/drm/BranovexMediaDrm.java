/*
 * Delegates to one FrameworkMediaDrm instance, exposing the steps a licence flow takes: open a
 * session, build a key request, pass the server response back, and create the MediaCrypto for
 * playback. The provisioning calls handle the case where key calls throw NotProvisionedException.
 * Every call goes straight to the framework object, so its threading and error rules apply
 * unchanged.
 */
package com.branovex.android.drm;

import android.media.DeniedByServerException;
import android.media.MediaCryptoException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The SDK's MediaDrm: ExoPlayer's FrameworkMediaDrm for one DRM system, with closing a session
 * (closeSessionSync) and releasing the CDM (releaseAsync) as the licence manager names them.
 */
public class BranovexMediaDrm {
    /**
     * A failure of the CDM itself (reason 0: opening a session failed).
     */
    public static class BranovexMediaDrmException extends Exception {
        /**
         * A numeric failure code kept apart from the message, so callers can branch on it.
         */
        public final int reason;

        public BranovexMediaDrmException(int reason, Throwable cause) {
            // The message tolerates a null cause.
            super("MediaDrm error " + reason + ": " + (cause == null ? null : cause.getMessage()), cause);
            this.reason = reason;
        }
    }

    private final FrameworkMediaDrm drm;

    public BranovexMediaDrm(UUID uuid) throws UnsupportedDrmException {
        // Throws UnsupportedDrmException when the device has no CDM for this scheme uuid.
        this.drm = FrameworkMediaDrm.newInstance(uuid);
    }

    public void setOnEventListener(ExoMediaDrm.OnEventListener listener) {
        drm.setOnEventListener(listener);
    }

    public void setOnKeyStatusChangeListener(ExoMediaDrm.OnKeyStatusChangeListener listener) {
        drm.setOnKeyStatusChangeListener(listener);
    }

    /**
     * The returned id names the session in every later call on it.
     */
    public byte[] openSession() throws MediaDrmException {
        return drm.openSession();
    }

    public void closeSession(byte[] sessionId) {
        drm.closeSession(sessionId);
    }

    public void closeSessionSync(byte[] sessionId) {
        drm.closeSession(sessionId);
    }

    /**
     * The request data goes to the licence server, and the server's reply is passed to
     * provideKeyResponse with the same scope.
     */
    public ExoMediaDrm.KeyRequest getKeyRequest(byte[] scope, List<DrmInitData.SchemeData> schemeDatas, int keyType,
                                                HashMap<String, String> optionalParameters) throws NotProvisionedException {
        return drm.getKeyRequest(scope, schemeDatas, keyType, optionalParameters);
    }

    /**
     * For offline licences, the returned bytes are the key set id that restoreKeys later takes.
     */
    public byte[] provideKeyResponse(byte[] scope, byte[] response) throws NotProvisionedException, DeniedByServerException {
        return drm.provideKeyResponse(scope, response);
    }

    /**
     * Used when key calls throw NotProvisionedException: send this request, pass the reply to
     * provideProvisionResponse, then retry.
     */
    public ExoMediaDrm.ProvisionRequest getProvisionRequest() {
        return drm.getProvisionRequest();
    }

    public void provideProvisionResponse(byte[] response) throws DeniedByServerException {
        drm.provideProvisionResponse(response);
    }

    public Map<String, String> queryKeyStatus(byte[] sessionId) {
        return drm.queryKeyStatus(sessionId);
    }

    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        drm.restoreKeys(sessionId, keySetId);
    }

    public String getPropertyString(String name) {
        return drm.getPropertyString(name);
    }

    public void setPropertyString(String name, String value) {
        drm.setPropertyString(name, value);
    }

    public void setPropertyByteArray(String name, byte[] value) {
        drm.setPropertyByteArray(name, value);
    }

    /**
     * Takes the id of a session opened with openSession.
     */
    public FrameworkMediaCrypto createMediaCrypto(byte[] sessionId) throws MediaCryptoException {
        return drm.createMediaCrypto(sessionId);
    }

    /**
     * Releases the framework object; make this the final call on the wrapper.
     */
    public void releaseAsync() {
        drm.release();
    }
}
