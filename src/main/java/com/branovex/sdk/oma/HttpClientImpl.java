/*
 * Performs blocking HTTP GET and POST requests over HttpURLConnection instrumented by Firebase
 * Performance, and returns the body bytes, status code and header map in a Response. Both methods
 * read the connect and read timeouts from OmaPlugin at call time, send a User-Agent header, and
 * disconnect in a finally block whether they return or throw. When a GET read fails, executeGet
 * throws an IOException whose cause is a DrmTodayException. When a POST read fails, executePost
 * logs the error body and rethrows the original IOException.
 */
package com.branovex.sdk.oma;

import com.branovex.android.drm.DrmTodayException;
import com.branovex.android.network.UserAgent;
import com.branovex.utils.IOUtils;
import com.branovex.utils.Log;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Simple wrapper around {@link HttpURLConnection}.
 */
class HttpClientImpl {

    private static final String TAG = HttpClientImpl.class.getSimpleName();

    /**
     * A null body is replaced by an empty array, so callers can read body.length without a null
     * check.
     */
    private static class Response {
        public final byte[] body;
        public final int responseCode;
        public final Map<String, List<String>> headerFields;

        Response(byte[] body, int responseCode, Map<String, List<String>> headerFields) {
            this.body = body != null ? body : new byte[]{};
            this.responseCode = responseCode;
            this.headerFields = headerFields;
        }

        /**
         * Flattens every header's value list into one list and drops the header names, so a header
         * with two values adds two entries.
         */
        public List<String> getAllHeaders() {
            List<String> all = new ArrayList<String>();
            for (String key : headerFields.keySet()) {
                all.addAll(headerFields.get(key));
            }
            return all;
        }
    }

    /**
     * No request method is set, so HttpURLConnection's default GET is used. The connection is
     * opened outside the try, so a malformed URL or open failure propagates without the error
     * handling below.
     */
    public static Response executeGet(String url) throws Exception {
        URL target = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(target.openConnection());
        connection.setConnectTimeout(OmaPlugin.HTTP_CONNECTION_TIMEOUT_MS);
        connection.setReadTimeout(OmaPlugin.HTTP_READ_TIMEOUT_MS);
        connection.setRequestProperty("User-Agent", new UserAgent().toString());
        try {
            // getInputStream throws IOException for error statuses such as 404, which sends
            // control to the catch instead of building a Response.
            return new Response(IOUtils.toByteArray(connection.getInputStream()), connection.getResponseCode(), connection.getHeaderFields());
        } catch (IOException i) {
            String errorBody = null;
            try {
                InputStream in = new BufferedInputStream(connection.getErrorStream());
                errorBody = IOUtils.toString(in);
            } catch (IOException e) {
                Log.e(TAG, "Error parsing Drm response body: " + e.getMessage());
            }
            // Stays -1 when the status cannot be read, and the log then shows "undefined".
            int responseCode = -1;
            try {
                responseCode = connection.getResponseCode();
            } catch (IOException e) {
                Log.e(TAG, "Error parsing Drm response code: " + e.getMessage());
            }
            Log.e(TAG, "Drm error: " + (responseCode != -1 ? responseCode : "undefined") + ", message: " + errorBody);

            // The DrmTodayException travels as the cause, and OmaDrmSessionManager's license task
            // unwraps it from the IOException.
            throw new IOException(DrmTodayException.create(responseCode, errorBody, connection.getHeaderFields(), i));
        } finally {
            connection.disconnect();
        }
    }

    public static Response executePost(String url, byte[] data, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = null;
        try {
            URL target = new URL(url);
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(target.openConnection());
            connection.setConnectTimeout(OmaPlugin.HTTP_CONNECTION_TIMEOUT_MS);
            connection.setReadTimeout(OmaPlugin.HTTP_READ_TIMEOUT_MS);
            connection.setRequestMethod("POST");
            // Output is enabled only when there is a body, so a null data argument sends a POST
            // with no payload.
            connection.setDoOutput(data != null);
            connection.setDoInput(true);
            connection.setRequestProperty("User-Agent", new UserAgent().toString());

            // These are applied after the default User-Agent, so a caller-supplied User-Agent
            // entry replaces it.
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            if (data != null) {
                // write input data
                OutputStream out = new BufferedOutputStream(connection.getOutputStream());
                out.write(data);
                out.close();
            }

            // read result
            try {
                InputStream in = new BufferedInputStream(connection.getInputStream());
                return new Response(IOUtils.toByteArray(in), connection.getResponseCode(), connection.getHeaderFields());
            } catch (IOException e) {
                // The error body is only logged here, and the IOException is rethrown without the
                // DrmTodayException wrapping that executeGet adds.
                InputStream in = new BufferedInputStream(connection.getErrorStream());
                Log.e(TAG, "Drm error: " + connection.getResponseCode() + ", message: " + IOUtils.toString(in));
                throw e;
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
