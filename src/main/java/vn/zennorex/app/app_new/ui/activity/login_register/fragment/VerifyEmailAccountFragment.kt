/*
 * Runs the step where a user types a four-digit code sent for an email address, then either
 * finishes sign-up or skips it. Navigation arguments supply the email, the resend cooldown in
 * seconds and the tracking fields. Typing the fourth digit posts the email and code through the
 * register view model; on success it logs tracking and leaves through the shared exit path, and on
 * failure it clears the field. The resend button posts the email through the verify view model,
 * and success restarts the cooldown timer. The help button skips the step and takes the same exit,
 * which shows a subscription dialog or opens home in the hosting SignInUpActivity.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataAccountEmailRegisterPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountEmailVerifyPostAPI
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountEmailRegisterVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountEmailVerifyVM
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.addSubTitle
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.app_new.utils.tracking.TrackingFunc
import vn.zennorex.app.databinding.FragmentVerifyEmailAccountBinding
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.tracking.utils.ScreenIDUtils

class VerifyEmailAccountFragment :
    BaseFragment<FragmentVerifyEmailAccountBinding>() {

    /**
     * Kept so a restart or onDestroy can cancel the running countdown; null until the first start.
     */
    private var countDownResendOTP: GlaCountDownTimer? = null
    /**
     * Scoped to the activity, so the bottom inset it publishes is shared with the activity rather
     * than owned by this fragment.
     */
    private val iMEInsetsViewModel: IMEInsetsViewModel by activityViewModels()

    /**
     * Despite its name, this one receives the email plus the typed code and decides whether the
     * code was accepted.
     */
    private val postAccountEmailRegisterVM: PostAccountEmailRegisterVM by viewModel()
    /**
     * Drives the resend request; only the email is posted.
     */
    private val postAccountEmailVerifyVM: PostAccountEmailVerifyVM by viewModel()
    private val args by navArgs<VerifyEmailAccountFragmentArgs>()

    companion object {
        fun newInstance() =
            VerifyEmailAccountFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVerifyEmailAccountBinding
        get() = FragmentVerifyEmailAccountBinding::inflate


    /**
     * The timer starts last, so its first tick replaces the label that init() set.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        // ttlResend is in seconds; 60 becomes a 60,000 ms countdown.
        startCountDownResendOTP(args.ttlResend.toLong())
    }

    private fun init() {
        binding.tvSubTitle.addSubTitle(
            getString(R.string.sub_title_verify_email_account),
            args.email
        )
        // Shows the full cooldown at once, before the timer's first tick arrives.
        binding.btnResend.setTextButton(getString(R.string.onboard_input_sms_otp_call) + " (${args.ttlResend} giây)")
        listenerEdittextCode()
        SoftInputUtils.softInputVisible(requireActivity())
        SoftInputUtils.showKeyboard(binding.etOTP)
    }

    override fun initFirst() {
        super.initFirst()
        // onDestroy restores the previous screen ID only while this ID is still current.
        ScreenIDUtils.setCurrentAppScreenID("verify_email_account_register")
    }

    override fun initObserver() {
        super.initObserver()

        // The IME inset becomes the bottom padding so the form stays above the keyboard; the other
        // three paddings are kept.
        iMEInsetsViewModel.observe(viewLifecycleOwner) { bottomInset ->
            binding.layoutRoot.setPadding(
                binding.layoutRoot.paddingLeft,
                binding.layoutRoot.paddingTop,
                binding.layoutRoot.paddingRight,
                bottomInset
            )
        }

        // Success logs both a registration result and an OTP result before the exit path; any
        // error goes to onFailedVerifyOTP.
        postAccountEmailRegisterVM.observe(
            lifecycleOwner = viewLifecycleOwner,
            onSuccess = { _, _, _ ->
                TrackingAppManager.addEmailAccount.addTrackingRegisterResult(
                    directObjectProperty = "success",
                    failedReason = "",
                    socialID = sfUtils.getString("socialId"),
                    email = args.email,
                    phone = args.phoneParam,
                    typeRegister = TrackingFunc.getTypeLoginFromSocialArg(
                        args.socialArg
                    )
                )
                TrackingAppManager.verifyEmailAccount.addTrackingResultOTP(
                    phone = args.phoneParam,
                    type = TrackingFunc.getTypeLoginFromSocialArg(
                        args.socialArg
                    ),
                    email = args.email,
                    indirectObjectProperty = "success",
                    failedReason = null
                )
                hideKeyboard()
                doLoginSuccess()
            },
            onError = { _, _, error ->
                onFailedVerifyOTP(error.message)
            }
        )

        // The loading state appears on the resend button itself, and a successful resend restarts
        // the full cooldown.
        postAccountEmailVerifyVM.observe(viewLifecycleOwner,
            onShowLoading = { binding.btnResend.showLoading() },
            onComplete = { binding.btnResend.hideLoading() },
            onSuccess = { _, _, _ ->
                startCountDownResendOTP(args.ttlResend.toLong())
            },
            onError = { _, _, error ->
                toast(error.message)
            }
        )
    }

    /**
     * Logs a failed OTP result with the server message, shows it, and empties the input for a new
     * attempt.
     */
    private fun onFailedVerifyOTP(msg: String?) {
        TrackingAppManager.verifyEmailAccount.addTrackingResultOTP(
            phone = args.phoneParam,
            type = TrackingFunc.getTypeLoginFromSocialArg(
                args.socialArg
            ),
            email = args.email,
            indirectObjectProperty = "fail",
            failedReason = msg
        )
        toast(msg.orEmpty())
        // Resetting the length to zero lets the four-digit check in listenerEdittextCode fire
        // again on the next attempt.
        binding.etOTP.setText("")
        binding.etOTP.clearComposingText()
    }

    private fun listenerEdittextCode() {
        binding.etOTP.addTextChange(
            onTextChanged = { s, _, _, count ->
                // Submit once the fourth OTP digit has been typed
                if (s?.length == 4 && count == 1) {
                    // Offline, nothing is sent and the typed digits stay in the field.
                    if (NetworkUtils.isNetworkConnected()) {
                        hideKeyboard()
                        postAccountEmailRegisterVM.callAPI(
                            DataAccountEmailRegisterPostAPI().apply {
                                email = args.email
                                // The text is read when the callback runs, so it holds the four
                                // digits just checked.
                                otp = binding.etOTP.text.toString()
                            }
                        )
                    } else {
                        toast(getString(R.string.lost_internet_connection_please_check_again))
                    }
                }
            }
        )
    }

    /**
     * Clicks are routed by view id through the base class helper.
     */
    private fun initListenerViews() {
        setListenerViews(
            views = arrayOf(
                binding.btnChangeEmailAccount,
                binding.btnHelp,
                binding.llInputForm
            ),
            onClickView = {
                when (it) {
                    R.id.btnChangeEmailAccount -> {
                        // Returns to the previous destination so a different email can be entered.
                        navController.popBackStack()
                    }
                    R.id.btnHelp -> {
                        // The help button takes the skip path, not a help screen.
                        onClickSkip()
                    }
                    // Tapping the form background dismisses the keyboard.
                    R.id.llInputForm -> {
                        SoftInputUtils.hideKeyboardFrom(
                            requireContext(),
                            binding.etOTP
                        )
                    }
                    else -> {}
                }
            }
        )
        // The button is clickable only after onFinish re-enables it; offline taps just show a
        // toast.
        binding.btnResend.setOnClickButton {
            if (NetworkUtils.isNetworkConnected()) {
                postAccountEmailVerifyVM.callAPI(
                    DataAccountEmailVerifyPostAPI().apply {
                        email = args.email
                    }
                )
            } else {
                toast(getString(R.string.lost_internet_connection_please_check_again))
            }
        }
    }

    private fun startCountDownResendOTP(time: Long) {
        // Cancelling first keeps two timers from updating the same button at once.
        countDownResendOTP?.cancel()
        // Ticks every second; time is converted from seconds to milliseconds.
        countDownResendOTP = object : GlaCountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so 59,999 ms remaining shows as 59.
                val timeCountDown = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                // Disabled again on every tick, which keeps the button off for the whole
                // countdown.
                binding.btnResend.disableButton()
                binding.btnResend.setTextButton(
                    getString(R.string.onboard_input_sms_otp_call) + " ($timeCountDown giây)"
                )
            }

            override fun onFinish() {
                // Once the countdown ends, the label drops its counter and the button can be
                // pressed.
                binding.btnResend.enableButton()
                binding.btnResend.setTextButton(
                    getString(R.string.onboard_input_sms_otp_call)
                )
            }
        }
        countDownResendOTP?.start()
    }

    /**
     * Logs a successful registration with an empty email, then a skip click with the real email,
     * and exits as if the code had been verified.
     */
    private fun onClickSkip() {
        TrackingAppManager.addEmailAccount.addTrackingRegisterResult(
            directObjectProperty = "success",
            failedReason = "",
            socialID = sfUtils.getString("socialId"),
            email = "",
            phone = args.phoneParam,
            typeRegister = TrackingFunc.getTypeLoginFromSocialArg(
                args.socialArg
            )
        )
        TrackingAppManager.addEmailAccount.addTrackingClickSkip(
            phoneParam = args.phoneParam,
            email = args.email,
            type = TrackingFunc.getTypeLoginFromSocialArg(
                args.socialArg
            )
        )
        doLoginSuccess()
    }

    /**
     * Both verified and skipped paths arrive here; the chain ends in showSubscriptionDialog.
     */
    private fun doLoginSuccess() {
        navigateToSelectCategoryFragment()
    }

    private fun navigateToSelectCategoryFragment() {
        showSubscriptionDialog()
    }

    private fun showSubscriptionDialog() {
        // With the flag set, home opens only when the dialog's callback reports a successful
        // payment; otherwise the user stays on this screen.
        if (args.showSubscriptionPlan) {
            // The dialog is attached to the activity's fragment manager, not this fragment's.
            DialogDelegate.showSubscriptionPlanDialog(
                fragmentManager = requireActivity().supportFragmentManager,
                args = SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                    fromScreen = "verify_email_account_register",
                    fromScreenAction = args.fromScreenAction
                ),
                callbackBuyPackage = {
                    if (PaymentWithVoucherManager.isPaymentSuccess(it)) {
                        (activity as SignInUpActivity).openHomeWithLobby(true)
                    }
                }
            )
        } else {
            (activity as SignInUpActivity).openHomeWithLobby(true)
        }
    }

    /**
     * Cancelling stops further ticks from touching the binding after the fragment goes away.
     */
    override fun onDestroy() {
        hideKeyboard()
        countDownResendOTP?.cancel()
        // If another screen has already set its own ID, it is left unchanged.
        if (ScreenIDUtils.getCurrentScreenID() == "verify_email_account_register") {
            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        }
        super.onDestroy()
    }

    override fun onStop() {
        // Hiding the keyboard here keeps it from staying open after the screen leaves the
        // foreground.
        hideKeyboard()
        super.onStop()
    }

}
