/*
 * newInstance puts the caller's callback on a fresh dialog, and onCreate sets the full-screen
 * slide style. onCreateView returns a new LiteSignInUp panel as the whole view and listens to it
 * through an inner callback. That callback handles dismissal first, then any screen launch, then
 * forwards the status.
 */
package vn.zennorex.app.lite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.lite.customview.LiteSignInUp

/**
 * Full-screen dialog holding the phone sign-in / sign-up panel (LiteSignInUp). The panel's status
 * is passed on to the caller's callback; a successful sign-in or a close also dismisses the dialog,
 * and the social link dismisses it and opens the social sign-in screen (SignInUpActivity).
 */
class SignInDialog : DialogFragment() {
    var callBack: LiteSignInUp.CallBack? = null

    /**
     * Returns a new dialog carrying the callback; the receiver itself is left unchanged.
     */
    fun newInstance(callBack: LiteSignInUp.CallBack): SignInDialog {
        val dialog = SignInDialog()
        dialog.callBack = callBack
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogSlideAnimFull)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val signInUp = LiteSignInUp(requireContext())
        signInUp.mCallBack = object : LiteSignInUp.CallBack {
            override fun loginStatus(status: Int) {
                if (status == LiteSignInUp.LOGIN_SUCCESS || status == LiteSignInUp.LOGIN_CLOSE || status == LiteSignInUp.LOGIN_SOCIAL) {
                    // The state-loss variant avoids an exception when the host's state has already
                    // been saved.
                    dismissAllowingStateLoss()
                }
                if (status == LiteSignInUp.LOGIN_SOCIAL) SignInUpActivity.startSignInUpActivity(requireActivity())
                // Every status is forwarded, including those that keep the dialog open; a null
                // callBack only skips this step.
                callBack?.loginStatus(status)
            }
        }
        return signInUp
    }
}
