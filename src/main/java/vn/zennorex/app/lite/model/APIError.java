/*
 * Only message and title can be set from code. error, statusCode, errorCode and ttlResend have
 * getters alone, so only deserialization fills them. On an error made with the constructor they
 * stay null or 0.
 */
package vn.zennorex.app.lite.model;

/**
 * An error body of the older services (Gson), or a connection error made on the spot.
 */
public class APIError {
    private String message;
    private String title;
    private String error;
    /**
     * 0 unless the body sets it.
     */
    private int statusCode;
    private int errorCode;
    // Seconds before an OTP may be sent again, in the OTP services' error bodies.
    private int ttlResend;

    public APIError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getError() {
        return error;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getTtlResend() {
        return ttlResend;
    }
}
