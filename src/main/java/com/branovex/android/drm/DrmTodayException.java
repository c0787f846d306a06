/*
 * Carries a numeric DRMtoday error code and, optionally, a server status string alongside the
 * usual message and cause. create maps a failed HTTP licence response to code 2 or 1;
 * DrmUtils.executePost throws that result for non-2xx replies, where it ends up as the cause of a
 * MediaDrmCallbackException.
 */
package com.branovex.android.drm;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A licence request refused by the DRMtoday service. Codes: 0 general, 1 server message,
 * 2 not authorized, 3 key not found, 4 no licence, 5 invalid certificate chain.
 */
public class DrmTodayException extends Exception {
    private final int errorCode;
    private final String status;

    public DrmTodayException(String message, int errorCode) {
        this(message, errorCode, (Throwable) null);
    }

    public DrmTodayException(String message, int errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.status = null;
    }

    public DrmTodayException(String message, int errorCode, String status) {
        // The status is appended to the message: status "expired" turns "Licence refused" into
        // "Licence refused: expired".
        super(status == null ? message : message + ": " + status);
        this.errorCode = errorCode;
        this.status = status;
    }

    /**
     * From a failed licence HTTP response: a 401/403 is "not authorized", any other code keeps the
     * server's body as the message.
     */
    public static DrmTodayException create(int responseCode, String body, Map<String, List<String>> headers, IOException cause) {
        if (responseCode == 401 || responseCode == 403) {
            return new DrmTodayException("The license request could not be authorized", 2, cause);
        }
        // Any other status, such as 500, gives code 1 with the body in the message.
        return new DrmTodayException("License request failed with HTTP " + responseCode + ": " + body, 1, cause);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getStatus() {
        return status;
    }
}
