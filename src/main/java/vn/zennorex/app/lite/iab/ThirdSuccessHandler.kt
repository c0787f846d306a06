/*
 * Completes a successful purchase by product type. An "inapp" purchase reports BUY_TVOD_SUCCESS
 * directly if it matches the current transaction. Any other type sends a purchase-completed event
 * from the SVOD offer, then fetches the current subscription through ThirdSubscriptionCallback.
 */
package vn.zennorex.app.lite.iab

import com.android.billingclient.api.Purchase

import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.tracking.insider.ins_purchase_completed

internal class ThirdSuccessHandler(
    private val iabClient: IABClient,
    private val purchase: Purchase
) : (BuySuccess) -> Unit {

    override fun invoke(success: BuySuccess) {
        // Only the exact string "inapp" takes this branch. "subs" and any other value take the
        // subscription path.
        if (iabClient.productType == "inapp") {
            // A null accountIdentifiers or profile ID becomes the text "null" through toString().
            // Then nothing is reported unless tranId equals that text.
            try {
                // Only report success when the purchase belongs to the current transaction
                if (purchase.accountIdentifiers?.obfuscatedProfileId.toString() == iabClient.tranId) {
                    iabClient.mDialog?.dismiss()
                    iabClient.mCallBack?.buyStatus(IABClient.BUY_TVOD_SUCCESS)
                }
            } catch (e: Exception) {
            }
        } else {
            try {
                // If mSvodOfferBean is null, !! throws and the catch skips the event. The
                // subscription fetch below still runs.
                ins_purchase_completed(
                    iabClient.tranId,
                    iabClient.mSvodOfferBean!!.userId,
                    iabClient.mSvodOfferBean!!.priceGoogle,
                    iabClient.mSvodOfferBean!!.productName,
                    iabClient.mSvodOfferBean!!.productType,
                    iabClient.mSvodOfferBean!!.offerType,
                    iabClient.mSvodOfferBean!!.price,
                    "vnđ",
                    0.0,
                    iabClient.mSvodOfferBean!!.productName,
                    true
                )
            } catch (e: Exception) {
            }
            ApiUtils.createBillingService(iabClient.activity)
                .getCurrentSubscription().enqueue(ThirdSubscriptionCallback(iabClient, success))
        }
    }
}
