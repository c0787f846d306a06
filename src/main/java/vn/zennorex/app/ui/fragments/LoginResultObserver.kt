/*
 * Handles the access token the view model returns for the Facebook login. If the fragment already
 * holds a different non-empty token, it shows an error dialog whose Ok button closes the activity
 * with RESULT_OK. Otherwise it caches the token and requests the Facebook profile, which
 * MeRequestCallback handles.
 */
package vn.zennorex.app.ui.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.player.SFUtils

internal class LoginResultObserver(
    val callback: FacebookLoginCallback, val result: LoginResult,
    val tokenFb: String
) :
    Observer<String> {
    override fun onChanged(token: String) {
        // For example, if the fragment holds "abc", a token "xyz" opens the dialog, while "abc" or
        // the literal "null" continues the login.
        if (callback.fragment.aToken != "" && token != callback.fragment.aToken && token != "null") {
            callback.alertDialog.setMessage(R.string.error_fb)
                .setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                    val returnIntent = Intent()
                    returnIntent.putExtra("loginstatus", "Some interesting data!")
                    callback.fragment.activity!!.setResult(RESULT_OK, returnIntent)
                    callback.fragment.activity!!.finish()
                }
            callback.alertDialog.create().show()
        } else {
            val sfUtils = SFUtils(callback.fragment.context)
            // The server can send the text "null", which is skipped here so it is never stored.
            if (token != null && token != "null" && token.isNotEmpty()) {
                sfUtils.putString("x-fim-atoken", token)
                Timber.d("x-fim-atoken 11")
                sfUtils.putLong("timeFirstLogin", System.currentTimeMillis())
            }
            val request =
                GraphRequest.newMeRequest(result.accessToken, MeRequestCallback(this, sfUtils))
            val parameters = Bundle()
            // Only these profile fields are requested; MeRequestCallback reads "name", and
            // AccountObserver reads "email".
            parameters.putString("fields", "id,name,link,email")
            request.parameters = parameters
            request.executeAsync()
        }
    }
}
