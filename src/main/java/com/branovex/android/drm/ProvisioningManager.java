/*
 * Runs each provisioning attempt on a new thread started per call, so sendProvisionRequest returns
 * at once. Both outcomes are reported on that background thread rather than the caller's, so a
 * ProvisionedCallback must move work to another thread itself when it needs one.
 */
package com.branovex.android.drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.util.UUID;

/**
 * Provisions a device's CDM: the provisioning request of the MediaDrm is sent through the
 * licence callback on a background thread, its response given to the MediaDrm, and the result
 * reported (onSuccess(null), or onError with the cause).
 */
public final class ProvisioningManager {
    public static class ProvisionException extends Exception {
        public ProvisionException(Throwable cause) {
            // A null cause yields the message "Provisioning failed: null".
            super("Provisioning failed: " + (cause == null ? null : cause.getMessage()), cause);
        }
    }

    public interface ProvisionedCallback {
        void onSuccess(Object response);

        void onError(ProvisionException exception);
    }

    private ProvisioningManager() {
    }

    public static void sendProvisionRequest(final UUID uuid, final BranovexMediaDrm mediaDrm,
                                            final MediaDrmCallback callback, final ProvisionedCallback provisionedCallback) {
        new Thread("DrmProvisioning") {
            @Override
            public void run() {
                try {
                    ExoMediaDrm.ProvisionRequest request = mediaDrm.getProvisionRequest();
                    byte[] response = callback.executeProvisionRequest(uuid, request);
                    mediaDrm.provideProvisionResponse(response);
                    // onSuccess is reached only after provideProvisionResponse returns; an
                    // exception from any of the three steps, or from onSuccess itself, goes to
                    // onError.
                    provisionedCallback.onSuccess(null);
                } catch (Exception e) {
                    provisionedCallback.onError(new ProvisionException(e));
                }
            }
        }.start();
    }
}
