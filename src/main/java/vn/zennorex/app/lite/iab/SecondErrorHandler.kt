/*
 * Handles a failed purchase step. It logs an iapCallback_error analytics event with the user,
 * transaction and order IDs, reports BUY_TVOD_ERROR to the client's callback, then dismisses the
 * dialog.
 */
package vn.zennorex.app.lite.iab

import android.os.Bundle

import com.android.billingclient.api.Purchase

import timber.log.Timber

import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.player.AccountManager

internal class SecondErrorHandler(
    private val iabClient: IABClient,
    private val purchase: Purchase
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.i("errror")
        try {
            val bundle = Bundle()
            bundle.putString("userId", AccountManager.getUserId(iabClient.activity))
            bundle.putString("transaction_id", iabClient.tranId)
            bundle.putString("orderId", purchase.orderId)
            HomeActivity.firebaseAnalytics.logEvent("iapCallback_error", bundle)
        } catch (e: Exception) {
        }
        // This error status is sent whatever the product type, with the message parsed from the
        // throwable, and it is sent even if analytics logging threw.
        iabClient.mCallBack?.buyStatus(IABClient.BUY_TVOD_ERROR, ApiUtils.parseError(throwable).message)
        iabClient.mDialog?.dismiss()
    }
}
