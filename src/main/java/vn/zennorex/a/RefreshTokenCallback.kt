/*
 * Handles the refresh-token response for HomeActivity. A success saves the returned x_fim_rtoken
 * into preferences and resets timeFirstLogin to now; a 401 starts the configure request whose
 * callback does the session cleanup; other error codes and network failures do nothing.
 */
package vn.zennorex.a

import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.player.DeviceInfo

class RefreshTokenCallback(val activity: HomeActivity) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.isSuccessful || response.code() == 401) {

            // A 401 triggers the configure call, which then
            // clears downloads and the session.
            if (response.code() == 401) {
                    ApiUtils.createAccountService(activity)
                        .getConfigure(DeviceInfo.getListDeviceInfo())
                        .enqueue(
                            RefreshTokenConfigureCallback(
                                this@RefreshTokenCallback
                            )
                        )
            } else {
                // The body must be a JSON object with an x_fim_rtoken field, otherwise JSONObject
                // or getString throws here.
                val json = JSONObject(response.body())
                Timber.i("x_fim_rtoken: " + json.getString("x_fim_rtoken"))
                activity.sfUtils?.putString(
                    "x-fim-rtoken",
                    json.getString("x_fim_rtoken")
                )
                // timeFirstLogin restarts from the moment of this refresh.
                activity.sfUtils?.remove("timeFirstLogin")
                activity.sfUtils?.putLong(
                    "timeFirstLogin", System.currentTimeMillis()
                )
            }
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {}
}
