/*
 * Lets the user enter a six-digit PIN twice as a new password, saves it, and then registers
 * biometric login inside RegisterBiometricActivity. Text listeners on the two PIN fields enable
 * the confirm button only while both hold six characters. Confirming checks that they match and
 * posts the new password; success then triggers an app-config request. Its result decides whether
 * the PIN is encrypted through the biometric prompt or the activity finishes with a maintenance
 * result. A biometric error or failure pops the back stack up to and including the OTP
 * forgot-password destination.
 */
package vn.zennorex.app.app_new.ui.activity.register_biometric.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.BiometricModel
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateProfilePostAPI
import vn.zennorex.app.app_new.pref.SessionBiometric
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.activity.register_biometric.RegisterBiometricActivity
import vn.zennorex.app.app_new.ui.view_model.account.PostUpdatePasswordVM
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.databinding.FragmentResetPasswordBinding
import vn.zennorex.app.player.AccountManager

class ResetPasswordAccountFragment :
    BaseFragment<FragmentResetPasswordBinding>() {

    /**
     * Both view models are injected through Koin, and their results arrive only through the
     * observers registered in initObserver.
     */
    private val postUpdatePasswordVM: PostUpdatePasswordVM by viewModel()
    private val getAllAppConfigVM: GetAllAppConfigVM by viewModel()


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResetPasswordBinding get() {
        return FragmentResetPasswordBinding::inflate
    }

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
    }

    private fun init() {
        initEventPinPassword()
        setSpacingPasswordView()
        SoftInputUtils.softInputHidden(requireActivity())
        SoftInputUtils.showKeyboard(binding.pinPassword)
    }
    private fun setSpacingPasswordView() {
        // The listener removes itself on the first layout pass, so the sizing runs once, after
        // llPassword has a measured width.
        binding.llPassword.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Any exception during sizing, such as requireContext throwing when the fragment
                // is detached, is swallowed and leaves the default spacing.
                try {
                    val viewTreeObserver: ViewTreeObserver = binding.llPassword.viewTreeObserver
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val sizePassword = binding.llPassword.measuredWidth
                    val size = resources.getDimensionPixelSize(R.dimen.otp_view_item_size_6_item)
                    // Six items leave five gaps. For example, a 600px row with 90px items gives
                    // (600-540)/5 = 12px per gap.
                    val spacing = (sizePassword - (size * 6)) / 5
                    var width = spacing
                    // A negative or tiny gap (3dp or less) means six items do not fit. For
                    // example, a 500px row gives (500-540)/5 = -8, so both PIN views switch to the
                    // smaller item size and the gap is recomputed.
                    if (width < 0 || ScreenUtil.pxToDp(requireContext(), Math.abs(width)) <= 3f) {
                        val sizeNew = resources.getDimensionPixelSize(R.dimen.otp_view_item_size_6_item_3)
                        width = (sizePassword - (sizeNew * 6)) / 5
                        binding.pinPassword.setItemHeight(sizeNew)
                        binding.pinPassword.setItemWidth(sizeNew)
                        binding.pinPassword1.setItemHeight(sizeNew)
                        binding.pinPassword1.setItemWidth(sizeNew)
                    } else {
                        // Wide rows are capped so gaps never exceed 20dp.
                        if (ScreenUtil.pxToDp(requireContext(), Math.abs(width)) >= 20f) {
                            width = ScreenUtil.dpToPx(requireContext(), 20f).toInt()
                        }
                    }
                    // Both PIN views get the same spacing so their digits line up vertically.
                    binding.pinPassword.setItemSpacing(width)
                    binding.pinPassword1.setItemSpacing(width)
                } catch (e: Exception) {
                    //ignore
                }
            }
        })
    }

    private fun initEventPinPassword() {
        binding.pinPassword.addTextChange(onTextChanged = { text, start, _, _ ->
            val textPinPassword: CharSequence = text?.trim() ?: ""
            if (textPinPassword.length == 6) {
                // When the first field reaches six trimmed characters through an edit inside it,
                // focus moves to the confirmation field.
                if (start < textPinPassword.length) {
                    binding.pinPassword1.requestFocus()
                }
            }
        }, afterTextChanged = { editable ->
            if (editable != null && editable.isNotEmpty() && editable.length == 6) {
                // The button is enabled only when both fields hold exactly six characters. Any
                // edit also clears the mismatch error.
                if (binding.pinPassword1.text != null && binding.pinPassword1.text?.length == 6) {
                    binding.btnConfirm.enableButton()
                } else {
                    binding.btnConfirm.disableButton()
                }
            } else {
                binding.btnConfirm.disableButton()
            }
            binding.tvError.setText("")
        })
        // This mirrors the first field's check from the confirmation side, so the button state
        // stays correct whichever field is edited last.
        binding.pinPassword1.addTextChange(onTextChanged = { _, _, _, _ -> },
            afterTextChanged = { editable ->
                if (editable != null && editable.isNotEmpty() && editable.length == 6) {
                    if (binding.pinPassword.text != null && binding.pinPassword.text?.length == 6) {
                        binding.btnConfirm.enableButton()
                    } else {
                        binding.btnConfirm.disableButton()
                    }
                } else {
                    binding.btnConfirm.disableButton()
                }
                binding.tvError.setText("")
            })
    }


    override fun initObserver() {
        super.initObserver()
        // The button shows a spinner while the update runs. Success does not finish the screen but
        // chains into the config request.
        postUpdatePasswordVM.observe(lifecycleOwner = viewLifecycleOwner, onShowLoading = {
            binding.btnConfirm.showLoading()
        }, onComplete = {
            binding.btnConfirm.hideLoading()
        }, onSuccess = { _, _, _ ->
            callApiGetConfig()
        }, onError = { _, _, message ->
            ToastUtils.showToast(requireContext(), message.message, ToastUtils.Type.Error)
        })
        // The fetched config is cached in SessionManager. If the biometric sign-up flag is off,
        // the activity finishes with RESULT_MAINTENANCE instead of prompting.
        getAllAppConfigVM.observe(viewLifecycleOwner, onSuccess = { data, _, _ ->
            SessionManager.getInstance().sessionConfigApp = data
            if (data.signupsigninBiometricAuthen.isOnConfig()) {
                showBiometricAuthenticationEncrypt()
            } else {
                (activity as RegisterBiometricActivity).finishResult(RegisterBiometricActivity.RESULT_MAINTENANCE)
            }
        }, onError = { _, _, _ ->
            //clear config
            SessionManager.getInstance().clearConfigApp()
            showBiometricAuthenticationEncrypt()
        })
    }

    /**
     * Tapping the form background hides the keyboard, and the back image pops one destination.
     */
    private fun initListenerViews() {
        val listViews = arrayOf(
            binding.imgBack, binding.llInputForm
        )
        setListenerViews(listViews, onClickView = { id ->
            when (id) {
                R.id.imgBack -> {
                    navController.popBackStack()
                }
                R.id.llInputForm -> {
                    hideKeyboard()
                }
            }
        })
        binding.btnConfirm.setOnClickButton {
            doUpdatePassword()
        }
    }

    private fun doUpdatePassword() {
        // Both values are read untrimmed. The confirmation value is the one sent, which equals the
        // first after validation passes.
        val newPassword = binding.pinPassword.text.toString()
        val confirmPassword = binding.pinPassword1.text.toString()
        validatePassword(newPassword, confirmPassword) {
            callApiResetPassword(confirmPassword)
        }
    }

    private fun callApiResetPassword(newPassword: String) {
        val data = DataUpdateProfilePostAPI()
        data.newPassword = newPassword
        postUpdatePasswordVM.callAPI(data)
    }

    private fun validatePassword(
        newPassword: String,
        confirmPassword: String,
        success: () -> Unit
    ) {
        // The keyboard is hidden before validation, whatever the outcome.
        hideKeyboard()
        if (newPassword == confirmPassword) {
            success()
        } else {
            binding.tvError.setText(getString(R.string.password_confirmation_is_incorrect))
        }
    }
    private fun callApiGetConfig() {
        val data = DataAppConfigPostAPI()
        // The config request always carries this fixed version string and the "android" platform.
        data.version = "3.10.7"
        data.platform = "android"
        getAllAppConfigVM.callAPI(data)
    }
    /**
     * Encrypts the trimmed first PIN through the biometric prompt. Success stores the phone
     * (passed through checkNull) with the returned value in SessionBiometric and finishes with
     * RESULT_OK.
     */
    private fun showBiometricAuthenticationEncrypt() {
        BiometricManager.showAuthenticationEncrypt(
            activity = requireActivity(),
            password = binding.pinPassword.text.toString().trim(),
            successCallback = { value ->
                val phone = AccountManager.getUserInfo(requireContext()).phone
                SessionBiometric.getInstance().addSessionBiometric(BiometricModel(phone.checkNull(), value))
                (activity as RegisterBiometricActivity).finishResult(Activity.RESULT_OK)
            },
            errorCallback = { message ->
                ToastUtils.showToast(requireContext(), message, ToastUtils.Type.Information, true)
                popBackToForgotPasswordFragment()
            },
            failedCallback = {
                popBackToForgotPasswordFragment()
            }
        )
    }
    private fun popBackToForgotPasswordFragment() {
        // With inclusive set to true, the OTP forgot-password destination is removed as well,
        // returning to whatever preceded it.
        navController.popBackStack(R.id.otpForgotPasswordFragment, true)
    }

    /**
     * Returning true asks the base class to disable the system back press, which leaves the back
     * image as the in-screen way out.
     */
    override fun disableBackPress(): Boolean {
        return true
    }
}
