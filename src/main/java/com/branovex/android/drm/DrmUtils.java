package com.branovex.android.drm;

import android.media.MediaDrm;

import android.net.Uri;

import com.branovex.android.SdkConsts;
import com.branovex.utils.IOUtils;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * DRM helpers.
 */
public final class DrmUtils {
    private DrmUtils() {
    }

    /**
     * The DRM systems whose crypto scheme the device supports.
     */
    public static List<Drm> getSupportedDRM() {
        List<Drm> supported = new ArrayList<>();
        if (isSupported(SdkConsts.WIDEVINE_UUID)) {
            supported.add(Drm.Widevine);
        }
        if (isSupported(SdkConsts.PLAYREADY_UUID)) {
            supported.add(Drm.Playready);
        }
        if (isSupported(SdkConsts.WISEPLAY_UUID)) {
            supported.add(Drm.Wiseplay);
        }
        return supported;
    }

    /**
     * The first supported DRM (in the order Widevine, Playready, Wiseplay) that has not failed,
     * or null when none is left.
     */
    public static Drm selectBestDrm(Set<Drm> failedDrms) {
        for (Drm drm : getSupportedDRM()) {
            if (failedDrms == null || !failedDrms.contains(drm)) {
                return drm;
            }
        }
        return null;
    }

    /**
     * The audio DRM: the requested one, or for BestAvailable the video DRM.
     */
    public static Drm selectAudioDrm(Drm videoDrm, Drm audioDrm, Set<Drm> failedDrms) {
        return audioDrm == null || audioDrm == Drm.BestAvailable ? videoDrm : audioDrm;
    }

    /**
     * The Widevine CDM's security level ("L1" secure media path, "L2" root of trust, else
     * software), or null when Widevine is not available.
     */
    public static DrmConfiguration.SecurityLevel getWidevineSecurityLevel() {
        try {
            MediaDrm mediaDrm = new MediaDrm(SdkConsts.WIDEVINE_UUID);
            String level = mediaDrm.getPropertyString("securityLevel");
            mediaDrm.close();
            return "L1".equals(level) ? DrmConfiguration.SecurityLevel.SECURE_MEDIA_PATH
                    : "L2".equals(level) ? DrmConfiguration.SecurityLevel.ROOT_OF_TRUST
                    : DrmConfiguration.SecurityLevel.SOFTWARE;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A track is disabled when its key can't be used: output not allowed, invalid or missing.
     */
    public static boolean isDisabled(KeyStatus status) {
        return status == KeyStatus.OutputNotAllowed || status == KeyStatus.Invalid || status == KeyStatus.NotFound;
    }

    /**
     * Clear content (no DRM) is never disabled.
     */
    public static boolean isDisabled(Drm drm, KeyStatus status) {
        return drm != null && isDisabled(status);
    }

    /**
     * POSTs data to url with the headers and returns the body; the response headers are put into
     * responseHeaders. An HTTP error becomes a DrmTodayException, every failure a
     * MediaDrmCallbackException. The acquisition timeout bounds connect plus read.
     */
    public static byte[] executePost(String url, byte[] data, Map<String, String> headers,
                                     Map<String, List<String>> responseHeaders, int connectionTimeoutMs,
                                     int readTimeoutMs, int acquisitionTimeoutMs, SSLSocketFactory sslSocketFactory)
            throws MediaDrmCallbackException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (sslSocketFactory != null && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
            }
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(acquisitionTimeoutMs > 0 ? Math.min(connectionTimeoutMs, acquisitionTimeoutMs) : connectionTimeoutMs);
            connection.setReadTimeout(acquisitionTimeoutMs > 0 ? Math.min(readTimeoutMs, acquisitionTimeoutMs) : readTimeoutMs);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            connection.setDoOutput(data != null);
            if (data != null) {
                OutputStream out = connection.getOutputStream();
                out.write(data);
                out.close();
            }
            int code = connection.getResponseCode();
            if (responseHeaders != null) {
                for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
                    if (e.getKey() != null) {
                        responseHeaders.put(e.getKey(), e.getValue());
                    }
                }
            }
            if (code < 200 || code > 299) {
                InputStream err = connection.getErrorStream();
                String body = err == null ? "" : IOUtils.toString(err);
                throw DrmTodayException.create(code, body, connection.getHeaderFields(), new IOException("HTTP " + code));
            }
            InputStream in = connection.getInputStream();
            try {
                return IOUtils.toByteArray(in);
            } finally {
                IOUtils.closeQuietly(in);
            }
        } catch (Exception e) {
            throw new MediaDrmCallbackException(new DataSpec(Uri.parse(url)), Uri.parse(url),
                    responseHeaders == null ? java.util.Collections.<String, List<String>>emptyMap() : responseHeaders, 0, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static boolean isSupported(UUID uuid) {
        try {
            return MediaDrm.isCryptoSchemeSupported(uuid);
        } catch (Exception e) {
            return false;
        }
    }
}
