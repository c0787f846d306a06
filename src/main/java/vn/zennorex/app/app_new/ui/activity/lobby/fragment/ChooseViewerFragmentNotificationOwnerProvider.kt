/*
 * Returns the same fragment it was constructed with on every invoke.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import androidx.fragment.app.Fragment

class ChooseViewerFragmentNotificationOwnerProvider(
    val fragment: Fragment
): Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
