/*
 * Wraps one Fragment so callers can obtain it as a zero-argument function.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import androidx.fragment.app.Fragment

class FragmentProvider7(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
