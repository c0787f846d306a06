/*
 * One step in the response chain. The Response it returns takes the place of the one passed in.
 */
package com.branovex.android.network;

/**
 * Reads or changes a response before the player uses it.
 */
public interface ResponseModifier {
    Response onResponse(Response response);
}
