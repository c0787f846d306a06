/*
 * Finishes the subscription-purchase path after SubscriptionBuySuccessHandler fetches the current
 * subscription. A successful reply is cached as JSON under "key_user_subscription",
 * BUY_TVOD_SUCCESS is reported and the dialog is dismissed. Network failures and error responses
 * only send the parsed message to purchase-fail tracking.
 */
package vn.zennorex.app.lite.iab

import android.content.Context
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_purchase_fail

class SubscriptionCallback(private val client: IABClient) : Callback<SubscriptionVO> {
    override fun onFailure(call: Call<SubscriptionVO>, t: Throwable) {
        ins_purchase_fail(ApiUtils.parseError(t).message)
    }

    override fun onResponse(call: Call<SubscriptionVO>, response: Response<SubscriptionVO>) {
        if (response.isSuccessful) {

            val sfUtils = SFUtils(client.activity as Context)
            sfUtils.putString("key_user_subscription", Gson().toJson(response.body()))
            client.mCallBack?.buyStatus(IABClient.BUY_TVOD_SUCCESS)
            client.mDialog?.dismiss()
        } else {
            // On failure the dialog stays open and the callback is not told.
            ins_purchase_fail(ApiUtils.parseError(response).message)
        }
    }
}
