/*
 * Relays ConfirmQuickLoginDialog's cancel click and success event to caller lambdas.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.ConfirmQuickLoginDialog

/**
 * Listener cho ConfirmQuickLoginDialog callbacks
 */
class ConfirmQuickLoginListener(
    private val onCancel: (() -> Unit)?,
    private val onSuccess: () -> Unit
) : ConfirmQuickLoginDialog.EventDialog {
    
    override fun onClickCancel() {
        onCancel?.invoke()
    }

    override fun onSuccess() {
        // Here onSuccess names the stored lambda, not this method, so the call does not recurse.
        onSuccess.invoke()
    }
}
