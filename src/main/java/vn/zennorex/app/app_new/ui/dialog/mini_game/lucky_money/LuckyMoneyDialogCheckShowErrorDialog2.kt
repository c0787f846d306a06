/*
 * Callback that dismisses the dialog when isCheckIn is false and otherwise leaves it open.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money

internal class LuckyMoneyDialogCheckShowErrorDialog2(private val isCheckIn: Boolean, private val dialog: LuckyMoneyDialog) : () -> Unit {
    override fun invoke() {
        if(!isCheckIn)
            dialog.dismiss()
    }
}
