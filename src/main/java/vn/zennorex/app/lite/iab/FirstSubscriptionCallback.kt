/*
 * Handles the current-subscription request that follows a successful purchase. A 2xx response
 * caches the body as JSON, dismisses the dialog and reports success. A network failure or non-2xx
 * response is tracked and sent to ins_purchase_fail, and the dialog is left open without notifying
 * the callback.
 */
package vn.zennorex.app.lite.iab

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_purchase_fail

internal class FirstSubscriptionCallback(
    private val iabClient: IABClient,
    private val success: BuySuccess
) : Callback<SubscriptionVO> {

    override fun onFailure(call: Call<SubscriptionVO>, t: Throwable) {
        // trackFailed runs only when the throwable carries a message.
        t.message?.let { iabClient.trackFailed(it) }
        val error = ApiUtils.parseError(t)
        ins_purchase_fail(error.message)
    }

    override fun onResponse(call: Call<SubscriptionVO>, response: Response<SubscriptionVO>) {
        if (response.isSuccessful) {
            val gson = Gson()
            val sfUtils = SFUtils(iabClient.activity)
            sfUtils.putString("key_user_subscription", gson.toJson(response.body()))
            iabClient.mDialog?.dismiss()
            // Product type "subs" gives BUY_SVOD_SUCCESS, and any other value gives
            // BUY_TVOD_SUCCESS. isTrial comes from the purchase result passed in at construction.
            iabClient.mCallBack?.buyStatus(
                if (iabClient.productType == "subs")
                    IABClient.BUY_SVOD_SUCCESS
                else
                    IABClient.BUY_TVOD_SUCCESS,
                isTrial = success.data.isTrial
            )
        } else {
            iabClient.trackFailed(ApiUtils.parseError(response).message)
            val error = ApiUtils.parseError(response)
            ins_purchase_fail(error.message)
        }
    }
}
