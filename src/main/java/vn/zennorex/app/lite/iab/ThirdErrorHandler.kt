/*
 * Handles a failed purchase step. It logs an iapCallback_error analytics event with the user,
 * transaction and order IDs, tells the callback, if one is set, that the purchase failed with
 * BUY_TVOD_ERROR, and dismisses the dialog.
 */
package vn.zennorex.app.lite.iab

import android.os.Bundle

import com.android.billingclient.api.Purchase

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.player.AccountManager

internal class ThirdErrorHandler(
    private val iabClient: IABClient,
    private val purchase: Purchase
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Analytics errors are caught so the callback and dialog steps still run.
        try {
            val bundle = Bundle()
            bundle.putString("userId", AccountManager.getUserId(iabClient.activity))
            bundle.putString("transaction_id", iabClient.tranId)
            bundle.putString("orderId", purchase.orderId)
            HomeActivity.firebaseAnalytics.logEvent("iapCallback_error", bundle)
        } catch (e: Exception) {
        }
        if (iabClient.mCallBack != null) {
            iabClient.mCallBack?.buyStatus(IABClient.BUY_TVOD_ERROR, ApiUtils.parseError(throwable).message)
        }
        iabClient.mDialog?.dismiss()
    }
}
