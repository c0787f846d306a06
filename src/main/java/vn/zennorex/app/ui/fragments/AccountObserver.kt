/*
 * Reacts to the integer status the view model emits after the Facebook profile request, reaching
 * the fragment through the MeRequestCallback, LoginResultObserver and FacebookLoginCallback chain.
 * Status 0 opens the phone number screen with the profile's email and the Facebook token. Status 1
 * fetches user info and the current subscription together, caches both as JSON, then logs the
 * login, reports success and closes the activity with RESULT_OK. Other status values do nothing,
 * and Rx errors go to SocialErrorConsumer, which only logs them.
 */
package vn.zennorex.app.ui.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.UserInfo

internal class AccountObserver(val meRequest: MeRequestCallback, val json: JSONObject?) :
    Observer<Int> {
    override fun onChanged(status: Int) {
        // new social account: ask for a phone number
        if (status == 0) {
            // json!! throws when the Graph request returned no object; the catch then shows a
            // fixed message instead of navigating.
            try {
                // A profile without an "email" key still navigates, passing an empty string.
                var email = ""
                if (json!!.has("email")) {
                    email = json.getString("email").toString()
                }
                // The next screen reads its arguments under the keys "email" and "tokenFb".
                meRequest.observer.callback.fragment.findNavController().navigate(
                    R.id.action_social_dest_to_inputNumberFacebookFragment,
                    bundleOf("email" to email, "tokenFb" to meRequest.observer.tokenFb)
                )
                Snackbar.make(
                    meRequest.observer.callback.fragment.binding.root,
                    R.string.update_number_phone, Snackbar.LENGTH_LONG
                ).show()

            } catch (e: Exception) {
                Snackbar.make(
                    meRequest.observer.callback.fragment.binding.root,
                    "Tài khoản facebook của bạn chưa có địa chỉ mail vui lòng cập nhật",
                    Snackbar.LENGTH_LONG
                ).show()
                // Hides the progress indicator and shows the social buttons again, which returns
                // the screen to its state before the login attempt.
                meRequest.observer.callback.fragment.binding.pcbSocial.visibility = View.INVISIBLE
                meRequest.observer.callback.fragment.binding.ctlSocial.visibility = View.VISIBLE

            }
        }
        // existing account: cache user info and subscription, then finish
        if (status == 1) {
            val userInfoCall = ApiUtils.createAccountService(meRequest.observer.callback.fragment.context).getUserInfoRx()
            val subscriptionCall = ApiUtils.createBillingService(meRequest.observer.callback.fragment.context).getCurrentSubscriptionRx()
            // zip emits only once both calls have succeeded. If either fails, SocialErrorConsumer
            // receives the error, nothing is cached and the activity stays open. The combiner's
            // return value is ignored by the subscriber.
            Observable.zip(userInfoCall, subscriptionCall,
                BiFunction { userInfo: UserInfo, subscription: SubscriptionVO ->
                    val sfUtils = SFUtils(meRequest.observer.callback.fragment.context)
                    // These keys are the same ones MomoLoginRunnable writes, so both login paths
                    // leave the same cached state.
                    sfUtils.putString("key_userinfo", Gson().toJson(userInfo))
                    sfUtils.putString("key_user_subscription", Gson().toJson(subscription))
                    ""
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if ("prod" == "prod") {
                        // The login event is sent to AppsFlyer with af_type set to "FaceBook".
                        val af_type = HashMap<String, Any>()
                        af_type["af_type"] = "FaceBook"
                        AppsFlyerLib.getInstance().logEvent(
                            meRequest.observer.callback.fragment.context,
                            AFInAppEventType.LOGIN, af_type
                        )
                    }
                    Snackbar.make(
                        meRequest.observer.callback.fragment.binding.root,
                        R.string.login_facebook_success, Snackbar.LENGTH_LONG
                    ).show()
                    // The result is set before finish() so the calling activity receives
                    // RESULT_OK. activity!! requires the fragment to still be attached when the
                    // calls complete.
                    val returnIntent = Intent()
                    returnIntent.putExtra("loginstatus", "Some interesting data!")
                    meRequest.observer.callback.fragment.activity!!.setResult(
                        RESULT_OK,
                        returnIntent
                    )
                    meRequest.observer.callback.fragment.activity!!.finish()
                    // Any exception from the Firebase analytics call is swallowed; the activity is
                    // already finishing by then.
                    try {
                        val bundle = Bundle()
                        bundle.putString("method", "Facebook")
                        HomeActivity.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
                    } catch (e: Exception) {
                    }
                }, SocialErrorConsumer)
        }
    }

}
