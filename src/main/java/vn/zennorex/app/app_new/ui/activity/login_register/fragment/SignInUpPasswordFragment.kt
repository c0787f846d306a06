/*
 * Handles the password step of signing in for a phone number passed in through navigation args. A
 * login request posts the phone and password and, on success, saves three tokens. A social account
 * is then linked when one was passed in, and the account's email is looked up. Tracking is
 * recorded, an auto-activation check runs, and subscription information is fetched. onLoginSuccess
 * then picks one of three outcomes: the subscription-plan dialog, the home screen, or the
 * login-success destination. The field showSubscriptionPlan is written by the auto-activation
 * callback before the subscription request starts and is read when the result arrives.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.SubscriptionInformationModel
import vn.zennorex.app.app_new.model.getSubscriptionStatus
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountSocialLinkPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.billing_subscription_buy.DataBillingSubscriptionBuyModel
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountLoginVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountSocialLinkVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM
import vn.zennorex.app.app_new.utils.AppConstants
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.pref.AutoActiveManager
import vn.zennorex.app.app_new.utils.common.BiggerDotPasswordTransformationMethod
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.FragmentSignInUpPasswordBinding
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.tracking.utils.ScreenIDUtils

class SignInUpPasswordFragment : BaseFragment<FragmentSignInUpPasswordBinding>() {
    /**
     * The view model is scoped to the activity, so the keyboard inset it emits is shared with the
     * host, and the observer turns it into bottom padding.
     */
    private val iMEInsetsViewModel: IMEInsetsViewModel by activityViewModels()
    private val postAccountLoginVM: PostAccountLoginVM by viewModel()
    private val getSubscriptionVM: GetSubscriptionVM by viewModel()
    private val postAccountSocialLinkVM: PostAccountSocialLinkVM by viewModel()
    private val args: SignInUpPasswordFragmentArgs by navArgs()
    /**
     * It is created in init() because it needs the context, viewLifecycleOwner and
     * childFragmentManager. checkAutoActive throws UninitializedPropertyAccessException if it runs
     * first.
     */
    private lateinit var autoActiveManager: AutoActiveManager
    /**
     * It starts true and is set false only when auto-activation reports an active package, which
     * stops onLoginSuccess from showing the plan dialog.
     */
    private var showSubscriptionPlan = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignInUpPasswordBinding =
        FragmentSignInUpPasswordBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
    }

    /**
     * addListenForLogin masks the field before the keyboard is opened on it, so the password is
     * never shown in plain text at first.
     */
    private fun init() {
        setTextSubTitle()
        addListenForLogin()
        if (args.socialArg.isSocial()) {
            binding.btnForgot.invisible()
        }
        if (args.fromScreenAction == "from_onboarding") {
            binding.btnCancel.invisible()
        }
        autoActiveManager = AutoActiveManager(requireContext(), viewLifecycleOwner, childFragmentManager)
        SoftInputUtils.softInputVisible(requireActivity())
        SoftInputUtils.showKeyboard(binding.edtPassword)
    }

    override fun initFirst() {
        super.initFirst()
        ScreenIDUtils.setCurrentAppScreenID("submit_password_login")
    }

    override fun initObserver() {
        super.initObserver()
        // The root's bottom padding equals the emitted inset, so the form stays above the keyboard
        // while the other padding is kept.
        iMEInsetsViewModel.observe(viewLifecycleOwner) {
            with(binding.layoutRoot) {
                setPadding(paddingLeft, paddingTop, paddingRight, it)
            }
        }

        // The four lambdas handle loading start, loading end, success and error in that order. A
        // null success response does nothing after the loading ends.
        postAccountLoginVM.observe(viewLifecycleOwner, {
            binding.btnLogin.showLoading()
        }, {
            binding.btnLogin.hideLoading()
        }, { _, response, _ ->
            if (response != null) {
                // The tokens are saved before the social-link request or the account lookup
                // starts, so those calls run after they are stored.
                saveXFimAToken(response, true)
                saveXFimGToken(response, true)
                saveXFimRToken(response, true)
                // Both branches end in handleLoginSuccess. The social path reaches it only through
                // the success handler of postAccountSocialLinkVM.
                if (args.socialArg.isSocial()) {
                    callApiConnectSocial()
                } else {
                    CallApiWithCallback.getEmailPhoneAccount(viewLifecycleOwner.lifecycleScope, requireContext()) { email, _ ->
                        handleLoginSuccess(email)
                    }
                }
            }
        },
            { _, _, errorData ->
                addTrackingResultFailed(errorData.message)
                when (errorData.errorCode) {
                    AppConstants.CodeAPI.CodeIncorrectPassword -> {
                        // Clearing the field first fires afterTextChanged, which empties tvError,
                        // and the next line then writes the message. In the reverse order the
                        // message would be erased.
                        binding.edtPassword.setText("")
                        binding.tvError.setText(errorData.message)
                    }
                    AppConstants.CodeAPI.CodeAccountDeleteWaiting -> {
                        // An account that is waiting for deletion goes to the restore-confirmation
                        // screen with its deletion time and the same args.
                        AppDelegate.SignInUpPassword.navigateToConfirmRestoreAccountFragment(
                            navController,
                            errorData.timeDelete,
                            args
                        )
                    }
                    AppConstants.CodeAPI.CodeAccountDeleted -> {
                        binding.tvError.setText(errorData.message)
                    }
                    else -> {
                        binding.tvError.setText(errorData.message)
                    }
                }
            })

        // A null response skips the SessionLobby store and passes null. A request error also ends
        // in onLoginSuccess(null), so every outcome moves the user on.
        getSubscriptionVM.collectResponse(
            viewLifecycleOwner,
            onSuccess = { response, _ ->
                SessionLobby.instance.dataSubscriptionInfo = response ?: return@collectResponse onLoginSuccess(null)
                onLoginSuccess(response.data)
            },
            onError = {
                onLoginSuccess(null)
            })

        // The link response body is ignored, and success only triggers the email lookup that leads
        // to handleLoginSuccess.
        postAccountSocialLinkVM.observe(viewLifecycleOwner, {
            binding.btnLogin.showLoading()
        }, {
            binding.btnLogin.hideLoading()
        }, { _, _, _ ->
            CallApiWithCallback.getEmailPhoneAccount(viewLifecycleOwner.lifecycleScope, requireContext()) { email, _ ->
                handleLoginSuccess(email)
            }
        }, { _, _, errorData ->
            addTrackingResultFailed(errorData.message)
            binding.tvError.setText(errorData.message)
        })
    }

    private fun callApiConnectSocial() {
        postAccountSocialLinkVM.callAPI(
            DataAccountSocialLinkPostAPI().apply {
                // The query map comes straight from the hashMap in the social argument.
                queryMap = args.socialArg.hashMap
            }
        )
    }

    /**
     * The email from the account lookup and the stored "socialId" go into success tracking before
     * the auto-activation step.
     */
    fun handleLoginSuccess(email: String) {
        TrackingAppManager.signInUpPassword.addTrackingLoginResult(
            "success",
            args.socialArg,
            "",
            phone = args.phoneParam,
            email = email,
            socialID = sfUtils.getString("socialId")
        )
        checkAutoActive()
    }

    private fun callApiGetSubscriptionInformation() {
        getSubscriptionVM.callAPI(DataEmptyPostAPI())
    }

    /**
     * One click handler serves all five views and picks the action by view id.
     */
    private fun initListenerViews() {
        setListenerViews(
            binding.layoutMain,
            binding.btnChange,
            binding.btnForgot,
            binding.llInputForm,
            binding.btnCancel
        ) {
            when (it) {
                binding.btnChange.id -> {
                    navController.popBackStack()
                }
                binding.btnForgot.id -> {
                    TrackingAppManager.signInUpPassword.addTrackingClickForgotPassword()
                    navigateToSignInUpOTPFragment()
                }
                binding.llInputForm.id -> {
                    SoftInputUtils.hideKeyboardFrom(requireContext(), binding.edtPassword)
                }
                binding.layoutMain.id -> {
                    // A tap on the background closes the keyboard only when the password field has
                    // focus.
                    if (binding.edtPassword.isFocused) {
                        hideKeyboard(requireActivity())
                        binding.edtPassword.clearFocus()
                    }
                }
                binding.btnCancel.id -> {
                    (activity as SignInUpActivity).finishActivity()
                }
            }
        }

        binding.btnLogin.setOnClickButton {
            callApiLogin()
        }
    }

    private fun callApiLogin() {
        // When offline, only a toast is shown, with no tracking and no request.
        if (!NetworkUtils.isNetworkConnected()) {
            toast(getString(R.string.lost_internet_connection_please_check_again))
        } else {
            TrackingAppManager.signInUpPassword.addTrackingClickConfirm(args.phoneParam, args.socialArg)
            val password = binding.edtPassword.text.toString()
            postAccountLoginVM.callAPI(
                DataAccountLoginPostAPI().apply {
                    phone = args.phoneParam
                    this.password = password
                }
            )
        }
    }

    private fun navigateToSignInUpOTPFragment() {
        AppDelegate.SignInUpPassword.navigateToSignInUpOTPFragment(navController, args)
    }

    private fun setTypeEditPassword(isShowPassword: Boolean) {
        // The input type is always the visible-password variation. Whether text is masked depends
        // only on transformationMethod, where null shows plain text.
        binding.edtPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        if (isShowPassword) {
            binding.edtPassword.transformationMethod = null
        } else {
            binding.edtPassword.transformationMethod = BiggerDotPasswordTransformationMethod()
        }
    }

    private fun addListenForLogin() {
        // The field starts masked.
        setTypeEditPassword(false)
        binding.layoutEdtPassword.setEndIconOnClickListener {
            // A null transformation means the text is currently shown, so the toggle masks it, and
            // otherwise unmasks it.
            if (binding.edtPassword.transformationMethod == null) {
                setTypeEditPassword(false)
            } else {
                setTypeEditPassword(true)
            }
            // A non-empty field uses bold with 0.35 letter spacing, and an empty one uses regular
            // with 0, matching the text watcher below.
            if (binding.edtPassword.length() != 0) {
                FontUtils.applyBold(context, binding.edtPassword)
                binding.edtPassword.letterSpacing = 0.35f
            } else {
                FontUtils.applyRegular(context, binding.edtPassword)
                binding.edtPassword.letterSpacing = 0f
            }
            // Moves the cursor to the end after the toggle.
            binding.edtPassword.setSelection(binding.edtPassword.length())
        }

        // The style is chosen in beforeTextChanged from the length of the text before the edit.
        binding.edtPassword.addTextChange(beforeTextChanged = { text, start, count, after ->
            if ((text?.length ?: 0) != 0) {
                FontUtils.applyBold(context, binding.edtPassword)
                binding.edtPassword.letterSpacing = 0.35f
            } else {
                FontUtils.applyRegular(context, binding.edtPassword)
                binding.edtPassword.letterSpacing = 0f
            }
        }, afterTextChanged = {
            if ((it?.length ?: 0) >= 6) {
                binding.btnLogin.enableButton()
            } else {
                binding.btnLogin.disableButton()
            }
            binding.tvError.setText("")
        })
    }

    private fun setTextSubTitle() {
        val txtPrefix = getString(R.string.onboard_input_password_sub_login2)
        // The prefix and the formatted phone are joined by a newline.
        val phoneText = "$txtPrefix\n${args.phoneParam.formatPhoneNumber()}"

        val resultTextSpan = SpannableStringBuilder().apply {
            append(phoneText)
            // The span runs from txtPrefix.length to the end, so it covers the newline and the
            // phone. For a 12-character prefix it spans index 12 onward. onClick is empty, and the
            // span only styles the phone as white bold text without underline.
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(textPaint: TextPaint) {
                        // context!! throws if the span is drawn while the fragment is detached.
                        textPaint.color = ContextCompat.getColor(context!!, R.color.white)
                        FontUtils.applyBold(context, textPaint)
                        textPaint.isUnderlineText = false
                    }
                },
                txtPrefix.length,
                phoneText.length,
                0
            )
        }
        binding.tvSubTitle.setText(resultTextSpan)
    }

    /**
     * Failure tracking always sends an empty email, because the lookup runs only after a
     * successful login.
     */
    private fun addTrackingResultFailed(errorMessage: String) {
        TrackingAppManager.signInUpPassword.addTrackingLoginResult(
            "fail",
            args.socialArg,
            errorMessage,
            phone = args.phoneParam,
            email = "",
            socialID = sfUtils.getString("socialId")
        )
    }

    /**
     * Any exception thrown while routing is caught and ignored, leaving the user on this screen.
     */
    private fun onLoginSuccess(response: List<SubscriptionInformationModel>?) {
        try {
            response?.let {
                if (args.fromScreenAction == "from_onboarding") {
                    // From onboarding, with subscription status 0 and no active package, the plan
                    // dialog is shown instead of navigating. Home opens only when the dialog
                    // result counts as a successful payment, and otherwise nothing happens.
                    if (it.getSubscriptionStatus() == 0 && showSubscriptionPlan) {
                        DialogDelegate.showSubscriptionPlanDialog(
                            requireActivity().supportFragmentManager,
                            SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                                fromScreen = "sign_in_up_password",
                                fromScreenAction = args.fromScreenAction
                            )
                        ) { result ->
                            if (PaymentWithVoucherManager.isPaymentSuccess(result)) {
                                (activity as SignInUpActivity).openHomeWithLobby()
                            }
                        }
                    } else {
                        navigateToLoginSuccess()
                    }
                } else {
                    // Outside onboarding, a known subscription list always leads to the
                    // login-success destination.
                    navigateToLoginSuccess()
                }
            } ?: run {
                // response == null: thì ở màn welcome onboarding sẽ không check được sub
                // => sẽ không show solid
                if (args.fromScreenAction == "from_onboarding") {
                    (activity as SignInUpActivity).openHomeWithLobby()
                } else {
                    navigateToLoginSuccess()
                }
            }
        } catch (ex: Exception) {
        }
    }

    private fun navigateToLoginSuccess() {
        AppDelegate.SignInUpPassword.navigateToLoginSuccess(
            navController,
            requireContext(),
            args
        )
    }

    private fun checkAutoActive() {
        SoftInputUtils.hideKeyboardFrom(requireContext(), binding.edtPassword)
        // Loading is shown here and is not hidden in this method, so the button keeps spinning
        // until navigation or the dialog replaces the screen.
        binding.btnLogin.showLoading()
        autoActiveManager.checkAutoActive(object : AutoActiveManager.EventAutoActive {
            override fun onFinished(isPackageActive: Boolean, errorCode: Int, content: DataBillingSubscriptionBuyModel?) {
                // The flag is set before the subscription request starts, so onLoginSuccess reads
                // the value from this check.
                showSubscriptionPlan = !isPackageActive
                callApiGetSubscriptionInformation()
            }
        })
    }

    override fun onDestroy() {
        // The tracking screen id is restored to the previous one before the fragment is destroyed.
        ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        super.onDestroy()
    }

    override fun disableBackPress(): Boolean {
        return true
    }
}
