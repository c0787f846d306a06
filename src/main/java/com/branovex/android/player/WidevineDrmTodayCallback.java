/*
 * Gives the Widevine licence path its own type over DrmTodayCallback and adds no behaviour of its
 * own.
 */
package com.branovex.android.player;

import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.network.RequestModifier;
import com.branovex.android.network.ResponseModifier;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;

/**
 * DRMtoday licences for Widevine.
 */
class WidevineDrmTodayCallback extends DrmTodayCallback {
    WidevineDrmTodayCallback(DrmTodayConfiguration configuration, List<RequestModifier> requestModifiers,
                     List<ResponseModifier> responseModifiers, int connectionTimeoutMs, int readTimeoutMs,
                     int acquisitionTimeoutMs, SSLSocketFactory sslSocketFactory) {
        // All arguments go unchanged to DrmTodayCallback: the configuration, the request and
        // response modifiers, the three timeouts in milliseconds, and the socket factory.
        super(configuration, requestModifiers, responseModifiers, connectionTimeoutMs, readTimeoutMs,
                acquisitionTimeoutMs, sslSocketFactory);
    }
}
