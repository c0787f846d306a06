/*
 * Receives the current-subscription reply fetched after an acknowledged non-INAPP purchase. On
 * success it caches the body as JSON under "key_user_subscription" and dismisses the dialog unless
 * the activity is finishing. It then reports success, with the trial flag from the original
 * BuySuccess. On a network failure or an error response it sends the message to the client's
 * failure tracking and to purchase-fail tracking.
 */
package vn.zennorex.app.lite.iab

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_purchase_fail

class AcknowledgeSuccessSubscriptionCallback(private val client: IABClient, private val success: BuySuccess) : Callback<SubscriptionVO> {
    override fun onFailure(call: Call<SubscriptionVO>, t: Throwable) {
        t.message?.let { client.trackFailed(it) }
        ins_purchase_fail(ApiUtils.parseError(t).message)
    }

    override fun onResponse(call: Call<SubscriptionVO>, response: Response<SubscriptionVO>) {
        if (response.isSuccessful) {
            try {
                val sfUtils = SFUtils(client.activity as Context)
                sfUtils.putString("key_user_subscription", Gson().toJson(response.body()))
                if (!client.activity.isFinishing) {
                    client.mDialog?.dismiss()
                }

                // SUBS maps to BUY_SVOD_SUCCESS and any other product type maps to
                // BUY_TVOD_SUCCESS.
                client.mCallBack?.buyStatus(if(client.productType == BillingClient.ProductType.SUBS) IABClient.BUY_SVOD_SUCCESS else IABClient.BUY_TVOD_SUCCESS, isTrial = success.data.isTrial)
            } catch (ex: Exception) {
            }
        } else {
            client.trackFailed(ApiUtils.parseError(response).message)
            ins_purchase_fail(ApiUtils.parseError(response).message)
        }
    }
}
