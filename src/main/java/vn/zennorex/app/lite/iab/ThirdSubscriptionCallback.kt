/*
 * Handles the current-subscription request that follows a successful non-inapp purchase. A 2xx
 * response caches the body under key_user_subscription, dismisses the dialog and reports SVOD or
 * TVOD success. Other responses and network failures are tracked and passed to ins_purchase_fail
 * without notifying the callback.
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

internal class ThirdSubscriptionCallback(
    private val iabClient: IABClient,
    private val success: BuySuccess
) : Callback<SubscriptionVO> {

    override fun onFailure(call: Call<SubscriptionVO>, t: Throwable) {
        val error = ApiUtils.parseError(t)
        ins_purchase_fail(error.message)
        // With no throwable message, the elvis return skips trackFailed after the fail event is
        // sent.
        iabClient.trackFailed(t.message ?: return)
    }

    override fun onResponse(call: Call<SubscriptionVO>, response: Response<SubscriptionVO>) {
        if (response.isSuccessful) {
            // Exceptions from caching, dismissing or notifying are caught. Once one occurs, the
            // remaining steps in this block are skipped.
            try {
                val gson = Gson()
                val sfUtils = SFUtils(iabClient.activity)
                sfUtils.putString("key_user_subscription", gson.toJson(response.body()))
                // Skipping the dismiss for a finishing activity still lets the status below be
                // reported.
                if (!iabClient.activity.isFinishing) iabClient.mDialog?.dismiss()
                iabClient.mCallBack?.buyStatus(
                    if (iabClient.productType == "subs")
                        IABClient.BUY_SVOD_SUCCESS
                    else
                        IABClient.BUY_TVOD_SUCCESS,
                    isTrial = success.data.isTrial
                )
            } catch (e: Exception) {
            }
        } else {
            iabClient.trackFailed(ApiUtils.parseError(response).message)
            val error = ApiUtils.parseError(response)
            ins_purchase_fail(error.message)
        }
    }
}
