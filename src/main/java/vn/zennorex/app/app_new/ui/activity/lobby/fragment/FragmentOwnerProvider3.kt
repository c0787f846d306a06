/*
 * Each call yields the fragment passed to the constructor, unchanged and never null.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider3(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
