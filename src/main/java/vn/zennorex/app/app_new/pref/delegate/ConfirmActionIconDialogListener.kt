/*
 * Forwards ConfirmActionIconDialog's cancel, confirm and dismiss events to caller lambdas, and
 * only the confirm lambda is required.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.ConfirmActionIconDialog

/**
 * Listener cho ConfirmActionIconDialog callbacks
 */
class ConfirmActionIconDialogListener(
    private val onCancel: (() -> Unit)?,
    private val onConfirm: () -> Unit,
    private val onDismiss: (() -> Unit)?
) : ConfirmActionIconDialog.EventDialog {
    
    override fun onClickCancel() {
        onCancel?.invoke()
    }

    override fun onClickConfirm() {
        onConfirm()
    }
    
    override fun onDismiss() {
        // The interface's default dismiss handling runs before the optional caller hook.
        super.onDismiss()
        onDismiss?.invoke()
    }
}
