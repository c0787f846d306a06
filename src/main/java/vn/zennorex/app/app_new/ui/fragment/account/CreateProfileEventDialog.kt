/*
 * Implements RequestMessageDialog.EventDialog with a confirm handler that takes no action.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import vn.zennorex.app.app_new.ui.dialog.RequestMessageDialog

class CreateProfileEventDialog : RequestMessageDialog.EventDialog {
    override fun onClickConfirm() {

    }
}
