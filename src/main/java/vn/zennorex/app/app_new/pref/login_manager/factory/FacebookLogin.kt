/*
 * Runs the Facebook SDK login as a LoginMethod. The constructor registers a FacebookCallback on a
 * CallbackManager made for this instance, and initLauncher builds its contract from that same
 * manager, so results of a launch arrive in that callback and not in the launcher lambda. Callers
 * run initLauncher before login, and onDestroy when finished, which unregisters the callback.
 */
package vn.zennorex.app.app_new.pref.login_manager.factory

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.login_manager.LoginMethodResult
import vn.zennorex.app.app_new.pref.login_manager.LoginResultCallback
import vn.zennorex.app.app_new.utils.checkNull

class FacebookLogin(
    activity: Activity,
    callback: LoginResultCallback?,
    val type: LoginMethodType,
) :
    BaseLoginMethod<Collection<String>>(
        activity,
        callback,
    ),
    LoginMethod {
    /**
     * The same instance must be passed to registerCallback and to
     * createLogInActivityResultContract for results to reach the registered callback.
     */
    private var callbackManager: CallbackManager = CallbackManager.Factory.create()

    init {
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    callback?.onLoginResult(LoginMethodResult.FacebookSuccess(result))
                }

                override fun onCancel() {
                    callback?.onLoginResult(LoginMethodResult.Cancel)
                }

                override fun onError(error: FacebookException) {
                    // Failures carry this instance's type and the default code -1.
                    this@FacebookLogin.resultFailure(
                        checkNull(error.message).ifEmpty { activity.getString(R.string.str_message_error) },
                        type = type,
                    )
                }
            })
    }

    fun initLauncher(appCompatActivity: AppCompatActivity? = null, fragment: Fragment? = null) {
        // When both are given, the activity is used and the fragment is ignored; with neither, the
        // launcher stays null and login does nothing.
        if (appCompatActivity != null) {
            initLauncher(
                appCompatActivity,
                LoginManager.getInstance()
                    .createLogInActivityResultContract(callbackManager),
            ) {
                // kết quả được trả về qua FacebookCallback đã đăng ký
            }
        } else if (fragment != null) {
            initLauncher(
                fragment,
                LoginManager.getInstance()
                    .createLogInActivityResultContract(callbackManager),
            ) {
                // kết quả được trả về qua FacebookCallback đã đăng ký
            }
        }
    }

    override fun login() {
        // Logging out first ends any current session, so each launch asks for a fresh login.
        LoginManager.getInstance().logOut()
        launcher?.launch(
            listOf("public_profile", "email"),
        )
    }

    override fun logout() {
        LoginManager.getInstance().logOut()
    }

    override fun onDestroy() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }
}
