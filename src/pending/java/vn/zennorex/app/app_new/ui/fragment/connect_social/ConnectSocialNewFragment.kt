package vn.zennorex.app.app_new.ui.fragment.connect_social

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.serialization.decodeFromString
import okhttp3.Headers
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.AccountSocialLinkModel
import vn.zennorex.app.app_new.model.RequestGoogleApiModel
import vn.zennorex.app.app_new.model.data_api.DataAccountSocialLinkPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataRequestGoogleApiPostAPI
import vn.zennorex.app.app_new.network.jsonParser
import vn.zennorex.app.app_new.network.utils_network.getResponse
import vn.zennorex.app.app_new.pref.LoginFbGoogleManager
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountSocialLinkVM
import vn.zennorex.app.app_new.ui.view_model.utils.PostCreateSessionLoginMomoVM
import vn.zennorex.app.app_new.ui.view_model.utils.PostRequestGoogleApiVM
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getMessageError
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.lite.api.Utilities
import vn.zennorex.app.player.AccountManager

class ConnectSocialNewFragment :
    BaseFragment<vn.zennorex.app.databinding.FragmentConnectSocialNewBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> vn.zennorex.app.databinding.FragmentConnectSocialNewBinding
        get() = vn.zennorex.app.databinding.FragmentConnectSocialNewBinding::inflate

    private val postRequestGoogleApiVM: PostRequestGoogleApiVM by viewModel()

    private val postAccountSocialLinkVM: PostAccountSocialLinkVM by viewModel()
    private val postCreateSessionLoginMomoVM: PostCreateSessionLoginMomoVM by viewModel()

    private val args: ConnectSocialNewFragmentArgs by navArgs()
    private var typeSocialLink: String = "none"

    private var loginResultFacebook: LoginResult? = null
    private var accountGoogle: GoogleSignInAccount? = null

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initAPI()
        initLoginManager()
        // Each type starts exactly one flow; the Facebook and Google results come back through the
        // callback set up in initLoginManager.
        when (typeSocialLink) {
            "facebook" -> {
                loginFbGoogleManager.callLoginFacebook(requireActivity())
            }

            "google" -> {
                loginFbGoogleManager.callLoginGoogle()
            }

            "momo" -> {
                postCreateSessionLoginMomoVM.callAPI(DataEmptyPostAPI())
            }

            else -> {
                toast(getString(R.string.stfEmptyMessage))
                requireActivity().finish()
            }
        }
    }

    private fun init() {
        // A null or empty argument becomes "none", which routes to the else branch in every switch
        // on the type.
        this.typeSocialLink = args.typeSocialLink
            .checkNull()
            .ifEmpty { "none" }
    }

    // Resource status codes: 90 = success, 92 = error
    private fun initAPI() {
        postAccountSocialLinkVM.response.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return@observe
            when (response.status) {
                90 -> {
                    getResponse(response, {
                        onLoginAPISuccess(response.headers!!, it)
                    }, {
                        toast(getString(R.string.message_error))
                        requireActivity().finish()
                    })
                }

                // Failure shows a non-cancelable dialog whose only button ends the activity, so
                // the user cannot stay on this screen after an API error.
                92 -> onLoginAPIFailed(response.message)
            }
        }

        postRequestGoogleApiVM.response.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return@observe
            when (response.status) {
                90 -> {
                    getResponse(response, {
                        try {
                            // The token endpoint response is decoded by hand; any parse failure,
                            // including a missing field, lands in the catch and closes the screen.
                            val responseModel =
                                jsonParser.decodeFromString<RequestGoogleApiModel>(it.string())
                            // The link call receives the token as "<tokenType> <accessToken>", so
                            // a type of "Bearer" and token "abc" give "Bearer abc".
                            handleCallLoginAPI(
                                "google",
                                accessTokenGG = "${responseModel.tokenType} ${responseModel.accessToken}"
                            )
                        } catch (e: Exception) {
                            toast(getString(R.string.message_error))
                            requireActivity().finish()
                        }
                    }, {
                        toast(getString(R.string.message_error))
                        requireActivity().finish()
                    })
                }

                92 -> onLoginAPIFailed(response.message)
            }
        }

        postCreateSessionLoginMomoVM.response.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return@observe
            when (response.status) {
                90 -> {
                    getResponse(response, {
                        try {
                            // A failure to open the auth URL is swallowed, leaving the screen open
                            // with no message.
                            Utilities.openUrl(requireActivity(), it.authUrl)
                        } catch (_: Exception) {
                        }
                    }, {
                        toast(getString(R.string.message_error))
                        requireActivity().finish()
                    })
                }

                92 -> onLoginAPIFailed(response.message)
            }
        }
    }

    private fun onLoginAPISuccess(headers: Headers, response: AccountSocialLinkModel) {
        when (typeSocialLink) {
            "facebook" -> {
                handleResponseLoginFacebook(headers, response)
            }

            "google" -> {
                handleResponseLoginGoogle(headers, response)
            }

            "momo" -> {
                // momo opens its auth URL from the session observer in initAPI
            }

            else -> {
                toast(getString(R.string.stfEmptyMessage))
                requireActivity().finish()
            }
        }
    }

    private fun onLoginAPIFailed(message: String?) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setCancelable(false)
        builder.setMessage(message)
            .setPositiveButton("Ok") { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                val returnIntent = Intent()
                // Failure still reports RESULT_OK to the caller, so the caller cannot tell a
                // failed link from a successful one by result code alone.
                requireActivity().setResult(RESULT_OK, returnIntent)
                requireActivity().finish()
            }

        val alert: AlertDialog = builder.create()
        alert.show()
    }

    private fun handleResponseLoginFacebook(headers: Headers, responseAPI: AccountSocialLinkModel) {
        try {
            toast(getString(R.string.account_link_successful))
            requireActivity().setResult(RESULT_OK, Intent())
            requireActivity().finish()
        } catch (_: Exception) {
            toast(getString(R.string.message_error))
            requireActivity().finish()
        }
    }

    private fun handleResponseLoginGoogle(headers: Headers, responseAPI: AccountSocialLinkModel) {
        try {
            toast(getString(R.string.account_link_successful))
            requireActivity().setResult(RESULT_OK, Intent())
            requireActivity().finish()
        } catch (_: Exception) {
            toast(getString(R.string.message_error))
            requireActivity().finish()
        }
    }

    /**
     * Login FB/GG
     */
    private lateinit var loginFbGoogleManager: LoginFbGoogleManager
    private fun initLoginManager() {
        val callback = object : LoginFbGoogleManager.CallBackLogin {
            override fun onLoginFacebookSuccess(loginResult: LoginResult) {
                loginResultFacebook = loginResult
                // A null result or token becomes the value of checkNull, and the link call is
                // still made with it.
                val accessTokenFb = loginResultFacebook?.accessToken?.token.checkNull()
                handleCallLoginAPI("facebook", tokenFacebook = accessTokenFb)
            }

            override fun onLoginFacebookFailed(exception: FacebookException) {
                showMessageError(exception?.message)
                // Facebook failure closes the activity without setting a result.
                requireActivity().finish()
            }

            override fun onLoginGoogleSuccess(account: GoogleSignInAccount) {
                accountGoogle = account
                // Exchanges the server auth code at the Google token endpoint; the empty argument
                // and the id token are passed through as given.
                postRequestGoogleApiVM.callAPI(
                    DataRequestGoogleApiPostAPI(
                        "https://oauth2.googleapis.com/token",
                        "authorization_code",
                        getString(R.string.server_client_id),
                        getString(R.string.client_secret),
                        "",
                        accountGoogle?.serverAuthCode.checkNull(),
                        accountGoogle?.idToken.checkNull()
                    )
                )
            }

            override fun onLoginGoogleFailed(message: String) {
                showMessageError(message)
                requireActivity().finish()
            }

            override fun onCancel() {
                toast(getString(R.string.you_canceled_the_linked_accounts))
                requireActivity().finish()
            }
        }

        // Built after initAPI and before the login is started in initValue, so the callbacks
        // always find their observers registered.
        loginFbGoogleManager =
            LoginFbGoogleManager(
                requireActivity(),
                requireActivity().activityResultRegistry,
                callback
            )

        // The manager observes this fragment's lifecycle, not the view's, so its registrations
        // follow the fragment instance.
        lifecycle.addObserver(loginFbGoogleManager)
    }

    private fun handleCallLoginAPI(
        typeLogin: String,
        tokenFacebook: String = "",
        accessTokenGG: String = ""
    ) {
        when (typeLogin) {
            "facebook" -> {
                val queryMap = HashMap<String, String>()
                // The query map holds only "token" and "type"; the type matches the string used
                // elsewhere for routing.
                queryMap["token"] = tokenFacebook
                queryMap["type"] = typeLogin
                postAccountSocialLinkVM.callAPI(
                    DataAccountSocialLinkPostAPI().apply {
                        // Both link calls carry the app session token alongside the social token,
                        // so the social account is attached to the signed-in user.
                        accessToken = AccountManager.getAFilmToken(context)
                        this.queryMap = queryMap
                    }
                )
            }

            "google" -> {
                val queryMap = HashMap<String, String>()
                queryMap["token"] = accessTokenGG
                queryMap["type"] = typeLogin
                postAccountSocialLinkVM.callAPI(
                    DataAccountSocialLinkPostAPI().apply {
                        accessToken = AccountManager.getAFilmToken(context)
                        this.queryMap = queryMap
                    }
                )
            }

            "momo" -> {
            }

            else -> {
                toast(getString(R.string.stfEmptyMessage))
                requireActivity().finish()
            }
        }
    }

    private fun showMessageError(messageError: String?) {
        // Falls back to the generic error text when the given message is null or unusable.
        toast(getMessageError(messageError, getString(R.string.message_error)))
    }

    /**
     * Must be forwarded by the hosting activity; without it the Facebook callback manager never
     * receives the login result.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loginFbGoogleManager.callbackManager.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = ConnectSocialNewFragment()
    }
}
