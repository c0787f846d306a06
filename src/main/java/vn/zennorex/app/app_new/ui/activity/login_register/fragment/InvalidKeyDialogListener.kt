/*
 * Listens for ConfirmIconSmallDialog events; a close click triggers no action.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import vn.zennorex.app.app_new.ui.dialog.ConfirmIconSmallDialog

class InvalidKeyDialogListener : ConfirmIconSmallDialog.EventDialog {
    override fun onClickClose() {
        // No-op.
    }
}
