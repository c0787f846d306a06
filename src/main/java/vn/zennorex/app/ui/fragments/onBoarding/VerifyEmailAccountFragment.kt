/*
 * Lets a user confirm an email address by typing a four-character code sent to it, with a timed
 * button for asking for another code. The email, the starting wait and the source screen come from
 * navigation arguments. initValue binds the views, attaches observers to two view models, wires
 * the buttons and starts the countdown, in that order. Typing the fourth character posts the code
 * through postAccountEmailRegisterVM, and success opens a subscription dialog that can lead to the
 * login-success screen. The resend button posts the email through postAccountEmailVerifyVM, whose
 * success restarts the countdown that disables and relabels the button until it ends.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.activity.login_register.fragment.VerifyEmailAccountFragmentArgs
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.utils.showKeyboard
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataAccountEmailRegisterPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountEmailVerifyPostAPI
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountEmailRegisterVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountEmailVerifyVM
import vn.zennorex.app.app_new.utils.addSubTitle
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentVerifyEmailAccountBinding
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.models.ActionData
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.GlaCountDownTimer

class VerifyEmailAccountFragment : BaseFragment<FragmentVerifyEmailAccountBinding>(), View.OnClickListener {
    /**
     * Only one countdown runs at a time: startCountDown cancels this before replacing it, and
     * onDestroy cancels it.
     */
    private var timer: GlaCountDownTimer? = null
    private val postAccountEmailRegisterVM: PostAccountEmailRegisterVM by viewModel()
    private val postAccountEmailVerifyVM: PostAccountEmailVerifyVM by viewModel()
    private val args: VerifyEmailAccountFragmentArgs by navArgs()

    /**
     * Seconds for every countdown after a successful resend; the first countdown uses
     * args.ttlResend instead.
     */
    var ttlResend = 60L
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVerifyEmailAccountBinding
        get() = FragmentVerifyEmailAccountBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initAPI()
        initListenerViews()
        // Runs last so the observers and listeners are already in place when the timer starts
        // relabelling the resend button.
        startCountDown(args.ttlResend.toLong())
    }

    private fun init() {
        binding.tvSubTitle.addSubTitle(
            getString(R.string.sub_title_verify_email_account),
            args.email
        )

        // Starts disabled with the full wait shown, e.g. a ttlResend of 30 gives the resend text
        // followed by (30 and the seconds suffix), until the timer's ticks take over.
        setButtonResend(
            false,
            "${getString(R.string.onboard_input_sms_otp_call)} (${args.ttlResend} giây)"
        )
        listenerEdittextCode()
        showKeyboard(binding.etOTP)
    }

    // Resource status: 90 carries a response, 91 is loading, 92 is an error
    private fun initAPI() {
        postAccountEmailRegisterVM.response.observe(viewLifecycleOwner) {
            // A value delivered while the view is only started, as when LiveData replays its last
            // value to a new observer, is skipped, so an old result does not show a toast or open
            // the dialog again.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (it.status) {
                    92 -> {
                        toast(it.message)
                        // Clearing the field lets the user retype the code; the empty text has
                        // length 0, so it does not trigger another submit.
                        binding.etOTP.setText("")
                        binding.etOTP.clearComposingText()
                    }
                    90 -> {
                        // getResponse is given two handlers: the first opens the subscription
                        // flow, the second shows a generic error and clears the field.
                        it.getResponse(
                            {
                                hideKeyboard()
                                loginSuccess()
                            },
                            {
                                toast(getString(R.string.message_error))
                                binding.etOTP.setText("")
                                binding.etOTP.clearComposingText()
                            }
                        )

                    }
                }
            }
        }

        postAccountEmailVerifyVM.response.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (it.status) {
                    91 -> {
                        // While the resend request is in flight the button shows its progress
                        // state; both the error and response branches hide it again.
                        binding.btnResend.showLoading()
                    }
                    92 -> {
                        toast(it.message)
                        binding.btnResend.hideLoading()
                    }
                    90 -> {
                        it.getResponse(
                            {
                                // A successful resend restarts the wait from ttlResend, which also
                                // cancels any timer still running.
                                startCountDown(ttlResend)
                            },
                            {
                                toast(getString(R.string.message_error))
                            }
                        )
                        binding.btnResend.hideLoading()
                    }
                }
            }
        }


    }

    private fun listenerEdittextCode() {
        binding.etOTP.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Submits only when one inserted character makes the text exactly four long; e.g.
                // typing the fourth character gives length 4 and count 1, while pasting four at
                // once gives count 4 and deleting from five down to four gives count 0, so neither
                // submits.
                if ((s?.length ?: 0) == 4 && count == 1) {
                    if (NetworkUtils.isNetworkConnected()) {
                        hideKeyboard()
                        postAccountEmailRegisterVM.callAPI(
                            DataAccountEmailRegisterPostAPI().apply {
                                // The request carries the account token, the email from the
                                // navigation arguments and the typed code.
                                accessToken = AccountManager.getAFilmToken(context)
                                email = args.email
                                otp = binding.etOTP.text.toString()
                            }

                        )
                    } else {
                        // When offline nothing is sent and the four characters stay in the field;
                        // a new submit needs one character removed and typed again.
                        toast(getString(R.string.lost_internet_connection_please_check_again))
                    }

                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    private fun initListenerViews() {
        binding.apply {
            btnChangeEmailAccount.setOnClickListener(this@VerifyEmailAccountFragment)
            // ButtonProgressView hands its click on without the view, so onClick is given the
            // button and matches it by R.id.btnResend (R.id.main was the older button's inner view).
            btnResend.setOnClickButton { onClick(btnResend) }
        }
    }

    /**
     * Called after the code is accepted; the dialog's outcome reaches this fragment only through
     * buyPackageStatus.
     */
    fun loginSuccess() {
        val dialog = SubsciptionDialog()
        dialog.setMFrom(args.fromScreen)
        dialog.setCallBack(object : SubsciptionDialog.CallBack {
            override fun buyPackageStatus(status: Int) {
                // Only BUY_TVOD_SUCCESS moves on to the login-success screen; any other status
                // leaves the user here.
                if (status == IABClient.BUY_TVOD_SUCCESS) {
                    val bundle = Bundle().apply {
                        // The destination receives an ActionData under the key "data", built from
                        // the source screen, a fixed action tag and a message formatted with the
                        // type entry of the social arguments.
                        putParcelable(
                            "data",
                            ActionData(
                                args.fromScreen,
                                "log_success",
                                getString(R.string.login_social_success, args.socialArg.hashMap["type"])
                            )
                        )
                    }
                    navController.navigate(R.id.actionFragmentVerifyEmailAccountToLoginSuccess2, bundle)
                }
            }
        })

        dialog.show(requireActivity().supportFragmentManager, "fragment_dialog")
    }

    fun startCountDown(time: Long) {
        timer?.cancel()
        // Duration and interval are in milliseconds, so a time of 60 becomes 60000 with one-second
        // ticks.
        timer = object : GlaCountDownTimer(time * 1000, 1000) {
            override fun onFinish() {
                // Only the finish enables the button, with the plain label and no seconds.
                setButtonResend(true, getString(R.string.onboard_input_sms_otp_call))
            }

            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so 59999 ms left shows as 59 and 999 ms would show 0.
                val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                setButtonResend(
                    false,
                    "${getString(R.string.onboard_input_sms_otp_call)} ($seconds giây)"
                )
            }
        }
        timer?.start()
    }

    /**
     * Shared by init and both timer callbacks, so the label and the enabled state always change
     * together.
     */
    fun setButtonResend(isEnable: Boolean, message: String) {
        binding.btnResend.setTextButton(message)
        binding.btnResend.run { if (isEnable) enableButton() else disableButton() }
    }


    override fun onDestroy() {
        hideKeyboard()
        super.onDestroy()
        // The timer is cancelled on destroy, not on stop, so the countdown keeps relabelling the
        // button while the fragment is stopped but not yet destroyed.
        timer?.cancel()
    }

    override fun onStop() {
        // init shows the keyboard for the OTP field, so stopping takes focus away and hides it
        // again.
        binding.etOTP.clearFocus()
        hideKeyboard()
        super.onStop()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnChangeEmailAccount -> navController.popBackStack()
            R.id.main, R.id.btnResend -> {
                // Offline presses only show a message; the button stays enabled and the countdown
                // is not touched.
                if (NetworkUtils.isNetworkConnected())
                    postAccountEmailVerifyVM.callAPI(
                        DataAccountEmailVerifyPostAPI().apply {
                            accessToken = AccountManager.getAFilmToken(context)
                            email = args.email
                        }

                    )

                else
                    toast(getString(R.string.lost_internet_connection_please_check_again))
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle attached.
         */
        fun newInstance(): VerifyEmailAccountFragment {
            return VerifyEmailAccountFragment()
        }
    }

}
