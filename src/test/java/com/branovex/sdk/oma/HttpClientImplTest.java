/*
 * Starts a local server, requests a path it doesn't serve, and checks that
 * HttpClientImpl.executeGet throws an IOException. Its cause must be a DrmTodayException with
 * error code 1 and a message naming HTTP 404. The server is stopped in finally, so it is closed
 * even when an assertion fails.
 */
package com.branovex.sdk.oma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.branovex.android.drm.DrmTodayException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import stubserver.StubServer;

/**
 * A licence server's refusal reaches the OMA session manager as the DrmTodayException it unwraps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientImplTest {

    @Test
    public void refusedGetCarriesDrmTodayExceptionWithStatus() throws Exception {
        // Port 0 lets the server pick a free port, and baseUrl reports which one it took.
        StubServer server = StubServer.start(0);
        try {
            HttpClientImpl.executeGet(server.baseUrl() + "no/such/licence");
            fail("a 404 must not give a response");
        } catch (IOException e) {
            // The status arrives wrapped: the IOException itself carries no code, only its cause
            // does.
            assertTrue(e.getCause() instanceof DrmTodayException);
            DrmTodayException drmError = (DrmTodayException) e.getCause();
            assertEquals(1, drmError.getErrorCode());
            assertTrue(drmError.getMessage(), drmError.getMessage().contains("HTTP 404"));
        } finally {
            server.stop();
        }
    }
}
