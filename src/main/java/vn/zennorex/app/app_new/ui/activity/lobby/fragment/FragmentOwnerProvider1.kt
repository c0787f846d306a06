/*
 * Function object that returns the fragment it was built with, on every call.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider1(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
