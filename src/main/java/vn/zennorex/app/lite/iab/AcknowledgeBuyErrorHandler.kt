/*
 * Handles a failed acknowledge-purchase request. It logs an "iapCallback_error" analytics event
 * with the user id, the client's transaction id and the purchase order id. It then reports
 * BUY_TVOD_ERROR with the parsed error message to the client's callback and dismisses the client's
 * dialog.
 */
package vn.zennorex.app.lite.iab

import android.content.Context
import android.os.Bundle
import com.android.billingclient.api.Purchase
import timber.log.Timber
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.player.AccountManager

class AcknowledgeBuyErrorHandler(
    private val client: IABClient,
    private val purchase: Purchase
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.i("errror")

        // Any exception while building or sending the analytics event is ignored, so the error
        // report and dismissal below still run.
        try {
            val bundle = Bundle()
            bundle.putString("userId",
                AccountManager.getUserId(client.activity as Context)
            )
            bundle.putString("transaction_id", client.tranId)
            bundle.putString("orderId", purchase.orderId)
            HomeActivity.firebaseAnalytics.logEvent(
                "iapCallback_error",
                bundle
            )
        } catch (ex: Exception) {

        }


        client.mCallBack?.buyStatus(IABClient.BUY_TVOD_ERROR, ApiUtils.parseError(e).message)
        client.mDialog?.dismiss()

    }
}
