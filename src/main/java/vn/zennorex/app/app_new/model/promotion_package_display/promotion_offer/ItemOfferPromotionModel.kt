package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One offer of a promotion campaign, sent back as is to billing/subscription/buy. */
@Parcelize
@Serializable
data class ItemOfferPromotionModel(
    val planId: String = "",
    val productId: String = "",
    val productType: String = "",
    val titleId: String = "",
    val price: Int = 0,
) : Parcelable
