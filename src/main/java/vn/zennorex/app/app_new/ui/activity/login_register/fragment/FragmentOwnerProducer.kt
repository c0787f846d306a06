/*
 * Returns the same wrapped fragment on every call, with no lookup or copying.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
