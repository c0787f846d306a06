/*
 * Holds the promotion-offer payload, which kotlinx.serialization decodes from JSON and Android can
 * pass between components as a Parcelable.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an absent JSON key gives an empty list or a default-built
 * object instead of failing; the JSON key "upsales" fills upSales.
 */
@Serializable
@Parcelize
data class DataPromotionOfferModel(
    @SerialName("promotions") val promotions: List<ItemPromotionOfferModel> = emptyList(),
    @SerialName("nonPromotionOffers") val nonPromotionOffers: NonPromotionOffers = NonPromotionOffers(),
    @SerialName("packageDisplay") val packageDisplay: PackageDisplay = PackageDisplay(),
    @SerialName("upsales") val upSales: List<UpSalesOfferModel> = emptyList(),
    @SerialName("trialInfo") val trialInfo: TrialInfo = TrialInfo()
) : Parcelable
