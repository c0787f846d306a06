/*
 * Handles a failed purchase-refresh request. It logs "iapCallback_error" with the user id,
 * transaction id and order id. It then reports BUY_TVOD_ERROR with the parsed message and
 * dismisses the client's dialog.
 */
package vn.zennorex.app.lite.iab

import android.content.Context
import android.os.Bundle
import com.android.billingclient.api.Purchase
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.player.AccountManager

class RefreshBuyErrorHandler(private val client: IABClient, private val purchase: Purchase) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {


        // Logging errors are ignored, so the error report below still happens.
        try {
            val bundle = Bundle()
            bundle.putString("userId", AccountManager.getUserId(client.activity as Context))
            bundle.putString("transaction_id", client.tranId)
            bundle.putString("orderId", purchase.orderId)
            HomeActivity.firebaseAnalytics.logEvent("iapCallback_error", bundle)

        } catch (ex: Exception) {

        }

        client.mCallBack?.buyStatus(IABClient.BUY_TVOD_ERROR, ApiUtils.parseError(e).message)
        client.mDialog?.dismiss()

    }
}
