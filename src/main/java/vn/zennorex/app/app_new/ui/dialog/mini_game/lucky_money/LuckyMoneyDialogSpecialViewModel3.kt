/*
 * Returns the stored fragment on every invoke, serving as a simple fragment supplier.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money

import androidx.fragment.app.Fragment

class LuckyMoneyDialogSpecialViewModel3(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {  return fragment }
}
