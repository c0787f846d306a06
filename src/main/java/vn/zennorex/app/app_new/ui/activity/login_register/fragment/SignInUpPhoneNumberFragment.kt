/*
 * Runs the sign-in screen that offers phone, Facebook, Google, "momo" and biometric login, and
 * routes each successful login to the next screen. Setup in initValue fetches the app config,
 * whose result decides which social buttons and the biometric view are shown. Facebook, Google and
 * "momo" all end in callApiLoginSocial, while biometric login goes through postAccountLoginVM. A
 * successful login stores three header tokens, fetches the account email and phone, runs the
 * auto-active check, then loads subscription info, and onLoginSuccess picks the destination. The
 * fields typeSocialLink, socialArg and showSubscriptionPlan carry state between these asynchronous
 * steps, and showLoadingButton locks the buttons while a request runs.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.serialization.decodeFromString

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.BiometricModel
import vn.zennorex.app.app_new.model.RequestGoogleApiModel
import vn.zennorex.app.app_new.model.SubscriptionInformationModel
import vn.zennorex.app.app_new.model.getSubscriptionStatus
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginSocialPostAPI
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataRequestGoogleApiPostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.billing_subscription_buy.DataBillingSubscriptionBuyModel
import vn.zennorex.app.app_new.network.jsonParser
import vn.zennorex.app.app_new.pref.LoginFbGoogleManager
import vn.zennorex.app.app_new.pref.PaymentWithVoucherManager
import vn.zennorex.app.app_new.pref.SessionBiometric
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.activity.login_register.SignInUpActivity
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.SubscriptionPlanDialog
import vn.zennorex.app.app_new.ui.dialog.ConfirmIconSmallDialog
import vn.zennorex.app.app_new.ui.dialog.ServerMaintenanceDialog
import vn.zennorex.app.app_new.ui.dialog.ServerNotAvailableDialog
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountLoginSocialVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountLoginVM
import vn.zennorex.app.app_new.ui.view_model.app.GetAllAppConfigVM
import vn.zennorex.app.app_new.ui.view_model.subscription.GetSubscriptionVM
import vn.zennorex.app.app_new.ui.view_model.utils.PostRequestGoogleApiVM
import vn.zennorex.app.app_new.utils.AppConstants
import vn.zennorex.app.app_new.utils.NetworkUtils
import vn.zennorex.app.app_new.utils.SoftInputUtils
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.pref.AutoActiveManager
import vn.zennorex.app.app_new.utils.biometric.BiometricManager
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.delegate.AppDelegate
import vn.zennorex.app.app_new.pref.delegate.DialogDelegate
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.invisible
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.extension.enableView
import vn.zennorex.app.app_new.utils.extension.setAllEnabled
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager
import vn.zennorex.app.databinding.FragmentSignInUpPhoneNumberBinding
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.lite.model.MomoLoginResponse
import vn.zennorex.app.lite.model.SocialArg
import vn.zennorex.app.utils.hideKeyboard
import vn.zennorex.tracking.utils.ScreenIDUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen logic is split between setup calls from initValue and the BaseFragment hooks initFirst,
 * initObserver and initListenerObserver, which register the observers and click handlers.
 */
class SignInUpPhoneNumberFragment :
    BaseFragment<FragmentSignInUpPhoneNumberBinding>() {

    private lateinit var loginFbGoogleManager: LoginFbGoogleManager
    private lateinit var autoActiveManager: AutoActiveManager
    private var serverMaintenanceDialog: ServerMaintenanceDialog? = null
    private var serverNotAvailableDialog: ServerNotAvailableDialog? = null
    private val getAllAppConfigVM: GetAllAppConfigVM by viewModel()
    val postAccountLoginVM: PostAccountLoginVM by viewModel()
    private val postAccountLoginSocialVM: PostAccountLoginSocialVM by viewModel()
    private val postRequestGoogleApiVM: PostRequestGoogleApiVM by viewModel()
    private val getSubscriptionVM: GetSubscriptionVM by viewModel()
    private val args: SignInUpPhoneNumberFragmentArgs by navArgs()
    private var confirmIconSmallDialog: ConfirmIconSmallDialog? = null
    /**
     * Holds "none" until a social login starts, then "facebook", "google" or "momo".
     * handleLoginSocialSuccess uses it to pick the button that shows loading, and
     * navigateToLoginSuccess forwards it.
     */
    private var typeSocialLink: String = "none"
    /**
     * Stays true unless the auto-active check reports success. onLoginSuccess shows the
     * subscription plan dialog only while this is true.
     */
    private var showSubscriptionPlan = true
    /**
     * Holds the query map of the current social attempt, which feeds tracking, the restore-account
     * screen and the phone sign-up screen. Starting any other method resets it to an empty map, so
     * stale provider data is not carried along.
     */
    private var socialArg: SocialArg = SocialArg(HashMap())

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignInUpPhoneNumberBinding get() {
        return FragmentSignInUpPhoneNumberBinding::inflate
    }

    /**
     * The order matters. init creates autoActiveManager and can already start a "momo" login from
     * the arguments. showHideViewsConfig first applies the cached session config, and the config
     * request then refreshes it through the observer in initObserver.
     */
    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initLoginManager()
        initListenerViews()
        showHideViewsConfig()
        callApiGetAppConfig()
    }

    private fun init() {
        SoftInputUtils.softInputHidden(requireActivity())

        SessionManager.getInstance().clearDataTelcoRegister()

        TrackingAppManager.signInUpPhoneNumber.addTrackingInitView()

        autoActiveManager =
            AutoActiveManager(requireContext(), viewLifecycleOwner, childFragmentManager)

        // Any exception inside this block skips the remaining steps without notice, including
        // hiding btnMomo.
        try {
            // When opened from onboarding, the cancel button is hidden and a no-op back callback
            // tied to this fragment consumes back presses. The user can only leave by logging in.
            if (args.fromScreenAction == "from_onboarding") {
                SessionManager.getInstance().sessionIsShowErrorAutoActive = false
                binding.btnCancel.invisible()

                requireActivity().onBackPressedDispatcher.addCallback(this) {
                    // no-op
                }
            }
            binding.tvBottom.text = HtmlCompat.fromHtml(
                resources.getString(R.string.onboard_input_phonenumber_bottom_txt2),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )


            val bundle = arguments
            // Returning from the MoMo app with an auth code: finish the social login
            if (bundle != null && bundle.containsKey("authCode") && bundle.containsKey("transId")) {
                val hashMap = hashMapOf(
                    "token" to bundle.getString("authCode").checkNull(),
                    "transId" to bundle.getString("transId").checkNull(),
                    "type" to "momo"
                )
                typeSocialLink = "momo"
                showLoadingButton(ButtonType.Momo)
                callApiLoginSocial(hashMap)
            }


            // btnMomo is hidden here, but initValue calls showHideViewsConfig right after init,
            // and that call sets its visibility again from the config flag.
            binding.btnMomo.gone()
        } catch (e: Exception) {
        }
    }

    /**
     * Int codes passed to showLoadingButton. With source retention the annotation only exists in
     * the source. None, and any value not listed here, put every button back in its idle enabled
     * state.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ButtonType {
        companion object {
            const val Facebook = 0
            const val Google = 1
            const val Momo = 2
            const val Phone = 3
            const val None = 4
            const val Biometric = 5
        }
    }

    override fun initFirst() {
        super.initFirst()

        // Marks the current screen as "login". onDestroy restores the previous screen ID only
        // while this value is still current.
        ScreenIDUtils.setCurrentAppScreenID("login")

    }

    /**
     * Sends a fixed version string and the "android" platform. The reply is handled by the
     * getAllAppConfigVM observer in initObserver.
     */
    private fun callApiGetAppConfig() {
        val dataPost = DataAppConfigPostAPI()
        dataPost.version = "3.10.7"
        dataPost.platform = "android"
        getAllAppConfigVM.callAPI(dataPost)
    }

    override fun initObserver() {
        super.initObserver()

        // Each network change passes its flag to disableActionView, where true enables the login
        // buttons and the biometric view and false disables them.
        NetworkUtils.registerNetworkChange(viewLifecycleOwner) {
            disableActionView(it)
        }

        // On success the config is cached in SessionManager before showHideViewsConfig reads it.
        // On error the cached config is cleared, so showHideViewsConfig applies whatever flags the
        // cleared config reports.
        getAllAppConfigVM.observe(viewLifecycleOwner, onSuccess = { data, _, _ ->
            SessionManager.getInstance().sessionConfigApp = data
            if (data.serverMaintenance.isOnConfig()) {
                // Any earlier dialog is dismissed before a new one is created, so at most one
                // maintenance dialog is tracked. The same pattern is used for the not-available
                // dialog below.
                serverMaintenanceDialog?.dismiss()
                serverMaintenanceDialog = ServerMaintenanceDialog.newInstance("")
                serverMaintenanceDialog?.show(childFragmentManager)
            }

            showHideViewsConfig()

        }, onError = { errorCode, httpCode, dataError ->
            SessionManager.getInstance().clearConfigApp()
            showHideViewsConfig()
            if (dataError.isNotAvailableRegion()) {
                serverNotAvailableDialog?.dismiss()
                serverNotAvailableDialog =
                    ServerNotAvailableDialog.newInstance(dataError.message)
                serverNotAvailableDialog?.show(childFragmentManager)
            }
        })

        // Handles the Google token exchange started in onLoginGoogleSuccess. The loading state
        // keeps the Google button spinning until the social login answers.
        postRequestGoogleApiVM.observe(viewLifecycleOwner, onShowLoading = {
            showLoadingButton(ButtonType.Google)
        }, onSuccess = { data, _, _ ->
            try {
                // The token is built as "<tokenType> <accessToken>", for example tokenType
                // "Bearer" and accessToken "abc" give "Bearer abc". A decode failure resets the
                // buttons and shows a generic error toast.
                val response = jsonParser.decodeFromString<RequestGoogleApiModel>(data.string())
                val hashMap = hashMapOf(
                    "token" to "${response.tokenType} ${response.accessToken}",
                    "type" to "google"
                )
                typeSocialLink = "google"
                showLoadingButton(ButtonType.Google)
                callApiLoginSocial(hashMap)
            } catch (e: Exception) {
                showLoadingButton(ButtonType.None)
                ToastUtils.showToast(
                    requireContext(),
                    getString(R.string.message_error),
                    ToastUtils.Type.Error
                )
            }
        }, onError = { _, _, _ ->
            showLoadingButton(ButtonType.None)
            ToastUtils.showToast(requireContext(), getString(R.string.message_error), ToastUtils.Type.Error)
        })
        // A status of 1 continues the login. Any other status sends the user to phone sign-up with
        // socialArg still filled, so that screen receives the social data. If headers is null on
        // success, the flow stops with the buttons already reset.
        postAccountLoginSocialVM.observe(viewLifecycleOwner, onShowLoading = {
        }, onSuccess = { data, headers, _ ->
            showLoadingButton(ButtonType.None)
            if (data.status == 1) {
                // The tokens are saved before the email and phone request, which runs in the view
                // lifecycle scope and hands its result to handleLoginSocialSuccess.
                headers?.let {
                    saveXFimAToken(headers, true)
                    saveXFimGToken(headers, true)
                    saveXFimRToken(headers, true)

                    CallApiWithCallback.getEmailPhoneAccount(
                        viewLifecycleOwner.lifecycleScope,
                        requireContext()
                    ) { email, phone ->
                        handleLoginSocialSuccess(email, phone)
                    }
                }
            } else {
                navigateToSignInUpWithPhone()
            }
        }, onError = { _, _, dataError ->
            showLoadingButton(ButtonType.None)

            TrackingAppManager.signInUpPhoneNumber.addTrackingLoginResult(
                "fail",
                socialArg,
                dataError.message,
                sfUtils.getString("socialId"),
                "",
                ""
            )

            if (dataError.errorCode == AppConstants.CodeAPI.CodeAccountDeleteWaiting) {
                // An account that is waiting for deletion opens the restore screen with the phone
                // number from the error. Any other error shows a toast, logs out of the social
                // SDKs and empties socialArg, so the next attempt starts clean.
                AppDelegate.SignInUpPhoneNumber.navigateToConfirmRestoreAccountFragment(
                    navController,
                    dataError.timeDelete,
                    "",
                    dataError.phone,
                    socialArg,
                    args
                )
            } else {
                ToastUtils.showToast(requireContext(), dataError.message, ToastUtils.Type.Error)
                loginFbGoogleManager.logout()
                socialArg.hashMap = hashMapOf()
            }
        })
        // Unlike the other view models, this one is public. Its loading state shows only the
        // biometric progress bar and empties socialArg, so a biometric login never carries social
        // data into tracking or navigation.
        postAccountLoginVM.observe(viewLifecycleOwner, onShowLoading = {
            showLoadingButton(ButtonType.Biometric)
            socialArg.hashMap = hashMapOf()
        }, onSuccess = { _, headers, _ ->
            showLoadingButton(ButtonType.None)
            headers?.let {
                saveXFimAToken(headers, true)
                saveXFimGToken(headers, true)
                saveXFimRToken(headers, true)

                CallApiWithCallback.getEmailPhoneAccount(
                    viewLifecycleOwner.lifecycleScope,
                    requireContext()
                ) { email, _ ->
                    handleLoginBiometricSuccess(email)
                }
            }
        }, onError = { _, _, dataError ->
            showLoadingButton(ButtonType.None)

            val biometricModel: BiometricModel = try {
                // If the stored biometric JSON cannot be parsed, an empty BiometricModel is used,
                // so tracking still runs.
                Gson().fromJson(
                    SessionBiometric.getInstance().getString("KEY_DATA_BIOMETRIC"),
                    object : TypeToken<BiometricModel>() {}.type
                )
            } catch (e: Exception) {
                BiometricModel()
            }
            TrackingAppManager.biometric.addTrackingLoginBiometricResult(
                ScreenIDUtils.getFromScreen(),
                false,
                biometricModel.phone,
                dataError.message,
                binding.biometricView.biometricTypeValue == BiometricManager.BiometricType.FINGERPRINT
            )


            if (dataError.errorCode == AppConstants.CodeAPI.CodeAccountDeleteWaiting) {
                // Unlike the social branch above, the stored biometric phone goes in the third
                // argument and the fourth is left empty.
                val restoreBiometricModel: BiometricModel = try {
                    Gson().fromJson(
                        SessionBiometric.getInstance().getString("KEY_DATA_BIOMETRIC"),
                        object : TypeToken<BiometricModel>() {}.type
                    )
                } catch (e: Exception) {
                    BiometricModel()
                }
                AppDelegate.SignInUpPhoneNumber.navigateToConfirmRestoreAccountFragment(
                    navController,
                    dataError.timeDelete,
                    restoreBiometricModel.phone,
                    "",
                    socialArg,
                    args
                )
            } else {
                ToastUtils.showToast(requireContext(), dataError.message, ToastUtils.Type.Error)
            }
        })

        // A null response or an error both continue with onLoginSuccess(null). Only a real
        // response is cached in SessionLobby and its data list passed on.
        getSubscriptionVM.collectResponse(viewLifecycleOwner, onSuccess = { response, _ ->
            if (response == null) {
                onLoginSuccess(null)
                return@collectResponse
            }
            SessionLobby.getInstance().dataSubscriptionInfo = response

            onLoginSuccess(response.data)
        }, onError = {
            onLoginSuccess(null)
        })
    }

    /**
     * Picks the destination. A non-null list from onboarding with subscription status 0 and
     * showSubscriptionPlan true opens the plan dialog. Any other non-null case goes to the
     * login-success screen. A null list from onboarding opens the home lobby, and otherwise it
     * also goes to login success. For example, from onboarding, status 0 after a failed
     * auto-activate shows the dialog, while a successful auto-activate skips it.
     */
    private fun onLoginSuccess(response: List<SubscriptionInformationModel>?) {
        try {
            if (response != null) {
                if (args.fromScreenAction == "from_onboarding") {
                    if (response.getSubscriptionStatus() == 0 && showSubscriptionPlan) {
                        DialogDelegate.showSubscriptionPlanDialog(
                            requireActivity().supportFragmentManager,
                            SubscriptionPlanDialog.ArgumentSubscriptionPlan(
                                fromScreenAction = args.fromScreenAction
                            )
                        ) {
                            // A successful payment opens the home lobby here; closing the dialog
                            // opens it from the dialog, which reads fromScreenAction.
                            if (PaymentWithVoucherManager.isPaymentSuccess(it)) {
                                val activity = activity as SignInUpActivity
                                activity.openHomeWithLobby()
                            }
                        }
                    } else {
                        navigateToLoginSuccess()
                    }
                } else {
                    navigateToLoginSuccess()
                }
            } else {
                if (args.fromScreenAction == "from_onboarding") {
                    val activity = activity as SignInUpActivity
                    activity.openHomeWithLobby()
                } else {
                    navigateToLoginSuccess()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The manager is registered as a lifecycle observer and logged out right away, so any earlier
     * SDK session is cleared before this screen starts a login.
     */
    private fun initLoginManager() {
        loginFbGoogleManager = LoginFbGoogleManager(
            this@SignInUpPhoneNumberFragment.requireActivity(),
            requireActivity().activityResultRegistry,
            object : LoginFbGoogleManager.CallBackLogin {
                override fun onLoginFacebookSuccess(loginResult: LoginResult) {
                    // An empty Facebook token ends the callback without any toast or loading
                    // state. When a token is present, the userId is saved as "socialId" for later
                    // tracking calls.
                    val token = loginResult?.accessToken?.token.checkNull()
                    if (token.isNotEmpty()) {
                        sfUtils.putString("socialId", loginResult?.accessToken?.userId.checkNull())
                        val map =
                            hashMapOf("token" to token, "type" to "facebook")
                        typeSocialLink = "facebook"
                        showLoadingButton(ButtonType.Facebook)
                        callApiLoginSocial(map)
                    }
                }

                // Failures are only toasted and tracked. The buttons were not put into loading for
                // the SDK step, so nothing needs to be reset.
                override fun onLoginFacebookFailed(exception: FacebookException) {
                    ToastUtils.showToast(requireContext(), getString(R.string.stfErrorMessage), ToastUtils.Type.Error)
                    TrackingAppManager.signInUpPhoneNumber.addTrackingLoginResult(
                        "fail",
                        SocialArg(hashMapOf("type" to "facebook")),
                        exception?.message,
                        "",
                        "",
                        ""
                    )
                }

                // Posts an "authorization_code" grant built from the account's server auth code
                // and ID token, using the client values from resources. postRequestGoogleApiVM
                // turns the reply into a social login.
                override fun onLoginGoogleSuccess(account: GoogleSignInAccount) {
                    sfUtils.putString("socialId", account?.id)
                    postRequestGoogleApiVM.callAPI(
                        DataRequestGoogleApiPostAPI(
                            vn.zennorex.app.app_new.network.ApiHost.base("https://oauth2.googleapis.com/token"),
                            "authorization_code",
                            getString(R.string.server_client_id),
                            getString(R.string.client_secret),
                            "",
                            account?.serverAuthCode.checkNull(),
                            account?.idToken.checkNull()
                        )
                    )
                }

                override fun onLoginGoogleFailed(message: String) {
                    ToastUtils.showToast(requireContext(), getString(R.string.stfErrorMessage), ToastUtils.Type.Error)

                    TrackingAppManager.signInUpPhoneNumber.addTrackingLoginResult(
                        "fail",
                        SocialArg(hashMapOf("type" to "google")),
                        message,
                        "",
                        "",
                        ""
                    )
                }

                // Cancelling does nothing, since no loading state was shown before the SDK screen
                // opened.
                override fun onCancel() {

                }
            }).apply {
            lifecycle.addObserver(this)
            logout()
        }
    }

    /**
     * socialArg is set before the request so that the error handler, restore navigation and
     * tracking all see the map that was actually sent.
     */
    private fun callApiLoginSocial(queryMap: HashMap<String, String>) {
        socialArg.hashMap = queryMap
        val dataPost = DataAccountLoginSocialPostAPI()
        dataPost.queryMap = queryMap
        postAccountLoginSocialVM.callAPI(dataPost)
    }

    override fun initListenerObserver() {
        super.initListenerObserver()

        // The debounced click clears social state and logs out of the SDKs, so the phone screen
        // receives an empty socialArg.
        binding.btnNumberPhone.onClickWithDebounceButton {
            socialArg.hashMap = hashMapOf()
            loginFbGoogleManager.logout()

            TrackingAppManager.signInUpPhoneNumber.addTrackingClickButtonLoginMethod("phone")

            navigateToSignInUpWithPhone()
        }
    }


    private fun initListenerViews() {
        // Cancel logs out of the SDKs, hides the keyboard and finishes the host activity. The
        // bottom text opens a fixed page through Utilities.openUrl.
        setListenerViews(binding.btnCancel, binding.tvBottom) { viewId ->
            when (viewId) {
                R.id.btnCancel -> {
                    loginFbGoogleManager.logout()
                    hideKeyboard()
                    (activity as SignInUpActivity).finishActivity()
                }

                R.id.tvBottom -> {
                    Utilities.openUrl(requireActivity(), "https://streaming.example/about-us/quy-che-su-dung-dich-vu")
                }
            }
        }

        // Facebook, Google and "momo" each empty socialArg and log out before starting, so a
        // session from one provider never mixes with another.
        binding.btnFacebook.setOnClickButton {
            socialArg.hashMap = hashMapOf()

            loginFbGoogleManager.logout()

            TrackingAppManager.signInUpPhoneNumber.addTrackingClickButtonLoginMethod("facebook")

            loginFbGoogleManager.callLoginFacebook(this@SignInUpPhoneNumberFragment.requireActivity())
        }
        binding.btnGoogle.setOnClickButton {
            socialArg.hashMap = hashMapOf()

            loginFbGoogleManager.logout()

            TrackingAppManager.signInUpPhoneNumber.addTrackingClickButtonLoginMethod("google")

            loginFbGoogleManager.callLoginGoogle()
        }

        binding.btnMomo.setOnClickButton {
            socialArg.hashMap = hashMapOf()

            loginFbGoogleManager.logout()

            doLoginMomo()
        }
    }

    /**
     * Asks the server for a "momo" login session and opens the returned authUrl outside the app.
     * The login itself is completed later through the authCode and transId arguments read in init.
     */
    private fun doLoginMomo() {

        TrackingAppManager.signInUpPhoneNumber.addTrackingClickButtonLoginMethod("momo")

        socialArg.hashMap.clear()

        // The retrofit callbacks may arrive after the fragment is detached, when requireActivity
        // and binding can throw. Their empty catch blocks swallow that.
        ApiUtils.createAccountService(context).createSessionLoginMomo()
            .enqueue(object : Callback<MomoLoginResponse?> {
                override fun onFailure(call: Call<MomoLoginResponse?>, t: Throwable) {
                    try {
                        requireActivity().hideKeyboard()
                        // A network failure shows a fixed message on the fragment root. An
                        // unsuccessful HTTP reply instead shows the parsed server error on the
                        // activity content view.
                        Snackbar.make(
                            binding.root,
                            "Hệ thống đang bảo trì vui lòng chờ đến khi có thông báo lại.",
                            Snackbar.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {

                    }
                }

                override fun onResponse(
                    call: Call<MomoLoginResponse?>,
                    response: Response<MomoLoginResponse?>
                ) {
                    try {
                        if (response.isSuccessful) {
                            Utilities.openUrl(activity, response.body()?.authUrl)
                        } else {
                            requireActivity().hideKeyboard()
                            Snackbar.make(
                                requireActivity().findViewById<View>(android.R.id.content)!!,
                                ApiUtils.parseError(response).message,
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } catch (e: Exception) {

                    }
                }
            })
    }

    /**
     * Loads the stored biometric data, falling back to an empty model, and hands it to the
     * biometric view with a listener that holds this fragment. showHideViewsConfig calls this at
     * its end, so every config refresh re-initializes the view.
     */
    private fun initLoginBiometric() {
        val sessionLogin: BiometricModel = try {
            Gson().fromJson(
                SessionBiometric.getInstance().getString("KEY_DATA_BIOMETRIC"),
                object : TypeToken<BiometricModel>() {}.type
            )
        } catch (e: Exception) {
            BiometricModel()
        }
        binding.biometricView.initBiometricView(
            requireActivity(),
            listener = LoginBiometricListener(
                dataBiometric = sessionLogin,
                fragment = this@SignInUpPhoneNumberFragment
            )
        )
    }

    /**
     * Any open instance is dismissed first, so only one dialog is referenced. The dialog is shown
     * with an empty button text.
     */
    fun showInvalidKeyBiometricDialog() {
        confirmIconSmallDialog?.dismiss()

        confirmIconSmallDialog = ConfirmIconSmallDialog.newInstance(
            icon = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_information_circle
            ),
            message = getString(R.string.str_message_invalid_key_biometric_login),
            textButton = "",
            listener = InvalidKeyDialogListener()
        )
        confirmIconSmallDialog?.show(childFragmentManager)
    }

    /**
     * Tracks a successful biometric login with the stored phone and whether fingerprint was used.
     * It then keeps the biometric spinner visible while the auto-active check and the subscription
     * request run.
     */
    fun handleLoginBiometricSuccess(email: String) {
        val biometricModel: BiometricModel = try {
            Gson().fromJson(
                SessionBiometric.getInstance().getString("KEY_DATA_BIOMETRIC"),
                object : TypeToken<BiometricModel>() {}.type
            )
        } catch (e: Exception) {
            BiometricModel()
        }
        TrackingAppManager.biometric.addTrackingLoginBiometricResult(
            ScreenIDUtils.getFromScreen(),
            true,
            biometricModel.phone,
            null,
            binding.biometricView.biometricTypeValue == BiometricManager.BiometricType.FINGERPRINT
        )
        showLoadingButton(ButtonType.Biometric)
        checkAutoActive()
    }

    /**
     * Each social button follows its own config flag, and llSocial is shown when at least one flag
     * is on. For example, only the Gmail flag on gives a visible Google button, hidden Facebook
     * and "momo" buttons, and a visible container.
     */
    private fun showHideViewsConfig() {
        val sessionConfig = SessionManager.getInstance().sessionConfigApp

        if (sessionConfig.signupsigninFacebookSSO.isOnConfig()) {
            binding.btnFacebook.visible()
        } else {
            binding.btnFacebook.gone()
        }
        if (sessionConfig.signupsigninMomo.isOnConfig()) {
            binding.btnMomo.visible()
        } else {
            binding.btnMomo.gone()
        }

        if (sessionConfig.signupsigninGmailSSO.isOnConfig()) {
            binding.btnGoogle.visible()
        } else {
            binding.btnGoogle.gone()
        }

        if (sessionConfig.signupsigninGmailSSO.isOnConfig()
            || sessionConfig.signupsigninMomo.isOnConfig()
            || sessionConfig.signupsigninFacebookSSO.isOnConfig()
        ) {
            binding.llSocial.visible()
        } else {
            binding.llSocial.gone()
        }

        initLoginBiometric()
    }

    /**
     * The observer has already reset all buttons, so the spinner is shown again on the button that
     * matches typeSocialLink. A value of "none" matches no branch and leaves the buttons idle.
     */
    fun handleLoginSocialSuccess(email: String, phone: String) {
        try {
            TrackingAppManager.signInUpPhoneNumber.addTrackingLoginResult(
                "success",
                socialArg,
                "",
                sfUtils.getString("socialId"),
                email,
                phone
            )

            when (typeSocialLink) {
                "facebook" -> {
                    showLoadingButton(ButtonType.Facebook)
                }

                "google" -> {
                    showLoadingButton(ButtonType.Google)
                }

                "momo" -> {
                    showLoadingButton(ButtonType.Momo)
                }
            }

            checkAutoActive()
        } catch (e: Exception) {

        }
    }

    /**
     * The reply is handled by the getSubscriptionVM collector in initObserver, which always ends
     * in onLoginSuccess.
     */
    private fun callApiGetSubscriptionInformation() {
        getSubscriptionVM.callAPI(DataEmptyPostAPI())
    }

    private fun navigateToSignInUpWithPhone() {
        AppDelegate.SignInUpPhoneNumber.navigateToSignInUpWithPhoneFragment(navController, args, socialArg)
    }

    private fun navigateToLoginSuccess() {
        AppDelegate.SignInUpPhoneNumber.navigateToLoginSuccessFragment(
            navController,
            requireContext(),
            args,
            typeSocialLink
        )
    }

    /**
     * Whatever the result code is, the subscription info is fetched afterwards. Success clears
     * showSubscriptionPlan, so a user who was just auto-activated is not offered the plan dialog.
     */
    private fun checkAutoActive() {
        autoActiveManager.checkAutoActive(object : AutoActiveManager.EventAutoActive {
            override fun onFinished(isSuccess: Boolean, code: Int, data: DataBillingSubscriptionBuyModel?) {
                showSubscriptionPlan = !isSuccess
                callApiGetSubscriptionInformation()
            }
        })
    }

    /**
     * Forwards activity results to the Facebook callback manager. The host activity has to pass
     * its results here for Facebook login to finish.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loginFbGoogleManager.callbackManager.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * First clears every spinner and disables all controls, then enables only the chosen button
     * with its spinner, so the in-progress button stays visibly active. Biometric shows its
     * progress bar and leaves everything else disabled. None, or any other value, turns everything
     * back on.
     */
    private fun showLoadingButton(buttonType: Int = ButtonType.None) {
        binding.btnFacebook.hideLoading()
        binding.btnGoogle.hideLoading()
        binding.btnMomo.hideLoading()
        binding.btnNumberPhone.hideLoading()
        binding.prbLoadingBiometric.gone()

        disableActionView(false)
        binding.layoutContentMethodLogin.setAllEnabled(false)

        when (buttonType) {
            ButtonType.Facebook -> {
                binding.btnFacebook.apply {
                    showLoading()
                    enableButton()
                }
            }

            ButtonType.Google -> {
                binding.btnGoogle.apply {
                    showLoading()
                    enableButton()
                }
            }

            ButtonType.Momo -> {
                binding.btnMomo.apply {
                    showLoading()
                    enableButton()
                }
            }

            ButtonType.Phone -> {
                binding.btnNumberPhone.apply {
                    showLoading()
                    enableButton()
                }
            }

            ButtonType.Biometric -> {
                binding.prbLoadingBiometric.visible()
            }

            else -> {
                disableActionView(true)
                binding.layoutContentMethodLogin.setAllEnabled(true)
            }
        }
    }

    /**
     * Despite its name, true enables the four buttons and the biometric view, and false disables
     * them.
     */
    private fun disableActionView(isEnable: Boolean) {
        if (isEnable) {
            binding.btnNumberPhone.enableButton()
            binding.btnFacebook.enableButton()
            binding.btnGoogle.enableButton()
            binding.btnMomo.enableButton()
        } else {
            binding.btnNumberPhone.disableButton()
            binding.btnFacebook.disableButton()
            binding.btnGoogle.disableButton()
            binding.btnMomo.disableButton()
        }

        binding.biometricView.enableView(isEnable)
    }

    /**
     * The previous screen ID is restored only if "login" is still current, so an ID set by another
     * screen is not overwritten.
     */
    override fun onDestroy() {
        if(ScreenIDUtils.getCurrentScreenID() == "login") {
            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(), true)
        }

        super.onDestroy()
    }
}
