/*
 * Forwards the quick login dialog's close tap to an optional lambda; when none is given, closing
 * does nothing here.
 */
package vn.zennorex.app.app_new.pref.delegate

import vn.zennorex.app.app_new.ui.dialog.QuickLoginDialog

class QuickLoginDialogEventListener(
    private val closeCallback: (() -> Unit)? = null
) : QuickLoginDialog.EventDialog {
    override fun onClickClose() {
        closeCallback?.invoke()
    }
}
