/*
 * Shows the date carried in the navigation args and offers three actions: cancelling finishes the
 * host activity, while restoring or changing account navigates onward. Both navigation actions
 * forward the same args, so later screens get the same values.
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
import vn.zennorex.app.app_new.utils.TimeUtils
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.databinding.FragmentConfirmRestoreAccountBinding

class ConfirmRestoreAccountFragment : BaseFragment<FragmentConfirmRestoreAccountBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = ConfirmRestoreAccountFragment()
    }

    /**
     * Supplies the timestamp shown on screen and is passed whole to both destinations.
     */
    private val args: ConfirmRestoreAccountFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConfirmRestoreAccountBinding get() {
        return FragmentConfirmRestoreAccountBinding::inflate
    }

    /**
     * The date and keyboard are set up before the click listeners are attached.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
    }

    override fun disableBackPress(): Boolean {
        return false
    }

    private fun init() {
        // Both the activity's soft input and the keyboard are hidden, so none is open on this
        // screen.
        SoftInputUtils.softInputHidden(requireActivity())
        hideKeyboard()

        // The timestamp is rendered as day/month/year, e.g. "05/03/2024".
        binding.tvDateTimeDelete.text = TimeUtils.getValueFromTimestamp(args.timeDelete, "dd/MM/yyyy")
    }

    override fun initObserver() {
        super.initObserver()
    }

    private fun initListenerViews() {
        // Cancelling requires the host activity to be a SignInUpActivity, since the cast fails
        // otherwise.
        setListenerViews(binding.btnCancel) { id ->
            when (id) {
                R.id.btnCancel -> {
                    (activity as SignInUpActivity).finishActivity()
                }
            }
        }

        // Goes to the OTP restore screen through AppDelegate with the current nav controller.
        binding.btnRestoreAccount.setOnClickButton {
            AppDelegate.ConfirmRestoreAccount.navigateToOTPRestoreAccountFragment(navController, args)
        }

        // Goes back to the phone-number sign-in screen with the same arguments.
        binding.btnChangeAccount.setOnClickButton {
            AppDelegate.ConfirmRestoreAccount.navigateToSignInUpPhoneNumberFragment(navController, args)
        }
    }

}
