/*
 * Implements the donation listener with empty handlers, so purchase responses and product detail
 * queries are ignored.
 */
package vn.zennorex.app.lite.customview

import com.android.billingclient.api.ProductDetails

import vn.zennorex.app.lite.iab.IABClient

class RefreshDataDonateListener : IABClient.DonateClientListener {
    override fun buyResponse(value: Int) {
    }

    override fun onQueryProductDetails(productDetails: List<ProductDetails>) {
    }
}
