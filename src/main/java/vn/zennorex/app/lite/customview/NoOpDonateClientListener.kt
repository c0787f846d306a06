/*
 * Billing donation listener whose purchase-response and product-details callbacks both do nothing.
 */
package vn.zennorex.app.lite.customview

import com.android.billingclient.api.ProductDetails
import vn.zennorex.app.lite.iab.IABClient

class NoOpDonateClientListener : IABClient.DonateClientListener {
    override fun buyResponse(value: Int) {}
    override fun onQueryProductDetails(productDetails: List<ProductDetails>) {}
}
