/*
 * Meets the donate client listener contract with empty bodies, so purchase responses and
 * product-detail results are dropped.
 */
package vn.zennorex.app.lite.customview

import com.android.billingclient.api.ProductDetails
import vn.zennorex.app.lite.iab.IABClient

class DonateListener : IABClient.DonateClientListener {
    override fun buyResponse(value: Int) {
    }

    override fun onQueryProductDetails(productDetails: List<ProductDetails>) {
    }
}
