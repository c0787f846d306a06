package vn.zennorex.app.app_new.pref

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.player.SFUtils

class LoginFbGoogleManager(
    val activity: Activity,
    private val registry: ActivityResultRegistry,
    val listener: CallBackLogin?
) : DefaultLifecycleObserver {
    lateinit var callbackManager: CallbackManager
        private set
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private lateinit var getResultGoogleAccount: ActivityResultLauncher<Intent>

    /**
     * The launcher must be registered in onCreate, before the owner is started, which is why this
     * work is not in the constructor.
     */
    override fun onCreate(owner: LifecycleOwner) {
        getResultGoogleAccount =
            registry.register("keyResultGoogle", owner, ActivityResultContracts.StartActivityForResult()) {
                try {
                    // The task is built before the result code is read so a cancelled result can
                    // still report its status code.
                    val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(it.data)
                    when (it.resultCode) {
                        Activity.RESULT_OK -> {
                            handleSignInResult(task)
                        }
                        Activity.RESULT_CANCELED -> {
                            // The cast fails when the task has no ApiException; the outer catch
                            // then reports a generic failure.
                            if ((task.exception as ApiException).statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                                listener?.onCancel()
                            } else {
                                listener?.onLoginGoogleFailed(activity.getString(R.string.message_error))
                            }
                        }
                        else -> {
                            listener?.onLoginGoogleFailed(activity.getString(R.string.message_error))
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including a cast or null failure above, becomes a generic
                    // Google failure message.
                    listener?.onLoginGoogleFailed(activity.getString(R.string.message_error))
                }
            }
        // init runs after registration, so callLoginGoogle must not be called before onCreate or
        // the lateinit fields throw.
        init(activity)
    }

    private fun init(activity: Activity) {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                listener?.onLoginFacebookSuccess(loginResult)
            }

            override fun onCancel() {
                listener?.onCancel()
            }

            override fun onError(exception: FacebookException) {
                listener?.onLoginFacebookFailed(exception)
            }
        })
        val serverClientId: String = activity.getString(R.string.server_client_id)
        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile()
                .requestId().requestServerAuthCode(serverClientId)
                .requestIdToken(serverClientId).build()
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        // Signing out at setup clears any cached Google account, so the next sign-in shows the
        // account chooser.
        mGoogleSignInClient.signOut()
    }


    fun callLoginFacebook(activity: Activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
    }

    fun callLoginGoogle() {
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        getResultGoogleAccount.launch(signInIntent)
    }


    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed, and that is mapped to the generic
            // error below.
            val account = completedTask.getResult(ApiException::class.java)
            listener?.onLoginGoogleSuccess(account)
        } catch (e: ApiException) {
            Timber.tag("LoginFbGoogleManager").w("signInResult:failed code=%s", e.statusCode)
            listener?.onLoginGoogleFailed(activity.getString(R.string.message_error))
        }
    }


    fun isFacebookLogged(): Boolean {
        val accessToken = AccessToken.getCurrentAccessToken()
        // A token that is present but expired counts as not logged in.
        return accessToken != null && !accessToken.isExpired
    }

    fun logout() {
        try {
            LoginManager.getInstance().logOut()
            mGoogleSignInClient.signOut()
            // Clears the stored social id after both providers are signed out; any exception here
            // is swallowed silently.
            SFUtils(activity).putString("socialId","")
        } catch (ex: Exception) {

        }
    }

    interface CallBackLogin {
        fun onCancel()
        fun onLoginFacebookSuccess(loginResult: LoginResult?)
        fun onLoginFacebookFailed(exception: FacebookException?)
        fun onLoginGoogleSuccess(account: GoogleSignInAccount?)
        fun onLoginGoogleFailed(message: String)

    }
}
