/*
 * A DRMtoday licence callback built on SimpleMediaDrmCallback, whose request modifier list gets an
 * extra modifier at its front. That modifier stamps each licence request with the service's
 * custom-data header and the optional auth-token header; every other request passes through
 * unchanged. Because DRMtoday responses say nothing about the keys they cover, the key-id query
 * reports unknown, and reset has no state to clear.
 */
package com.branovex.android.player;

import android.util.Base64;

import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.SimpleMediaDrmCallback;
import com.branovex.android.network.Request;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.ResponseModifier;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.SSLSocketFactory;

/**
 * A licence callback for the DRMtoday service: each licence request carries the
 * "dt-custom-data" header (base64 JSON of user id, session id and merchant) and, when set, the
 * "x-dt-auth-token" header. The response does not name the keys it covers.
 */
abstract class DrmTodayCallback extends SimpleMediaDrmCallback implements ExtendedMediaDrmCallback {
    DrmTodayCallback(final DrmTodayConfiguration configuration, List<RequestModifier> requestModifiers,
                     List<ResponseModifier> responseModifiers, int connectionTimeoutMs, int readTimeoutMs,
                     int acquisitionTimeoutMs, SSLSocketFactory sslSocketFactory) {
        // The caller's request modifiers are wrapped, not replaced: the DRMtoday modifier goes
        // first in the list, then the caller's.
        super(configuration, withCustomData(configuration, requestModifiers), responseModifiers,
                connectionTimeoutMs, readTimeoutMs, acquisitionTimeoutMs, sslSocketFactory);
    }

    /**
     * Builds a new list so the caller's list is never changed; the DRMtoday modifier is always its
     * first entry.
     */
    private static List<RequestModifier> withCustomData(final DrmTodayConfiguration configuration, List<RequestModifier> modifiers) {
        List<RequestModifier> result = new ArrayList<>();
        result.add(new RequestModifier() {
            @Override
            public Request onRequest(Request request) {
                // Only licence requests get the headers; every other request type is returned
                // untouched.
                if (request.type == Request.DATA_TYPE_DRM_LICENSE) {
                    try {
                        // With org.json, putting a null value removes the key, so a null userId,
                        // sessionId or merchant is left out of the JSON instead of written as
                        // null.
                        JSONObject data = new JSONObject()
                                .put("userId", configuration.userId)
                                .put("sessionId", configuration.sessionId)
                                .put("merchant", configuration.merchant);
                        // NO_WRAP keeps the base64 on one line; the default flags would put a line
                        // break into the header value.
                        request.headers.put("dt-custom-data", Base64.encodeToString(
                                data.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                    } catch (JSONException ignored) {
                    }
                    // An empty token counts as no token, so the header is only sent with a real
                    // value.
                    if (configuration.authToken != null && !configuration.authToken.isEmpty()) {
                        request.headers.put("x-dt-auth-token", configuration.authToken);
                    }
                }
                // The same request object is changed in place and returned.
                return request;
            }
        });
        // A null caller list simply leaves the DRMtoday modifier alone.
        if (modifiers != null) {
            result.addAll(modifiers);
        }
        return result;
    }

    @Override
    public List<UUID> getSupportedKeyIdsForLastRequest() {
        // null means unknown coverage; KeyMetadataStore treats a null key list as a response with
        // no info and marks every key of the session Usable.
        return null;
    }

    /**
     * No per-request state is kept, so there is nothing to clear.
     */
    @Override
    public void reset() {
    }
}
