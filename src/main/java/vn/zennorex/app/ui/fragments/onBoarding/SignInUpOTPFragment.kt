/*
 * Runs the one-time-code step for phone sign-up, for linking a phone to a social account and for
 * password recovery. It reads the phone number, flow type, social parameters and resend delay from
 * navigation arguments, requests a code by SMS or voice, and checks the code typed into etOTP.
 * Plain requests go through SignInUpOTPViewModel, while a non-empty socialArg sends the check to
 * SignViewModel.registerPhoneSocial instead. Two flags gate the flow: isSendOtpType blocks a
 * second request until responseOtp answers, and isCheckOtp makes the check observers act only on
 * checks this fragment started. A GlaCountDownTimer locks the resend buttons for the delay, and
 * outcomes reach the previous screen through savedStateHandle keys.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar

import dagger.android.support.AndroidSupportInjection

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.dialog.ConfirmAccountVerificationDialog
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentSignInUpOTPBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.customview.pinview.PinField
import vn.zennorex.app.lite.model.SocialArg
import vn.zennorex.app.lite.model.VerifyPhone
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.showKeyboard
import vn.zennorex.app.viewmodels.onBoarding.SignInUpOTPViewModel

class SignInUpOTPFragment : Fragment() {
    private lateinit var viewModel: SignInUpOTPViewModel
    private lateinit var binding: FragmentSignInUpOTPBinding
    private lateinit var socialviewModel: SignViewModel

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Replaced on each startCountDown call, which cancels the previous timer first.
     */
    private var timer: GlaCountDownTimer? = null
    /**
     * Held so showDialogConfirm can dismiss an earlier dialog before it shows a new one.
     */
    private var dialogConfirm: ConfirmAccountVerificationDialog? = null
    val args: SignInUpOTPFragmentArgs by navArgs()
    /**
     * Current form step, STEP_START or STEP_GET_OTP, as last set by initStep.
     */
    private var mStep = 0
    /**
     * Channel label sent in tracking events and stored under "typeOTP" after a check. Only the
     * first automatic request and the resend toggle update it; the SMS, voice and dialog buttons
     * change otpType alone.
     */
    var indirect_object_property = "otp_sms"
    private var phone = ""
    /**
     * Compared with SignInUpPhoneNumberFragment.STATUS_REGISTER and STATUS_FORGOT to pick the
     * register or recovery endpoints and where to go on success.
     */
    private var typeFlow = 0

    //Khai báo xem xem mình đang dùng otp sms hay otpcall
    private var otpType = "sms"
    /**
     * Extra fields for registering the phone through a social account. An empty map means the
     * plain phone flow; a non-empty one receives "code" and "phone" and goes to registerSocial.
     */
    private var socialArg: SocialArg = SocialArg(HashMap<String, String>())
    private var fromScreen = ""
    /**
     * Seconds before a resend is allowed. startCountDown multiplies it by 1000, so the default 60
     * becomes a 60000 ms timer with one-second ticks.
     */
    private var countDownTime: Long = 60
    /**
     * When true, a successful social registration also sets sessionTutorialLobby before moving on
     * to the password screen.
     */
    private var registerNewPhoneNumberSocial = false

    // Set while an OTP check is waiting for its result
    private var isCheckOtp = false
    /**
     * True from the moment a code request is sent until responseOtp is observed. Every request
     * path checks it first, so taps during a pending request are ignored.
     */
    private var isSendOtpType = false
    private lateinit var sfUtils: SFUtils
    /**
     * Only a stored "allowVoiceOtp" value of 1 enables the channel-choice dialog on first entry.
     */
    private var isVoiceOtpEnable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The callback is enabled and tied to this fragment's lifecycle, and it consumes system
        // back presses without acting. The screen is left only through the change-phone action or
        // the success paths.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                return
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // Resets both result flags on the previous entry, so that screen sees true only when
        // clickChangePhone or a successful recovery check sets it during this visit.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("Back_ChangePhone", false)
        findNavController().previousBackStackEntry?.savedStateHandle?.set("Back_otp_forgot_status", false)
        registerNewPhoneNumberSocial = args.registerNewPhoneNumberSocial
        phone = args.phone
        typeFlow = args.type
        socialArg = args.socialArg
        fromScreen = args.fromScreen
        // ttlResend from the arguments sets the first countdown and is reused by initStep. A
        // failed request may restart the timer with the server's ttlResend instead.
        countDownTime = args.ttlResend.toLong()
        sfUtils = SFUtils(context)
        // Reads the stored voice-code switch once, when the view is created.
        isVoiceOtpEnable = sfUtils.getInt("allowVoiceOtp") == 1
        binding = FragmentSignInUpOTPBinding.inflate(inflater, container, false)
        // Both ViewModels come from the injected factory and are scoped to the fragment, so they
        // outlive a destroyed view.
        viewModel = ViewModelProvider(this, vmFactory)[SignInUpOTPViewModel::class.java]
        socialviewModel = ViewModelProvider(this, vmFactory)[SignViewModel::class.java]
        // The subtitle is the resource sentence followed by the formatted number on a new line.
        // The span starts at part1.length, so if part1 has 20 characters, only characters 20
        // onward (the newline and the number) are styled.
        val part1 = getString(R.string.onboard_input_otp_sub2)
        val part2 = "\n" + phone.formatPhoneNumber()
        val span = SpannableStringBuilder()
        span.append(part1 + part2)

        // Font style second part
        span.setSpan(object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // Colours the number white and bolds it; the underline that ClickableSpan would
                // add by default is turned off.
                textPaint.color = ContextCompat.getColor(getContext()!!, R.color.white)
                FontUtils.applyBold(context, textPaint)
                textPaint.isUnderlineText = false
            }

            // Clicking does nothing; the span is used only for its paint override.
            override fun onClick(widget: View) {}
        }, part1.length, span.length, 0)
        binding.tvSubTitle.text = span
        binding.tvIntroOtp.text = HtmlCompat.fromHtml(getString(R.string.onboard_input_otp_intro, phone), HtmlCompat.FROM_HTML_MODE_LEGACY)

        hideKeyboard(requireActivity())

        // Skipped after recreation, so restoring the screen does not send a second code or reopen
        // the dialog.
        if (savedInstanceState == null) {
            // Without voice codes, an SMS request goes out at once with isSendOtpType set, so the
            // response observer handles it, and the channel toggle is hidden. With voice codes,
            // STEP_START asks the user to pick a channel first.
            if (!isVoiceOtpEnable) {
                isSendOtpType = true
                if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER) {
                    otpType = "sms"
                    indirect_object_property = "otp_sms"
                    Timber.i(fromScreen)
                    sendLog(indirect_object_property, fromScreen, "")
                    viewModel.requestOtp(phone, otpType)
                } else {
                    // The recovery request uses the current otpType, which is still "sms" here.
                    viewModel.requestForgotOtp(phone, otpType)
                }
                binding.btnSendOTPType.visibility = View.GONE
            } else {
                initStep(STEP_START)
            }
        }

        // The SMS and voice buttons share the request gate. Each sets otpType, relabels the toggle
        // to offer the other channel, and sends the request for the current flow.
        binding.btnSms.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                Timber.i(fromScreen)
                sendLog("request_otp", "otp_sms", "otp_register")
                if (!isSendOtpType) {
                    isSendOtpType = true
                    otpType = "sms"
                    binding.btnSendOTPType.setText(R.string.call_voice_otp_type)
                    if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER) {
                        viewModel.requestOtp(phone, otpType)
                    } else {
                        viewModel.requestForgotOtp(phone, otpType)
                    }
                }
            }
        })

        binding.btnAgree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                Timber.i(fromScreen)
                sendLog("otp_calling", fromScreen, "")
                if (!isSendOtpType) {
                    isSendOtpType = true
                    otpType = "voice"
                    binding.btnSendOTPType.setText(R.string.call_sms_otp_type2)
                    if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER) {

                        viewModel.requestOtp(phone, otpType)
                    } else {
                        viewModel.requestForgotOtp(phone, otpType)
                    }
                }
            }
        })

        // Only builds the timer for the argument delay. Counting starts when timer?.start() is
        // called, as initStep and the error path of the responseOtp observer do.
        startCountDown(countDownTime)

        // Resends on the current channel once onFinish has re-enabled the button. The progress
        // indicator shown here is hidden by the responseOtp observer.
        binding.btnLogin.binding.main.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isSendOtpType) {
                    isSendOtpType = true
                    binding.btnLogin.showProgress(View.VISIBLE)
                    if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER) {
                        try {
                            sendLog("request_otp_again", indirect_object_property, "otp_register")
                        } catch (e: Exception) {
                        }
                        viewModel.requestOtp(phone, otpType)
                    } else {
                        try {
                            sendLog("request_otp_again", indirect_object_property, "otp_reset")
                        } catch (e: Exception) {
                        }
                        viewModel.requestForgotOtp(phone, otpType)
                    }
                }
            }
        })

        //Tracking nút gửi lại mã otp
        binding.btnSendOTPType.setOnClickListener(object : View.OnClickListener {
            // Flips otpType and indirect_object_property together before resending. For example,
            // "sms" with "otp_sms" becomes "voice" with "otp_calling", and the next tap switches
            // them back.
            override fun onClick(v: View?) {
                if (!isSendOtpType) {
                    isSendOtpType = true
                    if (otpType == "sms") {
                        otpType = "voice"
                        indirect_object_property = "otp_calling"
                    } else {
                        otpType = "sms"
                        indirect_object_property = "otp_sms"
                    }
                    if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER) {
                        Timber.i(fromScreen)
                        sendLog("request_otp_again", indirect_object_property, "otp_register")
                        viewModel.requestOtp(phone, otpType)
                    } else {
                        viewModel.requestForgotOtp(phone, otpType)
                    }
                }
            }
        })

        // Click de thay doi so dien thoai
        binding.btnChangePhone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clickChangePhone()
            }
        })

        // Starts with an empty field, so the length check below fires only on input from this
        // visit.
        binding.etOTP.text?.clear()

        object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                HomeActivity.trackingManager = TrackingManager(context)
                isCheckOtp = true
                if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER) {
                    if (socialArg.hashMap.isEmpty()) {
                        viewModel.checkOtp(phone, enteredText)
                        Timber.i("otp: " + otpType)
                    } else {
                        socialArg.hashMap["code"] = enteredText
                        socialArg.hashMap["phone"] = phone
                        registerSocial()
                    }
                } else {
                    viewModel.checkForgotOtp(phone, enteredText)
                }
                return true

            }
        }

        binding.etOTP.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires when characters were just added and the length reaches 4, so typing the
                // last digit or pasting a whole code triggers a check; deleting back to 4 does not.
                if (s?.length == 4 && count > 0) {
                    // With no network, nothing is sent and the typed code stays in the field.
                    // Otherwise isCheckOtp is set before the request, so the result observers
                    // accept the answer.
                    if (Utilities.isNetworkAvailable(context)) {
                        HomeActivity.trackingManager = TrackingManager(context)
                        isCheckOtp = true
                        if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER) {
                            if (socialArg.hashMap.isEmpty()) {
                                viewModel.checkOtp(phone, binding.etOTP.text.toString())
                                Timber.i("otp: " + otpType)
                            } else {
                                // The social map gains the code and phone before registerSocial
                                // sends it, so the result comes through codeRegisterPhoneSocial
                                // rather than responseCheckOTP.
                                socialArg.hashMap["code"] = binding.etOTP.text.toString()
                                socialArg.hashMap["phone"] = phone
                                registerSocial()
                            }
                        } else {
                            viewModel.checkForgotOtp(phone, binding.etOTP.text.toString())
                        }
                    } else {
                        toast(getString(R.string.lost_internet_connection_please_check_again))
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        viewModel.responseOtp.observe(viewLifecycleOwner, object : Observer<VerifyPhone> {
            // A non-empty message means the code was sent; it moves to STEP_GET_OTP, which starts
            // a fresh countdown. An empty message shows errorOtp.message. If errorOtp.ttlResend is
            // positive, for example 30, input is re-enabled and a 30000 ms countdown starts. In
            // both cases isSendOtpType is cleared so another request can go out.
            override fun onChanged(value: VerifyPhone) {
                if (isSendOtpType) {
                    if (value.message.isNotEmpty()) {
                        Timber.d(value.message)
                        initStep(STEP_GET_OTP)
                    } else {
                        hideKeyboard(requireActivity())
                        Snackbar.make(binding.root, viewModel.errorOtp.message, Snackbar.LENGTH_LONG).show()
                        if (viewModel.errorOtp.ttlResend > 0) {
                            binding.etOTP.isEnabled = true
                            binding.btnLogin.visibility = View.VISIBLE
                            binding.llBottomButton.visibility = View.VISIBLE
                            try {
                                startCountDown(viewModel.errorOtp.ttlResend.toLong())
                            } catch (e: Exception) {
                            }
                            timer?.start()
                        }
                    }
                    isSendOtpType = false
                }
                // Progress is hidden on every emission, including ones that arrive while no
                // request is pending.
                binding.btnLogin.showProgress(View.GONE)
            }
        })
        viewModel.responseCheckOTP.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(value: String) {
                // The channel label is saved before the isCheckOtp test, so it is written on every
                // emission. The recovery branch reads it back for its tracking event.
                SFUtils(context).putString("typeOTP", indirect_object_property)
                if (isCheckOtp) {
                    // A blank result counts as a failed check; value is assumed non-null here.
                    if (value!!.trim().isNotEmpty()) {
                        HomeActivity.trackingManager = TrackingManager(context)
                        HomeActivity.trackingManager?.sendLogOnBoard("register", "splash", "click", "button", "submit_otp", phone, "success", "otp", indirect_object_property)
                        // A successful register check goes on to the password screen. A successful
                        // recovery check sets Back_otp_forgot_status true on the previous entry
                        // and pops back to it.
                        if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER) {
                            SessionManager.getInstance().sessionTutorialLobby = true
                            navigateToSignInUpPasswordFragment()
                        } else if (typeFlow == SignInUpPhoneNumberFragment.STATUS_FORGOT) {
                            // The logged outcome depends on whether errorCheckOtp is non-empty,
                            // but both branches return to the previous screen.
                            if (viewModel.errorCheckOtp.isNotEmpty()) {
                                HomeActivity.trackingManager = TrackingManager(context)
                                HomeActivity.trackingManager?.sendLogOnBoard("login", "splash", "click", "button", "submit_otp_forgot", phone, "fail", "otp", SFUtils(context).getString("typeOTP"))
                            } else {
                                HomeActivity.trackingManager = TrackingManager(context)
                                HomeActivity.trackingManager?.sendLogOnBoard("login", "splash", "click", "button", "submit_otp_forgot", phone, "success", "otp", SFUtils(context).getString("typeOTP"))
                            }
                            findNavController().previousBackStackEntry?.savedStateHandle?.set("Back_otp_forgot_status", true)
                            findNavController().popBackStack()
                        }
                    } else {
                        // A blank result logs a failure and shows errorCheckOtp in a snackbar.
                        HomeActivity.trackingManager = TrackingManager(context)
                        HomeActivity.trackingManager?.sendLogOnBoard("register", "splash", "click", "button", "submit_otp", phone, "fail", "otp", indirect_object_property)
                        hideKeyboard(requireActivity())
                        Snackbar.make(binding.root, viewModel.errorCheckOtp, Snackbar.LENGTH_LONG).show()
                    }
                    // The field is cleared after every handled check, success or failure, so the
                    // next four digits start a new check. isCheckOtp is then reset.
                    binding.etOTP.setText("")
                    binding.etOTP.clearComposingText()
                    isCheckOtp = false
                }
            }
        })

        socialviewModel.codeRegisterPhoneSocial.observe(viewLifecycleOwner, object : Observer<Int> {
            // Handles the social registration status only while a check is pending. Status 400
            // clears the field and shows the text from messengeRegisterPhone. Any other status
            // saves the token through SignViewModel and proceeds to the password screen.
            override fun onChanged(value: Int) {
                if (isCheckOtp) {
                    if (value != null && value == 400) {
                        binding.etOTP.setText("")
                        binding.etOTP.clearComposingText()
                        hideKeyboard(requireActivity())
                        socialviewModel.messengeRegisterPhone.observe(viewLifecycleOwner, object : Observer<String> {
                            override fun onChanged(value: String) {
                                Snackbar.make(binding.root, value, Snackbar.LENGTH_LONG).show()
                            }
                        })
                    } else {
                        socialviewModel.saveToken(requireContext())
                        if (registerNewPhoneNumberSocial) {
                            SessionManager.getInstance().sessionTutorialLobby = true
                        }
                        navigateToSignInUpPasswordFragment()
                    }
                    isCheckOtp = false
                }
            }
        })

        return binding.root
    }

    /**
     * Sets Back_ChangePhone true so the previous screen knows the user returned to edit the
     * number. Registration pops one entry; recovery pops back to signInUpPhoneNumberFragment and
     * keeps that destination on the stack.
     */
    fun clickChangePhone() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("Back_ChangePhone", true)
        if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER)
            findNavController().popBackStack()
        else if (typeFlow == SignInUpPhoneNumberFragment.STATUS_FORGOT) {
            findNavController().popBackStack(R.id.signInUpPhoneNumberFragment, false)
        }
    }

    /**
     * Creates a new TrackingManager on each call and stores it in HomeActivity.trackingManager
     * before logging. The parameter named indirect_object_property hides the field of that name,
     * so sendLog("request_otp", "otp_sms", "otp_register") logs "otp_sms" in the last slot and
     * "otp_register" in the outcome slot.
     */
    private fun sendLog(direct_object_id: String, indirect_object_property: String, indirect_object_type: String) {
        Timber.i("otp: " + indirect_object_property)
        HomeActivity.trackingManager = TrackingManager(context)
        HomeActivity.trackingManager?.sendLogOnBoard("register", "splash", "click", "button", "$direct_object_id", phone, "$indirect_object_type", "otp", "$indirect_object_property")
    }

    // Click showDialog
    private fun showDialogConfirm() {
        // Dismisses any earlier dialog, so only one is shown at a time.
        dialogConfirm?.dismiss()
        hideKeyboard(activity)
        // The dialog mirrors the screen. Confirm requests a voice code and send-via-SMS requests
        // an SMS code, both through the isSendOtpType gate; change-phone reuses clickChangePhone.
        dialogConfirm = ConfirmAccountVerificationDialog.newInstance(phone, object : ConfirmAccountVerificationDialog.EventDialog {
            override fun onClickConfirm() {
                sendLog("otp_calling", fromScreen, "")
                if (!isSendOtpType) {
                    isSendOtpType = true
                    otpType = "voice"
                    if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER) {
                        viewModel.requestOtp(phone, otpType)
                    } else {
                        viewModel.requestForgotOtp(phone, otpType)
                    }
                    binding.btnSendOTPType.setText(R.string.call_sms_otp_type2)
                }
            }

            override fun onClickChangePhone() {
                clickChangePhone()
            }

            override fun onClickSendViaSMS() {
                sendLog("request_otp", "otp_sms", "otp_register")
                if (!isSendOtpType) {
                    isSendOtpType = true
                    otpType = "sms"
                    if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER) {
                        viewModel.requestOtp(phone, otpType)
                    } else {
                        viewModel.requestForgotOtp(phone, otpType)
                    }
                    binding.btnSendOTPType.setText(R.string.call_voice_otp_type)
                }
            }
        })
        dialogConfirm?.show(childFragmentManager)
    }


    //Hàm dùng để set và quan lí trạng thái form Phone (STEP)
    private fun initStep(step: Int) {
        // STEP_START hides the resend controls and disables input until a channel is picked.
        // STEP_GET_OTP follows a successful request: it shows input and the resend row, labels the
        // toggle with the other channel, and starts a countdown from countDownTime.
        this.mStep = step
        when (step) {
            STEP_START -> {
                binding.btnLogin.visibility = View.GONE
                showDialogConfirm()
                binding.llBottomButton.visibility = View.GONE

                binding.etOTP.isEnabled = false

            }

            STEP_GET_OTP -> {
                binding.btnLogin.visibility = View.VISIBLE
                binding.rlIntroOtp.visibility = View.GONE
                binding.llBottomButton.visibility = View.VISIBLE


                binding.etOTP.isEnabled = true

                if (otpType == "voice") {
                    binding.btnSendOTPType.setText(R.string.call_sms_otp_type2)
                } else {
                    binding.btnSendOTPType.setText(R.string.call_voice_otp_type)
                }
                // Raises the keyboard on the code field, so the user can type the code as soon as
                // it is sent.
                showKeyboard(binding.etOTP)
                try {
                    startCountDown(countDownTime)
                    timer?.start()
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun navigateToSignInUpPasswordFragment() {
        // Passes the phone, social flag, flow type, social parameters and source screen on, with
        // an empty string as the last argument.
        findNavController().navigate(
                SignInUpOTPFragmentDirections.actionSignInUpOTPFragmentToSignInUpPasswordFragment(
                        phone, registerNewPhoneNumberSocial, typeFlow, socialArg, fromScreen, ""
                )
        )
    }

    /**
     * Sends the social map, which already holds "code" and "phone", together with the stored
     * token; the answer arrives through codeRegisterPhoneSocial.
     */
    private fun registerSocial() {
        val params = socialArg.hashMap
        val xfilmToken = AccountManager.getXFilmToken(context)
        socialviewModel.registerPhoneSocial(params, xfilmToken)
    }

    /**
     * Cancels the running timer and builds a new one of mtimer seconds with one-second ticks,
     * without starting it. Ticks lock the main button and dim the toggle; onFinish restores both.
     */
    fun startCountDown(mtimer: Long) {
        timer?.cancel()
        timer = object : GlaCountDownTimer(mtimer * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so 59500 ms left shows 59 and the last tick can show 0.
                val time = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                if (otpType == "sms") {
                    binding.btnLogin.setText(getString(R.string.onboard_input_sms_otp_call) + " (${time} giây)")
                } else {
                    binding.btnLogin.setText(getString(R.string.onboard_input_otp_call) + " (${time} giây)")
                }
                // The guards change the button and toggle state only on the first tick, not on
                // every one after it.
                if (binding.btnLogin.isEnable) {
                    binding.btnLogin.setBtnEnableMain(false)
                }

                // if button enabled, then disable it and change text alpha
                if (binding.btnSendOTPType.isEnabled) {
                    binding.btnSendOTPType.isEnabled = false
                    binding.btnSendOTPType.isClickable = false
                    binding.btnSendOTPType.alpha = 0.5f
                }
            }

            //Run when countdowntimer is finish
            override fun onFinish() {
                // The label loses its seconds suffix and names the channel that a resend will use.
                if (otpType == "sms") {
                    binding.btnLogin.setText(getString(R.string.onboard_input_sms_otp_call))
                } else {
                    binding.btnLogin.setText(getString(R.string.onboard_input_otp_call))
                }
                binding.btnLogin.setBtnEnableMain(true)

                binding.btnSendOTPType.isEnabled = true
                binding.btnSendOTPType.isClickable = true
                binding.btnSendOTPType.alpha = 1f
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the last timer, so no ticks touch the binding once the fragment is destroyed.
        timer?.cancel()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        /**
         * The two form states handled by initStep: choosing a channel, then entering the code.
         */
        private const val STEP_START = 0
        private const val STEP_GET_OTP = 1
    }
}
