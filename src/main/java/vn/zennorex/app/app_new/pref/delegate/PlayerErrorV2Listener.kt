/*
 * Passes PlayerErrorV2Dialog's close click to an optional callback, and null leaves closing with
 * no extra action.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.PlayerErrorV2Dialog

/**
 * Listener cho PlayerErrorV2Dialog callbacks
 */
class PlayerErrorV2Listener(
    private val onClose: (() -> Unit)?
) : PlayerErrorV2Dialog.EventDialog {
    
    override fun onClickClose() {
        onClose?.invoke()
    }
}
