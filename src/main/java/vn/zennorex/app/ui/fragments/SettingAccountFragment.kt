/*
 * Shows the user's account details and lets them edit name, email and gender in an inline panel,
 * with rows for linked Facebook and Google accounts, payment history, password change and logout.
 * onViewCreated runs setup in a fixed order: tracking and the logout handler, then UI wiring, then
 * observers on three Koin view models, then click listeners, then the social list load, and
 * finally the account-info request. updateAccountInfo caches each account model in
 * accountInfoSaved and redraws the read-only view. Opening the editor snapshots the shown values
 * into dataEditProfileOld, so Save sends only the fields that differ. A KeyboardHeightProvider is
 * started after a delay, attached in onResume and detached in onStop; it animates the content's
 * bottom margin so the form stays above the keyboard.
 */
package vn.zennorex.app.ui.fragments

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator

import com.google.android.material.textfield.TextInputLayout
import com.shivamdev.rxprefs.SharedPreferencesTvodDialog
import com.shivamdev.rxprefs.TvodDialogCallback

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.jetbrains.anko.textColor
import org.koin.androidx.viewmodel.ext.android.viewModel

import vn.zennorex.app.R
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.app_new.model.AccountInfoModel
import vn.zennorex.app.app_new.model.DataEditProfileLocalModel
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.model.data_api.DataUpdateProfilePostAPI
import vn.zennorex.app.app_new.ui.activity.ConnectSocialNewActivity
import vn.zennorex.app.app_new.ui.dialog.ChooseGenderDialog
import vn.zennorex.app.app_new.ui.dialog.Confirm2Dialog
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountInfoVM
import vn.zennorex.app.app_new.ui.view_model.account.PostResendEmailValidVM
import vn.zennorex.app.app_new.ui.view_model.account.PostUpdateProfileVM
import vn.zennorex.app.app_new.utils.AppConstants
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.ScreenUtil
import vn.zennorex.app.app_new.utils.enableView
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.getStringEditGender
import vn.zennorex.app.app_new.utils.getStringGender
import vn.zennorex.app.app_new.utils.getValueEditGender
import vn.zennorex.app.app_new.utils.internet.ConnectionLiveData
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.setDrawableEnd
import vn.zennorex.app.app_new.utils.smoothScrollTo
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentSettingAccountBinding
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.UserInfo
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.app.utils.KeyboardHeightObserver
import vn.zennorex.app.utils.KeyboardHeightProvider
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.isEmailValid

/**
 * One onClick dispatches every clickable view by id, and the KeyboardHeightObserver role lets the
 * keyboard provider report heights to onKeyboardHeightChanged.
 */
class SettingAccountFragment : Fragment(), View.OnClickListener, KeyboardHeightObserver {

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, which must run before the
     * SignViewModel is built from this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built from the injected factory and scoped to this fragment; it supplies the linked social
     * accounts read by showSocial.
     */
    lateinit var viewModel: SignViewModel
    lateinit var binding: FragmentSettingAccountBinding

    lateinit var userInfo: UserInfo
    private lateinit var tvodDialogCallback: TvodDialogCallback
    /**
     * Registered in onCreate because Activity Result launchers must be registered before the
     * fragment is started; startConnectSocial launches it.
     */
    private lateinit var getResultSocialLink: ActivityResultLauncher<Intent>

    /**
     * The Koin viewModel() delegates create each view model lazily on first access, scoped to this
     * fragment.
     */
    private val getAccountInfoVM: GetAccountInfoVM by viewModel()
    private val postUpdateProfileVM: PostUpdateProfileVM by viewModel()
    private val postResendEmailValidVM: PostResendEmailValidVM by viewModel()

    /**
     * Holds the values shown when the edit panel opened. The text watcher and handleUpdateProfile
     * compare against it to decide what changed. It is an empty model until setAccountInfoEdit
     * runs.
     */
    private var dataEditProfileOld: DataEditProfileLocalModel = DataEditProfileLocalModel()

    private val disposables = CompositeDisposable()

    /**
     * Read by updateAccountInfo: when true, a response also produces a success toast, clears the
     * edit fields and closes the edit panel before the read-only view is redrawn.
     */
    internal var isEditProfile = false

    companion object {
        @JvmStatic
        fun newInstance() = SettingAccountFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the next line, otherwise reading the lateinit viewModelFactory throws.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignViewModel::class.java)
        // With the options menu turned off, onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked for this fragment.
        setHasOptionsMenu(false)
        tvodDialogCallback = SharedPreferencesTvodDialog.create(
            requireActivity().applicationContext
        )
        getResultSocialLink =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A successful link reloads the social list so the row label changes from the
                    // connect text to the linked account name.
                    showSocial()
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; binding is lateinit, so any access before this point throws.
        binding = FragmentSettingAccountBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The last account model given to updateAccountInfo. It stays null until the first response,
     * and while it is null both the edit-email toast choice and isSameEmail treat the email as not
     * matching.
     */
    private var accountInfoSaved: AccountInfoModel? = null

    //Other
    private var confirm2Dialog: Confirm2Dialog? = null

    /**
     * Kept so a dialog that is still open is dismissed before a new one is shown.
     */
    private var chooseGenderDialog: ChooseGenderDialog? = null
    private lateinit var navController: NavController
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stored for the change-password navigation in onClick.
        navController = Navigation.findNavController(view)

        // Runs first so screen tracking fires and logout works even if later setup steps fail.
        initOldCode()
        init()
        initAPI()
        initListener()
        showSocial()
        // Sent only after initAPI has registered the observers and showSocial has started the
        // social fetch.
        callAPIAccountInfo()


    }

    //region Init API
    internal fun callAPIAccountInfo() {
        // The request carries the stored token from AccountManager; the answer arrives through the
        // getAccountInfoVM observer registered in initAPI.
        getAccountInfoVM.callAPI(
            DataAccountInfoPostAPI().apply {
                accessToken = AccountManager.getAFilmToken(context)
            }
        )
    }
    //endregion

    //region Init UI
    private fun init() {
        // A social row is visible only when its stored flag equals exactly 1; any other value
        // hides it.
        val initUiAction: () -> Unit = {
            if (SFUtils(context).getInt("facebookSSO") == 1)
                binding.ctlFacebook.setVisibility(View.VISIBLE)
            else
                binding.ctlFacebook.setVisibility(View.GONE)

            if (SFUtils(context).getInt("googleSSO") == 1)
                binding.ctlGoogle.setVisibility(View.VISIBLE)
            else
                binding.ctlGoogle.setVisibility(View.GONE)


        }
        // Any exception in this block is swallowed, so a failure skips the remaining setup steps
        // in init without notice.
        try {
            initUiAction.invoke()

            //region EditProfile
            val initTextFieldAction: (EditText, TextInputLayout) -> Unit = { edtText, tilText ->
                //region edtText
                edtText.doOnTextChanged { text, _, _, _ ->
                    val newText = text.toString()

                    if (newText != dataEditProfileOld.fullName) {
                        // Typing non-empty email text validates it live, so the error line updates
                        // with each change.
                        if (newText.isNotEmpty()) {
                            if (edtText.id == R.id.edtEmailEdit) {
                                checkEmailValid()
                            } else {
                                tilText.isEndIconVisible = true
                            }
                        } else {
                            // The clear icon is hidden on empty text because there is nothing to
                            // clear.
                            tilText.isEndIconVisible = false
                        }
                    } else {
                        tilText.isEndIconVisible = false
                    }

                }

                edtText.setOnFocusChangeListener { _, hasFocus ->
                     if (hasFocus) {
                         // Focus marks the layout selected and shows the clear icon; losing focus
                         // reverses both.
                         tilText.isSelected = true
                         tilText.isEndIconVisible = true
                    } else {
                        tilText.isSelected = false
                        tilText.isEndIconVisible = false
                        // An email that is still invalid is flagged when the user leaves the
                        // field, even without further typing.
                        if (edtText.id == R.id.edtEmailEdit) {
                            checkEmailValid()
                        }
                    }
                }
                //endregion

                //region tilText
                tilText.setEndIconOnClickListener {
                    // The end icon works as a clear button; the empty text then triggers the
                    // watcher above, which hides the icon.
                    edtText.setText("")
                }
                //endregion

            }
            //endregion

            binding.layoutEditProfile.run {
                // Same wiring for both fields; only the email field's id triggers checkEmailValid.
                initTextFieldAction.invoke(edtEmailEdit, tilEmail)
                initTextFieldAction.invoke(edtFullNameEdit, tilName)
            }

            //region Keyboard
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
            // With ADJUST_NOTHING the window neither resizes nor pans for the keyboard, so
            // onKeyboardHeightChanged moves the layout instead.
            try {
                // The provider field outlives the view, so it is created only once even if the
                // view is rebuilt.
                if (keyboardHeightProvider == null) {
                    keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
                }
                // start is posted on layoutContent and delayed by 400 ms; a failure here is
                // swallowed and the screen runs without keyboard tracking.
                binding.layoutContent.postDelayed({ keyboardHeightProvider?.start() }, 400)
            } catch (e: Exception) {
            }
            //endregion

            //region Internet
            ConnectionLiveData(requireContext()).observe(viewLifecycleOwner, {
                // Each connectivity change passes isInternet as true, so Save is toggled together
                // with the action rows; the observer stops with the view lifecycle.
                disableActionView(it, true)
            })
            //endregion
        } catch (e: Exception) {
        }
    }

    /**
     * Passes isEnable to enableView on each row. Save is touched only when isInternet is true, so
     * opening or closing the editor never changes Save; only connectivity changes do. For example,
     * disableActionView(false) from the edit button dims the four rows but leaves Save as it was.
     */
    private fun disableActionView(isEnable: Boolean, isInternet: Boolean = false) {
        binding.tabPaymentHistory.enableView(isEnable)
        binding.tabChangePassword.enableView(isEnable)
        binding.ctlFacebook.enableView(isEnable)
        binding.ctlGoogle.enableView(isEnable)
        if (isInternet) binding.layoutEditProfile.run {
            btnSave.enableView(isEnable)
        }
    }


    //endregion

    //region Init API
    private fun initAPI() {
        // Observers are registered before callAPIAccountInfo runs in onViewCreated, so the first
        // account response is not missed.
        // The view models answer in NetworkResult; the existing answer actions are reused.
        postResendEmailValidVM.observe(viewLifecycleOwner,
            onSuccess = { response, _, _ -> ResendSuccessAction(ResendEmailObserver(this)).invoke(response) },
            onError = { _, _, error -> toast(error.message) })
        // The progress bar shown on loading is the in-flight flag that isUpdatingProfile checks;
        // on error the bar is hidden again so Save and Cancel work.
        postUpdateProfileVM.observe(viewLifecycleOwner,
            onShowLoading = { binding.layoutEditProfile.prgLoadingSaveProfile.visibility = View.VISIBLE },
            onSuccess = { response, _, _ -> UpdateProfileSuccessAction(UpdateProfileObserver(this)).invoke(response) },
            onError = { _, _, error ->
                toast(error.message)
                binding.layoutEditProfile.prgLoadingSaveProfile.visibility = View.INVISIBLE
            })
        // Success and error both go to actions built around AccountInfoCallbacks for this
        // fragment.
        getAccountInfoVM.observe(viewLifecycleOwner,
            onSuccess = { response, _, _ -> UpdateAccountInfoAction(AccountInfoCallbacks(this)).invoke(response) },
            onError = { _, _, _ -> AccountInfoErrorAction(AccountInfoCallbacks(this)).invoke() })
    }
    //endregion

    //region InitListener
    private fun initListener() {
        // Every clickable view is routed to this fragment's onClick, which picks the branch by
        // view id.
        binding.run {
            ctlGoogle.setOnClickListener(this@SettingAccountFragment)
            ctlFacebook.setOnClickListener(this@SettingAccountFragment)
            tabPaymentHistory.setOnClickListener(this@SettingAccountFragment)
            imgEditProfile.setOnClickListener(this@SettingAccountFragment)

            layoutEditProfile.btnCancel.setOnClickListener(this@SettingAccountFragment)
            tabChangePassword.setOnClickListener(this@SettingAccountFragment)
            layoutEditProfile.btnSave.setOnClickListener(this@SettingAccountFragment)
            layoutEditProfile.tvGenderEdit.setOnClickListener(this@SettingAccountFragment)

            tvResendEmailAuthentication.setOnClickListener(this@SettingAccountFragment)
        }
    }
    //endregion

    //region UpdateProfile
    internal fun checkEmailValid(): Boolean {
        binding.layoutEditProfile.run {
            val emailEdit = edtEmailEdit.text.toString()
            if (emailEdit.isNotEmpty() && !emailEdit.isEmailValid()) {
                showEmailEditValid(true, getString(R.string.email_not_valid))
                return false
            }
            showEmailEditValid(false)
            return true
        }
    }

    /**
     * Hiding the error also clears its text, so an old message cannot reappear when the line is
     * shown again.
     */
    private fun showEmailEditValid(isShow: Boolean, error: String = "") {
        if (isShow) {
            binding.layoutEditProfile.run {
                tvErrorEmailEdit.visibility = View.VISIBLE
                tvErrorEmailEdit.text = error
            }
        } else {
            binding.layoutEditProfile.run {
                tvErrorEmailEdit.visibility = View.GONE
                tvErrorEmailEdit.text = ""
            }
        }
    }

    /**
     * Runs in two stages. In edit mode it first reports the save result and resets the editor,
     * then it caches the data and redraws the read-only view.
     */
    internal fun updateAccountInfo(data: AccountInfoModel) {
        //region check setEnableEditText
        fun Boolean.enableEditEmail() {
            binding.layoutEditProfile.run {
                tilEmail.isEndIconVisible = this@enableEditEmail
                edtEmailEdit.isEnabled = this@enableEditEmail
                tilEmail.isEnabled = this@enableEditEmail
                if (this@enableEditEmail) {
                    edtEmailEdit.textColor =
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                } else {
                    // When locked, the clear icon is removed so the green check can sit at the
                    // end, with 16dp right padding and 8dp between text and icon.
                    tilEmail.endIconMode = TextInputLayout.END_ICON_NONE
                    edtEmailEdit.setPadding(0, 0, ScreenUtil.dpToPx(requireContext(), 16f).toInt(), 0)
                    edtEmailEdit.compoundDrawablePadding = ScreenUtil.dpToPx(requireContext(), 8f).toInt()
                    edtEmailEdit.setDrawableEnd(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_check_green
                        )
                    )
                }
            }
        }


        //endregion


        //region Get Edit Email
        if (isEditProfile) {
            val emailEdit = binding.layoutEditProfile.edtEmailEdit.text.toString()
            if (emailEdit.isNotEmpty()) {
                when (emailEdit) {
                    accountInfoSaved?.pendingEmail -> {
                        toast(getString(R.string.successfully_edited_account_information))
                    }
                    accountInfoSaved?.email -> {
                        toast(getString(R.string.successfully_edited_account_information))
                    }
                    else -> {
                        toast(
                            String.format(
                                getString(R.string.send_validate_email_success),
                                emailEdit
                            ), true
                        )
                    }
                }
            } else {
                toast(getString(R.string.successfully_edited_account_information))
            }

            //region Reset UI
            disableActionView(true)
            // Clearing the fields also runs their text watchers, which hide the clear icons.
            showEmailEditValid(false)
            binding.layoutEditProfile.run {
                edtFullNameEdit.setText("")
                edtEmailEdit.setText("")
                tvNumberPhoneEdit.setText("")
                setTextGenderEdit(getString(R.string.please_select_your_gender))
            }
            showEditProfile(false)
            //endregion

        }

        //endregion

        //region Update View
        accountInfoSaved = data
        binding.run {
            tvFullName.text = data.fullName
            tvNumberPhone.text = data.phone.formatPhoneNumber()
            // A verified email takes priority: it shows a green check, hides resend and locks
            // editing. Otherwise a pending email shows an error icon and the resend link and stays
            // editable. With neither, no icon is shown and editing stays open.
            when {
                data.email.isNotEmpty() -> {
                    binding.tvEmail.text = data.email
                    tvEmail.setDrawableEnd(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_check_green
                        )
                    )
                    tvResendEmailAuthentication.visibility = View.GONE
                    false.enableEditEmail()
                }
                data.pendingEmail.isNotEmpty() -> {
                    tvEmail.text = data.pendingEmail
                    tvEmail.setDrawableEnd(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_error_round
                        )
                    )
                    tvResendEmailAuthentication.visibility = View.VISIBLE
                    true.enableEditEmail()
                }
                else -> {
                    tvEmail.setDrawableEnd(null)
                    tvResendEmailAuthentication.visibility = View.GONE
                    true.enableEditEmail()
                }
            }
            val genderAPI = data.gender
            // A gender value that is empty or not a number is treated as 0 before being mapped to
            // text; for example, "abc" becomes 0.
            val genderString = (genderAPI.toIntOrNull() ?: 0).getStringGender(requireContext())
            binding.tvGender.text = genderString
        }


        //endregion
    }

    /**
     * With null data, which is how the edit button calls it, every value is read back from the
     * read-only views. The email is therefore the text in tvEmail, which is the pending address
     * when there is no verified one.
     */
    private fun setAccountInfoEdit(data: DataEditProfileLocalModel? = null) {
        binding.run {

            val fullNameEdit = data?.fullName ?: tvFullName.text.toString()
            val phoneNumberEdit =
                data?.phone?.formatPhoneNumber() ?: tvNumberPhone.text.toString()
                    .formatPhoneNumber()
            val emailEdit = data?.email ?: tvEmail.text.toString()
            val genderEdit = data?.gender ?: let {
                //xử lý text hiển thị gender
                var getEdit = tvGender.text.toString()
                // Empty or literal "null" gender text is replaced by the select-gender
                // placeholder.
                if (getEdit.isEmpty() || getEdit == "null") {
                    getEdit = getString(R.string.please_select_your_gender)
                }

                getEdit
            }

            //Dữ liệu cũ
            dataEditProfileOld =
                DataEditProfileLocalModel(fullNameEdit, phoneNumberEdit, genderEdit, emailEdit)

            //region Update viewEdit
            layoutEditProfile.run {
                tvNumberPhoneEdit.text = phoneNumberEdit
                edtFullNameEdit.setText(fullNameEdit)
                edtEmailEdit.setText(emailEdit)
                setTextGenderEdit(genderEdit)
            }
            // The prefilled email is validated at once, so any error shows as the panel opens.
            checkEmailValid()
            //endregion

        }
    }

    private fun setTextGenderEdit(genderString: String) {
        binding.layoutEditProfile.run {
            tvGenderEdit.text = genderString
            // Text mapping to AppConstants.Gender.None shows no end drawable; any other gender
            // shows the arrow.
            if (genderString.getValueEditGender(requireContext()) == AppConstants.Gender.None)
                tvGenderEdit.setDrawableEnd(null)
            else
                tvGenderEdit.setDrawableEnd(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrow_right_while
                    )
                )
        }
    }
    //endregion

    //region Tracking
    private fun initOldCode() {
        // Tracking event with this screen's name and an empty second argument.
        ins_view_listing("Setting Account", "")
        // The options-menu logout item reuses this handler through performClick.
        binding.txtLogOut.setOnClickListener(LogOutClickListener(this))
    }

    private fun showSocial() {
        // Fetches the linked accounts with the stored token; the observer below updates both
        // labels from the list.
        viewModel.socialList(AccountManager.getAFilmToken(context))
        viewModel.socialList.observe(viewLifecycleOwner, Observer { list ->
            val socialList = list.find { it.type.checkNull() == "facebook" }
            // A row's label shows the linked account's name, or the connect text when no account
            // of that type is linked. onClick compares the label with the connect text, so the
            // label also carries the linked state.
            if (socialList != null) {
                binding.txtFacebook.text = socialList.fullName
            } else {
                binding.txtFacebook.text = getString(R.string.connect)
            }
            val socialListGg = list.find { it.type.checkNull() == "google" }
            if (socialListGg != null) {
                binding.txtGoogle.text = socialListGg.fullName
            } else {
                binding.txtGoogle.text = getString(R.string.connect)

            }

        })
    }

    //endregion

    //region Menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only reached if the options menu is switched on, since onCreate turns it off.
        inflater.inflate(R.menu.setting_account_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuLogOut -> {
                // Delegates to txtLogOut's listener so both entry points share one logout path.
                binding.txtLogOut.performClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    //endregion

    //region onSaveInstanceState
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }
    //endregion

    //region startConnectSocial
    private fun startConnectSocial(typeLoginSocial: String) {
        // The social type goes in the "typeSocialLink" extra; launching through the registered
        // launcher means a RESULT_OK reply refreshes the social rows.
        val intent = Intent(activity, ConnectSocialNewActivity::class.java)
        intent.putExtra("typeSocialLink", typeLoginSocial)
        getResultSocialLink.launch(intent)
    }
    //endregion

    //region OnClick
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ctlGoogle -> {
                // A linked Google account only makes the label non-clickable; no unlinking starts
                // from this screen.
                if (binding.txtGoogle.text != getString(R.string.connect)) {
                    binding.txtGoogle.isClickable = false
                } else {
                    requireActivity().hideKeyboard()
                    startConnectSocial("google")
                }
            }
            R.id.ctlFacebook -> {
                // A linked Facebook account makes the whole row non-clickable.
                if (binding.txtFacebook.text != getString(R.string.connect)) {
                    binding.ctlFacebook.isClickable = false
                } else {
                    requireActivity().hideKeyboard()
                    startConnectSocial("facebook")
                }
            }
            R.id.tabPaymentHistory -> {
                // The destination check stops a second quick tap from navigating again: once the
                // destination has changed, this action no longer exists there and navigate would
                // throw.
                if (findNavController().currentDestination?.id == R.id.settingAccountFragment) {
                    requireActivity().hideKeyboard()
                    findNavController().navigate(R.id.action_settingAccountFragment_to_paymentHistoryFragment)
                }
            }
            // Dims the action rows, prefills the editor from the read-only views and swaps the
            // panels.
            R.id.imgEditProfile -> {
                disableActionView(false)
                setAccountInfoEdit()
                showEditProfile(true)
            }
            R.id.tabChangePassword -> {
                // When the device is offline, the tap does nothing.
                if (Utilities.isNetworkAvailable(requireContext())) {
                    val action =
                        SettingAccountFragmentDirections.actionSettingAccountFragmentToChangePasswordFragment()
                    navController.navigate(action)
                }
            }
            R.id.btnCancel -> {
                // Ignored while a save is in flight. The rows are re-enabled only with a
                // connection; otherwise they stay disabled until the connectivity observer reports
                // one.
                if (isUpdatingProfile()) return
                requireActivity().hideKeyboard()
                showEditProfile(false)
                if (NetworkUtils.isNetworkConnected()) {
                    disableActionView(true)
                }
            }
            R.id.btnSave -> {
                handleUpdateProfile()
            }
            R.id.tvGenderEdit -> {
                requireActivity().hideKeyboard()
                showChooseGenderDialog()
            }

            R.id.tvResendEmailAuthentication -> {
                // Uses the displayed email, which is the pending address whenever the resend link
                // is visible.
                resendEmailValid(binding.tvEmail.text.toString())
            }
        }
    }

    private fun resendEmailValid(emailResend: String) {
        postResendEmailValidVM.callAPI(
            DataUpdateProfilePostAPI().apply {
                accessToken = AccountManager.getAFilmToken(context)
                email = emailResend
                // The "1" flag marks a resend; the answer is handled by the postResendEmailValidVM
                // observer.
                isResend = "1"
            }
        )
    }

    private fun isUpdatingProfile(): Boolean {
        // The progress bar's visibility is the only in-flight marker; it is set by onShowLoading
        // in initAPI.
        if (binding.layoutEditProfile.prgLoadingSaveProfile.visibility == View.VISIBLE) {
            toast(getString(R.string.request_is_being_processed))
            return true
        }
        return false
    }

    private fun handleUpdateProfile() {
        // Builds params only from non-empty fields that differ from dataEditProfileOld. For
        // example, with a snapshot name of "An" and an edited name of "Anh", and nothing else
        // touched, params is {fullName=Anh} and only the name is sent.
        if (isUpdatingProfile()) return


        // True only for a non-empty email equal to the saved verified email; if accountInfoSaved
        // is null, it is false.
        fun String?.isSameEmail(): Boolean {
            val emailNew = this.checkNull()
            return if (emailNew.isNotEmpty() && accountInfoSaved != null) {
                this == accountInfoSaved?.email
            } else {
                false
            }
        }
        binding.layoutEditProfile.run {
            val fullNameEdit = edtFullNameEdit.text.toString()
            val emailEdit = edtEmailEdit.text.toString()
            val genderEditString = tvGenderEdit.text.toString()
            val genderEdit = genderEditString.getValueEditGender(requireContext()).value
            // An invalid email stops the save with no toast, because checkEmailValid has already
            // shown the error line.
            if (checkEmailValid()) {
                //region Conditions
                val params = hashMapOf<String, String>()

                //Có giá trị và giá trị mới không giống với dữ liệu cũ
                if (fullNameEdit.isNotEmpty() && fullNameEdit != dataEditProfileOld.fullName) {
                    params["fullName"] = fullNameEdit
                }

                //Có giá trị và giá trị mới không giống với dữ liệu cũ
                if (emailEdit.isNotEmpty() && emailEdit != dataEditProfileOld.email) {

                    params["email"] = emailEdit
                }

                // Gender is sent only when a real gender is chosen and its text differs from the
                // snapshot.
                if (genderEdit != AppConstants.Gender.None.value && genderEditString != dataEditProfileOld.gender) {
                    params["gender"] = genderEdit
                }

                //endregion


                //Đẩy dữ liệu lên api
                if (params.isNotEmpty()) {
                    requireActivity().hideKeyboard()
                    // This happens when the snapshot held the pending address and the user typed
                    // the verified one back. After confirmation, email is dropped and pendingEmail
                    // "false" is sent with any other changed fields.
                    if (params["email"].isSameEmail()) {
                        showConfirmEmailActivated(emailEdit) {
                            params.remove("email")
                            params["pendingEmail"] = "false"
                            postUpdateProfileVM.callAPI(
                                DataUpdateProfilePostAPI().apply {
                                    accessToken = AccountManager.getAFilmToken(context)
                                    fullName = params["fullName"].orEmpty()
                                    gender = params["gender"].orEmpty()
                                    pendingEmail = params["pendingEmail"].orEmpty()
                                }
                            )
                        }
                    } else {
                        // Fields missing from params are sent as empty strings via orEmpty.
                        postUpdateProfileVM.callAPI(
                            DataUpdateProfilePostAPI().apply {
                                accessToken = AccountManager.getAFilmToken(context)
                                fullName = params["fullName"].orEmpty()
                                email = params["email"].orEmpty()
                                gender = params["gender"].orEmpty()
                            }
                        )
                    }
                } else {
                    // With nothing changed, Save acts like Cancel and closes the editor.
                    binding.layoutEditProfile.btnCancel.performClick()
                }
            }

        }
    }

    private fun showConfirmEmailActivated(emailEdit: String, func: () -> Unit) {
        // Any earlier confirmation is dismissed first; func runs only when the user confirms.
        confirm2Dialog?.dismiss()
        confirm2Dialog = Confirm2Dialog.newInstance(
            String.format(getString(R.string.confirm_email_activated), emailEdit),
            object : Confirm2Dialog.EventDialog {
                override fun onClickConfirm() = func()
            }
        )
        confirm2Dialog?.show(childFragmentManager)

    }

    private fun showChooseGenderDialog() {
        chooseGenderDialog?.dismiss()
        chooseGenderDialog =
            ChooseGenderDialog.newInstance(object : ChooseGenderDialog.EventDialog {
                override fun onClick(gender: AppConstants.Gender) {
                    // The chosen gender only updates the editor text and arrow; it is sent when
                    // Save is pressed.
                    setTextGenderEdit(gender.getStringEditGender(requireContext()))
                }
            })
        chooseGenderDialog?.show(childFragmentManager)
    }

    private fun showEditProfile(isShow: Boolean) {
        // The profile and edit layouts are shown one at a time, never together.
        if (isShow) {
            binding.layoutContentProfile.visibility = View.GONE
            binding.layoutContentEditProfile.visibility = View.VISIBLE
        } else {
            binding.layoutContentProfile.visibility = View.VISIBLE
            binding.layoutContentEditProfile.visibility = View.GONE
        }

    }
    //endregion

    /** Variable For Keyboard*/
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        try {
            // A positive height animates the bottom margin up to the keyboard height, then scrolls
            // to layoutProfile once the animation ends. Zero or less animates the margin back to
            // 0. Exceptions are swallowed.
            if (height > 0) {
                AdditiveAnimator.animate(binding.layoutContent).bottomMargin(height)
                        .addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(anim: Animator) {
                                binding.scrollView.smoothScrollTo(binding.layoutProfile)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }

                        }).start()
            } else {
                AdditiveAnimator.animate(binding.layoutContent).bottomMargin(0).start()
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Attaches the layout listener and registers this fragment as the observer each time
            // the fragment resumes; onStop removes the listener.
            keyboardHeightProvider?.addOnGlobalLayoutListener()
            keyboardHeightProvider?.setKeyboardHeightObserver(this)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            keyboardHeightProvider?.removeOnGlobalLayoutListener()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        // Closes the provider, hides the keyboard and sets the window's soft-input mode to always
        // hidden with no adjustment while the activity is still attached.
        keyboardHeightProvider?.close()
        requireActivity().hideKeyboard()
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onDestroy()
    }

}
