/*
 * Maps MessageConfirmDialog's close event onto the required onClickButton callback, and no other
 * event is overridden.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog

/**
 * Listener cho MessageConfirmDialog callbacks
 */
class MessageConfirmListener(
    private val onClickButton: () -> Unit
) : MessageConfirmDialog.EventDialog {
    
    override fun onClickClose() {
        onClickButton()
    }
}
