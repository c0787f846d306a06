/*
 * Supplies the fragment given at construction each time it is invoked.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import androidx.fragment.app.Fragment

class ChooseViewerFragmentSubscriptionOwnerProvider(
    val fragment: Fragment
): Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
