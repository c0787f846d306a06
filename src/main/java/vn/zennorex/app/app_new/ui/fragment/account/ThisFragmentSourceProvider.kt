/*
 * Wraps a fragment as a () -> Fragment that returns that instance on every call.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import androidx.fragment.app.Fragment

class ThisFragmentSourceProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
