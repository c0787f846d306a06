/*
 * Reports a password request's outcome as a biometric type, then dismisses the password dialog
 * held by DialogDelegate if one is set. A typed password confirms with NONE, while biometric
 * success passes the matched type.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.lite.fragment.PasswordDialog

class RequestPasswordDialogCallback(
    private val cancelCallback: (() -> Unit)?,
    private val confirmCallback: (BiometricManager.BiometricType) -> Unit
) : PasswordDialog.CallBack {
    /**
     * The cancel lambda is optional, but dismiss still runs when it is null.
     */
    override fun exit() {
        cancelCallback?.invoke()
        DialogDelegate.passwordDialog?.dismiss()
    }

    override fun ok() {
        confirmCallback(BiometricManager.BiometricType.NONE)
        DialogDelegate.passwordDialog?.dismiss()
    }

    override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
        super.biometricSuccess(biometricType)
        confirmCallback(biometricType)
        DialogDelegate.passwordDialog?.dismiss()
    }
}
