/*
 * Routes ConfirmIconSmallLightDialog's cancel and confirm clicks to caller lambdas.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.ConfirmIconSmallLightDialog

/**
 * Listener cho ConfirmIconSmallLightDialog callbacks
 */
class ConfirmIconSmallLightListener(
    private val onCancel: (() -> Unit)?,
    private val onConfirm: () -> Unit
) : ConfirmIconSmallLightDialog.EventDialog {
    
    override fun onClickCancel() {
        onCancel?.invoke()
    }

    override fun onClickConfirm() {
        // Confirm is required, so this call always runs the caller's code.
        onConfirm()
    }
}
