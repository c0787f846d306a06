/*
 * Confirms the user's current password before a biometric credential is registered, then hands the
 * result back to the hosting RegisterBiometricActivity. Tapping the login button sends the typed
 * password to postValidPasswordUserVM. A response with status 1 triggers an app-config request
 * through getAllAppConfigVM. That config response decides whether the biometric encryption prompt
 * opens or the activity finishes with RESULT_MAINTENANCE. A counter of wrong attempts survives the
 * view being rebuilt: onStop writes it to savedStateViewModel and init reads it back.
 */
package vn.zennorex.app.app_new.ui.activity.register_biometric.fragment

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import okhttp3.Headers
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.model.BiometricModel
import vn.zennorex.app.app_new.model.ValidPasswordUserModel
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataValidPasswordUserPostAPI
import vn.zennorex.app.app_new.pref.SessionBiometric
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.activity.register_biometric.RegisterBiometricActivity
import vn.zennorex.app.app_new.ui.view_model.account.PostValidPasswordUserVM
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.common.BiggerDotPasswordTransformationMethod
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.addTextChange
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.safeNavigate
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentConfirmPasswordBiometricBinding
import vn.zennorex.app.player.AccountManager

class ConfirmPasswordBiometricFragment : BaseFragment<FragmentConfirmPasswordBiometricBinding>() {

    companion object{
        @JvmStatic
        fun newInstance(): ConfirmPasswordBiometricFragment {
            return ConfirmPasswordBiometricFragment()
        }
        /**
         * Key for the wrong-attempt counter in savedStateViewModel; onStop writes it and init
         * reads it.
         */
        const val keyNumberOfTimeWrongPassword = "keyNumberOfTimeWrongPassword"
    }
    /**
     * Number of rejected passwords. Once it passes 3, the forgot-password dialog is offered
     * instead of the keyboard. It is reset only when that dialog is confirmed. Cancelling keeps
     * the count, so the fifth, sixth and later failures show the dialog again.
     */
    private var numberOfTimesWrongPassword: Int = 0

    private val postValidPasswordUserVM by viewModel<PostValidPasswordUserVM>()
    private val getAllAppConfigVM by viewModel<GetAllAppConfigVM>()

    private val args: ConfirmPasswordBiometricFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConfirmPasswordBiometricBinding
        get() = FragmentConfirmPasswordBiometricBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initListenerViews()
        initEventPassword()
    }

    private fun init(){
        SoftInputUtils.softInputVisible(requireActivity())
        SoftInputUtils.showKeyboard(binding.edtPassword)
        // A missing entry casts to null and falls back to 0, so a fresh screen starts with no
        // failures.
        val data = savedStateViewModel.getData(keyNumberOfTimeWrongPassword) as Int?
        numberOfTimesWrongPassword = data ?: 0
    }

    override fun initObserver() {
        super.initObserver()
        //Xác thực Mật khẩu
        postValidPasswordUserVM.observe(viewLifecycleOwner, {
            binding.btnLogin.showLoading()
        }, {
            binding.btnLogin.hideLoading()
        }, { response: ValidPasswordUserModel, _: Headers?, _: Int ->
            if (response.status == 1) {
                callApiGetConfig()
                showErrorValidPassword(isShow = false)
            } else {
                // Clearing the field fires afterTextChanged, which hides the error and disables
                // the button. The error message is therefore set afterwards, at the end of this
                // branch, so it stays visible.
                binding.edtPassword.setText("")
                numberOfTimesWrongPassword++
                if (numberOfTimesWrongPassword > 3)
                    showConfirmForgotPasswordDialog()
                else
                    SoftInputUtils.showKeyboard(binding.edtPassword)
                showErrorValidPassword(getString(R.string.str_password_wrong))
            }
        }, { _: Int, _: Int, errorData: APIErrorModel ->
            showErrorValidPassword(errorData.message)
        })

        //Get All Config
        getAllAppConfigVM.observe(viewLifecycleOwner, onSuccess = { response, _, _ ->
            SessionManager.getInstance().sessionConfigApp = response
            if (response.signupsigninBiometricAuthen.isOnConfig()){
                // The prompt is only reached when the biometric sign-up flag in the config is on.
                // Otherwise the activity ends with RESULT_MAINTENANCE.
                showBiometricAuthenticationEncrypt()
            }else{
                (activity as RegisterBiometricActivity).finishResult(RegisterBiometricActivity.RESULT_MAINTENANCE)
            }
        },onError = { _: Int, _: Int, _: APIErrorModel ->
            SessionManager.getInstance().clearConfigApp()
            showBiometricAuthenticationEncrypt()
        })
    }

    private fun showConfirmForgotPasswordDialog(){
        DialogDelegate.showConfirmActionDialog(
            childFragmentManager,
            title = getString(R.string.content_forgot_password_biometric),
            textConfirm = getString(R.string.password_retrieval),
            textCancel = getString(R.string.later),
            onCancel = {
                SoftInputUtils.showKeyboard(binding.edtPassword)
            },
            onConfirm = {
                numberOfTimesWrongPassword = 0
                navigateToOTOForgotPasswordAccountFragment()
            }
        )
    }

    private fun callApiGetConfig(){
        getAllAppConfigVM.callAPI(
            DataAppConfigPostAPI().apply {
                // The config request always sends this fixed version string together with the
                // "android" platform.
                version = "3.10.7"
                platform = "android"
            }
        )
    }
    private fun showBiometricAuthenticationEncrypt(){
        BiometricManager.showAuthenticationEncrypt(
            requireActivity(),
            password = binding.edtPassword.text.toString().trim(),
            successCallback = {
                SessionBiometric.getInstance().addSessionBiometric(
                    BiometricModel(
                        AccountManager.getUserInfo(requireContext()).phone.checkNull(),
                        it
                    )
                )
                (activity as RegisterBiometricActivity).finishResult(RESULT_OK)
            },errorCallback = {
                ToastUtils.showToast(requireContext(), it, ToastUtils.Type.Information, true)
            })
    }

    /**
     * Called with no message to hide the error; the text is then set to the default empty string.
     */
    private fun showErrorValidPassword(
        message: String? = "",
        isShow: Boolean = true
    ) {
        binding.tvError.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvError.text = message
    }

    private fun initListenerViews() {
        setListenerViews(arrayOf<View>(
            binding.layoutContent, binding.btnBack
        )) {
            when (it) {
                R.id.btnBack -> (activity as RegisterBiometricActivity).finishResult(RESULT_CANCELED)
                R.id.layoutContent -> SoftInputUtils.hideKeyboardFrom(requireContext(), binding.edtPassword)
            }
        }
        binding.btnLogin.setOnClickButton {
            callApiValidPasswordUser()
        }
    }

    private fun setTypeEditPassword(isVisible: Boolean) {
        // The input type is always the visible-password variation. Masking is done only through
        // transformationMethod, where null means the text is shown.
        binding.edtPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        if (isVisible) {
            binding.edtPassword.transformationMethod = null
        } else {
            binding.edtPassword.transformationMethod = BiggerDotPasswordTransformationMethod()
        }
    }

    private fun initEventPassword() {
        setTypeEditPassword(false)
        binding.layoutEdtPassword.setEndIconOnClickListener {
            // A null transformation means the password is currently visible, so this click masks
            // it again. Any other value means it is masked, so it is unmasked.
            if (binding.edtPassword.transformationMethod == null) setTypeEditPassword(false) else setTypeEditPassword(
                true
            )
            // Non-empty input is shown bold with 0.35 letter spacing, and an empty field reverts
            // to regular with no spacing. This matches the text-change handler below.
            if (binding.edtPassword.length() != 0) {
                FontUtils.applyBold(context, binding.edtPassword)
                binding.edtPassword.letterSpacing = 0.35F
            } else {
                FontUtils.applyRegular(context, binding.edtPassword)
                binding.edtPassword.letterSpacing = 0F
            }
            // The caret is moved back to the end of the text after the display is switched.
            binding.edtPassword.setSelection(binding.edtPassword.length())
        }
        binding.edtPassword.addTextChange(onTextChanged = { charSequence, _, _, _ ->
            if ((charSequence?.length ?: 0) != 0) {
                FontUtils.applyBold(context, binding.edtPassword)
                binding.edtPassword.letterSpacing = 0.35F
            } else {
                FontUtils.applyRegular(context, binding.edtPassword)
                binding.edtPassword.letterSpacing = 0F
            }
        }, afterTextChanged = {
            if ((it?.length ?: 0) >= 6) binding.btnLogin.enableButton() else binding.btnLogin.disableButton()
            showErrorValidPassword(isShow = false)
        })
    }

    private fun callApiValidPasswordUser() {
        // Without a connection, nothing is sent and only a toast is shown.
        if (NetworkUtils.isNetworkConnected()) {
            val password = binding.edtPassword.text.toString()
            validPassword(password) {
                SoftInputUtils.hideSoftInput(requireActivity())
                // The keyboard is hidden before the request. The observer's loading callbacks then
                // show and hide the button spinner.
                postValidPasswordUserVM.callAPI(
                    DataValidPasswordUserPostAPI().apply {
                        this.password = password
                    }
                )
            }
        } else {
            toast(getString(R.string.lost_internet_connection_please_check_again))
        }
    }

    private fun validPassword(password: String, callback: () -> Unit) {
        // An empty password is silently ignored. The six-character button rule normally keeps this
        // case from being reached.
        if (password.isNotEmpty()) callback.invoke()
    }

    private fun navigateToOTOForgotPasswordAccountFragment(){
        val directions =
            ConfirmPasswordBiometricFragmentDirections.actionConfirmPasswordBiometricFragmentToOtpForgotPasswordFragment(args.phoneParam)
        navController.safeNavigate(directions)
    }

    override fun onStop() {
        super.onStop()
        // Saving in onStop lets init restore the failure count when the fragment's view is created
        // again.
        savedStateViewModel.setDataObject(
            keyNumberOfTimeWrongPassword,
            numberOfTimesWrongPassword
        )
    }

    override fun disableBackPress(): Boolean {
        return true
    }

}
