/*
 * Returns the fragment given at construction, the same instance on every call.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment

import androidx.fragment.app.Fragment

class FragmentProvider3(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
