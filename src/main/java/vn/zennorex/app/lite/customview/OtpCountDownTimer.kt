/*
 * Each tick rewrites the label with the whole seconds left and removes any click handler, so the
 * label can only be tapped after onFinish. Subclasses change what that tap does through resend.
 */
package vn.zennorex.app.lite.customview

import android.view.View
import android.widget.TextView
import vn.zennorex.app.player.GlaCountDownTimer

/**
 * The password-reset OTP's resend line: counts 60 s down in the given text view, then offers to
 * send the code again (LiteSignInUp.forgetPassword; OtpResendCountDownTimer sends another code).
 */
open class OtpCountDownTimer(private val label: View, protected val view: LiteSignInUp) : GlaCountDownTimer(60000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        (label as TextView).text = "Gửi lại mã sau ${millisUntilFinished / 1000}s"
        label.setOnClickListener(null)
    }

    override fun onFinish() {
        (label as TextView).text = "Gửi lại mã"
        label.setOnClickListener { resend() }
    }

    protected open fun resend() {
        view.forgetPassword(false)
    }
}
