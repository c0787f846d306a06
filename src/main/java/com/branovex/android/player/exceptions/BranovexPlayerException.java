/*
 * Defines the base exception for player errors. It carries a severity, an integer error code and
 * optional free-text details on top of the message and cause. Subclasses fix the code and build
 * the message. createFatal turns any of them into the fatal form: it keeps the code, message,
 * cause and details and raises only the severity.
 */
package com.branovex.android.player.exceptions;

/**
 * An error of the player SDK: a severity (SEVERITY_WARNING: playback goes on; SEVERITY_ERROR: the
 * controller was released, as the SDK's fatal errors carry 2), an error code, a message, the cause
 * and optional details.
 */
public class BranovexPlayerException extends Exception {
    public static final int SEVERITY_WARNING = 1;
    public static final int SEVERITY_ERROR = 2;

    /**
     * Severity is one of the two constants above; the constructors do not check the value.
     */
    private final int severity;
    private final int errorCode;
    /**
     * Details may be null. toString leaves them out, so they can only be reached by code that
     * keeps the exception object.
     */
    private final String details;

    public BranovexPlayerException(int severity, int errorCode, String message) {
        this(severity, errorCode, message, null, null);
    }

    public BranovexPlayerException(int severity, int errorCode, String message, Throwable cause) {
        this(severity, errorCode, message, cause, null);
    }

    /**
     * All other constructors and both factories end here; the message and cause go to Exception,
     * so getMessage and getCause work as usual.
     */
    public BranovexPlayerException(int severity, int errorCode, String message, Throwable cause, String details) {
        super(message, cause);
        this.severity = severity;
        this.errorCode = errorCode;
        this.details = details;
    }

    /**
     * Despite the name, the result has severity 1 (SEVERITY_WARNING) and carries no details.
     */
    public static BranovexPlayerException createError(int errorCode, String message, Throwable cause) {
        return new BranovexPlayerException(SEVERITY_WARNING, errorCode, message, cause);
    }

    /**
     * Builds a new object rather than changing e, because severity is final. The stack trace is
     * that of this call, not of e.
     */
    public static BranovexPlayerException createFatal(BranovexPlayerException e) {
        return new BranovexPlayerException(SEVERITY_ERROR, e.errorCode, e.getMessage(), e.getCause(), e.details);
    }

    public int getSeverity() {
        return severity;
    }

    /**
     * The error code (the app reads it as the error's type).
     */
    public int getType() {
        // Returns the same int that subclasses pass as errorCode, e.g. 26 for FilterException or
        // the HTTP status for DownloadException.
        return errorCode;
    }

    @Override
    public String toString() {
        // Example: "BranovexPlayerException{severity=1, code=404, message=...}". The cause and
        // details are not included.
        return "BranovexPlayerException{severity=" + severity + ", code=" + errorCode + ", message=" + getMessage() + "}";
    }
}
