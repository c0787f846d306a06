/*
 * Links a Google, Facebook or MoMo account to the signed-in user, choosing the flow from the
 * typeSocialLink navigation argument and closing the host activity once the flow ends. initFirst
 * resolves the type, initValue builds the LoginFbGoogleManager and starts the chosen sign-in, and
 * initObserver wires three view models whose results drive the next step. For Google, the server
 * auth code is first exchanged for an access token through postRequestGoogleApiVM, and that token
 * is then posted through postAccountSocialLinkVM. For Facebook, the SDK token goes straight to
 * postAccountSocialLinkVM, while MoMo opens the authUrl returned by a session call. typeSocialLink
 * is set once and read again when results arrive, so the launch and result handling always follow
 * the same branch.
 */
package vn.zennorex.app.app_new.ui.activity.connect_social.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

import org.koin.androidx.viewmodel.ext.android.viewModel

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.RequestGoogleApiModel
import vn.zennorex.app.app_new.model.data_api.DataAccountSocialLinkPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.data_api.DataRequestGoogleApiPostAPI
import vn.zennorex.app.app_new.network.getJsonParser
import vn.zennorex.app.app_new.pref.LoginFbGoogleManager
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountSocialLinkVM
import vn.zennorex.app.app_new.ui.view_model.utils.PostCreateSessionLoginMomoVM
import vn.zennorex.app.app_new.ui.view_model.utils.PostRequestGoogleApiVM
import vn.zennorex.app.app_new.utils.ToastUtils
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getMessageError
import vn.zennorex.app.databinding.FragmentConnectSocialNewBinding
import vn.zennorex.app.lite.api.Utilities

class ConnectSocialNewFragment :
    BaseFragment<FragmentConnectSocialNewBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): ConnectSocialNewFragment = ConnectSocialNewFragment()
    }

    /**
     * Assigned only in initLoginManager during initValue, so calling handleActivityResult before
     * the view is set up would throw an uninitialized-property exception.
     */
    private lateinit var loginFbGoogleManager: LoginFbGoogleManager
    private var loginResultFacebook: LoginResult? = null
    private var accountGoogle: GoogleSignInAccount? = null
    private val postRequestGoogleApiVM: PostRequestGoogleApiVM by viewModel()
    private val postAccountSocialLinkVM: PostAccountSocialLinkVM by viewModel()
    private val postCreateSessionLoginMomoVM: PostCreateSessionLoginMomoVM by viewModel()
    private val args: ConnectSocialNewFragmentArgs by navArgs()
    /**
     * The default "none" matches no branch in any when below, so an unset type ends in the error
     * toast and finishes the activity.
     */
    private var typeSocialLink: String = "none"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConnectSocialNewBinding
        get() = FragmentConnectSocialNewBinding::inflate

    override fun disableBackPress(): Boolean = true

    override fun initFirst() {
        super.initFirst()
        // A blank argument falls back to "none": for example, "" becomes "none", which sends
        // initValue to its else branch.
        typeSocialLink = if (checkNull(args.typeSocialLink).isEmpty())
            "none"
        else args.typeSocialLink
    }

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        // This must run before the when, because the google and facebook branches call methods on
        // loginFbGoogleManager.
        initLoginManager()
        when (typeSocialLink) {
            "google" -> {
                loginFbGoogleManager.callLoginGoogle()
            }
            "facebook" -> {
                loginFbGoogleManager.callLoginFacebook(requireActivity())
            }
            "momo" -> {
                // MoMo bypasses the SDK manager; the observer on postCreateSessionLoginMomoVM
                // opens the returned authUrl.
                postCreateSessionLoginMomoVM.callAPI(DataEmptyPostAPI())
            }
            else -> {
                showMessageError(getString(R.string.stfEmptyMessage))
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The response payload is ignored, and onLoginAPISuccess picks what to do from
        // typeSocialLink alone.
        postAccountSocialLinkVM.observe(viewLifecycleOwner, onSuccess = { _, _, _ ->
            onLoginAPISuccess()
        }, onError = { _, _, error ->
            onLoginAPIFailed(error.message)
        })
        postRequestGoogleApiVM.observe(
            viewLifecycleOwner,
            onSuccess = { it, _, _ ->
                try {
                    // A body that fails to decode as RequestGoogleApiModel lands in the catch and
                    // finishes the activity through showMessageError.
                    val data = getJsonParser().decodeFromString(
                        RequestGoogleApiModel.serializer(), it.string()
                    )
                    // The token is sent with its type prefixed: tokenType "Bearer" and accessToken
                    // "abc" become "Bearer abc".
                    handleCallLoginAPI(
                        "google",
                        accessTokenGG = "${data.tokenType} ${data.accessToken}"
                    )
                } catch (_: Exception) {
                    showMessageError(getString(R.string.message_error))
                }
            },
            onError = { _, _, error ->
                onLoginAPIFailed(error.message)
            })
        postCreateSessionLoginMomoVM.observe(viewLifecycleOwner,
            onSuccess = { it, _, _ ->
                try {
                    Utilities.openUrl(activity, it.authUrl)
                } catch (_: Exception) {

                }
            }, onError = { _, _, error ->
                onLoginAPIFailed(error.message)
            })
    }

    private fun onLoginAPISuccess() {
        // The momo branch does nothing, so a MoMo link success leaves the activity open.
        when (typeSocialLink) {
            "google" -> {
                handleResponseLoginGoogle()
            }
            "facebook" -> {
                handleResponseLoginFacebook()
            }
            "momo" -> {

            }
            else -> {
                showMessageError(getString(R.string.stfEmptyMessage))
            }
        }
    }

    private fun onLoginAPIFailed(message: String?) {
        // The dialog cannot be cancelled, so the Ok button is the only way out, and it finishes
        // the activity.
        val data = AlertDialog.Builder(requireActivity())
        data.setCancelable(false)
        data.setMessage(message).setPositiveButton("Ok") { dialog, _ ->
            dialog.dismiss()
            requireActivity().finish()
        }
        data.create().show()
    }

    private fun handleResponseLoginFacebook() {
        try {
            // An empty Intent with RESULT_OK tells the caller only that linking succeeded. The
            // catch covers requireActivity throwing when the fragment is detached.
            requireActivity().setResult(Activity.RESULT_OK, Intent())
            requireActivity().finish()
        } catch (e: Exception) {
            showMessageError(getString(R.string.message_error))
        }
    }

    private fun handleResponseLoginGoogle() {
        try {
            requireActivity().setResult(Activity.RESULT_OK, Intent())
            requireActivity().finish()
        } catch (e: Exception) {
            showMessageError(getString(R.string.message_error))
        }
    }

    private fun initLoginManager() {
        // The registry belongs to the activity, not the fragment, and is passed into the manager
        // along with the callback.
        val activityResultRegistry = requireActivity().activityResultRegistry
        val login = object : LoginFbGoogleManager.CallBackLogin {
            override fun onLoginFacebookSuccess(loginResult: LoginResult) {
                loginResultFacebook = loginResult
                // The token is read back from the stored loginResultFacebook. checkNull is applied
                // to it before sending.
                handleCallLoginAPI(
                    "facebook",
                    tokenFacebook = checkNull(loginResultFacebook?.accessToken?.token)
                )
            }

            override fun onLoginFacebookFailed(exception: FacebookException) {
                showMessageError(getString(R.string.message_error))
            }

            override fun onLoginGoogleSuccess(account: GoogleSignInAccount) {
                accountGoogle = account
                // This exchanges the account's serverAuthCode for an access token using the
                // authorization_code grant. The client id and secret come from string resources,
                // and the idToken is sent alongside.
                postRequestGoogleApiVM.callAPI(
                    DataRequestGoogleApiPostAPI(
                        url = vn.zennorex.app.app_new.network.ApiHost.base("https://oauth2.googleapis.com/token"),
                        grantType = "authorization_code",
                        clientId = getString(R.string.server_client_id),
                        clientSecret = getString(R.string.client_secret),
                        redirectUri = "",
                        code = checkNull(accountGoogle?.serverAuthCode),
                        idToken = checkNull(accountGoogle?.idToken)
                    )
                )
            }

            override fun onLoginGoogleFailed(message: String) {
                showMessageError(getString(R.string.message_error))
            }

            // A cancel from either provider shows its own message, then finishes the activity like
            // any other error.
            override fun onCancel() {
                showMessageError(getString(R.string.you_canceled_the_linked_accounts))
            }

        }

        loginFbGoogleManager = LoginFbGoogleManager(
            requireActivity(), activityResultRegistry, login
        )
        // Registers the manager on the fragment's lifecycle so it receives the fragment's
        // lifecycle events.
        lifecycle.addObserver(loginFbGoogleManager)
    }

    private fun init() {

    }

    /**
     * Every call finishes the host activity after the toast, so any caller that continues
     * afterwards works against a finishing activity. getMessageError is given the generic message
     * as its fallback.
     */
    private fun showMessageError(messageError: String) {
        ToastUtils.showToast(
            requireContext(),
            getMessageError(messageError, getString(R.string.message_error)),
            ToastUtils.Type.Error,
            true
        )
        requireActivity().finish()
    }

    private fun handleCallLoginAPI(
        typeLogin: String,
        tokenFacebook: String = "",
        accessTokenGG: String = ""
    ) {
        // The google and facebook branches post the same query shape, token plus type, and differ
        // only in which token fills the "token" entry.
        when (typeLogin) {
            "google" -> {
                val queryMap = HashMap<String, String>()
                queryMap["token"] = accessTokenGG
                queryMap["type"] = typeLogin
                postAccountSocialLinkVM.callAPI(DataAccountSocialLinkPostAPI().apply {
                    this.queryMap = queryMap
                })
            }
            "facebook" -> {
                val queryMap = HashMap<String, String>()
                queryMap["token"] = tokenFacebook
                queryMap["type"] = typeLogin
                postAccountSocialLinkVM.callAPI(DataAccountSocialLinkPostAPI().apply {
                    this.queryMap = queryMap
                })
            }
            "momo" -> {

            }
            else -> {
                showMessageError(getString(R.string.stfEmptyMessage))
            }
        }
    }

    /**
     * Results are forwarded only to the manager's Facebook callbackManager. The host activity has
     * to route its onActivityResult here for the Facebook login to complete.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loginFbGoogleManager.callbackManager.onActivityResult(
            requestCode, resultCode, data
        )
    }
}
