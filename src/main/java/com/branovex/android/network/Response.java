/*
 * Holds one response for the response modifiers. Type, uri and headers are fixed, and the body can
 * be replaced through setData.
 */
package com.branovex.android.network;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A response passed through the ResponseModifiers: the request type, the uri, the headers and
 * the body.
 */
public class Response {
    @Request.RequestType
    public final int type;
    public final Uri uri;
    public final Map<String, List<String>> headers;
    private byte[] data;

    public Response(@Request.RequestType int type, Uri uri, Map<String, List<String>> headers, byte[] data) {
        this.type = type;
        this.uri = uri;
        // A null header map becomes an empty one, so headers is never null.
        this.headers = headers == null ? new HashMap<String, List<String>>() : headers;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
