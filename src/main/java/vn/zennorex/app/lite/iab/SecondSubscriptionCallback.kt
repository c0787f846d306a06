/*
 * Handles the current-subscription request that follows a successful purchase. A 2xx response
 * caches the body as JSON and reports SVOD or TVOD success. Any other response reports
 * BUY_TVOD_ERROR with the parsed message and error. Both HTTP errors and network failures go to
 * ins_purchase_fail and trackFailed.
 */
package vn.zennorex.app.lite.iab

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.lite.model.SubscriptionVO
import vn.zennorex.app.player.SFUtils
import vn.zennorex.app.tracking.insider.ins_purchase_fail

internal class SecondSubscriptionCallback(
    private val iabClient: IABClient,
    private val success: BuySuccess
) : Callback<SubscriptionVO> {

    override fun onFailure(call: Call<SubscriptionVO>, t: Throwable) {
        val error = ApiUtils.parseError(t)
        ins_purchase_fail(error.message)
        // If the throwable has no message, the elvis return exits before trackFailed, after the
        // fail event has already been sent.
        iabClient.trackFailed(t.message ?: return)
    }

    override fun onResponse(call: Call<SubscriptionVO>, response: Response<SubscriptionVO>) {
        if (response.isSuccessful) {
            val gson = Gson()
            val sfUtils = SFUtils(iabClient.activity)
            sfUtils.putString("key_user_subscription", gson.toJson(response.body()))
            iabClient.mDialog?.dismiss()
            iabClient.mCallBack?.buyStatus(
                if (iabClient.productType == "subs")
                    IABClient.BUY_SVOD_SUCCESS
                else
                    IABClient.BUY_TVOD_SUCCESS,
                isTrial = success.data.isTrial
            )
        } else {
            // Unlike onFailure, an HTTP error notifies the callback. It still leaves the dialog
            // open.
            iabClient.mCallBack?.buyStatus(
                IABClient.BUY_TVOD_ERROR,
                checkNull(ApiUtils.parseError(response).message),
                checkNull(ApiUtils.parseError(response).error)
            )
            val error = ApiUtils.parseError(response)
            ins_purchase_fail(error.message)
            iabClient.trackFailed(ApiUtils.parseError(response).message)
        }
    }
}
