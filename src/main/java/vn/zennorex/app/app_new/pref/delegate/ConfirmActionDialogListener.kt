/*
 * Bridges ConfirmActionDialog's event interface to two optional lambdas supplied by the caller.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.ConfirmActionDialog

/**
 * Listener cho ConfirmActionDialog callbacks
 */
class ConfirmActionDialogListener(
    private val onConfirm: (() -> Unit)?,
    private val onCancel: (() -> Unit)?
) : ConfirmActionDialog.EventDialog {
    
    override fun onClickAction() {
        // A null onConfirm makes the action click do nothing.
        onConfirm?.invoke()
    }

    override fun onClickCancel() {
        onCancel?.invoke()
    }
}
