/*
 * Three-argument callback taking two codes and an APIErrorModel, and ignoring all three.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money

import vn.zennorex.app.app_new.model.APIErrorModel

internal object LuckyMoneyDialogInitApi12 : Function3<Int, Int, APIErrorModel, Unit> {
    override fun invoke(code: Int, errorCode: Int, errorData: APIErrorModel) {}
}
