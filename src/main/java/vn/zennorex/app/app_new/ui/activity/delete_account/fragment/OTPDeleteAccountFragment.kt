/*
 * Runs the OTP step of account deletion. On first show it asks the server for a code by calling
 * the delete-account API with an empty OTP, then sends the typed code once four characters are
 * entered. A response with status 2 starts local cleanup and a device-configuration request. Both
 * outcomes of that request log out and navigate to the finish screen with the waiting days. Other
 * responses and errors restart a resend countdown from the server's delay, lock input on error
 * 1059, or show the message and enable resend. The remaining seconds and the lock flag go through
 * savedStateViewModel, so a recreated view resumes its state instead of asking for a new code.
 */
package vn.zennorex.app.app_new.ui.activity.delete_account.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataConfigurePostAPI
import vn.zennorex.app.app_new.model.data_api.DataDeleteAccountPostAPI
import vn.zennorex.app.app_new.pref.SessionBiometric
import vn.zennorex.app.app_new.ui.dialog.ConfirmAccountVerifyDialog
import vn.zennorex.app.app_new.ui.dialog.MessageConfirmDialog
import vn.zennorex.app.app_new.ui.view_model.account.GetConfigureVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountDeleteAccountVM
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.enableView
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.databinding.FragmentOtpDeleteAccountBinding
import vn.zennorex.app.lite.offline.OfflineDB
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.GlaCountDownTimer
import vn.zennorex.app.utils.hideKeyboard
import com.branovex.sdk.downloader.Download
import java.util.concurrent.TimeUnit

class OTPDeleteAccountFragment : BaseFragment<FragmentOtpDeleteAccountBinding>() {

    private val postAccountDeleteAccountVM by viewModel<PostAccountDeleteAccountVM>()
    private val getConfigureVM by viewModel<GetConfigureVM>()

    private val args: OTPDeleteAccountFragmentArgs by navArgs()

    private var countDownResendOTP: GlaCountDownTimer? = null

    private var messageConfirmDialog: MessageConfirmDialog? = null

    private var confirmAccountVerifyDialog: ConfirmAccountVerifyDialog? = null

    /**
     * The default of 14 is replaced by response.ttl just before doLogoutAccount runs, so it
     * reaches navigation only if nothing overwrote it.
     */
    private var numberOfDaysWaitingDelete = 14
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOtpDeleteAccountBinding
        get() = FragmentOtpDeleteAccountBinding::inflate

    /**
     * Order matters: init disables resend before checkSaveStateData may start a countdown or call
     * the API.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        checkSaveStateData()
    }

    /**
     * With nothing saved, locked is false and the timer is -1, so a new OTP is requested. A saved
     * timer of 37 restarts the countdown at 37 seconds without a request. A saved lock only resets
     * the resend label and leaves the button disabled.
     */
    private fun checkSaveStateData() {
        val isLocked = savedStateViewModel.getData(keyLockOTP) as Boolean? ?: false
        val savedTimer = savedStateViewModel.getData(keyCurrentTimer) as Long? ?: -1L
        if (!isLocked) {
            if (savedTimer == -1L) {
                callApiDeleteAccount()
            } else {
                startCountDownResendOTP(savedTimer)
            }
        } else {
            binding.btnResendOTP.setTextButton(getString(R.string.onboard_input_sms_otp_call))
        }
    }

    private fun init() {
        SoftInputUtils.softInputVisible(requireActivity())
        initTitleScreen()
        initEventEditTextOTP()
        // Resend stays disabled until a countdown finishes or a request fails with no resend delay.
        binding.btnResendOTP.disableButton()
    }

    private fun initEventEditTextOTP() {
        // count == 1 means a single character was added in this change. Typing the fourth digit
        // submits, but pasting four digits (count 4) or clearing the field does not. Any change
        // also clears the previous error text.
        binding.etOTP.addTextChange(onTextChanged = { s, _, _, count ->
            binding.tvError.text = ""
            if (s?.length == 4 && count == 1) {
                requireContext().checkNetwork {
                    SoftInputUtils.hideKeyboardFrom(requireContext(), binding.etOTP)
                    callApiDeleteAccount(binding.etOTP.text.toString())
                }
            }
        })
    }

    /**
     * The subtitle is the label, a newline, then the formatted phone. The span runs from
     * strOTPDear.length, which is the newline, to the end, so only the phone part is styled.
     */
    private fun initTitleScreen() {
        val strOTPDear = getString(R.string.onboard_input_otp_sub2)
        val strNumberPhoneInput =
            strOTPDear + "\n" + args.phoneParam.formatPhoneNumber()

        val spannable = SpannableStringBuilder()
        spannable.append(strNumberPhoneInput)

        spannable.setSpan(
            object : ClickableSpan() {
                // The span is used only for styling: white, bold, no underline. Its onClick does
                // nothing.
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = (ContextCompat.getColor(this@OTPDeleteAccountFragment.context!!, R.color.white))
                    FontUtils.applyBold(this@OTPDeleteAccountFragment.context, textPaint)
                    textPaint.isUnderlineText = false
                }

                override fun onClick(textView: View) {}
            },
            strOTPDear.length, strNumberPhoneInput.length, 0
        )


        binding.tvSubTitle.setText(spannable)

        hideKeyboard(requireActivity())
    }

    override fun initObserver() {
        super.initObserver()

        // The first two callbacks toggle the resend button's own loading state around every
        // request, including resends with an empty OTP.
        postAccountDeleteAccountVM.observe(viewLifecycleOwner, {
            binding.btnResendOTP.showLoading()
        }, {
            binding.btnResendOTP.hideLoading()
        }, { response, _, _ ->
            if (response.status == 2) {
                // Status 2 takes the completion path. ttl is kept for the finish screen before
                // cleanup and logout start.
                numberOfDaysWaitingDelete = response.ttl
                doLogoutAccount()
            } else {
                // With no positive ttlResend, no countdown starts and resend stays in whatever
                // enabled state it already had.
                if (response.ttlResend > 0) {
                    SoftInputUtils.showKeyboard(binding.etOTP)
                    startCountDownResendOTP(response.ttlResend.toLong())
                }

                // Restores the button and hides the progress bar that callApiDeleteAccount swapped
                // in when it sent a typed code.
                binding.btnResendOTP.visible()
                binding.prbLoading.gone()
            }
        }, { errorCode, errorBody, errorData ->
            clearOTPText()
            binding.btnResendOTP.visible()
            binding.prbLoading.gone()
            // 1059: OTP input is locked
            if (errorData.errorCode == 1059) {
                // The lock is saved so that a recreated view shows the locked state instead of
                // requesting a new code.
                savedStateViewModel.setDataObject(keyLockOTP, true)
                binding.etOTP.enableView(false)
                hideKeyboard()
                // Closing this dialog pops the back stack, so a locked user leaves the OTP screen.
                showMessageConfirmDialog(errorData.message)
            } else {
                // Errors with a cooldown restart the timer and show no message. Only errors
                // without one show text under the input, and they enable resend.
                if (errorData.ttlResend > 0) {
                    SoftInputUtils.showKeyboard(binding.etOTP)
                    startCountDownResendOTP(errorData.ttlResend.toLong())
                } else {
                    binding.tvError.text = errorData.message
                    binding.btnResendOTP.enableButton()
                }
            }
        })

        // This only fires after doLogoutAccount requests the configuration. Success also stores
        // the token headers from listHeader before navigating; an error navigates without them.
        getConfigureVM.observe(viewLifecycleOwner, onSuccess = { _, listHeader, _ ->
            sfUtils.logout()
            saveXFimRToken(listHeader)
            saveXFimGToken(listHeader)
            AppDelegate.OTPDeleteAccount.navigateToFinishDeleteAccount(
                navController, numberOfDaysWaitingDelete
            )
        }, onError = { _, _, _ ->
            sfUtils.logout()
            AppDelegate.OTPDeleteAccount.navigateToFinishDeleteAccount(
                navController, numberOfDaysWaitingDelete
            )
        })
    }

    private fun showMessageConfirmDialog(content: String) {
        // Any earlier dialog is dismissed first, so repeated lock errors never stack dialogs.
        messageConfirmDialog?.dismiss()
        messageConfirmDialog =
            MessageConfirmDialog.newInstance(content, listener = object : MessageConfirmDialog.EventDialog {
                override fun onClickClose() {
                    navController.popBackStack()
                }

            })
        messageConfirmDialog?.show(childFragmentManager)
    }

    private fun clearOTPText() {
        // Setting empty text fires the watcher with count 0, so clearing never submits a request.
        binding.etOTP.setText("")
        binding.etOTP.clearComposingText()
    }

    private fun initListenerViews() {
        val listViews = arrayOf<View>(binding.imgBack, binding.layoutMain)
        setListenerViews(listViews) {
            when (it) {
                R.id.imgBack -> {
                    navController.popBackStack()
                }

                R.id.layoutMain -> {
                    SoftInputUtils.hideKeyboardFrom(requireContext(), binding.etOTP)
                }
            }
        }

        // Resend calls with an empty OTP, so the button stays visible and shows its own loading
        // instead of the progress bar.
        binding.btnResendOTP.setOnClickButton {
            requireContext().checkNetwork {
                callApiDeleteAccount()
            }
        }

    }

    /**
     * An empty OTP asks the server to send a code. A non-empty one submits the code and swaps the
     * resend button for the progress bar until the observer swaps them back.
     */
    private fun callApiDeleteAccount(otp: String = "") {
        if (otp.isNotEmpty()) {
            binding.btnResendOTP.gone()
            binding.prbLoading.visible()
        }
        // The request carries only the otp field. The phone shown in the subtitle is not sent
        // here.
        val api = DataDeleteAccountPostAPI()
        api.otp = otp

        postAccountDeleteAccountVM.callAPI(api)
    }

    private fun callApiGetConfigDevice() {
        val data = DataConfigurePostAPI()
        data.options = DeviceInfo.getConfigDevice(requireActivity())
        getConfigureVM.callAPI(data)
    }

    private fun startCountDownResendOTP(countDown: Long) {
        // Cancelling first keeps a single timer driving the button when a new ttlResend arrives
        // mid-countdown.
        countDownResendOTP?.cancel()
        currentTimer = countDown
        // The delay is given in seconds and converted to milliseconds with one-second ticks; for
        // example 60 becomes 60000 ms.
        countDownResendOTP = object : GlaCountDownTimer(countDown * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so 59999 ms remaining shows as 59.
                val timeSecond = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                // currentTimer mirrors the remaining seconds so onStop can save them for
                // checkSaveStateData.
                currentTimer = timeSecond
                binding.btnResendOTP.setTextButton(getString(R.string.onboard_input_sms_otp_call) + " (${timeSecond} giây)")
                binding.btnResendOTP.disableButton()
            }

            override fun onFinish() {
                // 0 marks a finished countdown, unlike -1, which means none has started.
                currentTimer = 0L
                binding.btnResendOTP.setTextButton(getString(R.string.onboard_input_sms_otp_call))
                binding.btnResendOTP.enableButton()
            }
        }.apply {
            start()
        }
    }

    private fun doLogoutAccount() {
        try {
            // Biometric revocation is checked for the phone stored in AccountManager before the
            // local data is removed.
            SessionBiometric.getInstance().checkRevokeBiometric(AccountManager.getPhone(requireContext()))
            val db = OfflineDB(context)
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // If reading the binder throws, downloads becomes null and the loop below is
                    // skipped.
                    val downloads = try {
                        HomeActivity.downloadServiceBinder?.downloads
                    } catch (e: Exception) {
                        null
                    }
                    // Remove every download that is not in state 3
                    (downloads as? List<Download>)?.forEach {
                        // Each matching id is removed from the download service and through both
                        // OfflineDB deletions.
                        if (it.state != 3) {
                            HomeActivity.downloadServiceBinder?.deleteDownload(it.id)
                            db.deleteMovie(it.id)
                            db.deleteAndCheckMovie(it.id)
                        }
                    }
                }
            }
            // This is issued right after launch returns, without waiting for the download cleanup
            // in the coroutine to finish.
            callApiGetConfigDevice()
        } catch (e: Exception) {

        }
    }

    override fun onStop() {
        super.onStop()
        // currentTimer is -1 if no countdown ever started. On restore that value makes
        // checkSaveStateData request a fresh OTP.
        savedStateViewModel.setDataObject(keyCurrentTimer, currentTimer)
        savedStateViewModel.setDataObject(keyShowConfirmAccountVerify, confirmAccountVerifyDialog?.isVisible == true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks and onFinish from updating the button after the fragment is
        // destroyed.
        countDownResendOTP?.cancel()
    }

    override fun disableBackPress(): Boolean {
        return true
    }

    /**
     * -1 means no countdown yet, 0 means it finished, and any other value is the seconds
     * remaining.
     */
    private var currentTimer = -1L
    private val keyCurrentTimer = "CurrentTimer"
    private val keyLockOTP = "LockOTP"
    private val keyShowConfirmAccountVerify = "ShowConfirmAccountVerify"

}
