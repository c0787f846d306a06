/*
 * Passes ConfirmForceUpdateDialog's confirm click to one required callback, and no cancel or
 * dismiss handler is overridden.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.ConfirmForceUpdateDialog

/**
 * Listener cho ConfirmForceUpdateDialog callbacks
 */
class ConfirmForceUpdateListener(
    private val callbackConfirm: () -> Unit
) : ConfirmForceUpdateDialog.EventDialog {
    
    override fun onClickConfirm() {
        callbackConfirm()
    }
}
