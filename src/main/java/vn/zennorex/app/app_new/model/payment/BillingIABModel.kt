/*
 * Pairs a Google Play Billing Purchase with transaction, product-type, product and user
 * identifiers, plus an optional TVOD or SVOD offer that defaults to null; unlike the callback
 * model, it is not marked Serializable.
 */
package vn.zennorex.app.app_new.model.payment

import com.android.billingclient.api.Purchase
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemTVODModel

data class BillingIABModel(
    val transId: String,
    val productType: String,
    val productId: String,
    val userId: String,
    val purchase: Purchase,
    val dataOfferTVOD : ItemTVODModel? = null,
    val dataOfferSVOD : ItemSVODModel? = null
)
