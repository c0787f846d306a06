/*
 * Plays the part of the Google and Facebook sign-in activities in Robolectric tests. Each function
 * takes the intent that the screen under test last started and answers it through the activity's
 * shadow with RESULT_OK and a result built in the SDK's own form. Call one only after the screen
 * has launched its sign-in, because both read the next started activity.
 */
package vn.zennorex.app.app_new.ui.activity.login_register

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.util.Base64
import org.robolectric.Shadows.shadowOf

/** The sign-in SDKs' own activities ending a user's sign-in: what they hand back to the screen that started them. */
object SocialSdkAnswers {

    /** Google's sign-in activity: the chosen account (in the SDK's own stored form), its id token naming the user. */
    fun google(activity: Activity, user: String) {
        // The id token is three dot-joined parts, and only the middle one varies. It holds the
        // JSON object whose "sub" is the user, as unpadded URL-safe Base64, so the token carries
        // the given user as its subject.
        val idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"$user"}""".toByteArray()) + ".c2ln"
        // The account is built from the SDK's stored JSON form. Its id, email, display name and
        // server auth code all derive from the user, and its expiry is Long.MAX_VALUE.
        val account = GoogleSignInAccount.zab(
            """{"id":"$user","tokenId":"$idToken","email":"$user@gmail.example","displayName":"$user","serverAuthCode":"4/auth-$user",
            "expirationTime":"${Long.MAX_VALUE}","obfuscatedIdentifier":"$user","grantedScopes":["email","profile","openid"]}"""
        )
        // nextStartedActivity pops the latest started intent, so this answer matches the sign-in
        // launch only if nothing else was started after it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }

    /** Facebook's login activity: an access token, with the request it was started with. */
    fun facebook(activity: Activity, token: String) {
        val started = shadowOf(activity).nextStartedActivity
        // The request is read back from the started intent, so the token carries exactly the
        // permissions that were asked for. Either !! throws if the started activity is not
        // Facebook's login.
        val request = started.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
        val access = AccessToken(token, FacebookSdk.getApplicationId(), "fb-$token", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // A token result tied to that same request, sent back under the login fragment's result
        // key.
        val result = LoginClient.Result.createTokenResult(request, access)
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
    }
}
