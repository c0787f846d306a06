/*
 * Models each outcome of a login attempt as a sealed set. A success case per provider carries that
 * SDK's result, a failure carries a message, a code and the provider type, and a single object
 * stands for cancel.
 */
package vn.zennorex.app.app_new.pref.login_manager

import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

import vn.zennorex.app.app_new.pref.login_manager.factory.LoginMethodType

sealed class LoginMethodResult {
    data class GoogleSuccess(val dataResult: GoogleSignInAccount) : LoginMethodResult()
    data class FacebookSuccess(val dataResult: LoginResult) : LoginMethodResult()
    data class Failure(val errorMsg: String, val errorCode: Int, val type: LoginMethodType) : LoginMethodResult()
    data object Cancel : LoginMethodResult()
}
