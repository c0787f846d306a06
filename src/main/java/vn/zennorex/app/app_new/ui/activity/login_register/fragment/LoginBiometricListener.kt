/*
 * Turns BiometricView outcomes into sign-in actions for SignInUpPhoneNumberFragment. An invalid
 * key is tracked with the reason "InvalidKey", and then the fragment's invalid-key dialog is
 * shown. A success sends a login request with the stored phone, a failure is tracked with no
 * reason, and a cancel does nothing.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import vn.zennorex.app.app_new.model.BiometricModel
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginPostAPI
import vn.zennorex.app.app_new.ui.views.BiometricView
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * Handles biometric login results for SignInUpPhoneNumberFragment.
 */
class LoginBiometricListener(
    private val dataBiometric: BiometricModel,
    private val fragment: SignInUpPhoneNumberFragment
) : BiometricView.EventBiometric {
    override fun onInvalidKeyCallback() {
        // The last argument is true only when the view's biometric type is FINGERPRINT.
        TrackingAppManager.biometric.addTrackingLoginBiometricResult(
            ScreenIDUtils.getFromScreen(),
            false,
            dataBiometric.phone,
            "InvalidKey",
            fragment.binding.biometricView.biometricTypeValue == BiometricManager.BiometricType.FINGERPRINT
        )
        fragment.showInvalidKeyBiometricDialog()
    }

    override fun onSuccess(data: String?) {
        fragment.postAccountLoginVM.callAPI(DataAccountLoginPostAPI().apply {
            phone = dataBiometric.phone
            // A null result becomes an empty password, so the login call is still made.
            password = data.orEmpty()
        })
    }

    override fun onCancel() {
    }

    override fun onFailed() {
        TrackingAppManager.biometric.addTrackingLoginBiometricResult(
            ScreenIDUtils.getFromScreen(),
            false,
            dataBiometric.phone,
            null,
            fragment.binding.biometricView.biometricTypeValue == BiometricManager.BiometricType.FINGERPRINT
        )
    }
}
