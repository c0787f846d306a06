/*
 * One step in the request chain. The Request it returns replaces the one passed in.
 */
package com.branovex.android.network;

/**
 * Changes a request (uri, headers, body) before it is sent.
 */
public interface RequestModifier {
    Request onRequest(Request request);
}
