/*
 * Retrofit callback for a partner login request made from the home activity. On success it stores
 * the two auth tokens from the response headers, rebuilds the home view model and re-registers its
 * observers. It then either fetches a partner message through PartnerLoginCallback or opens the
 * lobby on the first tab. Every path clears the activity's loadHomeDeepLink flag.
 */
package vn.zennorex.home

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.viewmodels.HomeViewModel

class LoginWithPartnerCallback(val activity: HomeActivity, private val message: String?) : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        // A network failure only clears the flag and does not open the lobby.
        activity.setLoadHomeDeepLink(false)
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.isSuccessful) {
            val utils = SFUtils(activity)
            Timber.d("x-fim-atoken 0")
            // A header that is missing gives null, which is passed to putString unchanged.
            utils.putString("x-fim-atoken", response.headers().get("x-fim-atoken"))
            utils.putString("x-fim-rtoken", response.headers().get("x-fim-rtoken"))
            try {
                // The old model's coroutines and observers are released before it is replaced. If
                // homeViewModel is null, the !! throws, the catch swallows it, and no new model is
                // created or registered.
                activity.homeViewModel?.cancelCorountine()
                activity.homeViewModel!!.listTagsResponse.removeObservers(activity)
                activity.homeViewModel = HomeViewModel()
                activity.registerCallBack()
            } catch (ex: Exception) {

            }
            activity.setLoadHomeDeepLink(false)
            if (message != null && message.isNotEmpty() && !activity.isFinishing) {
                // Handling continues in PartnerLoginCallback, which receives this callback so it
                // can reach the activity and continue from there.
                ApiUtils.createAccountService(activity).getMessage(message)
                        .enqueue(PartnerLoginCallback(this))
            } else {
                activity.startLobby()
                if (activity.binding.tabs.selectedTabPosition != 0) {
                    activity.binding.tabs.getTabAt(0)?.select()
                }
            }
        } else {
            // A failed response still opens the lobby and clears loadHomeDeepLink.
            activity.setLoadHomeDeepLink(false)
            activity.startLobby()
        }
    }

}
