/*
 * Single-method listener that receives each LoginMethodResult produced by a login attempt.
 */
package vn.zennorex.app.app_new.pref.login_manager

interface LoginResultCallback {
    fun onLoginResult(result: LoginMethodResult)
}
