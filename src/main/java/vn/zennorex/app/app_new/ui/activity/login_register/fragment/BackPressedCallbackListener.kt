package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import androidx.activity.OnBackPressedCallback

/**
 * Back pressed callback for SignInUpPhoneNumberFragment.
 */
internal object BackPressedCallbackListener : (OnBackPressedCallback) -> Unit {
    /**
     * Back presses reaching this callback are swallowed, so the user cannot leave the screen with
     * the back key while it is enabled.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        // Back presses are consumed without any action.
    }
}
