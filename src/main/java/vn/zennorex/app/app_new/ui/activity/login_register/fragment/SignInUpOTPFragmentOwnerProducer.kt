package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the view model store owner. */
class SignInUpOTPFragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {

    /**
     * Returning the fragment scopes the view model to this fragment rather than to its activity.
     */
    override fun invoke(): Fragment = fragment
}
