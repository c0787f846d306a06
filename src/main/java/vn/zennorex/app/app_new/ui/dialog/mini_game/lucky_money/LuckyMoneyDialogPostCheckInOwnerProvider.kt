/*
 * Holds a fragment and returns that same fragment each time it is invoked.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money

import androidx.fragment.app.Fragment

class LuckyMoneyDialogPostCheckInOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override operator fun invoke(): Fragment = fragment
}
