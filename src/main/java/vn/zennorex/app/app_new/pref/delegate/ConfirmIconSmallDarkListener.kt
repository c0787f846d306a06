/*
 * Routes ConfirmIconSmallDarkDialog's cancel and confirm clicks to caller lambdas.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.ConfirmIconSmallDarkDialog

/**
 * Listener cho ConfirmIconSmallDarkDialog callbacks
 */
class ConfirmIconSmallDarkListener(
    private val onCancel: (() -> Unit)?,
    private val onConfirm: () -> Unit
) : ConfirmIconSmallDarkDialog.EventDialog {
    
    override fun onClickCancel() {
        // Cancel is optional, so a null onCancel leaves the click with no effect.
        onCancel?.invoke()
    }

    override fun onClickConfirm() {
        onConfirm()
    }
}
