/*
 * One stateless function that builds the sign-in dialog with a callback and shows it; the callback
 * alone decides what follows.
 */
package vn.zennorex.app.app_new.pref.delegate

import androidx.fragment.app.FragmentManager
import vn.zennorex.app.lite.customview.LiteSignInUp
import vn.zennorex.app.lite.fragment.SignInDialog

/**
 * Sign-in asked for in the middle of an action (a guest choosing to buy a package): opens the
 * sign-in dialog, and once signed in goes on to the subscription plans, or else to the caller's
 * normal next step.
 */
object LoginDelegate {
    fun checkShowLogin(
        fragmentManager: FragmentManager,
        isLoginAction: Boolean,
        actionAfterLoginNormal: (() -> Unit)? = null,
        onShowSubscriptionPlan: (() -> Unit)? = null,
        needReLogin: Boolean,
        isCompleteInfo: Boolean
    ) {
        // Nothing further runs unless onSignInSuccess is called.
        SignInDialog().newInstance(object : LiteSignInUp.CallBack {
            // onShowSubscriptionPlan wins when it is given, and actionAfterLoginNormal runs only
            // without it; when both are null, signing in leads nowhere further.
            override fun onSignInSuccess() {
                (onShowSubscriptionPlan ?: actionAfterLoginNormal)?.invoke()
            }
        }).show(fragmentManager, "SignInDialog")
    }
}
