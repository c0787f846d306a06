/*
 * Adapts an optional no-argument lambda to MessageConfirmDialog's EventDialog, running it when the
 * dialog reports a close click.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog

class MessageConfirmCallback(
    private val callback: (() -> Unit)?,
) : MessageConfirmDialog.EventDialog {
    //******************************************************************************************************************
    //  public method
    //******************************************************************************************************************

    override fun onClickClose() {
        // A null callback turns the close click into a no-op.
        callback?.invoke()
    }
}
