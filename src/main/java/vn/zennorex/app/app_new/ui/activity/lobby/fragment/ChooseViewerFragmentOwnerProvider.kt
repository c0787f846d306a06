/*
 * Invoking it always yields the fragment passed in at construction.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import androidx.fragment.app.Fragment

class ChooseViewerFragmentOwnerProvider(
    val fragment: Fragment
): Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
