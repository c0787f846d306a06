/*
 * Holds one Google and one Facebook login method, both built by LoginMethodFactory with the same
 * result callback. It forwards login, logout and teardown calls to them. initLoginMethod must run
 * first; until then every call is a no-op because both fields are null.
 */
package vn.zennorex.app.app_new.pref.login_manager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import vn.zennorex.app.app_new.pref.login_manager.factory.LoginMethod
import vn.zennorex.app.app_new.pref.login_manager.factory.LoginMethodFactory
import vn.zennorex.app.app_new.pref.login_manager.factory.LoginMethodType

abstract class LoginMethodImpl(
    val callback: LoginResultCallback? = null
) {
    /**
     * Null until initLoginMethod runs, and stays null if the factory returns no method.
     */
    private var facebookMethod: LoginMethod? = null
    private var googleMethod: LoginMethod? = null

    // init method data
    fun initLoginMethod(appCompatActivity: AppCompatActivity? = null, fragment: Fragment? = null) {
        // Both methods get the same activity or fragment and the same callback, so results from
        // either provider reach one LoginResultCallback.
        googleMethod =
            LoginMethodFactory.createLoginMethod(appCompatActivity, fragment, callback, LoginMethodType.GOOGLE)
        facebookMethod =
            LoginMethodFactory.createLoginMethod(appCompatActivity, fragment, callback, LoginMethodType.FACEBOOK)
    }

    // trigger login facebook
    fun loginFacebook() {
        facebookMethod?.login()
    }

    // trigger login google
    fun loginGoogle() {
        googleMethod?.login()
    }

    // trigger logout facebook
    fun logoutFacebook() {
        facebookMethod?.logout()
    }

    // trigger logout google
    fun logoutGoogle() {
        googleMethod?.logout()
    }

    // trigger logout all
    fun logoutAll() {
        // Facebook logs out before Google; a provider that was never created is skipped.
        logoutFacebook()
        logoutGoogle()
    }


    /**
     * Forwards teardown to each created method, and skips any that is still null.
     */
    fun onDestroy() {
        facebookMethod?.onDestroy()
        googleMethod?.onDestroy()
    }
}
