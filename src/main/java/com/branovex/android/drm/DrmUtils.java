/*
 * Collects stateless DRM helpers used around the licence managers: detecting which of Widevine,
 * PlayReady and WisePlay the device's MediaDrm supports and picking one, matching init data,
 * mapping key status to track disabling, posting licence requests over HTTP, creating MediaDrm
 * instances and classifying their exceptions, and reading or writing key ids in PSSH boxes,
 * Widevine protobuf headers and PlayReady objects. The private constructor keeps the class from
 * being instantiated.
 */
package com.branovex.android.drm;

import android.media.MediaDrm;

import android.net.Uri;

import com.branovex.android.SdkConsts;
import com.branovex.utils.IOUtils;
import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;
import android.util.Base64;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
        // Each check goes through isSupported, so a platform error counts as unsupported instead
        // of failing the whole list; the order here is the preference selectBestDrm follows.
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
            // A null set means nothing has failed; with Widevine and PlayReady supported and
            // failedDrms {Widevine}, PlayReady is returned.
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
        // A null audio DRM counts as BestAvailable: video Widevine with audio BestAvailable gives
        // Widevine, while audio PlayReady stays PlayReady.
        return audioDrm == null || audioDrm == Drm.BestAvailable ? videoDrm : audioDrm;
    }

    /**
     * The scheme data of init data for a DRM system, or null.
     */
    public static DrmInitData.SchemeData getSchemeData(DrmInitData drmInitData, UUID uuid) {
        // Returns the first matching entry, so later entries for the same system are never
        // returned.
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            if (drmInitData.get(i).matches(uuid)) {
                return drmInitData.get(i);
            }
        }
        return null;
    }

    /**
     * Whether some scheme data of b equals (system and data) scheme data of a.
     */
    public static boolean hasMatchingSchemeData(DrmInitData a, DrmInitData b) {
        // Compares every pair, so the cost is the product of the two counts; true at the first
        // equal pair, false when either side has no entries.
        for (int i = 0; i < b.schemeDataCount; i++) {
            for (int j = 0; j < a.schemeDataCount; j++) {
                if (a.get(j).equals(b.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The Widevine CDM's security level ("L1" secure media path, "L2" root of trust, else
     * software), or null when Widevine is not available.
     */
    public static DrmConfiguration.SecurityLevel getWidevineSecurityLevel() {
        try {
            MediaDrm mediaDrm = new MediaDrm(SdkConsts.WIDEVINE_UUID);
            // The instance is needed only for this property read and is closed before the level is
            // mapped.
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
        // Usable, Waiting and Unknown leave the track enabled.
        return status == KeyStatus.OutputNotAllowed || status == KeyStatus.Invalid || status == KeyStatus.NotFound;
    }

    /**
     * Clear content (no DRM) is never disabled.
     */
    public static boolean isDisabled(Drm drm, KeyStatus status) {
        // A null drm means clear content, so even a NotFound status returns false.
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
            // Only an HTTPS connection takes the custom factory; a plain http url, or a null
            // factory, keeps the platform default.
            if (sslSocketFactory != null && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
            }
            connection.setRequestMethod("POST");
            // A positive acquisition timeout caps each timeout: connect 8000 ms with acquisition
            // 5000 ms gives 5000 ms, while acquisition 0 leaves 8000 ms.
            connection.setConnectTimeout(acquisitionTimeoutMs > 0 ? Math.min(connectionTimeoutMs, acquisitionTimeoutMs) : connectionTimeoutMs);
            connection.setReadTimeout(acquisitionTimeoutMs > 0 ? Math.min(readTimeoutMs, acquisitionTimeoutMs) : readTimeoutMs);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Output is enabled only when there is a body, so null data sends a POST without one.
            connection.setDoOutput(data != null);
            if (data != null) {
                OutputStream out = connection.getOutputStream();
                out.write(data);
                out.close();
            }
            // getResponseCode completes the exchange and waits for the status, so the headers
            // copied below are the response's.
            int code = connection.getResponseCode();
            if (responseHeaders != null) {
                for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
                    // HttpURLConnection reports the status line under a null key; skipping it
                    // keeps only real header names.
                    if (e.getKey() != null) {
                        responseHeaders.put(e.getKey(), e.getValue());
                    }
                }
            }
            // Any status outside 200 to 299 is a failure; when the error stream is null the body
            // is taken as empty.
            if (code < 200 || code > 299) {
                InputStream err = connection.getErrorStream();
                String body = err == null ? "" : IOUtils.toString(err);
                // This throw is caught by the catch below, so callers receive the
                // DrmTodayException as the cause of a MediaDrmCallbackException.
                throw DrmTodayException.create(code, body, connection.getHeaderFields(), new IOException("HTTP " + code));
            }
            InputStream in = connection.getInputStream();
            try {
                return IOUtils.toByteArray(in);
            } finally {
                IOUtils.closeQuietly(in);
            }
        } catch (Exception e) {
            // Every failure, including a malformed url, a timeout or the HTTP error above, is
            // wrapped with the url and whatever response headers were collected, and a loaded byte
            // count of 0.
            throw new MediaDrmCallbackException(new DataSpec(Uri.parse(url)), Uri.parse(url),
                    responseHeaders == null ? java.util.Collections.<String, List<String>>emptyMap() : responseHeaders, 0, e);
        } finally {
            if (connection != null) {
                // Runs on success and failure alike, so the connection is released either way.
                connection.disconnect();
            }
        }
    }

    // ---- sessions and exceptions

    /**
     * A MediaDrm for the scheme; forceL3 asks Widevine for its software security level.
     */
    public static BranovexMediaDrm createMediaDrm(UUID uuid, boolean forceL3) throws UnsupportedDrmException {
        BranovexMediaDrm drm = new BranovexMediaDrm(uuid);
        // Only Widevine gets the level override, so forceL3 has no effect on other schemes; the
        // property is set before the instance is returned, and so before any session on it is
        // opened.
        if (forceL3 && SdkConsts.WIDEVINE_UUID.equals(uuid)) {
            drm.setPropertyString("securityLevel", "L3");
        }
        return drm;
    }

    public static boolean isNotProvisionedException(Exception e) {
        return e instanceof NotProvisionedException;
    }

    public static boolean isDeniedByServerException(Exception e) {
        return e instanceof DeniedByServerException;
    }

    public static boolean isUnsupportedSchemeException(Exception e) {
        // Covers the platform exception and ExoPlayer's UnsupportedDrmException when its reason is
        // an unsupported scheme; other reasons give false.
        return e instanceof UnsupportedSchemeException
                || (e instanceof UnsupportedDrmException && ((UnsupportedDrmException) e).reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
    }

    /**
     * Hex of the bytes (session ids in logs), "null" for null.
     */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x pads to two digits and prints a negative byte as its unsigned value, so {0x0a,
            // (byte) 0xff} gives "0aff".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ---- key ids and PSSH data

    /**
     * The 16 bytes of a key id, most significant first.
     */
    public static byte[] getBytes(UUID uuid) {
        // Big-endian, the ByteBuffer default: a UUID whose high bits start 0x01020304 begins with
        // the bytes 01 02 03 04.
        return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
    }

    private static UUID toUuid(byte[] b, int offset) {
        // Reads 16 bytes from offset; when b has fewer than offset + 16 bytes, wrap throws
        // IndexOutOfBoundsException.
        ByteBuffer buffer = ByteBuffer.wrap(b, offset, 16);
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    /**
     * The system-specific data of a PSSH box for the scheme, or null.
     */
    public static byte[] extractPsshData(UUID uuid, byte[] psshBox) {
        // PsshAtomUtil gives null when the bytes don't parse as a PSSH box or the box is for
        // another scheme.
        return psshBox == null ? null : PsshAtomUtil.parseSchemeSpecificData(psshBox, uuid);
    }

    /**
     * The key ids of scheme data: those listed in a version 1 PSSH box, else the key id of a
     * Widevine header, else null.
     */
    public static UUID[] keyIds(DrmInitData.SchemeData schemeData) {
        byte[] box = schemeData == null ? null : schemeData.data;
        if (box == null) {
            return null;
        }
        // A version 1 box holds size, type, version and flags and the 16-byte system id in its
        // first 28 bytes; the key id count sits at offset 28 and the ids start at 32, so 36 bytes
        // is the smallest such box, with no ids and the trailing data-size field.
        if (PsshAtomUtil.parseVersion(box) == 1 && box.length >= 36) {
            ByteBuffer b = ByteBuffer.wrap(box);
            int count = b.getInt(28);
            // The count must fit the length: a count of 2 needs at least 64 bytes, with ids at
            // offsets 32 and 48; a count of 0, or one too large for the box, falls through to the
            // Widevine case.
            if (count > 0 && box.length >= 32 + 16 * count) {
                UUID[] ids = new UUID[count];
                for (int i = 0; i < count; i++) {
                    ids[i] = toUuid(box, 32 + 16 * i);
                }
                return ids;
            }
        }
        // For Widevine only, the key id comes from the protobuf header; when the bytes aren't a
        // parseable PSSH box they are read as a bare header.
        if (schemeData.matches(SdkConsts.WIDEVINE_UUID)) {
            byte[] data = extractPsshData(SdkConsts.WIDEVINE_UUID, box);
            UUID kid = getKIDFromWidevineHeader(data == null ? box : data);
            if (kid != null) {
                return new UUID[]{kid};
            }
        }
        return null;
    }

    /**
     * The first key_id (field 2) of a Widevine PSSH header (a protobuf), or null.
     */
    public static UUID getKIDFromWidevineHeader(byte[] header) {
        if (header == null) {
            return null;
        }
        int i = 0;
        try {
            while (i < header.length) {
                // A one-byte tag puts the field number in the high bits and the wire type in the
                // low three: 0x12 is field 2, wire type 2 (length-delimited).
                int tag = header[i++] & 0xff;
                int field = tag >> 3;
                int wire = tag & 7;
                if (wire == 0) {
                    // A varint ends at the first byte without the high bit, so this leaves i on
                    // the byte after the value.
                    while ((header[i++] & 0x80) != 0) {
                        // skip varint
                    }
                } else if (wire == 2) {
                    int len = 0;
                    int shift = 0;
                    int b;
                    // The length is built from 7-bit groups, lowest first: bytes 0x90 0x01 give 16
                    // + 128 = 144.
                    do {
                        b = header[i++] & 0xff;
                        len |= (b & 0x7f) << shift;
                        shift += 7;
                    } while ((b & 0x80) != 0);
                    // Only a 16-byte field 2 is taken as the key id; any other length-delimited
                    // field is skipped by its length.
                    if (field == 2 && len == 16) {
                        return toUuid(header, i);
                    }
                    i += len;
                } else {
                    // Wire types other than varint and length-delimited end the parse with null.
                    return null;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reading past the end of a truncated header while walking tags or varints gives null.
            return null;
        }
        return null;
    }

    /**
     * A Widevine PSSH header (protobuf: algorithm AESCTR, key_id, provider, content_id).
     */
    public static byte[] generateWidvineCencHeader(UUID kid, byte[] kidBytes, String provider, String contentId) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 0x08 is the tag of field 1 with varint wire type, and the next byte is its value.
        out.write(0x08);
        out.write(1);
        // kidBytes is used as it is when it holds exactly 16 bytes; otherwise the bytes come from
        // kid, which must then be non-null.
        byte[] key = kidBytes != null && kidBytes.length == 16 ? kidBytes : getBytes(kid);
        writeField(out, 2, key);
        // A null or empty provider or content id is left out instead of being written as an empty
        // field.
        if (provider != null && !provider.isEmpty()) {
            writeField(out, 3, provider.getBytes(StandardCharsets.UTF_8));
        }
        if (contentId != null && !contentId.isEmpty()) {
            writeField(out, 4, contentId.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static void writeField(ByteArrayOutputStream out, int field, byte[] value) {
        // The tag is the field number shifted left 3 with wire type 2, so field 3 gives 0x1a; the
        // length follows as a varint, low 7 bits first, so 200 is written 0xc8 0x01.
        out.write((field << 3) | 2);
        int len = value.length;
        while (len >= 0x80) {
            out.write((len & 0x7f) | 0x80);
            len >>>= 7;
        }
        out.write(len);
        out.write(value, 0, value.length);
    }

    /**
     * The first alternative captures a KID element's text, the second a KID attribute's value;
     * only the group of the alternative that matched is set.
     */
    private static final Pattern PLAYREADY_KID = Pattern.compile("<KID[^>]*>([^<]+)</KID>|KID=\"([^\"]+)\"");

    /**
     * The key id of a PlayReady object (its WRMHEADER's KID, a little-endian GUID in base64), or
     * null.
     */
    public static UUID getKIDFromPlayreadySchemeData(byte[] data) {
        if (data == null) {
            return null;
        }
        // The whole object is decoded as UTF-16LE and searched for the first KID, so the binary
        // object header before the XML only adds unmatched characters.
        Matcher m = PLAYREADY_KID.matcher(new String(data, StandardCharsets.UTF_16LE));
        if (!m.find()) {
            return null;
        }
        try {
            byte[] guid = Base64.decode(m.group(1) != null ? m.group(1) : m.group(2), Base64.DEFAULT);
            // A decoded value that isn't 16 bytes gives null; a 16-byte one is swapped out of GUID
            // order before becoming a UUID.
            return guid.length == 16 ? toUuid(swapGuid(guid), 0) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A PlayReady object whose WRMHEADER (4.0) names the key id of the Widevine header and the
     * licence url; null when the Widevine header has no key id.
     */
    public static byte[] generatePlayreadyHeader(byte[] widevineHeader, String licenseUrl) {
        UUID kid = getKIDFromWidevineHeader(widevineHeader);
        if (kid == null) {
            return null;
        }
        // The reverse of getKIDFromPlayreadySchemeData: the UUID bytes are swapped into GUID order
        // and encoded without line breaks, so the KID element holds one line.
        String kidBase64 = Base64.encodeToString(swapGuid(getBytes(kid)), Base64.NO_WRAP);
        // The licence url is inserted as it is, and LA_URL is left out when it is null.
        String xml = "<WRMHEADER xmlns=\"http://schemas.microsoft.com/DRM/2007/03/PlayReadyHeader\" version=\"4.0.0.0\">"
                + "<DATA><PROTECTINFO><KEYLEN>16</KEYLEN><ALGID>AESCTR</ALGID></PROTECTINFO><KID>" + kidBase64 + "</KID>"
                + (licenseUrl != null ? "<LA_URL>" + licenseUrl + "</LA_URL>" : "") + "</DATA></WRMHEADER>";
        byte[] record = xml.getBytes(StandardCharsets.UTF_16LE);
        // Little-endian object header: total length (4 bytes), record count (2), record type (2)
        // and record length (2), then the UTF-16LE XML, so the 10 is the size of these fields; one
        // record of type 1 carries the WRMHEADER.
        ByteBuffer b = ByteBuffer.allocate(10 + record.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.putInt(10 + record.length);
        b.putShort((short) 1);
        b.putShort((short) 1);
        b.putShort((short) record.length);
        b.put(record);
        return b.array();
    }

    /**
     * WisePlay can't be given a header built from Widevine data here: null, which the licence
     * manager reports as unavailable.
     */
    public static byte[] generateWiseplayHeader(byte[] widevineHeader, String licenseUrl) {
        return null;
    }

    /**
     * GUID order stores its first three fields little-endian, so bytes 0 to 3, 4 to 5 and 6 to 7
     * are reversed and the last eight kept: 00 01 02 03 04 05 06 07 becomes 03 02 01 00 05 04 07
     * 06, and swapping twice restores the input.
     */
    private static byte[] swapGuid(byte[] b) {
        byte[] r = b.clone();
        r[0] = b[3];
        r[1] = b[2];
        r[2] = b[1];
        r[3] = b[0];
        r[4] = b[5];
        r[5] = b[4];
        r[6] = b[7];
        r[7] = b[6];
        return r;
    }

    private static boolean isSupported(UUID uuid) {
        try {
            // Any exception from the platform check counts as unsupported.
            return MediaDrm.isCryptoSchemeSupported(uuid);
        } catch (Exception e) {
            return false;
        }
    }
}
