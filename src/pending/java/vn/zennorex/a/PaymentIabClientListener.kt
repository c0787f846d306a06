package vn.zennorex.a

import com.android.billingclient.api.SkuDetails
import vn.zennorex.app.lite.iab.IABClient

/**
 * Listener that deliberately ignores all billing events.
 */
class PaymentIabClientListener : IABClient.DonateClientListener {

    override fun acknowledgedPurchase(isDonate: Boolean) {}

    override fun skuDetailsResult(skuDetailsList: MutableList<out SkuDetails>?) {}

    override fun buyResponse(responseCode: Int) {

    }

}
