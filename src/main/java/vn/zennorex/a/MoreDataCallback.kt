/*
 * Receives the response for a secondary HomeActivity page and dispatches on outcome. A success
 * hands the body to getMoreData. A 401 refreshes the token, saves the new token header, rebuilds
 * cmService, then requests the page again and calls initAPI; if the refresh is rejected, it logs
 * out instead. A 403 goes through revokeDevice1 and reloads the stored response when asked. Other
 * HTTP errors and network failures show an error view that retries the same page.
 */
package vn.zennorex.a

import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.player.AccountManager

class MoreDataCallback(private val activity: HomeActivity, private val page: String) : Callback<HomeResponseV2?> {



    /**
     * Success stores the response statically; the 401 and error retry paths below request the page
     * again, so they do not depend on an earlier success having stored one. The 403 reload reuses
     * the stored value with !!.
     */
    override fun onResponse(call: Call<HomeResponseV2?>, response: Response<HomeResponseV2?>) {
        if (response.isSuccessful) {
            HomeActivity.moreResponseV2 = response.body()
            // The !! throws when a successful response has a null body.
            activity.getMoreData(HomeActivity.moreResponseV2!!, "")
        } else if (response.code() == 401) {
            ApiUtils.createAccountService1(activity).refreshToken()
                .enqueue(object : Callback<String?> {
                    override fun onResponse(call: Call<String?>, response: Response<String?>) {
                        if (response.isSuccessful) {
                            // The refreshed token arrives in the x-fim-atoken response header and
                            // is saved under the same key. Because sfUtils is nullable, the save
                            // is skipped when it is null.
                            val atoken = response.headers()["x-fim-atoken"]
                            activity.sfUtils?.putString(
                                "x-fim-atoken",
                                atoken
                            )
                            // cmService is recreated only after the new token has been saved, and
                            // before the page request and initAPI.
                            activity.cmService = ApiUtils.createCmService(activity)
                            activity.getMoreData(page)
                            activity.initAPI()
                        } else {
                            // A rejected refresh logs the account out instead of retrying.
                            AccountManager.logOut(activity)
                        }
                    }

                    // A network failure during the refresh is ignored, and neither a retry nor an
                    // error view follows.
                    override fun onFailure(call: Call<String?>, t: Throwable) {
                    }
                })
        } else if (response.code() == 403) {
            activity.revokeDevice1(object : HomeActivity.RefreshCallBack {
                override fun Onaction(action: Any?) {
                    // Only the action "reload" reloads the page; any other value, including null,
                    // does nothing.
                    if (action == "reload") {
                        activity.getMoreData(HomeActivity.moreResponseV2!!, "")
                    }
                }
            })
        } else {
            activity.binding.sfLoadding.showError(ApiUtils.parseError(response).message, View.OnClickListener {
                // The retry requests the same page this callback was created with.
                activity.getMoreData(page)
            })
        }
    }

    /**
     * Network failures show the same retryable error as HTTP errors, with no separate offline
     * branch.
     */
    override fun onFailure(call: Call<HomeResponseV2?>, t: Throwable) {
        activity.binding.sfLoadding.showError(
            ApiUtils.parseError(t).message,
            View.OnClickListener { activity.getMoreData(page) })
    }
}
