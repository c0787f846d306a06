/*
 * Billing listener that ignores both product-detail results and purchase response codes; each
 * callback has an empty body.
 */
package vn.zennorex.a

import com.android.billingclient.api.ProductDetails
import vn.zennorex.app.lite.iab.IABClient

class PaymentIabClientListener : IABClient.DonateClientListener {

    override fun onQueryProductDetails(productDetails: List<ProductDetails>) {}

    override fun buyResponse(responseCode: Int) {

    }

}
