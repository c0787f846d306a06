/*
 * Quick-login dialog listener whose close event does nothing here.
 */
package vn.zennorex.app.ui.fragments

import vn.zennorex.app.app_new.ui.dialog.QuickLoginDialog

class AccountFragmentQuickLoginListener : QuickLoginDialog.EventDialog {
    override fun onClickClose() {
    }

}
