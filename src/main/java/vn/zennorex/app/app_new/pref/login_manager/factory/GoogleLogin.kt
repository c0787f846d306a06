/*
 * Runs Google Sign-In as a LoginMethod. The constructor builds a GoogleSignInClient that asks for
 * email, profile, id, a server auth code and an id token for the server_client_id resource.
 * initLauncher registers a StartActivityForResult launcher whose result goes to doResultLogin,
 * which sorts it into success, cancel or failure for the callback. login signs out and then
 * launches the client's sign-in intent.
 */
package vn.zennorex.app.app_new.pref.login_manager.factory

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.login_manager.LoginMethodResult
import vn.zennorex.app.app_new.pref.login_manager.LoginResultCallback

class GoogleLogin(
    activity: Activity,
    callback: LoginResultCallback?,
    val type: LoginMethodType,
) :
    BaseLoginMethod<Intent>(activity, callback), LoginMethod {
    private var googleSignInClient: GoogleSignInClient

    init {
        val signInOption = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestId()
            .requestServerAuthCode(activity.getString(R.string.server_client_id))
            .requestIdToken(activity.getString(R.string.server_client_id))
            .build()
        googleSignInClient = GoogleSignIn.getClient(activity, signInOption)
    }

    fun initLauncher(appCompatActivity: AppCompatActivity? = null, fragment: Fragment? = null) {
        if (appCompatActivity != null) {
            initLauncher(appCompatActivity, ActivityResultContracts.StartActivityForResult()) {
                doResultLogin(it)
            }
        } else if (fragment != null) {
            initLauncher(fragment, ActivityResultContracts.StartActivityForResult()) {
                doResultLogin(it)
            }
        }
    }

    /**
     * Xử lý kết quả lấy về
     */
    private fun doResultLogin(result: ActivityResult) {
        try {
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(result.data)

            // RESULT_OK goes on to read the account, RESULT_CANCELED is split by the ApiException
            // status code, and any other result code becomes a failure carrying that code.
            when (result.resultCode) {
                Activity.RESULT_OK -> doResultSuccess(task)
                // If task.exception is null or not an ApiException, the cast throws and the outer
                // catch reports a failure with code -1.
                Activity.RESULT_CANCELED -> {
                    // 12501: người dùng hủy đăng nhập
                    if ((task.exception as ApiException).statusCode == 12501) {
                        callback?.onLoginResult(LoginMethodResult.Cancel)
                    } else this@GoogleLogin.resultFailure(code = result.resultCode, type = type)
                }

                else -> this@GoogleLogin.resultFailure(code = result.resultCode, type = type)
            }
        } catch (e: Exception) {
            // Any exception in this block, including one from getSignedInAccountFromIntent, gives
            // the default message and code -1.
            this@GoogleLogin.resultFailure(type = type)
        }
    }

    /**
     * Xử lý thành công
     */
    private fun doResultSuccess(
        task: Task<GoogleSignInAccount>,
    ) {
        try {
            // getResult rethrows a failed task's ApiException, which turns the result into a
            // failure with code -1 rather than a success.
            val account = task.getResult(ApiException::class.java)
            callback?.onLoginResult(
                LoginMethodResult.GoogleSuccess(account),
            )
        } catch (e: ApiException) {
            this@GoogleLogin.resultFailure(type = type)
        }
    }

    override fun login() {
        // Signing out first keeps the sign-in intent from silently reusing the last account.
        googleSignInClient.signOut()
        launcher?.launch(googleSignInClient.signInIntent)
    }

    override fun logout() {
        googleSignInClient.signOut()
    }

    /**
     * Nothing is unregistered here, unlike the Facebook method.
     */
    override fun onDestroy() {}
}
