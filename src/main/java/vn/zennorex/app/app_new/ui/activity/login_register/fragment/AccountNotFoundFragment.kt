/*
 * A fragment that hides the soft keyboard when set up, reports back press as disabled to its base
 * class, and wires two buttons. Cancel finishes the hosting activity, and the other button hands
 * the nav controller and this screen's arguments to AppDelegate to move on to the phone-number
 * screen.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.databinding.FragmentAccountNotFoundBinding

class AccountNotFoundFragment :
    BaseFragment<FragmentAccountNotFoundBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = AccountNotFoundFragment()
    }

    /**
     * Parsed lazily from the fragment's arguments on first access, so a missing required key only
     * throws when the login/register button is pressed.
     */
    private val args by navArgs<AccountNotFoundFragmentArgs>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountNotFoundBinding get() =
        FragmentAccountNotFoundBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
    }
    private fun init() {
        SoftInputUtils.softInputHidden(requireActivity())
    }

    override fun disableBackPress(): Boolean {
        return true
    }

    override fun initObserver() {
        super.initObserver()
    }

    private fun initListenerViews() {
        setListenerViews(binding.btnCancel) {
            // The cast requires the host to be SignInUpActivity; any other host fails with
            // ClassCastException.
            if (it == R.id.btnCancel) {
                (activity as SignInUpActivity).finishActivity()
            }
        }
        binding.btnLoginRegister.setOnClickButton {
            AppDelegate.AccountNotFound.navigateToSignInUpPhoneNumberFragment(
                controller = navController,
                args = args
            )
        }
    }
}
