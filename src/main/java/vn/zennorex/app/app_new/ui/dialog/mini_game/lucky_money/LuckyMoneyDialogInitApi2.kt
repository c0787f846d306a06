/*
 * No-op Function0: invoking it leaves every state unchanged.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money

internal object LuckyMoneyDialogInitApi2 : Function0<Unit> {
    override fun invoke() {}
}
