/*
 * Passes the error dialog's close click on to onClose; when onClose is null, the click does
 * nothing here.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money

import vn.zennorex.app.app_new.ui.dialog.ConfirmIconLargeDialog

class LuckyMoneyDialogShowErrorDialog1(private val onClose: (() -> Unit)?) : ConfirmIconLargeDialog.EventDialog {
    override fun onClickClose() {
        if (onClose != null) {
            onClose.invoke()
        }
    }

}
