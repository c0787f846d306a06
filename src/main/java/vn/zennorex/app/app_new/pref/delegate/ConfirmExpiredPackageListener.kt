/*
 * Forwards ConfirmActionIconDialog's confirm and cancel clicks to caller lambdas, with confirm
 * required and cancel optional.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.ConfirmActionIconDialog

/**
 * Listener cho ConfirmActionIconDialog callbacks
 */
class ConfirmExpiredPackageListener(
    private val onClickConfirm: () -> Unit,
    private val onClickCancel: (() -> Unit)?
) : ConfirmActionIconDialog.EventDialog {
    
    override fun onDismiss() {
        // Dismissal runs only the interface's default handling, with no caller hook.
        super.onDismiss()
    }

    override fun onClickConfirm() {
        onClickConfirm.invoke()
    }

    override fun onClickCancel() {
        onClickCancel?.invoke()
    }
}
