/*
 * Receives the Facebook SDK login result. On success it swaps the social buttons for a progress
 * indicator, sends a tracking log and asks the view model to check the account with the Facebook
 * token. It then observes aToken with a LoginResultObserver that continues the flow. Cancel and
 * error are only logged.
 */
package vn.zennorex.app.ui.fragments

import android.app.AlertDialog
import android.view.View
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.tracking.TrackingManager

class FacebookLoginCallback(val fragment: ConnectSocialFragment, val alertDialog: AlertDialog.Builder) :
    FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        fragment.binding.ctlSocial.visibility = View.INVISIBLE
        fragment.binding.pcbSocial.visibility = View.VISIBLE
        val token = result!!.accessToken.token
        // A tracking failure is swallowed so that the account check still runs.
        try {
            HomeActivity.trackingManager = TrackingManager(fragment.context)
            HomeActivity.trackingManager?.sendLogAccount(
                "login",
                "sign-in",
                "view",
                "screen",
                "login_result",
                "",
                "facebook",
                result.accessToken.userId,
                ""
            )
        } catch (e: Exception) {
        }
        Timber.i("f-token received")
        val keyValues = HashMap<String, String>()
        keyValues["token"] = token
        keyValues["type"] = "facebook"
        // The request body marks the token as type "facebook" and is sent along with the currently
        // stored XFilm token.
        fragment.viewModel.checkAccountSocial(keyValues, AccountManager.getXFilmToken(fragment.context))
        // The observer is tied to the view lifecycle, so it stops receiving once the fragment's
        // view is destroyed.
        fragment.viewModel.aToken.observe(
            fragment.viewLifecycleOwner,
            LoginResultObserver(this, result, token)
        )
    }

    override fun onCancel() {
        Timber.i("cancel")
    }

    override fun onError(error: FacebookException) {
        Timber.i("error: $error")
    }
}
