/*
 * Maps ConfirmLightDialog's single action click onto one required callback, and no other dialog
 * event is handled.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.ConfirmLightDialog

/**
 * Listener cho ConfirmLightDialog callbacks
 */
class ConfirmLightListener(
    private val onConfirm: () -> Unit
) : ConfirmLightDialog.EventDialog {
    
    override fun onClickAction() {
        onConfirm()
    }
}
