package vn.zennorex.app.app_new.ui.fragment.account

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the fragment itself as the view model store owner.
class AccountFragmentFragmentProvider9(
    val fragment: Fragment,
) : Lambda<Fragment>(0), () -> Fragment {
    /**
     * Each call returns the same fragment instance.
     */
    override fun invoke() = fragment
}
