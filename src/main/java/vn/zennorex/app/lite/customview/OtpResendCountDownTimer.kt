/*
 * Keeps the parent's countdown and label handling and overrides only the tap after it ends,
 * requesting getOTP(0).
 */
package vn.zennorex.app.lite.customview

import android.view.View

/**
 * The registration OTP's resend line: counts 60 s down in the given text view, then offers to
 * ask for a new code (LiteSignInUp.getOTP).
 */
class OtpResendCountDownTimer(label: View, view: LiteSignInUp) : OtpCountDownTimer(label, view) {
    override fun resend() {
        view.getOTP(0)
    }
}
