/*
 * Turns a fixed fragment into a Function0 whose every invocation returns that one instance.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import androidx.fragment.app.Fragment

internal class FragmentProducer9 (
    private val fragment:Fragment
): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
