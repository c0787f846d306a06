/*
 * Turns a failed download into a warning-level player error. Every public overload funnels into
 * one private factory. That factory takes the HTTP status from ExoPlayer's invalid-response
 * exception as the error code, and puts the track type and the cause's message into the text.
 */
package com.branovex.android.player.exceptions;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;

/**
 * A failed download of a manifest, segment or licence. Its error code is the HTTP status for
 * an invalid response code, else 0; the track type (-1 when unknown) goes into the message.
 */
public class DownloadException extends BranovexPlayerException {
    DownloadException(int errorCode, String message, Throwable cause) {
        super(SEVERITY_WARNING, errorCode, message, cause);
    }

    public static DownloadException create(Throwable t) {
        return create(-1, t);
    }

    public static DownloadException create(Exception e) {
        // The cast selects the private (int, Throwable) overload; -1 marks the track type as
        // unknown.
        return create(-1, (Throwable) e);
    }

    public static DownloadException create(int trackType, IOException e) {
        // Without the cast, create(trackType, e) would resolve to this same overload and recurse
        // until the stack overflows.
        return create(trackType, (Throwable) e);
    }

    private static DownloadException create(int trackType, Throwable t) {
        // Example: a 404 from the HTTP data source gives code 404. A timeout or any other
        // IOException gives 0.
        int code = t instanceof HttpDataSource.InvalidResponseCodeException
                ? ((HttpDataSource.InvalidResponseCodeException) t).responseCode : 0;
        // A null t gives code 0 and the message text "... : null", and the cause stays null.
        return new DownloadException(code, "Download error (track type " + trackType + "): " + (t == null ? null : t.getMessage()), t);
    }
}
