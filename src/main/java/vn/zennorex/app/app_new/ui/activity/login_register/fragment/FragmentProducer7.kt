/*
 * Wraps one fragment as a zero-argument function that hands back that same fragment on every call.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import androidx.fragment.app.Fragment

internal class FragmentProducer7 (
    private val fragment:Fragment
): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
