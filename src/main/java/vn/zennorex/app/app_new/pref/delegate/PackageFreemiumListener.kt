/*
 * Forwards PackageFreemiumDialog's confirm, cancel and dismiss events to caller lambdas, and only
 * confirm is required.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.PackageFreemiumDialog

/**
 * Listener cho PackageFreemiumDialog callbacks
 */
class PackageFreemiumListener(
    private val onConfirm: () -> Unit,
    private val onCancel: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?
) : PackageFreemiumDialog.EventDialog {
    
    override fun onClickConfirm() {
        onConfirm()
    }

    override fun onClickCancel() {
        onCancel?.invoke()
    }
    
    override fun onDismiss() {
        // The interface's default dismiss handling runs first, and then the optional caller hook
        // runs if there is one.
        super.onDismiss()
        onDismiss?.invoke()
    }
}
