/*
 * Reacts to a successful acknowledge-purchase response by branching on the client's product type.
 * An INAPP purchase finishes the flow here if it belongs to the current transaction. Any other
 * type first records a purchase-completed tracking event from the client's offer bean. It then
 * asks the billing service for the current subscription and passes the reply, with the success
 * data, to AcknowledgeSuccessSubscriptionCallback.
 */
package vn.zennorex.app.lite.iab

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.tracking.insider.ins_purchase_completed

class AcknowledgeBuySuccessHandler(
    private val client: IABClient,
    private val purchase: Purchase?
) : ((BuySuccess) -> Unit) {

    override fun invoke(success: BuySuccess) {
        if (client.productType == BillingClient.ProductType.INAPP) {
            try {
                if (purchase?.accountIdentifiers?.obfuscatedProfileId.toString() == client.tranId) {
                    client.mDialog?.dismiss()
                    client.mCallBack?.buyStatus(IABClient.BUY_TVOD_SUCCESS)
                }
            } catch (ex: Exception) {
            }

        } else {
            // A failure inside the tracking call is ignored, so the subscription fetch below still
            // starts.
            try {
                ins_purchase_completed(
                    client.tranId,
                    client.mSvodOfferBean!!.userId,
                    client.mSvodOfferBean!!.priceGoogle,
                    client.mSvodOfferBean!!.productName,
                    client.mSvodOfferBean!!.productType,
                    client.mSvodOfferBean!!.offerType,
                    client.mSvodOfferBean!!.price,
                    "vnđ",
                    0.0,
                    client.mSvodOfferBean!!.productName,
                    true
                )
            } catch (ex: Exception) {

            }

            val purchaseService =
                ApiUtils.createBillingService(
                    client.activity as Context
                )
            purchaseService.getCurrentSubscription().enqueue(
                AcknowledgeSuccessSubscriptionCallback(
                    client,
                    success
                )
            )
        }
    }
}
