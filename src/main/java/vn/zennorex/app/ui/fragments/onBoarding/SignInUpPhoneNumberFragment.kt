package vn.zennorex.app.ui.fragments.onBoarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * The older phone-number screen as its callers name it: the injected factory (FragmentModule) and
 * the flow types the sign-in screens compare typeFlow with (0 register, 1 log in, 2 forgot
 * password, as the newer sign-in screens number them).
 */
class SignInUpPhoneNumberFragment : Fragment() {
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    companion object {
        const val STATUS_REGISTER = 0
        const val STATUS_LOGIN = 1
        const val STATUS_FORGOT = 2
    }
}
