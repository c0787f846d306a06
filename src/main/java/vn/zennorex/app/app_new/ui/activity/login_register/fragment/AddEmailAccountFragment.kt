/*
 * Collects an email for a newly registered account, checks it locally and posts it for
 * verification. initValue sets up the text watcher, the keyboard and the click handlers. Continue
 * runs callApiAddEmailVerify, which posts through PostAccountEmailVerifyVM, and the callbacks
 * registered in initObserver toggle loading, navigate to the verify screen or show the error. The
 * help button skips this step, logs the registration and then opens home, possibly after a
 * subscription dialog. initFirst sets the screen ID and onDestroy restores the previous one.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataAccountEmailVerifyPostAPI
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountEmailVerifyVM
import vn.zennorex.app.app_new.utils.AppConstants
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.showError
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.app_new.utils.tracking.TrackingFunc
import vn.zennorex.app.databinding.FragmentAddEmailAccountBinding
import vn.zennorex.app.utils.isEmailValid
import vn.zennorex.tracking.utils.ScreenIDUtils

/**
 * Asks the user for an email to add to the newly registered account.
 */
class AddEmailAccountFragment :
    BaseFragment<FragmentAddEmailAccountBinding>() {

    /**
     * Scoped to the host activity, so the keyboard height published there is observed here.
     */
    private val imeInsetsViewModel: IMEInsetsViewModel by activityViewModels()

    /**
     * Scoped to this fragment through Koin.
     */
    private val postAccountEmailVerifyVM: PostAccountEmailVerifyVM by viewModel()

    /**
     * Supplies phone and socialArg for tracking, and showSubscriptionPlan and fromScreenAction for
     * the skip path.
     */
    private val args: AddEmailAccountFragmentArgs by navArgs()

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentAddEmailAccountBinding get() =
        FragmentAddEmailAccountBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
    }

    private fun init() {
        listenerEdittextEmail()

        // Prepares the activity's soft input mode before the keyboard is requested for the email
        // field.
        SoftInputUtils.softInputVisible(requireActivity())

        SoftInputUtils.showKeyboard(binding.edtEmail)
    }

    override fun initFirst() {
        super.initFirst()

        ScreenIDUtils.setCurrentAppScreenID("add_email_account_register")
    }

    override fun initObserver() {
        super.initObserver()

        // Only the bottom padding follows the reported height h, so the form stays above the
        // keyboard while the other paddings stay as they are.
        imeInsetsViewModel.observe(viewLifecycleOwner) { h: Int ->
            binding.layoutRoot.setPadding(binding.layoutRoot.paddingLeft, binding.layoutRoot.paddingTop, binding.layoutRoot.paddingRight, h)
        }

        postAccountEmailVerifyVM.observe(viewLifecycleOwner, {
            // The first callback clears any earlier error before the loading indicator appears,
            // and the second hides the indicator.
            setErrorEmail(false)
            binding.btnContinue.showLoading()
        }, {
            binding.btnContinue.hideLoading()
        }, { _, _, _ ->
            navigateToVerifyEmailAccount()
        }, { _, _, errorData ->
            // 1033: the verification code was already sent, go on to the verify screen
            if (errorData.errorCode == AppConstants.CodeAPI.CodeOTPWaiting) {
                toast(errorData.message)
                // Uses the server's ttlResend instead of the default of 60, so the verify screen's
                // resend timer matches the code already sent.
                navigateToVerifyEmailAccount(errorData.ttlResend)
            } else {
                // Any other error code is shown under the field rather than navigating.
                setErrorEmail(true, errorData.message)
            }
        })
    }

    private fun initListenerViews() {
        setListenerViews(arrayOf(binding.btnHelp, binding.llInputForm)) {
            when (it) {
                R.id.btnHelp -> {
                    // The help button leads to the skip path in onClickSkip, not to help content.
                    onClickSkip()
                }

                R.id.llInputForm -> {
                    // Tapping the form outside the field dismisses the keyboard.
                    SoftInputUtils.hideKeyboardFrom(requireContext(), binding.edtEmail)
                }

                else -> {}
            }
        }

        binding.btnContinue.setOnClickButton {
            callApiAddEmailVerify()
        }
    }

    /**
     * Call api for fragment add email verify
     */
    private fun callApiAddEmailVerify() {
        if (!NetworkUtils.isNetworkConnected()) {
            toast(getString(R.string.lost_internet_connection_please_check_again))
            return
        }

        val email = binding.edtEmail.text.toString()

        // An empty field is also rejected. For example, "abc" fails isEmailValid, so the "not
        // valid" message appears and no request is sent.
        if (!email.isEmailValid() || email.isEmpty()) {
            setErrorEmail(true, getString(R.string.email_not_valid))

            return
        }

        if (!NetworkUtils.isNetworkConnected()) {
            toast(getString(R.string.lost_internet_connection_please_check_again))

            return
        }

        // Hides the keyboard before tracking and the request, so the loading state is visible.
        hideKeyboard()

        TrackingAppManager.addEmailAccount.addTrackingClickSubmitEmailAccount(
            args.phone,
            email,
            TrackingFunc.getTypeLoginFromSocialArg(args.socialArg)
        )

        // Only email is set on the request body. The phone and social type go only to tracking.
        val dataAccountEmailVerifyPostAPI = DataAccountEmailVerifyPostAPI()

        dataAccountEmailVerifyPostAPI.email = email

        postAccountEmailVerifyVM.callAPI(dataAccountEmailVerifyPostAPI)
    }

    /**
     * Listens to text changes of the email field
     */
    private fun listenerEdittextEmail() {
        // The field uses the regular font while empty and the bold font once it has text.
        binding.edtEmail.addTextChange(onTextChanged = { text, _, _, _ ->
            when {
                text.isNullOrEmpty() -> {
                    FontUtils.applyRegular(context, binding.edtEmail)
                }

                else -> {
                    FontUtils.applyBold(context, binding.edtEmail)
                }
            }
        }, afterTextChanged = {
            when {
                // Continue is enabled only while the text passes isEmailValid. Every edit then
                // clears the shown error, so a stale server message disappears as the user types.
                binding.edtEmail.text.toString().isEmailValid() -> {
                    binding.btnContinue.enableButton()
                }

                else -> {
                    binding.btnContinue.disableButton()
                }
            }
            setErrorEmail(false)
        })
    }

    /**
     * Set Error + Error Message Email
     */
    private fun setErrorEmail(status: Boolean = false, msg: String = "") {
        // When status is true, the message is shown under the field. When false, the message view
        // becomes INVISIBLE rather than GONE, so it keeps its space, and an empty message clears
        // the field's error.
        if (status) {
            binding.tvEmailInvalid.visibility = View.VISIBLE

            binding.tilEmail.showError(requireContext(), binding.tvEmailInvalid, msg)
        } else {
            binding.tvEmailInvalid.visibility = View.INVISIBLE

            binding.tilEmail.showError(requireContext(), binding.tvEmailInvalid, "")
        }
    }

    private fun onClickSkip() {
        // Skipping is logged as a successful registration with an empty failure reason and the
        // socialId read from sfUtils.
        TrackingAppManager.addEmailAccount.addTrackingRegisterResult(
            "success",
            failedReason = "",
            sfUtils.getString("socialId"),
            "",
            args.phone,
            TrackingFunc.getTypeLoginFromSocialArg(args.socialArg)
        )

        TrackingAppManager.addEmailAccount.addTrackingClickSkip(
            args.phone,
            "",
            TrackingFunc.getTypeLoginFromSocialArg(args.socialArg)
        )

        // Despite the names, this chain only reaches showSubscriptionDialog.
        doLoginSuccess()
    }

    private fun doLoginSuccess() {
        navigateToSelectCategoryFragment()
    }

    private fun navigateToSelectCategoryFragment() {
        showSubscriptionDialog()
    }

    private fun showSubscriptionDialog() {
        // With the dialog, home opens only if PaymentWithVoucherManager counts the result as a
        // successful payment, and otherwise the user stays here. Without the dialog, home opens at
        // once.
        if (args.showSubscriptionPlan) {
            DialogDelegate.showSubscriptionPlanDialog(
                requireActivity().supportFragmentManager,
                SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                    fromScreen = "add_email_account_register",
                    fromScreenAction = args.fromScreenAction
                )
            ) {
                if (PaymentWithVoucherManager.isPaymentSuccess(it)) {
                    (activity as SignInUpActivity).openHomeWithLobby(true)
                }
            }
        } else {
            (activity as SignInUpActivity).openHomeWithLobby(true)
        }
    }

    /**
     * The default of 60 is used on the success path, where the response carries no TTL.
     */
    private fun navigateToVerifyEmailAccount(ttlResend: Int = 60) {
        val email = binding.edtEmail.text.toString()

        AppDelegate.AddEmailAccount.navigateToVerifyEmailAccount(navController, args, email, ttlResend)
    }

    override fun onDestroy() {
        hideKeyboard()

        // Restores the previous screen ID only if this screen's ID is still current, so an ID set
        // later by another screen is not overwritten.
        if (ScreenIDUtils.getCurrentScreenID() == "add_email_account_register") {
            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), isRemoveBackScreen = true)
        }
        super.onDestroy()
    }

    override fun onStop() {
        // Drops focus and hides the keyboard when the fragment stops, so it does not stay open
        // over the next screen.
        binding.edtEmail.clearFocus()

        hideKeyboard()

        super.onStop()
    }

    override fun disableBackPress(): Boolean {
        return true
    }

    companion object {
        fun newInstance() = AddEmailAccountFragment()
    }

}
