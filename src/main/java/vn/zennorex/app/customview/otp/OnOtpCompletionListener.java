/*
 * Declares two callbacks that each receive the OTP text.
 */
package vn.zennorex.app.customview.otp;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
    void onOtpChange(String otp);
}
