/*
 * Finishes the refresh path for non-INAPP products. A successful reply is cached as JSON under
 * "key_user_subscription", the dialog is dismissed and BUY_TVOD_SUCCESS is reported.
 */
package vn.zennorex.app.lite.iab

import android.content.Context
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.SFUtils

class RefreshSubscriptionCallback(private val client: IABClient) : Callback<SubscriptionVO> {
    /**
     * Network failures and unsuccessful responses report nothing and leave the dialog as it is.
     */
    override fun onFailure(call: Call<SubscriptionVO>, t: Throwable) {
    }

    override fun onResponse(call: Call<SubscriptionVO>, response: Response<SubscriptionVO>) {
        if (response.isSuccessful) {
            val sfUtils = SFUtils(client.activity as Context)
            sfUtils.putString("key_user_subscription", Gson().toJson(response.body()))
            client.mDialog?.dismiss()

            client.mCallBack?.buyStatus(IABClient.BUY_TVOD_SUCCESS)
        }
    }
}
