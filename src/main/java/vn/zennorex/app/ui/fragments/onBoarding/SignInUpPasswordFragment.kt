/*
 * Runs the password step of phone onboarding. The login flow shows one masked password field; the
 * register and reset flows show two six-character PIN fields that must match. onViewCreated reads
 * the navigation arguments into typeFlow, phone and socialArg, builds both view models, chooses
 * the layout and input listeners for the flow, and wires the buttons. Submitting calls
 * viewModel.login, or updatePassword for the other flows. The loginResponse observer acts on the
 * outcome only while isLoginClick is set, then links the social account or loads user info.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.NavHostFragment
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import dagger.android.support.AndroidSupportInjection
import java.util.HashMap
import javax.inject.Inject
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.utils.FontUtils
import vn.zennorex.app.app_new.utils.common.BiggerDotPasswordTransformationMethod
import vn.zennorex.app.app_new.utils.formatPhoneNumber
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentSignInUpPasswordBinding
import vn.zennorex.app.lite.fragment.SubsciptionDialog
import vn.zennorex.app.lite.iab.IABClient
import vn.zennorex.app.lite.model.SocialArg
import vn.zennorex.app.models.ActionData
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.tracking.TrackingManager
import vn.zennorex.app.ui.activities.SignInUpActivity
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.app.utils.showKeyboard
import vn.zennorex.app.viewmodels.onBoarding.SignInUpPasswordViewModel

class SignInUpPasswordFragment : Fragment() {
    /**
     * Set from requireContext in onViewCreated and used by connectSocial for AccountManager calls.
     */
    private lateinit var mContext: Context
    private lateinit var viewModel: SignInUpPasswordViewModel
    internal lateinit var socialViewModel: SignViewModel
    private lateinit var binding: FragmentSignInUpPasswordBinding
    /**
     * Filled from args.phone in onViewCreated and sent with every tracking event and request on
     * this screen.
     */
    private var phone: String = ""
    var fromScreen: String = ""
    /**
     * Starts as the navigation argument but can be switched to STATUS_FORGOT by the back-from-OTP
     * signal. Every layout choice, button branch and result branch reads it.
     */
    var typeFlow: Int = 0
    /**
     * Social login data from the previous screen. An empty hashMap means no social account takes
     * part, which sends the login result to loginSuccess and changes the switchToAddEmailAccount
     * route.
     */
    var socialArg: SocialArg = SocialArg(hashMapOf())
    val args: SignInUpPasswordFragmentArgs by navArgs()
    var registerNewPhoneNumberSocial = false
    private var isSendOtpType = false
    /**
     * Set when submit is pressed and cleared on failure or on a plain success. The loginResponse
     * observer ignores values that arrive while it is false.
     */
    var isLoginClick: Boolean = false
    /**
     * Taken from NavHostFragment in onViewCreated. The forgot button and switchToAddEmailAccount
     * dereference it with !!, so they must only run after the view exists.
     */
    var navController: NavController? = null
    lateinit var root: View

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Injection runs after super.onAttach and before onViewCreated, which needs vmFactory to build
     * both view models.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInUpPasswordBinding.inflate(inflater, container, false)
        Timber.i("onCreateView")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this@SignInUpPasswordFragment)
        // Another screen can put true under this key on the current back stack entry. The observer
        // only delivers once the view lifecycle starts, after the navigation arguments below are
        // read. So a true value overrides args.type and redraws the screen for password reset.
        navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("Back_otp_forgot_status")
            ?.observe(
                viewLifecycleOwner, Observer<Boolean> {
                    if (it) {
                        typeFlow = SignInUpPhoneNumberFragment.STATUS_FORGOT
                        setLayoutForRegister()
                        addListenForRegister()
                    }
                })
        // The arguments are copied into fields because later code and callbacks read the fields,
        // not args. typeFlow in particular can change after this point.
        phone = args.phone
        typeFlow = args.type
        socialArg = args.socialArg
        fromScreen = args.fromScreen
        registerNewPhoneNumberSocial = args.registerNewPhoneNumberSocial
        root = view
        Timber.i("onViewCreated")
        mContext = requireContext()
        viewModel =
            ViewModelProvider(this@SignInUpPasswordFragment, vmFactory)[SignInUpPasswordViewModel::class.java]
        socialViewModel = ViewModelProvider(
            this@SignInUpPasswordFragment,
            vmFactory
        )[SignViewModel::class.java]
        // The observer below hides the forgot button only when the check reports errorSocial equal
        // to 1. INVISIBLE keeps its space in the layout.
        viewModel.checkPhoneOnlyWithSocial(phone, socialArg.hashMap)
        viewModel.inputNumberFacebookModel.observe(
            viewLifecycleOwner
        ) {
            if (it.errorSocial != null && it.errorSocial.toInt() == 1) {
                binding.btnForgot.visibility = View.INVISIBLE
            }
        }
        // Register and forgot share the two-PIN layout and differ only in title. Login gets the
        // single field. A typeFlow outside these three values gets none of the layout setup.
        if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER || typeFlow == SignInUpPhoneNumberFragment.STATUS_FORGOT) {
            setLayoutForRegister()
            addListenForRegister()
            if (typeFlow == SignInUpPhoneNumberFragment.STATUS_FORGOT) {
                binding.tvTitle.text = resources.getString(R.string.reset_password)
            } else {
                binding.tvTitle.text = resources.getString(R.string.onboard_input_password_title_1)
            }
        } else if (typeFlow == SignInUpPhoneNumberFragment.STATUS_LOGIN) {
            binding.tvTitle.text = resources.getString(R.string.onboard_input_password_title2)
            setLayoutForLogin()
            addListenForLogin()
        }
        binding.layoutMain.setOnClickListener {
            if (binding.edtPassword.isFocused) {
                hideKeyboard(requireActivity())
                binding.edtPassword.clearFocus()
            }

        }
        // The flag is written to the previous back stack entry before popping, so the phone-number
        // screen finds it in its own savedStateHandle when it comes back.
        binding.btnChange.setOnClickListener {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("Back_ChangePhone", true)
            findNavController().popBackStack()
        }
        binding.btnForgot.setOnClickListener {
            HomeActivity.trackingManager = TrackingManager(context)
            HomeActivity.trackingManager?.sendLogOnBoard(
                "login",
                "splash",
                "click",
                "button",
                "submit_account_forgot",
                phone,
                "",
                "",
                ""
            )
            // Reset always starts from the OTP screen. The phone, the forgot flow type, socialArg
            // and fromScreen are passed on unchanged.
            navController!!.navigate(
                SignInUpPasswordFragmentDirections.actionSignInUpPasswordFragmentToSignInUpOTPFragment2(
                    phone,
                    false,
                    SignInUpPhoneNumberFragment.STATUS_FORGOT,
                    "", socialArg, fromScreen, 60
                )
            )
        }
        binding.btnLogin.setTextButton(getString(R.string.next2))
        // The button stays disabled until a text watcher sees a long enough input, or onStart or
        // onResume find one already there.
        binding.btnLogin.disableButton()
        binding.btnLogin.setOnClickButton {
            // Without a connection only a toast is shown; no loading state starts and isLoginClick
            // is left unchanged.
            if (!NetworkUtils.isNetworkConnected()) {
                toast(getString(R.string.lost_internet_connection_please_check_again))
            } else {
                HomeActivity.trackingManager = TrackingManager(context)
                Timber.i("type: " + args.socialArg.hashMap["type"].toString())
                // Set before the request so the loginResponse observer treats the next result as
                // the answer to this click.
                isLoginClick = true
                binding.btnLogin.showLoading()
                // Only the login flow sends the typed password to viewModel.login. Every other
                // typeFlow value goes to updatePassword, which first checks that the two PINs
                // match.
                if (typeFlow == SignInUpPhoneNumberFragment.STATUS_LOGIN) {
                    Timber.i("STATUS_LOGIN")
                    HomeActivity.trackingManager?.sendLogOnBoard(
                        "login",
                        "splash",
                        "click",
                        "button",
                        "submit_login",
                        phone,
                        "",
                        "",
                        ""
                    )
                    viewModel.login(phone, binding.edtPassword.text.toString())
                } else {
                    if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER) {
                        Timber.i("sdt: " + args.socialArg.hashMap["type"].toString())

                        HomeActivity.trackingManager?.sendLogOnBoard(
                            "register",
                            "splash",
                            "click",
                            "button",
                            "submit_password",
                            phone,
                            "",
                            "",
                            ""
                        )
                    } else if (typeFlow == SignInUpPhoneNumberFragment.STATUS_FORGOT) {
                        HomeActivity.trackingManager?.sendLogOnBoard(
                            "login",
                            "splash",
                            "click",
                            "button",
                            "submit_forgot",
                            phone,
                            "",
                            "",
                            ""
                        )
                    }
                    HomeActivity.trackingManager?.sendLogOnBoard(
                        "login",
                        "splash",
                        "click",
                        "button",
                        "submit_login",
                        phone,
                        "",
                        "",
                        ""
                    )
                    updatePassword()
                }
            }
        }
        // A non-empty response counts as success. An empty response with a non-empty loginError is
        // shown in tvError and stops the click. If both are empty, nothing in this block shows an
        // error and isLoginClick stays true.
        viewModel.loginResponse.observe(
            viewLifecycleOwner
        ) {
            HomeActivity.trackingManager = TrackingManager(context)
            if (isLoginClick) {
                binding.btnLogin.hideLoading()
                hideKeyboard(requireActivity())
                if (it.length > 0) {
                    HomeActivity.trackingManager?.sendLogOnBoard(
                        "login",
                        "splash",
                        "view",
                        "screen",
                        "login_result",
                        "success",
                        "",
                        "",
                        ""
                    )
                    // Social linking is only tried in the login flow with social data present.
                    // isLoginClick stays set there, and the linking result arrives through
                    // codeConnectSocial.
                    if (socialArg.hashMap.isNotEmpty() && typeFlow == SignInUpPhoneNumberFragment.STATUS_LOGIN) {
                        connectSocial()
                    } else {
                        // The lobby tutorial flag is true only after registration. A login or
                        // reset success stores false.
                        SessionManager.instance.sessionTutorialLobby = typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER
                        isLoginClick = false
                        loginSuccess()
                    }
                } else if (viewModel.loginError.isNotEmpty()) {
                    HomeActivity.trackingManager?.sendLogOnBoard(
                        "login",
                        "splash",
                        "view",
                        "screen",
                        "login_result",
                        "fail",
                        "",
                        "",
                        ""
                    )
                    binding.tvError.text = viewModel.loginError
                    isLoginClick = false
                }
                // Register-result tracking runs only in the register flow. It returns early on a
                // non-empty loginError, so the AppsFlyer event below is only reached when the
                // register flow has no loginError. An exception from the tracking also returns
                // before that event.
                try {
                    if (typeFlow != SignInUpPhoneNumberFragment.STATUS_REGISTER) {
                        return@observe
                    }
                    if (viewModel.loginError.isNotEmpty()) {
                        HomeActivity.trackingManager?.sendLogOnBoard(
                            "register",
                            "splash",
                            "view",
                            "screen",
                            "register_result",
                            "fail",
                            "",
                            "otp",
                            SFUtils(context).getString("typeOTP")
                        )
                        return@observe
                    }
                    HomeActivity.trackingManager?.sendLogOnBoard(
                        "register",
                        "splash",
                        "view",
                        "screen",
                        "register_result",
                        "sucess",
                        "",
                        "otp",
                        SFUtils(context).getString("typeOTP")
                    )
                } catch (e: Exception) {
                    Timber.i(e)
                    return@observe
                }
                // Registration completed: report it to AppsFlyer
                try {
                    if ("prod" == "prod") {
                        val values: MutableMap<String?, Any?> = HashMap()
                        values["af_registration_method"] = "Phone"
                        AppsFlyerLib.getInstance().logEvent(
                            context, AFInAppEventType.COMPLETE_REGISTRATION,
                            values
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Link results are passed to LoginResultObserver, which receives this fragment.
        socialViewModel.codeConnectSocial.observe(viewLifecycleOwner, LoginResultObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("onCreate")
        // The callback is tied to this fragment's lifecycle and its handler is empty. While this
        // screen is started, system back is consumed and does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, BackPressedCallback(true)
        )
        // The mode is set on the activity window, so it stays in effect for other screens of the
        // same activity.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onStart() {
        super.onStart()
        Timber.i("onStart")
        // Runs after onViewCreated, so the listeners exist. When the view returns with text
        // already in it, the button state is rebuilt here because no text watcher fires.
        binding.btnLogin.disableButton()
        // When typeFlow is 1 any non-empty password enables the button here. Otherwise both PIN
        // fields must each hold six characters.
        if (typeFlow == 1) {
            if (binding.edtPassword.text.toString().length == 0) {
                binding.btnLogin.disableButton()
            } else {
                binding.btnLogin.enableButton()
            }
        } else {
            if (binding.pinPassword.length() == 6) {
                if (binding.pinPassword1.length() == 6) {
                    binding.btnLogin.enableButton()
                }
            }
        }
    }

    /**
     * An enabled callback with no body, so it absorbs back presses without popping or finishing.
     */
    internal class BackPressedCallback(
        enabled: Boolean
    ) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
        }
    }

    /**
     * True for the login flow and any type that is neither register nor forgot.
     */
    fun isSignInUp(): Boolean {
        return typeFlow != SignInUpPhoneNumberFragment.STATUS_REGISTER && typeFlow != SignInUpPhoneNumberFragment.STATUS_FORGOT
    }

    private fun addListenForRegister() {
        // Once the trimmed first PIN reaches six characters, focus moves to the confirmation PIN.
        // The start check skips changes that begin at or past the end.
        binding.pinPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val value = s?.trim() ?: ""
                if (value.length == 6 && start < value.length) {
                    binding.pinPassword1.requestFocus()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Both PIN watchers enable the button only when both fields hold exactly six
                // characters. For example, 6 and 5 keep it disabled and typing the sixth
                // confirmation character enables it. Any edit also clears the previous error.
                if (s != null && s.isNotEmpty() && s.length == 6) {
                    if (binding.pinPassword1.text != null && binding.pinPassword1.text!!.length == 6) {
                        binding.btnLogin.enableButton()
                    } else {
                        binding.btnLogin.disableButton()
                    }
                } else {
                    binding.btnLogin.disableButton()
                }
                binding.tvError.text = ""
            }
        })
        binding.pinPassword1.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val value = s?.trim() ?: ""
                // When a deletion empties the confirmation PIN, focus goes back to the first PIN
                // so the user can keep deleting there.
                if (value.length == 0 && before > value.length) {
                    binding.pinPassword.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty() && s.length == 6) {
                    if (binding.pinPassword.text != null && binding.pinPassword.text!!.length == 6) {
                        binding.btnLogin.enableButton()
                    } else {
                        binding.btnLogin.disableButton()
                    }
                } else {
                    binding.btnLogin.disableButton()
                }
                binding.tvError.text = ""
            }
        })
    }
    /**
     * Both input type variations are set. Whether text shows is decided by transformationMethod:
     * null shows plain text, BiggerDotPasswordTransformationMethod masks it.
     */
    private fun setTypeEditPassword(isShowPassword: Boolean) {
        binding.edtPassword.inputType =
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_TEXT_VARIATION_PASSWORD
        if (isShowPassword) {
            binding.edtPassword.transformationMethod = null
        } else {
            binding.edtPassword.transformationMethod = BiggerDotPasswordTransformationMethod()
        }
    }
    /**
     * Used only in the login flow, where it starts the field masked.
     */
    private fun addListenForLogin() {
        setTypeEditPassword(false)
        binding.layoutEdtPassword.setEndIconOnClickListener {
            // A null transformation means the password is currently shown, so the end icon masks
            // it; otherwise it reveals it.
            if (binding.edtPassword.transformationMethod == null) {
                setTypeEditPassword(false)
            } else {
                setTypeEditPassword(true)
            }
            // Non-empty text is bold with wide letter spacing and empty text is regular with none,
            // the same rule the text watcher below applies.
            if (binding.edtPassword.length() != 0) {
                FontUtils.applyBold(context, binding.edtPassword)
                binding.edtPassword.letterSpacing = 0.35F
            } else {
                FontUtils.applyRegular(context, binding.edtPassword)
                binding.edtPassword.letterSpacing = 0F
            }
            // Puts the cursor back at the end after the transformation change.
            binding.edtPassword.setSelection(binding.edtPassword.length())
        }
        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                if ((s?.length ?: 0) != 0) {
                    FontUtils.applyBold(context, binding.edtPassword)
                    binding.edtPassword.letterSpacing = 0.35F
                } else {
                    FontUtils.applyRegular(context, binding.edtPassword)
                    binding.edtPassword.letterSpacing = 0F
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The login button needs at least six characters. For example, 5 keeps it disabled
                // and 6 or more enables it. Editing also clears the last error.
                if ((s?.length ?: 0) >= 6) {
                    binding.btnLogin.enableButton()
                } else {
                    binding.btnLogin.disableButton()
                }
                binding.tvError.text = ""
            }
        })
    }

    /**
     * Shared by register and forgot, and called again when the back-from-OTP signal switches the
     * flow to forgot.
     */
    private fun setLayoutForRegister() {
        if (typeFlow == SignInUpPhoneNumberFragment.STATUS_FORGOT) {
            binding.tvTitle.text = resources.getString(R.string.reset_password)
            binding.tvSubTitle.text = resources.getString(R.string.please_enter_a_new_password)
        } else {
            binding.tvTitle.text = resources.getString(R.string.onboard_input_password_title_1)
            binding.tvSubTitle.text = getString(R.string.onboard_input_password_sub_register)
        }
        binding.llPassword.visibility = View.VISIBLE
        binding.llPassword1.visibility = View.VISIBLE
        binding.layoutEdtPassword.visibility = View.GONE
        binding.llBottomButton.visibility = View.GONE

        binding.pinPassword.showKeyboard()
        binding.llPassword.visibility = View.VISIBLE
        binding.llPassword1.visibility = View.VISIBLE
        binding.layoutEdtPassword.visibility = View.GONE
        binding.llBottomButton.visibility = View.GONE
        binding.btnLogin.disableButton()
        // Spread the six PIN cells evenly across the container width once it is measured
        binding.llPassword.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // The listener removes itself first, so the spacing is computed once, after llPassword
            // has a measured width. Six cells leave five gaps: a width of 1000px with 120px cells
            // gives (1000 - 720) / 5 = 56px between cells.
            override fun onGlobalLayout() {
                try {
                    binding.llPassword?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val space =
                        (binding.llPassword!!.measuredWidth - (resources.getDimensionPixelSize(R.dimen.otp_view_item_size_6_item) * 6)) / 5
                    binding.pinPassword?.setItemSpacing(space)
                    binding.pinPassword1?.setItemSpacing(space)
                } catch (e: Exception) {

                }
            }
        })
        binding.pinPassword.showKeyboard()
    }

    private fun setLayoutForLogin() {
        val subTitle = getString(R.string.onboard_input_password_sub_login2)
        // The phone is formatted and put on its own line below the login subtitle.
        val s = "$subTitle\n${(phone).formatPhoneNumber()}"
        val sb = SpannableStringBuilder()
        sb.append(s)
        // The span only styles text: onClick is empty, and updateDrawState paints the phone white,
        // bold and not underlined.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context!!, R.color.white)
                FontUtils.applyBold(context, ds)
                ds.isUnderlineText = false
            }
        }
        // The span starts right after the subtitle, so it covers the newline and the formatted
        // phone.
        sb.setSpan(
            clickableSpan, subTitle.length, s.length, 0
        )
        binding.tvSubTitle.text = sb
        binding.llPassword.visibility = View.GONE
        binding.llPassword1.visibility = View.GONE
        binding.layoutEdtPassword.visibility = View.VISIBLE
        binding.llBottomButton.visibility = View.VISIBLE
        binding.edtPassword.showKeyboard()
    }

    /**
     * Only enables. Once both PINs hold six characters, the button is turned on again when the
     * screen resumes; a disabled state is left to the text watchers.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (binding.pinPassword.text != null && binding.pinPassword.text?.length == 6 && binding.pinPassword1.text != null && binding.pinPassword1.text?.length == 6) {
                binding.btnLogin.enableButton()
            }
        } catch (error: Exception) {

        }

    }

    /**
     * On a match, the confirmation PIN is sent to viewModel.update. On a mismatch, for example
     * 123456 and 123465, the loading started by the click is stopped and isLoginClick is cleared
     * so a later response is not treated as this click's result.
     */
    private fun updatePassword() {
        if (binding.pinPassword1.text!!.toString() == binding.pinPassword.text!!.toString()) {
            binding.tvError.text = ""
            viewModel.update(binding.pinPassword1.text.toString())
        } else {
            hideKeyboard(requireActivity())
            binding.tvError.text = getString(R.string.password_confirmation_is_incorrect)
            binding.btnLogin.hideLoading()
            isLoginClick = false
        }
    }

    //**xử lí liên kết account với social
    private fun connectSocial() {
        // Linking needs a logged-in account and social data. If either is missing nothing is sent,
        // and no result arrives through codeConnectSocial.
        if (AccountManager.isLogin(mContext) && socialArg.hashMap.isNotEmpty()) {
            socialViewModel.connectSocial(
                AccountManager.getAFilmToken(mContext),
                socialArg.hashMap
            )
        }
    }

    /**
     * The route depends on typeFlow and socialArg. A register with no social data opens the
     * add-email screen. A register with social data opens the subscription dialog. Any other flow
     * shows the success screen with an ActionData under the "data" key.
     */
    fun switchToAddEmailAccount(fromScreen: String, type: String) {
        if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER && socialArg.hashMap.isEmpty()) {
            navController!!.navigate(
                SignInUpPasswordFragmentDirections.actionSignInUpPasswordFragmentToFragmentAddEmailAccount(fromScreen, type)
            )
        } else if (typeFlow == SignInUpPhoneNumberFragment.STATUS_REGISTER && socialArg.hashMap.isNotEmpty()) {
            SubsciptionDialog().apply {
                setMFrom(fromScreen)
                setCallBack(object : SubsciptionDialog.CallBack {
                    override fun buyPackageStatus(status: Int) {
                        // Only BUY_TVOD_SUCCESS is handled. The host activity is cast to
                        // SignInUpActivity to go home, and the dialog is then dismissed. Other
                        // statuses do nothing here.
                        when (status) {
                            IABClient.BUY_TVOD_SUCCESS -> {
                                try {
                                    val current = this@SignInUpPasswordFragment.activity as SignInUpActivity
                                    current.moveToHomeActivity()
                                    dismiss()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                })
            }.show(requireActivity().supportFragmentManager, "fragment_dialog")
        } else {
            val bundle = Bundle()
            bundle.putParcelable(
                "data", ActionData(
                    fromScreen, "log_success", getString(
                        R.string.login_social_success, type
                    )
                )
            )
            navController?.navigate(R.id.action_signInUpPasswordFragment_to_loginSuccess, bundle)
        }
    }

    fun loginSuccess() {
        // The observer is attached before the request is sent, so the user-info result is
        // delivered to LoginSuccessObserver with this fragment.
        socialViewModel.getUserInfo.observe(viewLifecycleOwner, LoginSuccessObserver(this@SignInUpPasswordFragment))
        socialViewModel.getUserInfo(AccountManager.getAFilmToken(activity as Context))
    }


}
