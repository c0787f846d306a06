/*
 * Forwards MaintenanceConfirmDialog's close click to one required callback, so closing always
 * reaches the caller.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.MaintenanceConfirmDialog

/**
 * Listener cho MaintenanceConfirmDialog callbacks
 */
class MaintenanceConfirmListener(
    private val onClose: () -> Unit
) : MaintenanceConfirmDialog.EventDialog {
    
    override fun onClickClose() {
        onClose()
    }
}
