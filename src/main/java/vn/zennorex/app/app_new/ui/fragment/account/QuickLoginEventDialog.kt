/*
 * Implements QuickLoginDialog.EventDialog with a close handler that takes no action.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import vn.zennorex.app.app_new.ui.dialog.QuickLoginDialog

class QuickLoginEventDialog : QuickLoginDialog.EventDialog {
    override fun onClickClose() {

    }

}
