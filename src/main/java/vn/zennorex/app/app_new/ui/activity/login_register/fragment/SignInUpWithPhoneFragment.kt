/*
 * Lets the user enter a phone number to sign in or sign up, asks the server about it through
 * PostCheckPhoneOnly2VM, and routes to the next step based on the reply. Setup formats the field
 * and enables the login button only when the formatted number is full length. A click runs
 * doLogin, which checks the length and builds the query; social sign-ins add the token and type.
 * The observer saves the telco value in SessionManager on both success and error, then opens the
 * OTP screen on success. On error it shows a dialog or inline text, or opens the restore-account
 * or password screen.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.app_new.ui.view_model.IMEInsetsViewModel
import vn.zennorex.app.app_new.ui.view_model.account.PostCheckPhoneOnly2VM
import vn.zennorex.app.app_new.utils.AppConstants
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.checkNetwork
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.getValuePhoneNumber
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.phoneTextFormatter
import vn.zennorex.app.app_new.utils.extension.showError
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.FragmentSignInUpWithPhoneBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.tracking.utils.ScreenIDUtils

class SignInUpWithPhoneFragment : BaseFragment<FragmentSignInUpWithPhoneBinding>() {
    private val imeInsetsViewModel: IMEInsetsViewModel by activityViewModels()
    private val postCheckPhoneOnlyVM: PostCheckPhoneOnly2VM by viewModel()
    private val args: SignInUpWithPhoneFragmentArgs by navArgs()
    /**
     * Set by doLogin before the API call and read back only when the server reports an account
     * waiting for deletion, so the restore screen gets the number that was checked.
     */
    private var phoneParam = ""
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignInUpWithPhoneBinding
        get() = FragmentSignInUpWithPhoneBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
    }

    private fun init() {
        SoftInputUtils.softInputVisible(requireActivity())
        initEventEditText()
        checkIsSocial()
        binding.tvTermsOfService.text = HtmlCompat.fromHtml(getString(R.string.onboard_input_phonenumber_bottom_txt2), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Cancel is hidden when the screen is reached from onboarding or from a social sign-in;
        // otherwise it closes the whole SignInUpActivity.
        if (args.fromScreenAction == "from_onboarding" || args.socialArg.isSocial()) {
            binding.btnCancel.invisible()
        }
        SoftInputUtils.showKeyboard(binding.edtNumberPhone)
    }

    override fun initFirst() {
        super.initFirst()
        ScreenIDUtils.setCurrentAppScreenID("login")
    }

    override fun initObserver() {
        super.initObserver()
        // Pads the root layout by the keyboard height from the activity-scoped view model so the
        // content stays above the keyboard.
        imeInsetsViewModel.observe(viewLifecycleOwner) {
            binding.layoutRoot.updatePadding(bottom = it)
        }

        // Callbacks in order: show the button spinner, hide it, handle a successful response, and
        // handle an error with its HTTP code and error body.
        postCheckPhoneOnlyVM.observe(viewLifecycleOwner, {
            binding.btnLogin.showLoading()
        }, {
            binding.btnLogin.hideLoading()
        }, { response, _, _ ->
            SessionManager.instance.dataTelcoRegister = response.telco
            navigateToSignInUpOTPFragment()
        }, { httpCode, _, error ->
            SessionManager.instance.dataTelcoRegister = error.telco
            // A 400 is handled by its errorCode. Other HTTP codes are compared directly against
            // the same CodeAPI constants, and anything unmatched falls back to a generic toast.
            when (httpCode) {
                400 -> {
                    when (error.errorCode) {
                        AppConstants.CodeAPI.CodeOTPWaiting -> {
                            // respone ve thong bao loi
                            showMessageErrorDialog(error.message)
                        }

                        AppConstants.CodeAPI.CodePhoneNumberInValid -> {
                            // message lỗi
                            showErrorText(error.message)
                        }

                        AppConstants.CodeAPI.CodeAccountDeleteWaiting -> {
                            // xac thuc restore account
                            AppDelegate.SignInUpWithPhone.navigateToConfirmRestoreAccountFragment(
                                navController,
                                error.timeDelete,
                                phoneParam,
                                args
                            )
                        }

                        else -> {
                            // A 400 with an unlisted errorCode is handled by flow: a social flow
                            // branches on errorSocial, and a plain phone flow goes to the password
                            // screen.
                            if (args.socialArg.isSocial()) {
                                when (error.errorSocial) {
                                    // errorSocial 1 asks the user to confirm linking the social
                                    // account; 2 and 3 only show the server message; any other
                                    // value shows the generic error toast.
                                    1 -> {
                                        showConfirmConnectSocial(error.message)
                                    }

                                    2, 3 -> {
                                        showMessageErrorDialog(error.message)
                                    }

                                    else -> {
                                        toast(getString(R.string.stfErrorMessage))
                                    }
                                }
                            } else {
                                navigateToSignInUpPasswordFragment()
                            }
                        }
                    }
                }

                // Reached when the HTTP status itself equals this constant rather than arriving as
                // an errorCode inside a 400 body; it gets the same inline error.
                AppConstants.CodeAPI.CodePhoneNumberInValid -> {
                    // message lỗi
                    showErrorText(error.message)
                }

                AppConstants.CodeAPI.CodeOTPWaiting -> {
                    // respone ve thong bao loi
                    showMessageErrorDialog(error.message)
                }

                else -> {
                    toast(getString(R.string.stfErrorMessage))
                }
            }
        })
    }

    private fun checkIsSocial() {
        if (args.socialArg.isSocial()) {
            // In the social flow, replaces the title and subtitle with text about adding a phone
            // number for other devices; checkNull covers a detached fragment where context is
            // null.
            binding.tvTitle.text = checkNull(context?.getString(R.string.enter_your_phone_number2))
            binding.tvSubTitle.text = checkNull(context?.getString(R.string.add_a_phone_number_to_be_able_to_log_in_on_other_devices))
        }
    }

    private fun initListenerViews() {
        // One handler serves all four views, switching on the clicked view id.
        setListenerViews(binding.imgBack, binding.btnCancel, binding.layoutMain, binding.tvTermsOfService) { id: Int ->
            when (id) {
                R.id.imgBack -> {
                    navController.popBackStack()
                }
                R.id.tvTermsOfService -> {
                    Utilities.openUrl(requireActivity(), "https://vod-service.example/terms-of-use")
                }
                R.id.layoutMain -> {
                    SoftInputUtils.hideSoftInput(requireActivity())
                }
                R.id.btnCancel -> {
                    hideKeyboard()
                    (activity as SignInUpActivity).finishActivity()
                }
            }
        }

        binding.btnLogin.setOnClickButton {
            doLogin()
        }
    }

    private fun showMessageErrorDialog(message: String?) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(message)
            .setPositiveButton(
                R.string.agree
            ) { dialog, _ ->
                dialog.dismiss()
            }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showErrorText(message: String?) {
        binding.tilNumberPhone.showError(requireContext(), binding.tvPhoneInvalid, message.orEmpty())
    }

    private fun showConfirmConnectSocial(message: String?) {
        val builder = AlertDialog.Builder(requireActivity())
        // Not cancelable, so the user must choose agree or no.
        builder.setMessage(message).setCancelable(false)
            .setPositiveButton(R.string.agree) { dialog, _ ->
                requireContext().checkNetwork {
                    navigateToSignInUpPasswordFragment()
                    dialog.dismiss()
                }
            }.setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
        val dialog = builder.create()
        dialog.show()
    }

    private fun initEventEditText() {
        // The 12-character mask (10 digits plus 2 spaces) is also the length that enables the
        // login button. For example, "0912 345 678" has 12 characters and enables it, while "0912
        // 345 67" has 11 and disables it.
        val patternPhoneNumber = "#### ### ###"
        binding.edtNumberPhone.addTextChange {
            // A non-empty field switches to bold and an empty one to regular; an empty field
            // always disables the button.
            if (it?.isNotEmpty() == true) {
                if (binding.edtNumberPhone.text.toString().length == patternPhoneNumber.length) {
                    binding.btnLogin.enableButton()
                } else {
                    binding.btnLogin.disableButton()
                }

                FontUtils.applyBold(context, binding.edtNumberPhone)
            } else {
                binding.btnLogin.disableButton()
                FontUtils.applyRegular(context, binding.edtNumberPhone)
            }
            // Every edit passes an empty message, replacing any earlier server or length error
            // while the user types.
            showErrorText("")
        }

        binding.edtNumberPhone.phoneTextFormatter(patternPhoneNumber)
    }

    private fun doLogin() {
        requireContext().checkNetwork {
            phoneParam = binding.edtNumberPhone.getValuePhoneNumber()
            // The length check runs on the value from getValuePhoneNumber, not on the masked text,
            // and accepts 10 to 14 characters since until excludes 15.
            if (phoneParam.length in 10 until 15) {
                callApiCheckPhoneNumber()
            } else {
                showErrorText(getString(R.string.invalid_phone_number))
            }
        }
    }

    private fun callApiCheckPhoneNumber() {
        // Reads the number from the field again instead of using phoneParam; both come from the
        // same getValuePhoneNumber call on the same field.
        val phoneNumber = binding.edtNumberPhone.getValuePhoneNumber()
        val hashMap = args.socialArg.hashMap
        if (args.socialArg.isSocial()) {
            val api = DataCheckPhoneOnlyPostAPI().apply {
                // A social request sends the phone plus the token and type from socialArg.hashMap,
                // with checkNull applied to each lookup, and sets linkSocial to "1".
                queryMap = hashMapOf(
                    "phone" to phoneNumber,
                    "token" to checkNull(hashMap["token"]),
                    "type" to checkNull(hashMap["type"]),
                    "linkSocial" to "1"
                )
            }
            postCheckPhoneOnlyVM.callAPI(api)
        } else {
            // A plain phone check sends only the phone key.
            val api = DataCheckPhoneOnlyPostAPI().apply {
                queryMap = hashMapOf(
                    "phone" to phoneNumber
                )
            }
            postCheckPhoneOnlyVM.callAPI(api)
        }
    }

    private fun navigateToSignInUpOTPFragment() {
        val phoneNumber = binding.edtNumberPhone.getValuePhoneNumber()
        // Tracking is logged with flag 1 on the OTP route; the password route logs 0.
        TrackingAppManager.signInUpPhoneNumber.addTrackingClickLogin(phoneNumber, args.socialArg, 1)
        // Passes the navigation args on together with the number, so the next screen keeps the
        // same social and source context.
        AppDelegate.SignInUpWithPhone.navigateToSignInUpOTPFragment(navController, args, phoneNumber)
    }

    private fun navigateToSignInUpPasswordFragment() {
        val phoneNumber = binding.edtNumberPhone.getValuePhoneNumber()
        TrackingAppManager.signInUpPhoneNumber.addTrackingClickLogin(phoneNumber, args.socialArg, 0)
        AppDelegate.SignInUpWithPhone.navigateToSignInUpPasswordFragment(navController, args, phoneNumber)
    }
}
