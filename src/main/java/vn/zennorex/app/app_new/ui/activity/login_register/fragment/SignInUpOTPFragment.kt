/*
 * Drives the phone OTP screen for two flows: flow 0 requests a register OTP and then registers or
 * signs in, and flow 2 requests a forgot-password OTP and then signs in. On entry,
 * checkSaveStateData either requests the first OTP, shows the voice-confirmation dialog again,
 * resumes the resend countdown or only relabels the buttons when OTP is locked. Typing the fourth
 * digit submits the code to one of two account view models, whose callbacks store tokens and
 * navigate or show the error. otpType, currentTimer and the confirm-dialog visibility are written
 * to savedStateViewModel in onStop and read back on the next entry, so both methods must agree on
 * the keys and defaults.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import java.util.HashMap
import java.util.concurrent.TimeUnit
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginSocialPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountPhoneRegisterPostAPI
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOTPPostAPI
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.ConfirmAccountVerifyDialog
import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountLoginSocialVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountPhoneRegisterVM
import vn.zennorex.app.app_new.ui.view_model.account.PostCheckPhoneOnlyVM
import vn.zennorex.app.app_new.ui.view_model.account.PostGetOTPForgotVM
import vn.zennorex.app.app_new.ui.view_model.account.PostGetOTPRegisterVM
import vn.zennorex.app.app_new.utils.AppConstants
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.enableView
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.FragmentSignInUpOTPBinding
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.tracking.utils.ScreenIDUtils

class SignInUpOTPFragment : BaseFragment<FragmentSignInUpOTPBinding>() {
    private var otpType = 0 //0: SMS, 1: VOICE
    /**
     * Kept so a new confirm dialog can dismiss the previous one, and so onStop can record whether
     * it is still visible.
     */
    private var confirmAccountVerifyDialog: ConfirmAccountVerifyDialog? = null
    private var messageConfirmDialog: MessageConfirmDialog? = null
    /**
     * Only one countdown runs at a time: startCountDownResendOTP cancels this before replacing it,
     * and onDestroy cancels it.
     */
    private var countDownResendOTP: GlaCountDownTimer? = null
    /**
     * True only while the check-phone request sent by checkConfigApp is pending, so the
     * check-phone observer can tell it apart from a check sent by the resend button.
     */
    private var isCheckPhoneVoiceInit = false
    /**
     * Shared with the activity, so the keyboard inset it reports is the one measured at activity
     * level.
     */
    private val imeInsetsViewModel: IMEInsetsViewModel by activityViewModels()
    private val postCheckPhoneOnlyVM: PostCheckPhoneOnlyVM by viewModels()
    private val postGetOTPForgotVM: PostGetOTPForgotVM by viewModels()
    private val postGetOTPRegisterVM: PostGetOTPRegisterVM by viewModels()
    private val postAccountPhoneRegisterVM: PostAccountPhoneRegisterVM by viewModels()
    private val postAccountLoginSocialVM: PostAccountLoginSocialVM by viewModels()
    internal val args: SignInUpOTPFragmentArgs by navArgs()
    /**
     * Seconds left on the resend countdown: -1 until a countdown starts on this entry, 0 once it
     * finishes. onStop saves it, and the saved -1 is what makes the next entry request a fresh
     * OTP.
     */
    private var currentTimer: Long = -1
    /**
     * Keys for savedStateViewModel. keyLockOTP is written only by the OTP error callbacks; the
     * other three are written in onStop.
     */
    private val keyOTPType = "OTPType"
    private val keyCurrentTimer = "CurrentTimer"
    private val keyLockOTP = "LockOTP"
    private val keyShowConfirmAccountVerify = "ShowConfirmAccountVerify"
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignInUpOTPBinding get() = FragmentSignInUpOTPBinding::inflate

    /**
     * init must run before checkSaveStateData, because init disables both buttons and the restored
     * state then decides whether a countdown or label update enables or renames them.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        checkSaveStateData()
    }

    private fun checkSaveStateData() {
        // Default true applies only when nothing was saved for this key. The local currentTimer
        // below shadows the field and is used only to pick a branch.
        val isShowConfirmAccountVerify =
            savedStateViewModel.getData<Boolean>(keyShowConfirmAccountVerify) ?: true
        val isLockOTP = savedStateViewModel.getData<Boolean>(keyLockOTP) ?: false
        val currentTimer: Long = savedStateViewModel.getData<Long>(keyCurrentTimer) ?: -1
        otpType = savedStateViewModel.getData<Int>(keyOTPType) ?: 0

        // Example: leaving with 37 seconds left and no dialog open saves 37 and false, so the next
        // entry resumes the countdown at 37. A saved -1 means no countdown had started, so the
        // first OTP is requested again.
        if (!isLockOTP) {
            when {
                currentTimer == -1.toLong() -> startOTP()
                isShowConfirmAccountVerify -> showDialogConfirmAccountVerify()
                else -> startCountDownResendOTP(currentTimer)
            }
        } else {
            // When locked, no OTP is requested and no countdown starts; only the button labels for
            // the saved otpType are set.
            setNameButtonAction()
        }
    }

    private fun startOTP() {
        checkConfigApp()
    }

    private fun init() {
        // Opens the keyboard for the OTP field. initTitleScreen, called next, then runs
        // hideKeyboard.
        SoftInputUtils.softInputVisible(requireActivity())
        initTitleScreen()
        initEventEditTextOTP()
        binding.btnResendOTP.disableButton()
        binding.btnSendOTPType.enableView(false)
    }

    override fun initFirst() {
        super.initFirst()
        // Any flow other than 0, including 2, is tagged as the forgot-password screen; the other
        // OTP screen ID is removed so only one is current.
        if (args.typeFlow == 0) {
            ScreenIDUtils.setCurrentAppScreenID("otp_register")
            ScreenIDUtils.removeAppScreenID("otp_forgot_password")
        } else {
            ScreenIDUtils.setCurrentAppScreenID("otp_forgot_password")
            ScreenIDUtils.removeAppScreenID("otp_register")
        }
    }

    private fun initEventEditTextOTP() {
        // Submits only when the text reaches four characters through a one-character insert.
        // Typing "4" after "123" gives length 4 and count 1, so it submits. Replacing the text
        // with "1234" in one edit gives count 4, so it does not. Any edit hides the error text.
        binding.etOTP.addTextChange({ s, _, _, count ->
            showMessageErrorVoiceOTPMethod(false)
            val otpLength = s?.length ?: 0
            val isAlreadyFull = otpLength == 4
            if (isAlreadyFull && count == 1) {
                // The submit step is handed to checkNetwork as a lambda and is not run directly
                // here.
                requireContext().checkNetwork(initEventEditTextOTPAction())
            }
        })
    }

    private fun initEventEditTextOTPAction(): (() -> Unit) {
        return {
            // The OTP type is the one last requested; any non-zero value is treated as voice.
            otpType = if (otpType != 0) 1 else 0
            TrackingAppManager.signInUpOTP.addTrackingResultOTPRegister(
                args.phoneParam, args.socialArg,
                AppConstants.TypeOTPParam.getOTPParam(otpType), "", ""
            )
            // Forgot password signs in with the OTP first (the reset screen's update needs the
            // account's token); onSuccessCheckOTP then opens the reset screen.
            if (args.typeFlow == 2) {
                callApiAccountLogin()
            } else {
                val headers = SessionManager.getInstance().headerDataOTP
                // The first branch registers the phone with the OTP when no OTP header data is
                // stored in the session (a new phone, with or without a social account); the
                // second logs in when it is, for a social flow with a non-empty social map.
                if (headers.isEmpty()) {
                    callApiPhoneRegister()
                } else if (headers.isNotEmpty() && args.socialArg.isSocial() && args.socialArg.hashMap.isNotEmpty()) {
                    callApiAccountLogin()
                }
            }
        }
    }

    /**
     * Chooses how the first OTP is sent. If voice OTP is off in the app config, SMS is sent.
     * Otherwise, if SMS is off, voice is sent. In both of those cases the switch button is hidden,
     * because there is nothing to switch to. Only when both are on is the phone checked before
     * anything is sent.
     */
    private fun checkConfigApp() {
        val configApp = SessionManager.getInstance().sessionConfigApp
        val isOnOTPCall = configApp.signupsigninVoiceOTP.isOnConfig()
        val isOnOTPSMS = configApp.signupsigninSMSOTP.isOnConfig()

        when {
            isOnOTPCall.not() -> {
                doGetOTPWithType(0)
                binding.btnSendOTPType.invisible()
            }
            isOnOTPSMS.not() -> {
                doGetOTPWithType(1)
                binding.btnSendOTPType.invisible()
            }
            else -> {
                // Set before the call so the check-phone observer treats the answer as the initial
                // check.
                isCheckPhoneVoiceInit = true
                callApiCheckPhoneOnly(isCheckPhoneVoiceInit)
            }
        }
    }

    private fun initTitleScreen() {
        val getString = getString(R.string.onboard_input_otp_sub2)
        // Example: a 20-character subtitle followed by a 12-character formatted phone gives a
        // 33-character string, and the span then covers characters 20 to 33, which are the newline
        // and the phone.
        val fullString = "$getString\n" + args.phoneParam.formatPhoneNumber()
        val span = SpannableStringBuilder()
        span.append(fullString)
        // The span only restyles the phone as white, bold and not underlined; its click handler is
        // empty.
        span.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context!!, R.color.white)
                FontUtils.applyBold(context, ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {

            }
        }, getString.length, fullString.length, 0)
        binding.tvSubTitle.text = span
        hideKeyboard(requireActivity())
    }

    /**
     * Tracks a failed OTP check. Flow 0 logs both the OTP result and the register result, with the
     * social ID read from sfUtils. Flow 2 logs only the forgot-password OTP result. Other flows
     * log nothing.
     */
    private fun addTrackingOTPResultFailed(errorMessage: String) {
        when (args.typeFlow) {
            0 -> {
                TrackingAppManager.signInUpOTP.addTrackingResultOTPRegister(
                    args.phoneParam,
                    args.socialArg,
                    AppConstants.TypeOTPParam.getOTPParam(otpType),
                    "fail",
                    errorMessage
                )
                TrackingAppManager.signInUpOTP.addTrackingRegisterResult(
                    directObjectProperty = "fail",
                    socialArg = args.socialArg,
                    failedReason = errorMessage,
                    socialID =  sfUtils.getString("socialId"),
                    email = "",
                    phone =  args.phoneParam,
                )
            }
            2 -> {
                TrackingAppManager.signInUpOTP.addTrackingResultOTPForgotPassword(
                    args.phoneParam,
                    AppConstants.TypeOTPParam.getOTPParam(otpType),
                    "fail",
                    errorMessage
                )
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The root's bottom padding follows the keyboard inset, so the OTP field and buttons are
        // not covered.
        imeInsetsViewModel.observe(viewLifecycleOwner) { imePadding ->
            binding.layoutRoot.updatePadding(bottom = imePadding)
        }
        postCheckPhoneOnlyVM.observe(viewLifecycleOwner, {

        }, {
            // Clears the initial-check flag in this callback, so the later success and error
            // branches handle any further check as a resend check.
            isCheckPhoneVoiceInit = false
        }, { data, _, _ ->
            when (isCheckPhoneVoiceInit) {
                // Initial check: the telco is stored in the session. A voiceOTP of 1 asks the
                // user, through the dialog, whether to use voice; any other value removes the
                // switch button (gone, not invisible) and sends SMS.
                true -> {
                    SessionManager.getInstance().dataTelcoRegister = data.telco
                    when (data.voiceOTP) {
                        1 -> showDialogConfirmAccountVerify()
                        else -> {
                            binding.btnSendOTPType.gone()
                            doGetOTPWithType(0)
                        }
                    }
                }
                else -> handleResultCheckPhoneOnly(data.voiceOTP)
            }
        }, { _, _, error ->
            when (isCheckPhoneVoiceInit) {
                // A failed initial check still stores the telco from the error and falls back to
                // showing the confirm dialog, so the user can pick SMS or voice.
                true -> {
                    SessionManager.getInstance().dataTelcoRegister = error.telco
                    showDialogConfirmAccountVerify()
                }
                else -> handleResultCheckPhoneOnly(error.voiceOTP)
            }
        })
        postGetOTPForgotVM.observe(viewLifecycleOwner, {
            binding.btnResendOTP.showLoading()
        }, {
            binding.btnResendOTP.hideLoading()
        }, { data, _, _ ->
            if (data.ttlResend > 0) {
                SoftInputUtils.showKeyboard(binding.etOTP)
                startCountDownResendOTP(data.ttlResend.toLong())
            }
        }, { _, _, error ->
            if (error.errorCode == 1059) {
                savedStateViewModel.setDataObject(keyLockOTP, true)
                binding.etOTP.enableView(false)
                hideKeyboard()
                showMessageConfirmDialog(error.message)
            } else {
                // Other errors either start the countdown from the error's ttlResend or, when it
                // is 0 or less, re-enable resend and switch at once. Both cases show the error
                // toast.
                if (error.ttlResend > 0) startCountDownResendOTP(error.ttlResend.toLong())
                else {
                    binding.btnResendOTP.enableButton()
                    binding.btnSendOTPType.enableView(true)
                }
                ToastUtils.showToast(requireContext(), error.message, ToastUtils.Type.Error)
            }
        })

        // Same handling as the forgot-password observer above, for the register OTP request sent
        // in flow 0.
        postGetOTPRegisterVM.observe(viewLifecycleOwner, {
            binding.btnResendOTP.showLoading()
        }, {
            binding.btnResendOTP.hideLoading()
        }, { data, _, _ ->
            if (data.ttlResend > 0) {
                SoftInputUtils.showKeyboard(binding.etOTP)
                startCountDownResendOTP(data.ttlResend.toLong())
            }
        }, { _, _, error ->
            if (error.errorCode == 1059) {
                savedStateViewModel.setDataObject(keyLockOTP, true)
                binding.etOTP.enableView(false)
                hideKeyboard()
                showMessageConfirmDialog(error.message)
            } else {
                if (error.ttlResend > 0) startCountDownResendOTP(error.ttlResend.toLong())
                else {
                    binding.btnResendOTP.enableButton()
                    binding.btnSendOTPType.enableView(true)
                }
                ToastUtils.showToast(requireContext(), error.message, ToastUtils.Type.Error)
            }
        })

        // Register and login succeed the same way: the response headers go to the three token
        // savers with true before navigating, so the tokens are stored before the next screen
        // opens.
        postAccountPhoneRegisterVM.observe(viewLifecycleOwner, {
            binding.prgLoading.visible()
        }, {
            binding.prgLoading.invisible()
        }, { _, headers, _ ->
            saveXFimAToken(headers, true)
            saveXFimGToken(headers, true)
            saveXFimRToken(headers, true)
            onSuccessCheckOTP()
        }, { _, _, error ->
            onFailedCheckOTP(error.message)
        })

         // Login result, reached in flow 2 and in the social branch of flow 0.
         postAccountLoginSocialVM.observe(viewLifecycleOwner, {
            binding.prgLoading.visible()
        }, {
            binding.prgLoading.invisible()
        }, { _, headers, _ ->
            saveXFimAToken(headers, true)
            saveXFimGToken(headers, true)
            saveXFimRToken(headers, true)
            onSuccessCheckOTP()
        }, { _, _, error ->
            onFailedCheckOTP(error.message)
        })
    }

    private fun showMessageConfirmDialog(message: String) {
        // Dismissing the old dialog first keeps a repeated lock error from stacking two dialogs.
        messageConfirmDialog?.dismiss()
        messageConfirmDialog =
            MessageConfirmDialog.newInstance(message, listener = object : MessageConfirmDialog.EventDialog {
                override fun onClickClose() {
                    navController.popBackStack()
                }
            })
        messageConfirmDialog?.show(childFragmentManager)
    }

    /**
     * Clearing the text first means the next code needs four fresh digits, and the text watcher
     * hides tvError again when typing starts.
     */
    private fun onFailedCheckOTP(message: String) {
        clearOTPText()
        addTrackingOTPResultFailed(message)
        showMessageErrorVoiceOTPMethod(true)
        binding.tvError.text = message
        SoftInputUtils.showKeyboard(binding.etOTP)
    }

    private fun clearOTPText() {
        binding.etOTP.setText("")
        binding.etOTP.clearComposingText()
    }

    /**
     * Flow 0 marks the lobby tutorial in the session for social accounts before going to the
     * create-password screen. Flow 2 goes to the reset-password screen. Other flows only clear the
     * field.
     */
    private fun onSuccessCheckOTP() {
        clearOTPText()
        when (args.typeFlow) {
            0 -> {
                TrackingAppManager.signInUpOTP.addTrackingResultOTPRegister(
                    args.phoneParam,
                    args.socialArg,
                    AppConstants.TypeOTPParam.getOTPParam(otpType),
                    "success",
                    ""
                )

                if(args.socialArg.isSocial()){
                    SessionManager.getInstance().sessionTutorialLobby = true
                }

                navigateToCreatePasswordFragment()
            }
            2 -> {
                TrackingAppManager.signInUpOTP.addTrackingResultOTPForgotPassword(
                    args.phoneParam,
                    AppConstants.TypeOTPParam.getOTPParam(otpType),
                    "success",
                    ""
                )
                navigateToResetPasswordFragment()
            }
        }
    }

    private fun navigateToResetPasswordFragment() {
        AppDelegate.SignInUpOTP.navigateToResetPasswordFragment(
            navController,
            args
        )
    }

    private fun initListenerViews() {
        setListenerViews(
            binding.imgBack, binding.btnSendOTPType, binding.layoutMain
        ) {
            when (it) {
                // Back pops only this screen. The confirm dialog's change-phone action pops back
                // to the phone-entry screen instead.
                R.id.imgBack -> navController.popBackStack()
                R.id.btnSendOTPType -> changeMethodGetOTP()
                R.id.layoutMain -> SoftInputUtils.hideKeyboardFrom(
                    requireContext(),
                    binding.etOTP
                )
            }
        }
        // Resend in voice mode checks the phone again first; handleResultCheckPhoneOnly then sends
        // voice only when voice is still allowed. Any other type resends directly.
        binding.btnResendOTP.setOnClickButton {
            when (otpType) {
                1 -> callApiCheckPhoneOnly()
                else -> {
                    doGetOTPWithType(otpType)
                }
            }
        }
    }

    /**
     * Flips between SMS (0) and voice (1) and requests a new OTP of the new type. A value other
     * than 0 or 1 does nothing here.
     */
    private fun changeMethodGetOTP() {
        showMessageErrorVoiceOTPMethod(false)
        when (otpType) {
            0 -> doGetOTPWithType(1)
            1 -> doGetOTPWithType(0)
        }
    }

    /**
     * isCheckInit only changes what happens offline. Online, which branch the observer takes
     * depends on isCheckPhoneVoiceInit.
     */
    private fun callApiCheckPhoneOnly(isCheckInit: Boolean = false) {
        if (NetworkUtils.isNetworkConnected()) {
            postCheckPhoneOnlyVM.callAPI(DataCheckPhoneOnlyPostAPI().apply {
                phone = args.phoneParam
            })
        } else {
            // During the initial check, a missing connection also re-enables the buttons so the
            // user can retry.
            toast(getString(R.string.lost_internet_connection_please_check_again))
            if (isCheckInit) {
                isCheckPhoneVoiceInit = false
                binding.btnResendOTP.enableButton()
                binding.btnSendOTPType.enableView(true)
            }
        }
    }

    private fun setErrorCheckPhoneOnly() {
        showMessageErrorVoiceOTPMethod(true)
        // Stops the resend button's loading state, because no OTP request follows when voice is
        // refused.
        binding.btnResendOTP.hideLoading()
    }

    /**
     * A voiceOTP of 0 shows the error and sends nothing. Any other value hides the error and
     * requests an OTP of the current otpType.
     */
    private fun handleResultCheckPhoneOnly(voiceOTP: Int) {
        when (voiceOTP) {
            0 -> setErrorCheckPhoneOnly()
            else -> {
                showMessageErrorVoiceOTPMethod(false)
                doGetOTPWithType(otpType)
            }
        }
    }

    /**
     * otpType is set before the request is sent, so the observers and the countdown labels already
     * reflect the new type. Any non-zero type sends voice.
     */
    private fun doGetOTPWithType(type: Int) {
        when (type) {
            0 -> {
                otpType = 0
                callApiGetOTP("sms")
            }
            else -> {
                otpType = 1
                callApiGetOTP("voice")
            }
        }
        setNameButtonAction()
    }

    private fun callApiGetOTP(typeOTP: String) {
        // Only flows 2 and 0 send a request; any other flow sends nothing, although the labels are
        // still updated by the caller.
        when (args.typeFlow) {
            2 -> {
                postGetOTPForgotVM.callAPI(DataGetOTPPostAPI().apply {
                    this.phone = args.phoneParam
                    this.typeOtp = typeOTP
                })
            }
            0 -> {
                postGetOTPRegisterVM.callAPI(DataGetOTPPostAPI().apply {
                    this.phone = args.phoneParam
                    this.typeOtp = typeOTP
                })
            }
        }
    }

    private fun showDialogConfirmAccountVerify() {
        // Replacing the old instance keeps a restored state and a fresh check from showing two
        // confirm dialogs.
        confirmAccountVerifyDialog?.dismiss()
        confirmAccountVerifyDialog = ConfirmAccountVerifyDialog.newInstance(
            args.phoneParam,
            listener = object : ConfirmAccountVerifyDialog.EventDialog {
                override fun onClickConfirm() {
                    TrackingAppManager.signInUpOTP.addTrackingClickSendOTP(
                        args.phoneParam
                    )
                    doGetOTPWithType(1)
                }

                override fun onClickChangePhone() {
                    // Passing false keeps the phone-entry screen on the stack and removes
                    // everything above it.
                    navController.popBackStack(R.id.signInUpWithPhoneFragment, false)
                }

                override fun onClickSendViaSMS() {
                    TrackingAppManager.signInUpOTP.addTrackingClickSendOTP(
                        args.phoneParam
                    )
                    doGetOTPWithType(0)
                }

                override fun onDismiss() {

                }
            })
        confirmAccountVerifyDialog?.show(childFragmentManager)
    }

    private fun navigateToCreatePasswordFragment() {
        AppDelegate.SignInUpOTP.navigateToCreatePasswordFragment(
            navController,
            args
        )
    }

    internal fun callApiPhoneRegister() {
        // The social map is filled with phone and the typed code, and that map is sent as the
        // query map. For non-social sign-up it holds only these two entries, assuming it starts
        // empty.
        val headers: HashMap<String, String> = args.socialArg.hashMap
        headers["phone"] = args.phoneParam
        headers["code"] = binding.etOTP.text.toString()
        postAccountPhoneRegisterVM.callAPIFlatMapLatest(
            DataAccountPhoneRegisterPostAPI().apply {
                queryMap = headers
            })
    }

    internal fun callApiAccountLogin() {
        // A new map carrying only phone and code, with no social fields.
        val headers = HashMap<String,String>()
        headers["phone"] = args.phoneParam
        headers["code"] = binding.etOTP.text.toString()
        postAccountLoginSocialVM.callAPIFlatMapLatest(
            DataAccountLoginSocialPostAPI().apply {
                queryMap = headers
            })
    }

    private fun startCountDownResendOTP(countDown: Long) {
        countDownResendOTP?.cancel()
        currentTimer = countDown
        // Runs for countDown seconds, ticking every second. Each tick truncates to whole seconds,
        // so 59,400 ms shows 59. currentTimer is kept current so onStop saves the remaining time.
        countDownResendOTP = object : GlaCountDownTimer((countDown * 1000), 1000) {
            override fun onTick(millisLeft: Long) {
                val counterTime = TimeUnit.MILLISECONDS.toSeconds(millisLeft)
                currentTimer = counterTime
                if (otpType == 0) {
                    binding.btnResendOTP.setTextButton("${getString(R.string.onboard_input_sms_otp_call)} ($counterTime giây)")
                    binding.btnSendOTPType.setText(R.string.call_voice_otp_type)
                } else {
                    binding.btnResendOTP.setTextButton("${getString(R.string.onboard_input_otp_call)} ($counterTime giây)")
                    binding.btnSendOTPType.setText(R.string.call_sms_otp_type2)
                }
                // Set on every tick to keep both buttons disabled while counting, whatever enabled
                // them before the timer started.
                binding.btnResendOTP.disableButton()
                binding.btnSendOTPType.enableView(false)
            }

            // Setting currentTimer to 0 rather than -1 means a later entry does not request a new
            // OTP automatically.
            override fun onFinish() {
                currentTimer = 0
                setNameButtonAction()
                binding.btnResendOTP.enableButton()
                binding.btnSendOTPType.enableView(true)
            }
        }
        countDownResendOTP?.start()
    }

    /**
     * Labels depend only on otpType: the resend button names the current method, and the switch
     * button names the other one.
     */
    private fun setNameButtonAction() {
        when (otpType) {
            0 -> {
                binding.btnResendOTP.setTextButton(getString(R.string.onboard_input_sms_otp_call))
                binding.btnSendOTPType.setText(R.string.call_voice_otp_type)
            }
            else -> {
                binding.btnResendOTP.setTextButton(getString(R.string.onboard_input_otp_call))
                binding.btnSendOTPType.setText(R.string.call_sms_otp_type2)
            }
        }
    }

    private fun showMessageErrorVoiceOTPMethod(isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the layout from shifting when the error text appears.
        binding.tvError.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroy() {
        // If an OTP screen ID is still current, the previous screen ID is restored. Otherwise both
        // OTP IDs are removed so neither is left behind.
        if (ScreenIDUtils.getCurrentScreenID() == "otp_forgot_password" || ScreenIDUtils.getCurrentScreenID() == "otp_register")
            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        else {
            ScreenIDUtils.removeAppScreenID("otp_forgot_password")
            ScreenIDUtils.removeAppScreenID("otp_register")
        }
        // Cancelling stops ticks from reaching the binding once the fragment is destroyed.
        countDownResendOTP?.cancel()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Saved on every stop, so checkSaveStateData reads the state as it was when the screen was
        // last left. The lock flag is not saved here; it is saved when the lock error arrives.
        savedStateViewModel.setDataObject(keyCurrentTimer, currentTimer)
        savedStateViewModel.setDataObject(
            keyShowConfirmAccountVerify,
            confirmAccountVerifyDialog != null && confirmAccountVerifyDialog!!.isVisible
        )
        savedStateViewModel.setDataObject(keyOTPType, otpType)
    }
}
