/*
 * Builds a ready-to-use LoginMethod for a LoginMethodType. Each builder resolves an Activity from
 * the given activity or the fragment's host, constructs the provider and then registers its
 * launcher right away. For that reason createLoginMethod must be called while the activity or
 * fragment can still register for results, before it reaches STARTED.
 */
package vn.zennorex.app.app_new.pref.login_manager.factory

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import vn.zennorex.app.app_new.pref.login_manager.LoginResultCallback

object LoginMethodFactory {
    fun createLoginMethod(
        appCompatActivity: AppCompatActivity? = null,
        fragment: Fragment? = null,
        callback: LoginResultCallback?,
        type: LoginMethodType,
    ): LoginMethod = when (type) {
        // The when covers every enum value, so adding a type needs a new branch here.
        LoginMethodType.GOOGLE -> createGoogleLogin(
            appCompatActivity,
            fragment,
            callback,
            type,
        )

        LoginMethodType.FACEBOOK -> createFacebookLogin(
            appCompatActivity,
            fragment,
            callback,
            type,
        )
    }

    private fun createGoogleLogin(
        appCompatActivity: AppCompatActivity?,
        fragment: Fragment?,
        callback: LoginResultCallback?,
        type: LoginMethodType,
    ): LoginMethod {
        // The activity takes precedence. A fragment that is not attached has a null activity, so
        // passing only such a fragment throws.
        val activity = appCompatActivity ?: fragment?.activity
        ?: throw Exception("appCompatActivity or fragment is required")
        return GoogleLogin(activity, callback, type).apply {
            initLauncher(appCompatActivity, fragment)
        }
    }

    private fun createFacebookLogin(
        appCompatActivity: AppCompatActivity?,
        fragment: Fragment?,
        callback: LoginResultCallback?,
        type: LoginMethodType,
    ): LoginMethod {
        val activity = appCompatActivity ?: fragment?.activity
        ?: throw Exception("appCompatActivity or fragment is required")
        return FacebookLogin(
            activity,
            callback,
            type,
        ).apply {
            initLauncher(appCompatActivity, fragment)
        }
    }
}
