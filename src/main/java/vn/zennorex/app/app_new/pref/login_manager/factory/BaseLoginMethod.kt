package vn.zennorex.app.app_new.pref.login_manager.factory

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.login_manager.LoginMethodResult
import vn.zennorex.app.app_new.pref.login_manager.LoginResultCallback

abstract class BaseLoginMethod<I>(val activity: Activity, val callback: LoginResultCallback?) {
    /**
     * Stays null until an initLauncher overload runs, so a launch made with ?. before that does
     * nothing.
     */
    var launcher: ActivityResultLauncher<I>? = null
        private set

    fun <O> initLauncher(
        appCompatActivity: AppCompatActivity,
        contract: ActivityResultContract<I, O>,
        callback: (O) -> Unit,
    ) {
        launcher = appCompatActivity.registerForActivityResult(contract) { callback(it) }
    }

    fun <O> initLauncher(
        fragment: Fragment,
        contract: ActivityResultContract<I, O>,
        callback: (O) -> Unit,
    ) {
        launcher = fragment.registerForActivityResult(contract) { callback(it) }
    }

    /**
     * An empty message becomes the generic error string, and code defaults to -1; nothing is
     * reported when callback is null.
     */
    fun resultFailure(message: String = "", code: Int = -1, type: LoginMethodType) {
        callback?.onLoginResult(
            LoginMethodResult.Failure(
                message.ifEmpty { activity.getString(R.string.str_message_error) },
                code,
                type,
            ),
        )
    }
}
