/*
 * Drives the OTP step of the forgot-password flow for the phone number passed in navigation
 * arguments. It picks SMS or voice delivery from the app config and a phone check, then requests a
 * code and runs a resend countdown from the server's ttlResend. When four digits are typed, it
 * submits phone plus code, saves three tokens from the response header and moves to the
 * reset-password screen. The remaining seconds, the delivery type, the dialog's visibility and a
 * lock flag are written to savedStateViewModel and read back on the next initValue, so that
 * returning to the screen resumes instead of requesting a fresh code.
 */
package vn.zennorex.app.app_new.ui.activity.register_biometric.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginSocialPostAPI
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataGetOTPPostAPI
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.ConfirmAccountVerifyDialog
import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountLoginSocialVM
import vn.zennorex.app.app_new.ui.view_model.account.PostCheckPhoneOnlyVM
import vn.zennorex.app.app_new.ui.view_model.account.PostGetOTPForgotVM
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.enableView
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.safeNavigate
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.databinding.FragmentOtpForgotPasswordBinding
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.tracking.utils.ScreenIDUtils
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * The screen state lives in otpType (0 means SMS, 1 means voice) and currentTimer (seconds, not
 * milliseconds). For currentTimer, -1 means no code has been requested yet and 0 means the
 * countdown has ended.
 */
class OTPForgotPasswordFragment : BaseFragment<FragmentOtpForgotPasswordBinding>() {

    /**
     * Shared at activity scope so that the keyboard inset height published by the activity reaches
     * this fragment.
     */
    private val iMEInsetsViewModel: IMEInsetsViewModel by activityViewModels()

    private val postCheckPhoneOnlyVM: PostCheckPhoneOnlyVM by viewModel()
    private val postGetOTPForgotVM: PostGetOTPForgotVM by viewModel()
    private val postAccountLoginSocialVM: PostAccountLoginSocialVM by viewModel()

    private val args: OTPForgotPasswordFragmentArgs by navArgs()

    private var countDownResendOTP: GlaCountDownTimer? = null
    /**
     * Stays -1 until a countdown starts. Restore logic reads that value to decide whether to
     * request a code at all.
     */
    private var currentTimer: Long = -1L
    private var confirmAccountVerifyDialog: ConfirmAccountVerifyDialog? = null

    private val keyOTPType = "OTPType"
    private var otpType = 0

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOtpForgotPasswordBinding get() =
        FragmentOtpForgotPasswordBinding::inflate

    /**
     * true: dialog xac nhan dang hien luc onStop, can show lai khi khoi phuc
     */
    private val keyShowConfirmAccountVerify = "ShowConfirmAccountVerify"

    /**
     * The order matters: checkSaveStateData must come last because it may trigger a request or
     * countdown that relies on the views and listeners being set up.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        checkSaveStateData()
    }

    private fun checkSaveStateData() {
        // A missing dialog flag defaults to true, but this only matters when a saved timer exists.
        // onStop always writes the flag together with the timer.
        val isShowConfirmAccountVerify = savedStateViewModel.getData<Boolean>(keyShowConfirmAccountVerify) ?: true
        val isLockedOTPError = savedStateViewModel.getData<Boolean>(keyLockOTP) ?: false
        val currentTime = savedStateViewModel.getData<Long>(keyCurrentTimer) ?: -1L
        otpType = savedStateViewModel.getData<Int>(keyOTPType) ?: 0
        // A locked session makes no request. It only relabels the buttons, which init left
        // disabled.
        if (!isLockedOTPError) {
            // The -1 sentinel means nothing was requested before, so this is a first entry. Any
            // other value, including 0, resumes from saved state.
            if (currentTime == -1L) {
                startOTP()
            } else {
                if (isShowConfirmAccountVerify) {
                    showDialogConfirmAccountVerify()
                } else {
                    startCountDownResendOTP(currentTime)
                }
            }
        } else {
            setNameButtonAction()
        }
    }

    private fun init() {
        SoftInputUtils.softInputHidden(requireActivity())
        initTitleScreen()
        initEventEditTextOTP()
        // Both actions start disabled. They are enabled only by the countdown ending, a failed
        // request without ttlResend, or a failed initial phone check.
        binding.btnResendOTP.disableButton()
        binding.btnSendOTPType.enableView(false)
    }

    private fun initEventEditTextOTP() {
        // Auto-submits once the field reaches four characters through a single-character
        // insertion. Pasting four digits at once inserts more than one character, so it does not
        // trigger the call.
        binding.etOTP.addTextChange(onTextChanged = { s, start, before, count ->
            showMessageErrorVoiceOTPMethod(false)
            if (s?.length == 4 && count == 1) {
                requireContext().checkNetwork(online = {
                    SoftInputUtils.hideKeyboardFrom(requireContext(), binding.etOTP)
                    callApiAccountLogin()
                })
            }
        })
    }

    private fun startOTP() {
        checkConfigApp()
    }

    /**
     * Chon cach gui OTP theo config: tat voice -> sms, tat sms -> voice, bat ca hai -> check voiceOTP
     */
    private fun checkConfigApp() {
        // With both config switches off, the first branch wins and SMS is used.
        val config = SessionManager.getInstance().sessionConfigApp
        if (!config.signupsigninVoiceOTP.isOnConfig()) { //voiceOTP
            doGetOTPWithType(0) //sms
            binding.btnSendOTPType.invisible()
        } else if (!config.signupsigninSMSOTP.isOnConfig()) { //smsOTP
            doGetOTPWithType(1) //voice
            binding.btnSendOTPType.invisible()
        } else { //bat ca hai: check voiceOTP
            // This flag tells the shared phone-check observer to run the first-entry branch
            // instead of the resend branch. The observer's onComplete clears it.
            isCheckPhoneVoiceInit = true
            callApiCheckPhoneOnly(true)
        }
    }

    private fun initTitleScreen() {
        val txtPrefix = getString(R.string.onboard_input_otp_sub2)
        // The prefix and number are split by a newline so that the span set below covers only the
        // second line.
        val phoneText = "$txtPrefix\n" + args.phoneParam.formatPhoneNumber()

        val s = SpannableStringBuilder()
        s.append(phoneText)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {

            }

            override fun updateDrawState(paint: TextPaint) {
                paint.color = ContextCompat.getColor(this@OTPForgotPasswordFragment.context!!, R.color.white)
                FontUtils.applyBold(this@OTPForgotPasswordFragment.context, paint)
                paint.isUnderlineText = false
            }
        }
        // The span starts at txtPrefix.length, so it covers the "\n" plus the formatted phone number,
        // drawing only the number in bold white.
        s.setSpan(clickableSpan, txtPrefix.length, phoneText.length, 0)
        binding.tvSubTitle.text = s

        // Hides the soft keyboard while the title is built; the OTP request's success handler
        // shows it again.
        requireActivity().hideKeyboard()
    }

    override fun initObserver() {
        super.initObserver()
        iMEInsetsViewModel.observe(viewLifecycleOwner) {
            // Only the bottom padding changes, set to the value published by the insets model, so
            // the content stays above the keyboard.
            binding.layoutRoot.setPadding(
                binding.layoutRoot.paddingLeft,
                binding.layoutRoot.paddingTop,
                binding.layoutRoot.paddingRight,
                it
            )
        }
        postCheckPhoneOnlyVM.observe(viewLifecycleOwner, onShowLoading = {

        }, onSuccess = { rs, header, status ->
            if (isCheckPhoneVoiceInit) {
                SessionManager.getInstance().dataTelcoRegister = rs.telco
                if (rs.voiceOTP == 1) {
                    showDialogConfirmAccountVerify()
                } else {
                    binding.btnSendOTPType.gone()
                    doGetOTPWithType(0)
                }
            } else {
                // On a voice resend, the same response decides whether voice may be used again.
                handleResultCheckPhoneOnly(rs.voiceOTP)
            }
        }, onComplete = {
            isCheckPhoneVoiceInit = false
        }, onError = { _, _, errorData ->
            if (isCheckPhoneVoiceInit) {
                SessionManager.getInstance().dataTelcoRegister = errorData.telco
                showDialogConfirmAccountVerify()
            } else {
                handleResultCheckPhoneOnly(errorData.voiceOTP)
            }
        })
        postGetOTPForgotVM.observe(viewLifecycleOwner, onShowLoading = {
            binding.btnResendOTP.showLoading()
        }, onComplete = {
            binding.btnResendOTP.hideLoading()
        }, onSuccess = { rs, _, _ ->
            if (rs.ttlResend > 0) {
                SoftInputUtils.showKeyboard(binding.etOTP)
                startCountDownResendOTP(rs.ttlResend.toLong())
            }
        }, onError = { _, _, errorData ->
            if (errorData.errorCode == 1059) {
                savedStateViewModel.setDataObject(keyLockOTP, true)
                binding.etOTP.enableView(false)
                hideKeyboard()
                showMessageConfirmDialog(errorData.message)
            } else {
                // Any other error either restarts the wait from the server's TTL or frees both
                // buttons at once so the user can retry.
                if (errorData.ttlResend > 0) {
                    startCountDownResendOTP(errorData.ttlResend.toLong())
                } else {
                    binding.btnResendOTP.enableButton()
                    binding.btnSendOTPType.enableView(true)
                }
                ToastUtils.showToast(
                    requireContext(),
                    errorData.message,
                    ToastUtils.Type.Error
                )
            }
        })
        postAccountLoginSocialVM.observe(viewLifecycleOwner, onShowLoading = {

        }, onComplete = {

        }, onSuccess = { _, header, _ ->
            saveXFimAToken(header, true)
            saveXFimGToken(header, true)
            saveXFimRToken(header, true)
            onSuccessCheckOTP()
        }, onError = { _, _, errorData ->
            onFailedCheckOTP(errorData.message)
        })
    }

    private var messageConfirmDialog: MessageConfirmDialog? = null
    private fun showMessageConfirmDialog(message: String) {
        // Any earlier dialog is dismissed first, so only one instance stays attached to
        // childFragmentManager.
        messageConfirmDialog?.dismiss()
        messageConfirmDialog = MessageConfirmDialog.newInstance(message, listener = object : MessageConfirmDialog.EventDialog {
            override fun onClickClose() {
                navController.popBackStack()
            }
        })
        messageConfirmDialog?.show(childFragmentManager)
    }

    private fun onFailedCheckOTP(message: String) {
        ToastUtils.showToast(
            requireContext(),
            message,
            ToastUtils.Type.Error
        )
        clearOTPText()
    }

    private fun clearOTPText() {
        binding.etOTP.setText("")
        // Clearing the composing text as well keeps the keyboard from putting back a partly
        // composed digit.
        binding.etOTP.clearComposingText()
    }

    private fun onSuccessCheckOTP() {
        clearOTPText()
        navigateToResetPasswordFragment()
    }

    private fun navigateToResetPasswordFragment() {
        // The phone number is the only value passed on, and the reset screen receives the same
        // argument this screen got.
        val direction = OTPForgotPasswordFragmentDirections.actionOtpForgotPasswordFragmentToResetPasswordAccountFragment(args.phoneParam)
        navController.safeNavigate(direction)
    }

    private fun initListenerViews() {
        setListenerViews(binding.imgBack, binding.btnSendOTPType, binding.layoutMain, onClickView = {
            when (it) {
                R.id.imgBack -> {
                    navController.popBackStack()
                }
                R.id.btnSendOTPType -> {
                    changeMethodGetOTP()
                }
                R.id.layoutMain -> {
                    SoftInputUtils.hideKeyboardFrom(requireContext(), binding.etOTP)
                }
            }
        })

        // SMS resends go straight to the request. Voice resends wait for
        // handleResultCheckPhoneOnly to approve them.
        binding.btnResendOTP.setOnClickButton {
            if (otpType == 1) { //neu can resend lai voice, can call lai checkPhoneOnly de check lai
                callApiCheckPhoneOnly()
            } else {
                doGetOTPWithType(otpType)
            }
        }
    }

    /**
     * Toggles between the two delivery types. Any value other than 0 or 1 does nothing.
     */
    private fun changeMethodGetOTP() {
        showMessageErrorVoiceOTPMethod(false)
        when (otpType) {
            0 -> {
                doGetOTPWithType(1) //voice
            }
            1 -> {
                doGetOTPWithType(0) //sms
            }
        }
    }

    private var isCheckPhoneVoiceInit = false
    /**
     * Only the first-entry call passes true, because only then can an offline failure leave both
     * buttons disabled with no countdown to free them.
     */
    private fun callApiCheckPhoneOnly(isCheckInit: Boolean = false) {
        if (NetworkUtils.isNetworkConnected()) {
            postCheckPhoneOnlyVM.callAPI(DataCheckPhoneOnlyPostAPI().also {
                it.phone = args.phoneParam
            })
        } else {
            // During the initial check, a missing connection also re-enables the buttons so the user can retry.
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
        binding.btnResendOTP.hideLoading()
    }

    private fun handleResultCheckPhoneOnly(voiceOTP: Int) {
        // When voiceOTP is 0, the code shows the inline error and stops the resend button's
        // loading state, and no request is sent. For any other value it repeats the request with
        // the current type, which is voice on this path.
        if (voiceOTP == 0) {
            setErrorCheckPhoneOnly()
        } else {
            showMessageErrorVoiceOTPMethod(false)
            doGetOTPWithType(otpType)
        }
    }

    /**
     * type = 0 call back sms
     * type = 1 call back voice
     */
    private fun doGetOTPWithType(type: Int) {
        // otpType is set before the request, so setNameButtonAction and later ticks use the new
        // type. Any non-zero type is treated as voice.
        if (type == 0) {
            otpType = 0
            callApiGetOTP("sms")
        } else {
            otpType = 1
            callApiGetOTP("voice")
        }
        setNameButtonAction()
    }

    private fun callApiGetOTP(typeOTP: String) {
        postGetOTPForgotVM.callAPI(DataGetOTPPostAPI().also {
            it.phone = args.phoneParam
            it.typeOtp = typeOTP
        })
    }

    /**
     * The dialog can lead to voice, SMS or back to the previous screen. While it is visible,
     * onStop records that fact so a restore shows it again instead of resuming the countdown.
     */
    private fun showDialogConfirmAccountVerify() {
        confirmAccountVerifyDialog?.dismiss()
        confirmAccountVerifyDialog = ConfirmAccountVerifyDialog.newInstance(
            args.phoneParam,
            false,
            object : ConfirmAccountVerifyDialog.EventDialog {
                override fun onClickConfirm() {
                    doGetOTPWithType(1) //voice
                }

                override fun onClickChangePhone() {
                    navController.popBackStack()
                }

                override fun onClickSendViaSMS() {
                    doGetOTPWithType(0) //sms
                }

                override fun onDismiss() {

                }
            })
        confirmAccountVerifyDialog?.show(childFragmentManager)
    }

    internal fun callApiAccountLogin() {
        // The code is read straight from the field, so this call must run before clearOTPText.
        val map: HashMap<String, String> = HashMap()
        map["phone"] = args.phoneParam
        map["code"] = binding.etOTP.text.toString()
        postAccountLoginSocialVM.callAPI(DataAccountLoginSocialPostAPI().also {
            it.queryMap = map
        })
    }

    private fun startCountDownResendOTP(millisInFuture: Long) {
        // Any running timer is cancelled first, so two countdowns never write the labels at the
        // same time.
        countDownResendOTP?.cancel()
        currentTimer = millisInFuture
        countDownResendOTP = object : GlaCountDownTimer(millisInFuture * 1000, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is truncated to whole seconds: 59 500 ms shows 59. The stored
                // value is what onStop saves and what a restore hands back to this method.
                val secondRemain = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                currentTimer = secondRemain

                if (otpType == 0) {
                    binding.btnResendOTP.setTextButton(getString(R.string.onboard_input_sms_otp_call) + " (" + secondRemain + " giây)")
                    binding.btnSendOTPType.setText(R.string.call_voice_otp_type)
                } else {
                    binding.btnResendOTP.setTextButton(getString(R.string.onboard_input_otp_call) + " (" + secondRemain + " giây)")
                    binding.btnSendOTPType.setText(R.string.call_sms_otp_type2)
                }
                // Both actions are disabled again on every tick, which keeps them locked even if
                // something re-enabled them during the wait.
                binding.btnResendOTP.disableButton()
                binding.btnSendOTPType.enableView(false)
            }

            override fun onFinish() {
                // Setting the timer to 0 instead of -1 means a later restore resumes without
                // sending a new request.
                currentTimer = 0L
                setNameButtonAction()
                binding.btnResendOTP.enableButton()
                binding.btnSendOTPType.enableView(true)
            }
        }
        countDownResendOTP?.start()
    }

    private fun setNameButtonAction() {
        if (otpType == 0) {
            binding.btnResendOTP.setTextButton(getString(R.string.onboard_input_sms_otp_call))
            binding.btnSendOTPType.setText(R.string.call_voice_otp_type)
        } else {
            binding.btnResendOTP.setTextButton(getString(R.string.onboard_input_otp_call))
            binding.btnSendOTPType.setText(R.string.call_sms_otp_type2)
        }
    }

    private fun showMessageErrorVoiceOTPMethod(isShow: Boolean) {
        binding.tvError.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroy() {
        // If the current screen ID is neither OTP ID, both are removed. Otherwise the current ID
        // is reset to the one returned by getBackScreenID.
        if (ScreenIDUtils.getCurrentScreenID() != "otp_forgot_password" && ScreenIDUtils.getCurrentScreenID() != "otp_register") {
            ScreenIDUtils.removeAppScreenID("otp_forgot_password")
            ScreenIDUtils.removeAppScreenID("otp_register")
        } else {
            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        }

        // Cancelling the timer stops further ticks, which would otherwise keep writing to the
        // button views after the fragment is gone.
        countDownResendOTP?.cancel()
        super.onDestroy()
    }

    private val keyCurrentTimer = "CurrentTimer"
    private val keyLockOTP = "LockOTP"
    override fun onStop() {
        super.onStop()
        // These three values are saved on every stop, and checkSaveStateData reads them back. The
        // lock flag is saved separately, at the moment error 1059 arrives.
        savedStateViewModel.setDataObject(keyCurrentTimer, currentTimer)
        savedStateViewModel.setDataObject(keyShowConfirmAccountVerify, confirmAccountVerifyDialog?.isVisible == true)
        savedStateViewModel.setDataObject(keyOTPType, otpType)
    }

}
