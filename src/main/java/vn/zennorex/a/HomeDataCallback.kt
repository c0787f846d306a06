/*
 * Receives the home-page response for HomeActivity and routes it by outcome. A success stores the
 * body in the shared static HomeActivity.homeResponseV2, passes it to the view model and calls
 * removeVMB. It also uses isReloadFloating as a first-time flag, so matBiec runs only on later
 * successes. A 401 asks the activity to extend the token for the page, and a 403 revokes the
 * device. Other errors and network failures show an error view whose retry button shows loading
 * and requests "home" again.
 */
package vn.zennorex.a

import android.app.Activity
import android.view.View
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.R
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.HomeResponseV2
import vn.zennorex.app.player.AccountManager

class HomeDataCallback(private val activity: HomeActivity, private val page: String) : Callback<HomeResponseV2?> {




    override fun onResponse(call: Call<HomeResponseV2?>, response: Response<HomeResponseV2?>) {
        if (response.isSuccessful()) {
            try {
                // The static field is replaced on every success, and the body may be null when it
                // is handed to the view model.
                HomeActivity.homeResponseV2 = response.body()
                activity.homeViewModel.getHomeData(HomeActivity.mActivity as Activity, HomeActivity.homeResponseV2)
                activity.removeVMB()
                // When the flag is false, the flag is only set to true, and matBiec is skipped.
                // Each success that finds the flag already true calls matBiec.
                if (activity.isReloadFloating) {
                    activity.matBiec()
                } else {
                    activity.isReloadFloating = true
                }
            } catch (e: Exception) {
                // An exception anywhere in the success path is printed and otherwise swallowed.
                e.printStackTrace()
            }
        } else if (response.code() == 401) {
            // The page this callback was created with is passed on to the token extension.
            activity.extendToken(page)
        } else if (response.code() == 403) {
            activity.revokeDevice()
        } else {
            activity.binding.sfLoadding.showError(
                ApiUtils.parseError(response).message, View.OnClickListener {
                    activity.binding.sfLoadding.showLoading()
                    Timber.i("sfLoadding $2")
                    // The retry always requests "home", whatever page this callback was created
                    // with.
                    activity.getHomeData("home")
                })
        }
    }

    override fun onFailure(call: Call<HomeResponseV2?>, t: Throwable) {
        // The error views are updated inside runOnUiThread, which runs the block immediately when
        // already on the UI thread.
        activity.runOnUiThread {
            // When isNotNetworkAndLogin holds, isShowOff is set. The error then offers a second
            // button, labelled with goto_download, next to retry.
            if (AccountManager.isNotNetworkAndLogin(activity)) {
                activity.isShowOff = true
                activity.binding.sfLoadding.showError1(
                    ApiUtils.parseError(t).message, activity.getString(R.string.goto_download),
                    View.OnClickListener {
                        val tabAt = activity.binding.tabs.getTabAt(3)
                        // getTabAt returns null when there is no tab at index 3, in which case
                        // nothing is selected.
                        tabAt?.select()
                    },
                    View.OnClickListener {
                        activity.binding.sfLoadding.showLoading()
                        Timber.i("sfLoadding $3")
                        activity.getHomeData("home")
                    })
            } else {
                activity.binding.sfLoadding.showError(
                    ApiUtils.parseError(t).message, View.OnClickListener {
                        activity.binding.sfLoadding.showLoading()
                        Timber.i("sfLoadding $3")
                        activity.getHomeData("home")
                    })
            }
        }
    }
}
