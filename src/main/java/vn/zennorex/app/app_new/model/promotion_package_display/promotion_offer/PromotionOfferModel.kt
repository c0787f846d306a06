package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The answer of promotion/v2/getOffer: the offers and packages the account can buy. */
@Parcelize
@Serializable
data class PromotionOfferModel(
    val error: Int = 0,
    val message: String = "",
    val data: DataPromotionOfferModel = DataPromotionOfferModel(),
) : Parcelable
