/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider1(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
