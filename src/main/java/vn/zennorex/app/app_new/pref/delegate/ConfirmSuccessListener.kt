/*
 * Forwards ConfirmSuccessDialog's close click to an optional callback, and with null, closing
 * triggers nothing extra.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.ConfirmSuccessDialog

/**
 * Listener cho ConfirmSuccessDialog callbacks
 */
class ConfirmSuccessListener(
    private val onClose: (() -> Unit)?
) : ConfirmSuccessDialog.EventDialog {
    
    override fun onClickClose() {
        onClose?.invoke()
    }
}
