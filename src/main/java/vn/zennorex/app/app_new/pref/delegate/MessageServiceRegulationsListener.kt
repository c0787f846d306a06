/*
 * Hands MessageServiceRegulationsDialog's confirm click to one required callback, and no cancel or
 * dismiss handler is overridden here.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.MessageServiceRegulationsDialog

/**
 * Listener cho MessageServiceRegulationsDialog callbacks
 */
class MessageServiceRegulationsListener(
    private val callbackConfirm: () -> Unit
) : MessageServiceRegulationsDialog.EventDialog {
    
    override fun onClickConfirm() {
        callbackConfirm()
    }
}
