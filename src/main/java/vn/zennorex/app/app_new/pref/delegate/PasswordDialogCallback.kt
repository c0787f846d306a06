/*
 * Routes a password dialog's three outcomes to caller lambdas and closes the dialog after each
 * one. The caller's lambda always runs before dismiss, so the dialog is still open while it runs.
 * On biometric success, the interface's own default handling runs first.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.lite.fragment.PasswordDialog

class PasswordDialogCallback(
    private val onCancel: () -> Unit,
    private val passwordDialog: PasswordDialog,
    private val onConfirm: () -> Unit,
    private val onBiometric: (BiometricManager.BiometricType) -> Unit,
) : PasswordDialog.CallBack {
    override fun exit() {
        onCancel()
        passwordDialog.dismiss()
    }

    override fun ok() {
        onConfirm()
        passwordDialog.dismiss()
    }

    override fun biometricSuccess(biometricType: BiometricManager.BiometricType) {
        super.biometricSuccess(biometricType)
        onBiometric(biometricType)
        passwordDialog.dismiss()
    }
}
