/*
 * Carries out the HTTP traffic ExoPlayer needs for DRM, posting both provisioning requests and
 * license key requests through DrmUtils.executePost. Before sending, a Request holding URL,
 * headers and body passes through every request modifier in list order, each receiving the
 * previous one's result. After the reply, a Response goes through the response modifiers the same
 * way. Key requests also record the server's Date header, which getServerDateForLastRequest
 * returns, and may unwrap a JSON-wrapped Widevine license. Timeouts and the socket factory are
 * stored once and passed unchanged to every post.
 */
package com.branovex.android.drm;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.branovex.android.network.Request;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.Response;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.utils.DateUtils;
import com.branovex.utils.Log;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple Drm callback
 */
public class SimpleMediaDrmCallback implements MediaDrmCallback, LicenseServerTimeProvider {

    private static final String TAG = "DrmCallback";
    private final DrmConfiguration configuration;
    private final List<RequestModifier> requestModifiers;
    private final List<ResponseModifier> responseModifiers;
    private final int connectionTimeoutMs;
    private final int readTimeoutMs;
    private final int acquisitionTimeoutMs;
    private final SSLSocketFactory sslSocketFactory;
    /**
     * Server date from the most recent key response that carried a Date header; -1 until one is
     * seen, and untouched by responses without it and by provisioning.
     */
    private long serverTimeLastRequest;

    public SimpleMediaDrmCallback(DrmConfiguration configuration,
                                  List<RequestModifier> requestModifiers, List<ResponseModifier> responseModifiers) {
        // Timeouts of -1 and a null socket factory are handed to DrmUtils.executePost as they are.
        this(configuration, requestModifiers, responseModifiers, -1, -1, -1);
    }

    public SimpleMediaDrmCallback(DrmConfiguration configuration,
                                  List<RequestModifier> requestModifiers, List<ResponseModifier> responseModifiers, int connectionTimeoutMs, int readTimeoutMs, int acquisitionTimeoutMs) {
        this(configuration, requestModifiers, responseModifiers,
                connectionTimeoutMs, readTimeoutMs, acquisitionTimeoutMs, null);
    }

    public SimpleMediaDrmCallback(DrmConfiguration configuration,
                                  List<RequestModifier> requestModifiers,
                                  List<ResponseModifier> responseModifiers,
                                  int connectionTimeoutMs,
                                  int readTimeoutMs,
                                  int acquisitionTimeoutMs,
                                  SSLSocketFactory sslSocketFactory) {
        this.configuration = configuration;
        this.requestModifiers = requestModifiers;
        this.responseModifiers = responseModifiers;
        this.connectionTimeoutMs = connectionTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.acquisitionTimeoutMs = acquisitionTimeoutMs;
        this.serverTimeLastRequest = -1L;

        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid,
                                          ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {

        String url = request.getDefaultUrl();
        if (configuration.resolvedDrm() == Drm.Widevine) {
            // For Widevine the request data is passed as the signedRequest URL parameter
            // instead of the request body
            url += "&signedRequest=" + new String(request.getData());
        }

        // Widevine sends no body because its data already travels in the URL; other DRMs post the
        // raw provisioning data.
        byte[] data = configuration.resolvedDrm() == Drm.Widevine ? null : request.getData();

        // Stays null when there are no request modifiers, so the provisioning post carries no
        // extra headers.
        Map<String, String> headers = null;
        if (requestModifiers != null) {
            // Type 3 is used for provisioning and key requests use 4; the request starts with no
            // headers.
            Request declarRequest = new Request(3, Uri.parse(url), null, data);
            for (RequestModifier modifier : requestModifiers) {
                declarRequest = modifier.onRequest(declarRequest);
            }

            data = declarRequest.getData();
            headers = declarRequest.headers;

            // A modifier may rewrite the URL, so the final URI is read back before posting.
            url = declarRequest.getUri().toString();
        }


        HashMap<String, List<String>> responseHeaders = new HashMap<>();
        byte[] drmResponse = DrmUtils.executePost(url, data, headers, responseHeaders,
                connectionTimeoutMs, readTimeoutMs, acquisitionTimeoutMs, sslSocketFactory);

        if (responseModifiers != null) {
            // Response modifiers receive the response headers and the possibly rewritten URL along
            // with the body.
            Response response = new Response(3, Uri.parse(url), responseHeaders, drmResponse);
            for (ResponseModifier modifier : responseModifiers) {
                response = modifier.onResponse(response);
            }
            drmResponse = response.getData();
        }

        return drmResponse;
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        String url = request.getLicenseServerUrl();
        // Covers both null and empty, so the configured URL is used whenever the key request
        // brings none.
        if (TextUtils.isEmpty(url)) {
            url = configuration.url;
        }

        Log.i(TAG, "Executing DRM request to : " + url);
        Map<String, String> headers = new HashMap<>();

        // PlayReady expects a SOAP license acquisition call, hence the XML content type and
        // SOAPAction header; Widevine posts opaque binary.
        if (configuration.resolvedDrm() == Drm.Playready) {
            headers.put("Content-Type", "text/xml");
            headers.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
        } else if (configuration.resolvedDrm() == Drm.Widevine) {
            headers.put("Content-Type", "application/octet-stream");
        }

        if (configuration.requestParameters != null) {
            // Configured parameters are sent as headers and overwrite any default of the same
            // name, e.g. a Content-Type entry replaces the one set above; null values are skipped
            // and others are sent via toString.
            for (String key : configuration.requestParameters.keySet()) {
                Object value = configuration.requestParameters.get(key);
                if (value != null) {
                    headers.put(key, value.toString());
                }
            }
        }

        Uri uri = Uri.parse(url);
        byte[] data = request.getData();
        if (requestModifiers != null) {
            // Type 4 marks a key request; the modifiers see the headers built above and may
            // replace them, the body or the URI.
            Request declarRequest = new Request(4, uri, headers, data);

            for (RequestModifier modifier : requestModifiers) {
                declarRequest = modifier.onRequest(declarRequest);
            }

            data = declarRequest.getData();
            headers = declarRequest.headers;
            uri = declarRequest.getUri();
        }


        HashMap<String, List<String>> responseHeaders = new HashMap<>();
        byte[] drmResponse = DrmUtils.executePost(uri.toString(), data, headers, responseHeaders,
                connectionTimeoutMs, readTimeoutMs, acquisitionTimeoutMs, sslSocketFactory);
        // Keeps the array reference as received so a later identity check can tell whether a
        // response modifier supplied a new array.
        byte[] rawResponse = drmResponse;
        if (responseModifiers != null) {
            Response response = new Response(4, uri, responseHeaders, drmResponse);
            for (ResponseModifier modifier : responseModifiers) {
                response = modifier.onResponse(response);
            }
            drmResponse = response.getData();
        }

        // The response header map is read after executePost returns, and only the first Date value
        // is parsed.
        List<String> serverTimeDrm = responseHeaders.get("Date");
        if(serverTimeDrm != null && serverTimeDrm.size() > 0) {
            serverTimeLastRequest = DateUtils.parseServerDate(serverTimeDrm.get(0));
        }

        /**
         * An unmodified Widevine response may be a JSON object wrapping the base64 encoded license
         */
        if (configuration.resolvedDrm() == Drm.Widevine && drmResponse != null && drmResponse == rawResponse) {
            // Runs only for Widevine and only when the array is the one received, compared by
            // reference, so output from a modifier that returned a new array is kept as is; the
            // whole body is parsed as JSON text and the base64 license field replaces it.
            String responseText = new String(drmResponse);
            try {
                JSONObject jo = new JSONObject(responseText);
                drmResponse = Base64.decode(jo.getString("license"), Base64.DEFAULT);
            } catch (JSONException e) {
                Log.w(TAG, "DRM response is not in JSON format!");
            }
        }

        return drmResponse;
    }

    @Override
    public long getServerDateForLastRequest() {
        // Value from the last key request with a Date header, or -1 if none has arrived yet.
        return serverTimeLastRequest;
    }

}
