/*
 * Completes a MoMo login when run. It fetches user info and the current subscription together and
 * caches both as JSON under the keys the Facebook path also uses. On the main thread it then shows
 * a success message and closes the activity with RESULT_OK. If either call fails,
 * SocialErrorConsumer only logs the error, nothing is cached and the activity stays open.
 */
package vn.zennorex.app.ui.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import vn.zennorex.app.R
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.player.UserInfo

//method momo
internal class MomoLoginRunnable(val viewState: SocialViewState) : Runnable {
    override fun run() {
        // cache user info and subscription, then finish
        val userInfoCall = ApiUtils.createAccountService(viewState.fragment.context).getUserInfoRx()
        val subscriptionCall = ApiUtils.createBillingService(viewState.fragment.context).getCurrentSubscriptionRx()
        // zip pairs the first result of each call, so storing happens only when both have
        // succeeded.
        Observable.zip(userInfoCall, subscriptionCall,
            BiFunction { userInfo: UserInfo, subscription: SubscriptionVO ->
                val sfUtils = SFUtils(viewState.fragment.context)
                sfUtils.putString("key_userinfo", Gson().toJson(userInfo))
                sfUtils.putString("key_user_subscription", Gson().toJson(subscription))
                ""
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Snackbar.make(
                    viewState.fragment.binding.root,
                    R.string.login_momo_success, Snackbar.LENGTH_LONG
                ).show()
                val returnIntent = Intent()
                returnIntent.putExtra("loginstatus", "Some interesting data!")
                // requireActivity throws IllegalStateException if the fragment has been detached
                // before the calls complete.
                viewState.fragment.requireActivity()
                    .setResult(RESULT_OK, returnIntent)
                viewState.fragment.requireActivity().finish()
            }, SocialErrorConsumer)
    }
}
