/*
 * Receives in-app billing callbacks for product details and purchase responses; both bodies are
 * empty, so every result is discarded.
 */
package vn.zennorex.app.lite.customview

import com.android.billingclient.api.ProductDetails

import vn.zennorex.app.lite.iab.IABClient

class InitDataDetailsDonateListener    : IABClient.DonateClientListener {

    override fun onQueryProductDetails(productDetails: List<ProductDetails>) {
    }

    override fun buyResponse(value: Int) {

    }
}
