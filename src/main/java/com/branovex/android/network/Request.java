package com.branovex.android.network;

import android.net.Uri;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class Request {

    /**
     * A request type
     */
    public static final int DATA_TYPE_MANIFEST = 0;
    /**
     * A request type
     */
    public static final int DATA_TYPE_SEGMENT = 1;
    /**
     * A request type
     */
    public static final int DATA_TYPE_OTHER = 2;
    /**
     * A request type for requesting drm provisioning within the Player SDK
     */
    public static final int DATA_TYPE_DRM_PROVISION = 3;
    /**
     * A request type for requesting drm license acquisition within the Player SDK
     */
    public static final int DATA_TYPE_DRM_LICENSE = 4;
    /**
     * A type for handling HbbTv/DvbDash callback API type requests inside the Player SDK.
     */
    public static final int DATA_TYPE_DASH_CALLBACK = 5;

    /**
     * A type for handling requests over UDPSource handler inside the Player SDK.
     */
    public static final int DATA_TYPE_DATAGRAM = 6;

    /**
     * The annotation is kept only in source. It marks int parameters for lint checks but does not
     * restrict values at runtime, so any int can be passed as a type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestType {
    }

    /**
     * The media URI.
     */
    private Uri uri;

    /**
     * The request headers.
     */
    public final Map<String, String> headers;

    /**
     * The type of this request
     */
    @RequestType
    public final int type;

    /**
     * The byte data for this request
     */
    private byte[] data;

    /**
     * The headers become an empty map and the data becomes null.
     */
    public Request(@RequestType int type, Uri uri) {
        this(type, uri, null, null);
    }

    public Request(@RequestType int type, Uri uri, Map<String, String> headers) {
        this(type, uri, headers, null);
    }

    /**
     * The type is not validated and the data array is kept by reference. A null uri throws before
     * construction completes.
     */
    public Request(@RequestType int type, Uri uri, Map<String, String> headers, byte[] data) {
        super();
        this.type = type;
        this.data = data;
        if (uri == null) {
            throw new NullPointerException("Null Uri not permitted");
        }

        Map<String, String> tmpHeaders = headers;
        if(tmpHeaders == null) {
            tmpHeaders = new HashMap<>();
        }

        // The headers are copied into a new map, so later changes to the caller's map are not
        // seen. The map held here stays mutable through the public field.
        this.headers = new HashMap<>(tmpHeaders);
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        if(uri == null) {
            throw new NullPointerException("Null URI is not permitted");
        }
        this.uri = uri;
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * Null is accepted, and the array is stored without being copied.
     */
    public void setData(byte[] data) {
        this.data = data;
    }
}
