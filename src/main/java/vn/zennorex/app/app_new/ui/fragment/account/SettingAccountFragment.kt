/*
 * Runs the account settings screen. It loads the profile and the linked social accounts through
 * view models, shows them, and lets the user edit name, email and gender, link or unlink Facebook
 * and Google, switch biometric login on or off, log out, or open payment history, password change
 * and account deletion. initValue wires the views, registers the activity-result launchers and
 * starts both fetches. initObserver sends each view model's loading, success and error results
 * back into view updates, and most successful changes end with a refetch and a redraw. Edit mode
 * swaps layoutContentProfile for layoutContentEditProfile, and dataEditProfileOld keeps the values
 * the form opened with, so only changed fields are posted. A KeyboardHeightProvider started in
 * init and attached in onResume reports the keyboard height, and the content's bottom margin
 * follows it.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.shivamdev.rxprefs.SharedPreferencesTvodDialog
import com.shivamdev.rxprefs.TvodDialogCallback
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.AccountInfoModel
import vn.zennorex.app.app_new.model.AccountSocialListModel
import vn.zennorex.app.app_new.model.DataEditProfileLocalModel
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAccountSocialUnlinkPostAPI
import vn.zennorex.app.app_new.model.data_api.DataSocialAccountPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateProfilePostAPI
import vn.zennorex.app.app_new.pref.SessionBiometric
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.activity.connect_social.ConnectSocialNewActivity
import vn.zennorex.app.app_new.ui.activity.delete_account.DeleteAccountActivity
import vn.zennorex.app.app_new.ui.activity.register_biometric.RegisterBiometricActivity
import vn.zennorex.app.app_new.ui.dialog.ChooseGenderDialog
import vn.zennorex.app.app_new.ui.dialog.Confirm2Dialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmBiometricAuthenticationDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconSmallDialog
import vn.zennorex.app.app_new.ui.dialog.MaintenanceConfirmDialog
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM
import vn.zennorex.app.app_new.ui.view_model.account.GetSocialAccountVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountSocialUnlinkVM
import vn.zennorex.app.app_new.ui.view_model.account.PostResendEmailValidVM
import vn.zennorex.app.app_new.ui.view_model.account.PostUpdateProfileVM
import vn.zennorex.app.app_new.utils.AppConstants
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.dpToPixel
import vn.zennorex.app.app_new.utils.enableView
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.isVisible
import vn.zennorex.app.app_new.utils.extension.safeNavigate
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.getStringEditGender
import vn.zennorex.app.app_new.utils.getStringGender
import vn.zennorex.app.app_new.utils.getValueEditGender
import vn.zennorex.app.app_new.utils.setDrawableEnd
import vn.zennorex.app.app_new.utils.setMarginStartEnd
import vn.zennorex.app.app_new.utils.smoothScrollTo
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.FragmentSettingAccountBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.fragment.ConfirmDialogProgress
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.UserInfo
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.KeyboardHeightProvider
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.isEmailValid
import vn.zennorex.tracking.utils.ScreenIDUtils
import kotlin.jvm.JvmStatic

/**
 * Serves as the click listener for every tappable row and tab, and as the keyboard height observer
 * that onResume hands to keyboardHeightProvider.
 */
class SettingAccountFragment : BaseFragment<FragmentSettingAccountBinding>(),
    View.OnClickListener, KeyboardHeightObserver {

    lateinit var userInfo: UserInfo
    /**
     * Holds the account info from the last successful fetch. It is null until the first one
     * arrives, and handleUpdateProfile_checkEmailActivated treats null as "not activated".
     */
    private var accountInfoSaved : AccountInfoModel? = null
    /**
     * The launchers are registered in init and initBiometric. Launching one before those run would
     * read an uninitialized lateinit.
     */
    private lateinit var getResultSocialLink: ActivityResultLauncher<Intent>
    private lateinit var getResultRegisterBiometric: ActivityResultLauncher<Intent>
    private lateinit var getResultBiometricEnroll : ActivityResultLauncher<Intent>
    /**
     * Each dialog field keeps the latest instance so its show method can dismiss it before
     * building a new one, which leaves at most one dialog of each kind held.
     */
    private var chooseGenderDialog : ChooseGenderDialog? = null
    private var maintenanceConfirmDialog : MaintenanceConfirmDialog? = null
    private var confirm2Dialog : Confirm2Dialog? = null

    private var keyboardHeightProvider : KeyboardHeightProvider? = null
    /**
     * True from a successful profile update until the next account-info fetch completes.
     * updateAccountInfo reads it to decide whether to toast success and leave edit mode.
     */
    private var isEditProfile  = false


    private var confirmIconSmallDialog : ConfirmIconSmallDialog? = null
    private var confirmBiometricAuthenticationDialog : ConfirmBiometricAuthenticationDialog? = null
    var tvodDialogCallback: TvodDialogCallback? = null
    /**
     * When true, turning the switch on does not start registration but offers to open system
     * biometric settings. It is set by the settingBiometric callback and by the success dialog's
     * callback, and cleared when enrollment returns with an authenticator present.
     */
    private var isBiometricEnroll : Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(): SettingAccountFragment {
            return SettingAccountFragment()
        }

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingAccountBinding
        get() = FragmentSettingAccountBinding::inflate
    private val getAccountInfoVM : GetAccountInfoVM by viewModel()
    private val getSocialAccountVM : GetSocialAccountVM by viewModel()
    private val postUpdateProfileVM : PostUpdateProfileVM by viewModel()
    private val postResendEmailValidVM : PostResendEmailValidVM by viewModel()

    private val postAccountSocialUnlinkVM : PostAccountSocialUnlinkVM by viewModel()

    private val args : SettingAccountFragmentArgs
            by navArgs()
    /**
     * This flag is stored on the instance, so checkStartScreen redirects at most once even if
     * initValue runs again for the same fragment.
     */
    private var startScreenHandled = false
    /**
     * Snapshot of the form as edit mode opened. handleUpdateProfile compares against it field by
     * field so that only changed values are sent.
     */
    private var dataEditProfileOld : DataEditProfileLocalModel = DataEditProfileLocalModel()
    val disposables = CompositeDisposable()

    /**
     * Order matters. Launchers and listeners are registered before the fetches start, and
     * checkStartScreen comes after initListener, because its performClick does nothing until
     * tabPaymentHistory has its click listener.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        initOldCode()
        init()
        initBiometric()
        initListener()
        callAPIAccountInfo()
        callApiGetListSocial()
        checkStartScreen()
    }

    private fun checkStartScreen() {
        // Only the "transaction-history" start screen is handled. performClick goes through
        // onClick, so the same current-destination check guards the navigation.
        if (args.startScreen == "transaction-history" && !startScreenHandled) {
            startScreenHandled = true
            binding.tabPaymentHistory.performClick()
        }
    }


    private fun callApiGetListSocial() {
        getSocialAccountVM.callAPI(DataSocialAccountPostAPI())
    }

    private fun init(){
        val context = requireActivity().applicationContext

        tvodDialogCallback =  SharedPreferencesTvodDialog.create(context)
       // On RESULT_OK from ConnectSocialNewActivity the screen leaves edit mode and refetches both
       // the profile and the social list. Other result codes are ignored.
       getResultSocialLink = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            if(result.resultCode == Activity.RESULT_OK){
                ToastUtils.showToast(
                    requireContext(),
                    getString(R.string.successful_connect),
                    ToastUtils.Type.Success,
                    true
                )
                showEditProfile(false)
                callAPIAccountInfo()
                callApiGetListSocial()
            }
        }

        // Runs when the user returns from system settings, whatever the result code. If an
        // authenticator now exists, the enroll flag is cleared, the switch is turned on and
        // registration starts for the stored phone; otherwise only the keyboard is hidden.
        getResultBiometricEnroll = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (BiometricManager.hasBiometricAuthenticator(requireContext())) {
                isBiometricEnroll = false
                binding.btnEnableBiometricAuthentication.setChecked(true , false)
                startRegisterBiometric(AccountManager.getPhone(requireContext()))
            }else {
                hideKeyboard(requireActivity())
            }
        }

      // These setup steps share one try block, so an exception in any of them skips the steps
      // after it.
      try {
            init_checkSocialEnable(this)
            checkConfigViews()
            init_validEmailEditListener(this)
            init_addListenerRemovePadding(binding.layoutEditProfile.edtEmailEdit)
            init_addListenerRemovePadding(binding.layoutEditProfile.edtFullNameEdit)
          // The window keeps its size when the keyboard opens. The visible shift comes instead
          // from onKeyboardHeightChanged animating layoutContent's bottom margin.
          requireActivity().window.setSoftInputMode(
              WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or
                      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
          // The null check keeps a single provider per fragment instance, which onDestroy later
          // closes.
          if(keyboardHeightProvider == null){
              keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
          }
          // Starting the provider is posted to layoutContent's queue with a 400 ms delay, so it
          // runs after init returns rather than during view setup.
          binding.layoutContent.postDelayed({
              keyboardHeightProvider?.start()
          },400)
        }catch (e : Exception){
        }
    }

    private fun init_checkSocialEnable(fragment: SettingAccountFragment) {

        // A provider's row is shown only when its config integer is exactly 1. Any other value, 0
        // included, hides the row.
        val socialConfig = SFUtils(context)
        if (socialConfig.getInt("facebookSSO") == 1) {
            fragment.binding.ctlFacebook.visibility = View.VISIBLE
        } else {
            fragment.binding.ctlFacebook.visibility = View.GONE
        }

        if (socialConfig.getInt("googleSSO") == 1) {
            fragment.binding.ctlGoogle.visibility = View.VISIBLE
        } else {
            fragment.binding.ctlGoogle.visibility = View.GONE
        }

    }

    private fun init_addListenerRemovePadding(text: TextInputEditText) {
        text.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun init_validEmailEditListener(fragment: SettingAccountFragment) {
        // The email is validated when the field loses focus, so the error text appears when the
        // user leaves the field, not on each keystroke.
        fragment.binding.layoutEditProfile.edtEmailEdit.setOnFocusChangeListener{ _ , hasFocus ->
            if(!hasFocus){
                fragment.checkEmailValid()
            }
        }
        fragment.binding.layoutEditProfile.edtFullNameEdit.setOnFocusChangeListener{ _ , _ ->
        }
    }

    /**
     * An inActiveDelete of 1 hides the delete tab and any other value shows it, but only while the
     * deleteAccount config is on. The default of 1 keeps the tab hidden from init until an account
     * fetch reports inActiveDelete false, which maps to 0.
     */
    private fun checkConfigViews(inActiveDelete : Int = 1) {
        if(SessionManager.getInstance().sessionConfigApp.deleteAccount.isOnConfig()){
            if (inActiveDelete == 1) {
                binding.tabDeleteAccount.gone()
            } else {
                binding.tabDeleteAccount.visible()
            }
        } else binding.tabDeleteAccount.gone()
    }

    private fun initBiometric() {

        // Handles RegisterBiometricActivity's result. RESULT_OK records tracking and shows the
        // success dialog, RESULT_MAINTENANCE unchecks the switch and shows the maintenance dialog,
        // and any other code only unchecks the switch.
        getResultRegisterBiometric = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                SoftInputUtils.hideSoftInput(requireActivity())
                TrackingAppManager.biometric.addTrackingShowBiometricDone(
                    ScreenIDUtils.getFromScreen(),
                    true)

                // The old confirm dialog is dismissed before the new one is assigned, so the field
                // never loses track of a dialog still on screen.
                confirmIconSmallDialog?.dismiss()
                val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_green_circle)
                val messLogin  = getString(R.string.successful_activation)
                confirmIconSmallDialog = ConfirmIconSmallDialog.newInstance(
                    messLogin,
                    "",
                    icon = icon
                ) {
                    isBiometricEnroll = true
                }
                confirmIconSmallDialog?.show(childFragmentManager)
            }
            else if (result.resultCode == RegisterBiometricActivity.RESULT_MAINTENANCE) {
                binding.btnEnableBiometricAuthentication.setChecked(false , false)
                showMaintenanceConfirmDialog()
            }
            else {
                binding.btnEnableBiometricAuthentication.setChecked(false , false)
            }
        }

        // A placeholder listener is in place while the initial state is applied. The real listener
        // is attached further down, and only when the config enables the feature.
        binding.btnEnableBiometricAuthentication.setOnCheckedChangeListener { _, _ -> }

        // The row starts hidden. initBiometric_setLayoutBiometric shows it only once a fingerprint
        // or face type is found, or when settingBiometric fires.
        binding.layoutBiometricAuthentication.visibility = View.GONE
        val config = SessionManager.getInstance().sessionConfigApp.signupsigninBiometricAuthen
        if (config == 1) {

            var biometricType = BiometricManager.BiometricType.FINGERPRINT
            // The switch starts out matching whether the biometric session is active for the
            // account's stored phone number.
            binding.btnEnableBiometricAuthentication.setChecked(SessionBiometric.getInstance().checkActiveBiometric(AccountManager.getPhone(requireContext())))
            // If BiometricManager invokes settingBiometric, enrollment is marked as needed, the
            // row shows with the fingerprint title, the switch is turned off and the biometric
            // session is cleared.
            if (BiometricManager.hasBiometricAuthenticator(requireContext(), settingBiometric = {
                    isBiometricEnroll = true

                    biometricType = BiometricManager.BiometricType.FINGERPRINT
                    initBiometric_setLayoutBiometric(this, biometricType)
                    binding.btnEnableBiometricAuthentication.setChecked(false, false)
                    SessionBiometric.getInstance().clearSessionBiometric()
                })) {
                // Fingerprint is checked before face, so a device that reports both shows the
                // fingerprint title. NONE leaves the row hidden, but the listener below is still
                // installed.
                when {
                    BiometricManager.checkBiometricType(
                        requireContext(),
                        BiometricManager.BiometricType.FINGERPRINT
                    ) -> {
                        biometricType = BiometricManager.BiometricType.FINGERPRINT
                        initBiometric_setLayoutBiometric(this, biometricType)
                    }
                    BiometricManager.checkBiometricType(requireContext(), BiometricManager.BiometricType.FACE) -> {
                        biometricType = BiometricManager.BiometricType.FACE
                        initBiometric_setLayoutBiometric(this, biometricType)
                    }
                    else -> biometricType = BiometricManager.BiometricType.NONE
                }
            }

            // biometricType is captured by this closure. The listener therefore sees whichever
            // type was assigned last, including one set later by the settingBiometric callback.
            binding.btnEnableBiometricAuthentication.setOnCheckedChangeListener { _, isChecked ->
                if (binding.btnEnableBiometricAuthentication.isShown) {
                    TrackingAppManager.biometric.addTrackingClickBiometricRadioButton(
                        ScreenIDUtils.getFromScreen(),
                        isChecked,
                        biometricType == BiometricManager.BiometricType.FINGERPRINT)

                    if (isChecked) {
                        // Enrollment is needed, so the switch is flipped back off and a dialog
                        // offers system settings. Confirming calls startSettingsBiometric, and
                        // getResultBiometricEnroll handles the return.
                        if (isBiometricEnroll) {
                            binding.btnEnableBiometricAuthentication.setChecked(false)
                            showConfirmBiometricAuthenticationDialog(biometricType) {
                                startSettingsBiometric()
                            }
                        }
                        else  {
                            startRegisterBiometric(AccountManager.getPhone(requireContext()))
                        }
                    } else {
                        // Turning the switch off acts only when a session is active for the phone.
                        // The session is then cleared and the message is chosen by type, for
                        // example the fingerprint-cancelled text when biometricType is
                        // FINGERPRINT.
                        if (SessionBiometric.getInstance()
                                .checkActiveBiometric(AccountManager.getPhone(requireContext()))
                        ) {

                            TrackingAppManager.biometric.addTrackingShowBiometricDone(
                                ScreenIDUtils.getFromScreen(),
                                false)

                            SessionBiometric.getInstance().clearSessionBiometric()

                            confirmIconSmallDialog?.dismiss()
                            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_information_circle)
                            val messLogin  =
                                if (biometricType == BiometricManager.BiometricType.FINGERPRINT)
                                    getString(R.string.fingerprint_login_has_been_canceled)
                                else
                                    getString(R.string.face_login_has_been_canceled)
                            confirmIconSmallDialog = ConfirmIconSmallDialog.newInstance(
                                messLogin,
                                "",
                                icon = icon
                            ) {

                            }

                            confirmIconSmallDialog?.show(childFragmentManager)
                        }
                    }
                }
            }

        } else {
            // With the feature config off, the switch is forced off and the row stays hidden.
            binding.btnEnableBiometricAuthentication.setChecked(false, false)
        }
    }

    private fun initBiometric_setLayoutBiometric(
        fragment: SettingAccountFragment,
        biometricType: BiometricManager.BiometricType
    ) {
        // FINGERPRINT and FACE show the row with their own title. Any other type hides it.
        when (biometricType) {
            BiometricManager.BiometricType.FINGERPRINT -> {
                fragment.binding.layoutBiometricAuthentication.visibility = View.VISIBLE
                fragment.binding.tvTitleBiometricAuthentication.text =
                    fragment.getString(R.string.fingerprint_login)
            }
            BiometricManager.BiometricType.FACE -> {
                fragment.binding.layoutBiometricAuthentication.visibility = View.VISIBLE
                fragment.binding.tvTitleBiometricAuthentication.text =
                    fragment.getString(R.string.face_login)
            }
            else -> {
                fragment.binding.layoutBiometricAuthentication.visibility = View.GONE
            }
        }
    }

    private fun startRegisterBiometric(phoneParam: String) {
        // "from_account" is passed as the source tag. The slide transition is applied right after
        // the launch.
        val intentBiometric = RegisterBiometricActivity.getIntentRegisterBiometricActivity(activity , phoneParam , "from_account")
        getResultRegisterBiometric.launch(intentBiometric)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_up)
    }

    internal fun startSettingsBiometric() {
        try {
            // SDK 30 and above opens biometric enrollment limited to strong authenticators, SDK 28
            // and 29 open fingerprint enrollment, and older versions open security settings.
            val intentSettings: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                    putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BIOMETRIC_STRONG
                    )
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Intent(Settings.ACTION_FINGERPRINT_ENROLL)
            } else {
                Intent(Settings.ACTION_SECURITY_SETTINGS)
            }
            getResultBiometricEnroll.launch(intentSettings)
        } catch (e : Exception){
            getResultBiometricEnroll.launch(Intent(Settings.ACTION_SETTINGS))
        }
    }

    private fun showConfirmBiometricAuthenticationDialog(
        biometricType: BiometricManager.BiometricType,
        startSettings: () -> Unit
    ) {
        // The dialog's cancel does nothing, so the switch stays off as set in the listener.
        confirmBiometricAuthenticationDialog?.dismiss()
        confirmBiometricAuthenticationDialog =
            ConfirmBiometricAuthenticationDialog.newInstance(object : ConfirmBiometricAuthenticationDialog.EventDialog {
                override fun onClickConfirm() = startSettings()
                override fun onClickCancel() {}
            }, biometricType)
        confirmBiometricAuthenticationDialog?.show(childFragmentManager)
    }


    private fun callAPIAccountInfo() {
        getAccountInfoVM.callAPI(DataAccountInfoPostAPI())
    }

    private fun showMaintenanceConfirmDialog() {
        maintenanceConfirmDialog?.dismiss()
        // Closing the maintenance dialog hides the whole biometric row for the rest of this view's
        // life.
        maintenanceConfirmDialog = MaintenanceConfirmDialog.newInstance(listener = object :
            MaintenanceConfirmDialog.EventDialog {
            override fun onClickClose() {
                binding.layoutBiometricAuthentication.visibility = View.GONE
            }
        })

        maintenanceConfirmDialog?.show(childFragmentManager)
    }


    /**
     * isInternet true marks a call from the network callback, and only such calls toggle the save
     * button. The profile controls change only while layoutContentProfile is visible, so in edit
     * mode a network change touches just the save button.
     */
    private fun disableActionView(isEnable: Boolean, isInternet : Boolean = false) {
        if(isInternet){
            binding.layoutEditProfile.btnSave.enableView(isEnable)
        }
        if(binding.layoutContentProfile.isVisible()) {
            binding.tabPaymentHistory.enableView(isEnable)
            binding.tabChangePassword.enableView(isEnable)

            binding.ctlFacebook.enableView(isEnable)
            binding.ctlGoogle.enableView(isEnable)
            binding.tvConnectFacebook.enableView(isEnable)
            binding.tvConnectGoogle.enableView(isEnable)
            binding.tabDeleteAccount.enableView(isEnable)

            binding.btnEnableBiometricAuthentication.enableView(isEnable)
            binding.layoutBiometricAuthentication.enableView(isEnable)
        }
    }

    override fun initObserver() {
        super.initObserver()

        //region Network Change
        NetworkUtils.registerNetworkChange(viewLifecycleOwner) {
            disableActionView(it, true)
        }
        //endregion
        getSocialAccountVM.observe(viewLifecycleOwner, onSuccess =  { data, _, _ ->
            showSocialAccount(data)
        }, onError = { _, _, _ ->
        })


        // After a successful unlink the social list is refetched. showSocialAccount then relabels
        // and re-enables the connect button that onClick disabled.
        postAccountSocialUnlinkVM.observe(viewLifecycleOwner, onSuccess = { _, _, _ ->
            callApiGetListSocial()
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.successful_disconnect),
                ToastUtils.Type.Success,
                true
            )

        }, onError =  { _, _, data ->
            ToastUtils.showToast(requireContext(), data.message, ToastUtils.Type.Error)

        })

        postResendEmailValidVM.observe(viewLifecycleOwner,
            onSuccess =  {data , _ , _->
                val message = String.format(getString(R.string.send_validate_email_success),binding.tvEmail.text.toString())
            ToastUtils.showToast(
                requireContext(),
                message,
                ToastUtils.Type.Information,
                false,
                ToastUtils.Duration.LengthLong
            )
        }, onError = {
            _, _, errorData ->
                ToastUtils.showToast(requireContext(), errorData.message, ToastUtils.Type.Error)
        })

        // During a save, the save button shows loading and cancel is disabled. On success
        // isEditProfile is set and the account info is refetched, and that fetch's success handler
        // leaves edit mode.
        postUpdateProfileVM.observe(viewLifecycleOwner, onShowLoading =  {
            binding.layoutEditProfile.btnSave.showLoading()
            binding.layoutEditProfile.btnCancel.disableButton()
        }, onComplete =  {
            binding.layoutEditProfile.btnSave.hideLoading()
            binding.layoutEditProfile.btnCancel.enableButton()
        }, onSuccess =  { data, header, statusCode ->
            isEditProfile = true
            callAPIAccountInfo()
        }, onError =  { header, statusCode, errorData ->
            ToastUtils.showToast(requireContext(), errorData.message, ToastUtils.Type.Error)
        })


        // This fetch's onComplete clears isEditProfile, and updateAccountInfo reads the flag in
        // onSuccess.
        getAccountInfoVM.observe(viewLifecycleOwner,
            onShowLoading = {
                binding.prgLoadingProfile.visibility = View.VISIBLE
            },
            onComplete = {
                isEditProfile = false
                binding.prgLoadingProfile.visibility = View.GONE
            },
            onSuccess = { data, header, statusCode ->
                updateAccountInfo(data)
                checkConfigViews(if (data.inActiveDelete) 1 else 0)
            },
            onError = { header, statusCode, errorData ->
                ToastUtils.showToast(requireContext(), errorData.message, ToastUtils.Type.Error)
            })
    }



    private fun initListener() {

        binding.tvConnectFacebook.setOnClickListener(this)
        binding.tvConnectGoogle.setOnClickListener(this)
        binding.ctlGoogle.setOnClickListener(this)
        binding.ctlFacebook.setOnClickListener(this)
        binding.tabPaymentHistory.setOnClickListener(this)
        binding.imgEditProfile.setOnClickListener(this)
        binding.tabChangePassword.setOnClickListener(this)
        binding.layoutEditProfile.tvGenderEdit.setOnClickListener(this)
        binding.tvResendEmailAuthentication.setOnClickListener(this)
        binding.tabDeleteAccount.setOnClickListener(this)
        // Cancel leaves edit mode before calling disableActionView, so the profile is visible
        // again and its controls are re-enabled. Offline, they stay as the network callback left
        // them.
        binding.layoutEditProfile.btnCancel.setOnClickButton {
            hideKeyboard(requireActivity())
            showEditProfile(false)
            if(NetworkUtils.isNetworkConnected()){
                disableActionView(true, false)
            }
        }

        binding.layoutEditProfile.btnSave.setOnClickButton {
            handleUpdateProfile()
        }
    }

    /**
     * An empty field counts as valid and clears the error. For example, "abc" shows the
     * invalid-email text and returns false, while "" hides the error and returns true.
     */
    private fun checkEmailValid() : Boolean  {
        val email = binding.layoutEditProfile.edtEmailEdit.text.toString()
        return if(email.isNotEmpty()){
            return if(!email.isEmailValid()){
                showEmailEditValid(true, getString(R.string.email_not_valid))
                false
            } else {
                showEmailEditValid(false)
                true
            }
        }else {
            showEmailEditValid(false)
            true
        }

    }

    private fun showEmailEditValid(isShow : Boolean,
        error : String = "",
    ) {
        if(isShow){
            binding.layoutEditProfile.tvErrorEmailEdit.visibility = View.VISIBLE
            binding.layoutEditProfile.tvErrorEmailEdit.text = error
        } else {
            binding.layoutEditProfile.tvErrorEmailEdit.visibility = View.GONE
            binding.layoutEditProfile.tvErrorEmailEdit.text = ""
        }
    }


    /**
     * After a save, isEditProfile is true here, so the user gets a toast, the controls are
     * re-enabled, the form is cleared and the screen returns to the profile view before the new
     * data is drawn.
     */
    private fun updateAccountInfo(data: AccountInfoModel) {
        if (isEditProfile) {
            toast(getString(R.string.successfully_edited_account_information))
            disableActionView(true, false)
            updateAccountInfo_clearDataEditProfile(this)
            showEditProfile(false)
        }
        // accountInfoSaved is replaced on every successful fetch, so the activated-email check
        // always compares against the latest server data.
        accountInfoSaved = data
        updateAccountInfo_setDataProfile(this , data)
    }

    private fun updateAccountInfo_clearDataEditProfile(fragment: SettingAccountFragment) {
        // The gender label is reset to the prompt string through setTextGenderEdit, so its arrow
        // and margin are updated along with the text.
        fragment.showEmailEditValid(false)
        fragment.binding.layoutEditProfile.edtFullNameEdit.setText("")
        fragment.binding.layoutEditProfile.edtEmailEdit.setText("")
        fragment.binding.layoutEditProfile.tvNumberPhoneEdit.setText("")
        val textGender = fragment.getString(R.string.please_select_your_gender)
        fragment.setTextGenderEdit(textGender)
    }

    private fun updateAccountInfo_setDataProfile(
        fragment : SettingAccountFragment,
        model: AccountInfoModel,
    ) {
        fragment.binding.tvFullName.text = model.fullName
        fragment.binding.tvNumberPhone.text = model.phone.formatPhoneNumber()

        // There are three email states. A verified email gets a check icon, no resend link and a
        // locked edit field. A pending email is shown with an error icon, the resend link and an
        // editable field. With neither, the icon is removed and the field stays editable.
        if (model.email.isNotEmpty()) {
            fragment.binding.tvEmail.text = model.email
            fragment.binding.tvEmail.setDrawableEnd(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_check_green
                )
            )
            fragment.binding.tvResendEmailAuthentication.visibility = View.GONE
            updateAccountInfo_enableEditEmail(fragment,false)
        } else {
            if (model.pendingEmail.isNotEmpty()) {
                fragment.binding.tvEmail.text = model.pendingEmail
                fragment.binding.tvEmail.setDrawableEnd(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.ic_error_round
                    )
                )
                fragment.binding.tvResendEmailAuthentication.visibility = View.VISIBLE
                updateAccountInfo_enableEditEmail(fragment, true)
            } else {
                fragment.binding.tvEmail.setDrawableEnd(null)
                fragment.binding.tvResendEmailAuthentication.visibility = View.GONE
                updateAccountInfo_enableEditEmail(fragment , true)
            }
        }

        // A gender that is empty or not a number becomes -1 before it is mapped to a label. For
        // example, "" maps as -1 and "1" maps as 1.
        val gender =  (model.gender.toIntOrNull() ?: -1).getStringGender(fragment.requireContext())

        fragment.binding.tvGender.text = gender

    }

    /**
     * Passing true enables the email field and colours its text white. Passing false locks it,
     * removes the end icon mode and shows a check drawable with 8 dp padding.
     */
    private fun updateAccountInfo_enableEditEmail(fragment: SettingAccountFragment, boolean: Boolean) {
        fragment.binding.layoutEditProfile.tilEmail.isEndIconVisible = boolean
        fragment.binding.layoutEditProfile.edtEmailEdit.isEnabled = boolean
        fragment.binding.layoutEditProfile.tilEmail.isEnabled = boolean
        if(boolean){
            fragment.binding.layoutEditProfile.edtEmailEdit.setTextColor(ContextCompat.getColor(fragment.requireContext() , R.color.white))
        } else {
            fragment.binding.layoutEditProfile.tilEmail.setEndIconMode(TextInputLayout.END_ICON_NONE)
            fragment.binding.layoutEditProfile.edtEmailEdit.compoundDrawablePadding = dpToPixel(fragment.requireContext(), 8F).toInt()
            fragment.binding.layoutEditProfile.edtEmailEdit.setDrawableEnd(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_check_green
                )
            )
        }
    }

    /**
     * With null data every value is read back from the display views. With data, each field falls
     * back to its view separately when it is null.
     */
    private fun setAccountInfoEdit(data: DataEditProfileLocalModel? = null) {
        val fullName = data?.fullName ?: binding.tvFullName.text.toString()
        // The displayed phone text is passed through formatPhoneNumber again before it fills the
        // form.
        val phoneNumber = data?.phone?.formatPhoneNumber() ?: binding.tvNumberPhone.text.toString().formatPhoneNumber()
        val emailEdit = data?.email ?: binding.tvEmail.text.toString()

        val genderString = data?.gender ?: run{
            var currentValueEditGender = binding.tvGender.text.toString()
            // A label that is empty or the literal "null" becomes the prompt text, so the form
            // never shows "null" as a gender.
            if (currentValueEditGender.isEmpty() || currentValueEditGender == "null") {
                currentValueEditGender = getString(R.string.please_select_your_gender)
            }
            currentValueEditGender
        }
        // The snapshot is taken from the values about to fill the form, so an untouched field
        // compares equal at save time.
        dataEditProfileOld = DataEditProfileLocalModel(fullName , phoneNumber , genderString,emailEdit)

        binding.layoutEditProfile.tvNumberPhoneEdit.setText(phoneNumber)
        binding.layoutEditProfile.edtFullNameEdit.setText(fullName)
        binding.layoutEditProfile.edtEmailEdit.setText(emailEdit)

        setTextGenderEdit(genderString)

        // Validation runs once on the prefilled email, so an invalid stored address shows its
        // error as soon as the form opens.
        checkEmailValid()
    }

    private fun setTextGenderEdit(genderString: String) {
        binding.layoutEditProfile.tvGenderEdit.text = genderString
        val valueGender = genderString.getValueEditGender(requireContext())
        // The prompt or unknown gender gets no arrow and an end margin of 16, while a real gender
        // gets the arrow and an end margin of 10.
        if (valueGender == AppConstants.Gender.None){
            binding.layoutEditProfile.tvGenderEdit.setDrawableEnd(null)
            binding.layoutEditProfile.tvGenderEdit.setMarginStartEnd(requireContext(),0,16)
        }else {
            binding.layoutEditProfile.tvGenderEdit.setDrawableEnd(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_arrow_right_while
                )
            )
            binding.layoutEditProfile.tvGenderEdit.setMarginStartEnd(requireContext(),0,10)


        }
    }

    private fun initOldCode() {
        ins_view_listing("Setting Account", "")
        // Logout asks for confirmation first. Confirming logs out through SFUtils, dismisses the
        // dialog and pops this fragment off the back stack.
        binding.txtLogOut.setOnClickListener {
            val progress = ConfirmDialogProgress()
            progress.newInstance(
                getString(R.string.confirm),
                getString(R.string.str_des_logout),
                getString(R.string.cancel),
                getString(R.string.sign_out)
            ).apply {
                callBack = (object : ConfirmDialogProgress.CallBack {
                    override fun exit() {
                        this@apply.dismiss()
                    }
                    override fun ok() {
                        SFUtils(requireContext()).logout()
                        this@apply.dismiss()
                        this@SettingAccountFragment.findNavController().popBackStack()
                    }
                })
            }.show(childFragmentManager, "logout")
        }
    }

    /**
     * The Connect or Disconnect label set here is the state that onClick reads to choose between
     * linking and unlinking. If the list has several entries of one type, the first one wins.
     */
    private fun showSocialAccount(listSocial : List<AccountSocialListModel>){
        val facebookModel = listSocial.firstOrNull { it.type.checkNull() == "facebook" }
        // Each button is re-enabled on every redraw, which undoes the disable applied when an
        // unlink starts.
        binding.tvConnectFacebook.isEnabled = true
        if (facebookModel != null) {
                binding.tvNameFacebook.text = facebookModel.fullName
                binding.tvNameFacebook.setTextColor(ContextCompat.getColor(requireContext(), R.color.azure))
                binding.tvConnectFacebook.text = getString(R.string.disconnect)
            }else {
                binding.tvNameFacebook.text = getString(R.string.facebook)
                binding.tvNameFacebook.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.tvConnectFacebook.text = getString(R.string.connect)
            }

        val googleModel = listSocial.firstOrNull { it.type.checkNull() == "google" }
        binding.tvConnectGoogle.isEnabled = true
        if (googleModel != null) {
                binding.tvNameGoogle.text = googleModel.fullName
                binding.tvNameGoogle.setTextColor(ContextCompat.getColor(requireContext(), R.color.azure))
                binding.tvConnectGoogle.text = getString(R.string.disconnect)
            }else {
                binding.tvNameGoogle.text = getString(R.string.google)
                binding.tvNameGoogle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.tvConnectGoogle.text = getString(R.string.connect)
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.setting_account_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuLogOut) {
            // The menu's logout item reuses the logout row's click handler, so both paths show the
            // same confirmation.
            binding.txtLogOut.performClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    private fun startConnectSocial(typeLoginSocial: String) {
        val intent = Intent(activity, ConnectSocialNewActivity::class.java)
        // The provider name travels in the "typeSocialLink" extra, and the result returns to
        // getResultSocialLink.
        intent.putExtra("typeSocialLink" , typeLoginSocial)
        getResultSocialLink.launch(intent)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvConnectFacebook -> {
                if(NetworkUtils.isNetworkConnected()) {
                    // If the label reads Connect, the connect flow starts. Otherwise, for example
                    // with a linked Facebook account that shows Disconnect, an unlink request is
                    // sent for that provider.
                    if(binding.tvConnectFacebook.text == getString(R.string.connect)){
                        hideKeyboard(requireActivity())
                        startConnectSocial("facebook")
                    }else {
                        // The button stays disabled until the unlink success refetches the list
                        // and showSocialAccount re-enables it.
                        binding.tvConnectFacebook.isEnabled = false
                        postAccountSocialUnlinkVM.callAPI(
                            DataAccountSocialUnlinkPostAPI().apply { type = "facebook" }
                        )
                    }
                }
            }
            R.id.ctlFacebook ->{
                // Tapping the row container only starts linking. Unlinking has to go through
                // tvConnectFacebook.
                if(NetworkUtils.isNetworkConnected() && binding.tvConnectFacebook.text == getString(R.string.connect)) {
                    hideKeyboard(requireActivity())
                    startConnectSocial("facebook")
                }
            }
            R.id.tvConnectGoogle -> {
                if(NetworkUtils.isNetworkConnected()) {
                    if(binding.tvConnectGoogle.text == getString(R.string.connect)){
                        hideKeyboard(requireActivity())
                        startConnectSocial("google")
                    }else {
                        binding.tvConnectGoogle.isEnabled = false
                        postAccountSocialUnlinkVM.callAPI(
                            DataAccountSocialUnlinkPostAPI().apply { type = "google" }
                        )
                    }
                }
            }
            R.id.ctlGoogle -> {
                if(NetworkUtils.isNetworkConnected() && binding.tvConnectGoogle.text == getString(R.string.connect)) {
                    hideKeyboard(requireActivity())
                    startConnectSocial("google")
                }
            }


            R.id.tabPaymentHistory -> {
                // Navigation runs only while this fragment is the current destination, so a second
                // quick tap after leaving does not navigate again.
                if(findNavController().currentDestination?.id == R.id.settingAccountFragment){
                    hideKeyboard(requireActivity())
                    findNavController().safeNavigate(R.id.action_settingAccountFragment_to_paymentHistoryFragment)
                }
            }

            R.id.tvGenderEdit ->{
                hideKeyboard(requireActivity())
                showChooseGenderDialog()
            }

            R.id.tabChangePassword -> {
                // This tab checks connectivity through Utilities.isNetworkAvailable rather than
                // NetworkUtils.
                if(Utilities.isNetworkAvailable(this.requireContext())){
                    val direction = SettingAccountFragmentDirections.actionSettingAccountFragmentToChangePasswordFragment()
                    navController.safeNavigate(direction)
                }

            }
            R.id.imgEditProfile ->{
                // The controls are disabled before showEditProfile(true). disableActionView only
                // acts while the profile view is visible, so reversing the order would skip the
                // disabling.
                disableActionView(false, false)
                setAccountInfoEdit(null)
                showEditProfile(true)
            }

            R.id.tvResendEmailAuthentication -> {
                resendEmailValid(binding.tvEmail.text.toString())
            }
            R.id.tabDeleteAccount -> {
                if(NetworkUtils.isNetworkConnected()){
                    // The current screen ID is passed so the delete flow knows where it was opened
                    // from.
                    DeleteAccountActivity.startDeleteAccountActivity(requireActivity(), ScreenIDUtils.getCurrentScreenID())
                }
            }
        }
    }

    private fun resendEmailValid(emailResend : String) {
        // The resend request sends the shown address with isResend set to "1".
        postResendEmailValidVM.callAPI(DataUpdateProfilePostAPI().apply {
            email = emailResend
            isResend = "1"
        })
    }


    private fun handleUpdateProfile_checkEmailActivated(
        fragment: SettingAccountFragment,
        emailEdit : String
    ) :Boolean {
        val emailServer = emailEdit.checkNull()
        return if (emailServer.isEmpty() || fragment.accountInfoSaved == null){
            false
        }else {
            emailEdit == fragment.accountInfoSaved?.email
        }
    }
    private fun handleUpdateProfile() {
        val nameEdit = binding.layoutEditProfile.edtFullNameEdit.text.toString()
        val emailEdit = binding.layoutEditProfile.edtEmailEdit.text.toString()

        val genderName = binding.layoutEditProfile.tvGenderEdit.text.toString()
        val genderPost = genderName.getValueEditGender(requireContext()).value

        // If the email is invalid, nothing is sent and edit mode stays open with the error
        // visible.
        if (checkEmailValid()) {
            var namePostAPI = ""
            var emailPostAPI = ""
            var genderPostAPI = ""

            if(nameEdit.isNotEmpty() && nameEdit !=  dataEditProfileOld.fullName){
                namePostAPI = nameEdit
            }
            if(emailEdit.isNotEmpty() && emailEdit != dataEditProfileOld.email){
                emailPostAPI = emailEdit
            }
            // Gender is sent only when the label maps to a real gender and differs from the label
            // the form opened with.
            if(genderPost != AppConstants.Gender.None.value && genderName != dataEditProfileOld.gender){
                genderPostAPI = genderPost
            }

            // If nothing changed, the click is routed through cancel, which leaves edit mode
            // without any request.
            if (namePostAPI.isEmpty() && emailPostAPI.isEmpty() && genderPostAPI.isEmpty()) {
                binding.layoutEditProfile.btnCancel.performClick()
            } else {
                hideKeyboard(requireActivity())
                // When the email matches the verified one, a confirmation is shown first.
                // Confirming sends only name and gender, with email "" and pendingEmail "false".
                if (handleUpdateProfile_checkEmailActivated(this,emailPostAPI)) {
                    showConfirmEmailActivated(emailEdit) {
                        postUpdateProfileVM.callAPI(
                            DataUpdateProfilePostAPI().apply {
                                fullName = namePostAPI
                                gender = genderPostAPI
                                pendingEmail = "false"
                                email = ""
                            }
                        )
                    }
                }else {
                    // Otherwise all three fields are sent, and an empty string stands for
                    // "unchanged".
                    postUpdateProfileVM.callAPI(
                        DataUpdateProfilePostAPI().apply {
                            gender = genderPostAPI
                            fullName = namePostAPI
                            email = emailPostAPI
                        }
                    )
                }
            }
        }
    }

    private fun showConfirmEmailActivated(emailEdit: String , func: () -> Unit) {
        confirm2Dialog?.dismiss()
        // The message formats the confirmation text with the email typed in the form, and only
        // confirm runs func.
        confirm2Dialog = Confirm2Dialog.newInstance(
            message = String.format(getString(R.string.confirm_email_activated),emailEdit),
            listener = object : Confirm2Dialog.EventDialog { override fun onClickConfirm() = func() }
        )
        confirm2Dialog?.show(childFragmentManager)
    }

    private fun showChooseGenderDialog(){
        chooseGenderDialog?.dismiss()
        // A selection updates only the label. handleUpdateProfile later maps the label back to a
        // gender value with getValueEditGender.
        chooseGenderDialog = ChooseGenderDialog.newInstance(listener = object : ChooseGenderDialog.EventDialog {
            override fun onClick(gender: AppConstants.Gender) {
               val genderString = gender.getStringEditGender(requireContext())
                setTextGenderEdit(genderString)
            }

        })
        chooseGenderDialog?.show(childFragmentManager)
    }

    /**
     * The two layouts are always set opposite to each other, and disableActionView relies on
     * layoutContentProfile's visibility to know whether edit mode is active.
     */
    private fun showEditProfile(isShow : Boolean) {
        if(isShow){
            binding.layoutContentProfile.gone()
            binding.layoutContentEditProfile.visible()
        } else {
            binding.layoutContentProfile.visible()
            binding.layoutContentEditProfile.gone()
        }

    }

    /**
     * Lifts the content above the keyboard and scrolls the profile into view once it is shown.
     **/
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
       try {
            if (height > 0) {
                AdditiveAnimator.animate(binding.layoutContent)
                    .bottomMargin(height)
                    .addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }
                            // The scroll waits for the margin animation to end, so layoutProfile's
                            // position is measured after the content has been lifted.
                            override fun onAnimationEnd(animation: Animator) {
                                binding.scrollView.smoothScrollTo(binding.layoutProfile)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                        }
                    ).start()

            } else {
                // A height of zero or less returns the margin to 0 without scrolling.
                AdditiveAnimator.animate(binding.layoutContent)
                    .bottomMargin(0)
                    .start()
            }
        } catch (e : Exception){
        }
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard(requireActivity())
        // The listener and observer are attached on each resume and the listener is detached in
        // onStop, so no height callbacks arrive while the screen is stopped.
        keyboardHeightProvider?.addOnGlobalLayoutListener()
        keyboardHeightProvider?.setKeyboardHeightObserver(this)
        // The switch is re-synced with the session on each resume, which covers changes made by
        // the registration activity or system settings.
        binding.btnEnableBiometricAuthentication.setChecked(SessionBiometric.getInstance().checkActiveBiometric(AccountManager.getPhone(requireContext())) , false)
    }

    override fun onStop() {
        super.onStop()
        keyboardHeightProvider?.removeOnGlobalLayoutListener()

    }
    override fun onDestroy() {
        // The provider is closed and the window's soft input mode is set again to the same value
        // init used.
        keyboardHeightProvider?.close()
        hideKeyboard(requireActivity())
        requireActivity().window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onDestroy()
    }


}
