/*
 * Drives the OTP step of restoring an account: on first entry it posts a restore request with no
 * OTP, then posts again with the code once four characters are typed. One
 * PostAccountRestoreAccountVM observer handles every reply. Status 1 saves tokens and navigates
 * on; other replies and errors may start the resend countdown from ttlResend, show an error, lock
 * input or navigate away. The remaining resend seconds and the lock flag live in
 * savedStateViewModel, written in onStop and read in checkSaveStateData, so a recreated fragment
 * resumes the countdown instead of requesting a new code.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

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
import java.util.concurrent.TimeUnit
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataRestoreAccountPostAPI
import vn.zennorex.app.app_new.ui.dialog.ConfirmAccountVerifyDialog
import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountRestoreAccountVM
import vn.zennorex.app.app_new.utils.AppConstants
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.utils.enableView
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.databinding.FragmentOtpRestoreAccountBinding
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.utils.hideKeyboard

class OTPRestoreAccountFragment :
    BaseFragment<FragmentOtpRestoreAccountBinding>() {

    private val imeInsetsViewModel by activityViewModels<IMEInsetsViewModel>()
    private val postAccountRestoreAccountVM by viewModel<PostAccountRestoreAccountVM>()

    private var confirmAccountVerifyDialog : ConfirmAccountVerifyDialog? = null

    private val args: OTPRestoreAccountFragmentArgs by navArgs()
    private var countDownResendOTP: GlaCountDownTimer? = null
    /**
     * Seconds left on the resend countdown; -1 means no countdown has started, which
     * checkSaveStateData reads as "request a code now".
     */
    private var currentTimer: Long = -1L
    private val keyCurrentTimer = "CurrentTimer"
    private val keyLockOTP = "LockOTP"
    private val keyShowConfirmAccountVerify = "ShowConfirmAccountVerify"

    private var messageConfirmDialog: MessageConfirmDialog? = null

    /**
     * Views and the OTP watcher are set up before checkSaveStateData, which may call the API or
     * start the countdown right away, and both of those update btnResendOTP.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        checkSaveStateData()
    }

    private fun checkSaveStateData() {
        val isLockOTP = savedStateViewModel.getData<Boolean>(keyLockOTP) ?: false
        val currentTimer = savedStateViewModel.getData<Long>(keyCurrentTimer) ?: -1L
        // Three outcomes: locked shows only the plain resend label; a saved -1 sends the first
        // code request; any other saved value restarts the countdown with that many seconds. A
        // saved 0 means the earlier countdown ended, so no request is sent and the timer restarts
        // with zero length.
        if (!isLockOTP) if (currentTimer == -1L) callApiRestoreAccount() else startCountDownResendOTP(countDownMillis = currentTimer)
        else {
            binding.btnResendOTP.setTextButton(getString(R.string.onboard_input_sms_otp_call))
        }
    }

    private fun init() {
        SoftInputUtils.softInputVisible(requireActivity())
        initTitleScreen()
        initEventEditTextOTP()
        // Resend stays disabled until a countdown finishes or an error arrives without ttlResend.
        binding.btnResendOTP.disableButton()
    }


    private fun initEventEditTextOTP() {

        binding.etOTP.addTextChange({ editable, start, before, count ->
            binding.tvError.text = ""
            // Submits only when the text reaches length 4 and count is 1, for example when the
            // fourth digit is typed; every change first clears the old error text.
            if (editable?.length == 4 && count == 1) {
                requireContext().checkNetwork({
                    SoftInputUtils.hideKeyboardFrom(requireContext(), binding.etOTP)
                    callApiRestoreAccount(binding.etOTP.text.toString())
                }, {
                    // With no network the typed code is wiped, so the user re-enters all four
                    // characters.
                    clearOTPText()
                })
            }
        })

    }

    private fun initTitleScreen() {
        val prefixMessage = getString(R.string.onboard_input_otp_sub2)
        // The phone shown falls back to phoneSocial when phoneParam is empty, but the request body
        // always sends phoneParam.
        val message: String = if (args.phoneParam.isNotEmpty()) {
            prefixMessage + "\n" + args.phoneParam.formatPhoneNumber()
        } else {
            prefixMessage + "\n" + args.phoneSocial.formatPhoneNumber()
        }

        val spannable = SpannableStringBuilder()
        spannable.append(message)
        val privacyClick: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = ContextCompat.getColor(context!!, R.color.white)
                FontUtils.applyBold(context, textPaint)
                textPaint.isUnderlineText = false
            }

            override fun onClick(view: View) {}
        }
        // The span runs from prefixMessage.length to the end, so it covers the "\n" and the
        // formatted phone. With a 20-character prefix it styles from index 20 onward, drawing the
        // phone bold, white and without underline. Its onClick does nothing.
        spannable.setSpan(
            privacyClick, prefixMessage.length, message.length, 0
        )
        binding.tvSubTitle.text = spannable
        requireActivity().hideKeyboard()
    }

    override fun initObserver() {
        super.initObserver()

        imeInsetsViewModel.observe(viewLifecycleOwner) { imeHeight ->

            binding.layoutRoot.apply {
                // Bottom padding follows the IME height, so the content sits above the keyboard.
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    imeHeight
                )
            }
        }

        postAccountRestoreAccountVM.observe(
            viewLifecycleOwner, onShowLoading = {
                binding.btnResendOTP.showLoading()
            }, onComplete = {
                binding.btnResendOTP.hideLoading()
            }, onSuccess = { model, headers, _ ->
                if (model.status == 1) {
                    // The three tokens are read from the response headers, and only when status is
                    // 1.
                    saveXFimAToken(headers, true)
                    saveXFimGToken(headers, true)
                    saveXFimRToken(headers, true)
                    ToastUtils.showToast(
                        requireContext(),
                        "Khôi phục tài khoản thành công",
                        ToastUtils.Type.Success,
                        true
                    )
                    AppDelegate.OTPRestoreAccount.navigateToLoginSuccess(navController, args)
                } else {
                    // A non-success reply with ttlResend greater than 0 restarts the countdown and
                    // reopens the keyboard for another try.
                    if (model.ttlResend > 0) {
                        SoftInputUtils.showKeyboard(binding.etOTP)
                        startCountDownResendOTP(countDownMillis = model.ttlResend.toLong())
                    }
                    // Undoes callApiRestoreAccount's swap of the resend button for the progress
                    // bar after an OTP submit.
                    binding.btnResendOTP.visible()
                    binding.prbLoading.gone()
                }
            }, onError = { httpCode, code, errModel ->
                clearOTPText()
                binding.btnResendOTP.visible()
                binding.prbLoading.gone()

                when (errModel.errorCode) {
                    // Error code 1059 stores the lock flag, so even after recreation
                    // checkSaveStateData sends no new request. OTP input is disabled and the only
                    // way out is the dialog's close action.
                    1059 -> {
                        savedStateViewModel.setDataObject(keyLockOTP, true)
                        binding.etOTP.enableView(false)
                        hideKeyboard()
                        showMessageConfirmDialog(errModel.message)
                    }
                    // The account-deleted code leaves this screen for the not-found destination,
                    // passing the same args.
                    AppConstants.CodeAPI.CodeAccountDeleted -> {
                        AppDelegate.OTPRestoreAccount.navigateToAccountNotFound(
                            navController, args
                        )
                    }
                    else -> {
                        // If the error carries a resend wait, the countdown is shown instead of
                        // the error text; without one, resend is enabled.
                        if (errModel.ttlResend > 0) {
                            SoftInputUtils.showKeyboard(binding.etOTP)
                            startCountDownResendOTP(countDownMillis = errModel.ttlResend.toLong())
                        } else {
                            binding.tvError.text = errModel.message
                            binding.btnResendOTP.enableButton()
                        }
                    }
                }
            })
    }

    private fun showMessageConfirmDialog(message: String) {
        messageConfirmDialog?.dismiss()
        // Any dialog already showing is dismissed first, so two never stack. Closing the new one
        // pops this fragment off the back stack.
        messageConfirmDialog = MessageConfirmDialog.newInstance(message = message , listener = object : MessageConfirmDialog.EventDialog {
            override fun onClickClose() {
                navController.popBackStack()
            }
        }).apply { show(childFragmentManager) }
    }

    /**
     * The text watcher fires on this reset too, but at length 0 it only clears tvError.
     */
    fun clearOTPText(){
        binding.etOTP.setText("")
        binding.etOTP.clearComposingText()
    }

    private fun initListenerViews() {
        setListenerViews(binding.layoutMain) {
            if (it == R.id.layoutMain) {
                SoftInputUtils.hideKeyboardFrom(requireContext(), binding.etOTP)
            }
        }

        binding.btnResendOTP.setOnClickButton {
            // Resend posts with an empty otp, which asks for a new code instead of checking one.
            requireContext().checkNetwork({ callApiRestoreAccount() })
        }
    }


    fun callApiRestoreAccount(otp: String = "") {
        // Only a submit with a real code swaps the resend button for the progress bar; code
        // requests keep the button and use its own loading state from the observer.
        if (otp.isNotEmpty()) {
            binding.btnResendOTP.gone()
            binding.prbLoading.visible()
        }
        // Lấy ra data social argument
        val mapSocialData = args.socialArg.hashMap
        // A key missing from the social argument map becomes an empty string before checkNull.
        val token = if (mapSocialData.containsKey("token")) mapSocialData["token"] else ""
        val type = if (mapSocialData.containsKey("type")) mapSocialData["type"] else ""

        val dataBody = DataRestoreAccountPostAPI()
        dataBody.phone = args.phoneParam
        dataBody.token = checkNull(token)
        dataBody.type = checkNull(type)
        dataBody.otp = otp
        postAccountRestoreAccountVM.callAPI(dataBody)
    }

    private fun startCountDownResendOTP(countDownMillis: Long) {
        countDownResendOTP?.cancel()
        currentTimer = countDownMillis
        // The argument is treated as seconds: a ttlResend of 60 gives a 60000 ms timer ticking
        // every 1000 ms. Any earlier timer is cancelled first, so only one updates the button.
        countDownResendOTP = object : GlaCountDownTimer(
            countDownMillis * 1000L, 1000L
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so 59400 ms left shows and saves 59.
                val time = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                currentTimer = time
                binding.btnResendOTP.setTextButton(
                    getString(R.string.onboard_input_sms_otp_call) + " ($time giây)"
                )
                binding.btnResendOTP.disableButton()
            }

            override fun onFinish() {
                // Zero, not -1, records that the countdown ended, which keeps checkSaveStateData
                // from sending a fresh request on recreation.
                currentTimer = 0L
                binding.btnResendOTP.setTextButton(getString(R.string.onboard_input_sms_otp_call))
                binding.btnResendOTP.enableButton()
            }
        }.apply { start() }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOtpRestoreAccountBinding
        get() = { layoutInflater, viewGroup, b ->
            FragmentOtpRestoreAccountBinding.inflate(
                layoutInflater,
                viewGroup,
                b
            )
        }

    override fun disableBackPress(): Boolean = true

    override fun onStop() {
        super.onStop()
        // Persists the seconds left so checkSaveStateData can resume the countdown when the
        // fragment is rebuilt.
        savedStateViewModel.setDataObject(keyCurrentTimer, currentTimer)
        savedStateViewModel.setDataObject(keyShowConfirmAccountVerify, confirmAccountVerifyDialog?.isVisible ?: false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the timer's callbacks from touching btnResendOTP after the
        // fragment is destroyed.
        countDownResendOTP?.cancel()
    }
}
