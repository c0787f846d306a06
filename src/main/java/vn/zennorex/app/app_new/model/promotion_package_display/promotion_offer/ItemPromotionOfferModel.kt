/*
 * Describes one promotion campaign, with its config, event pages and offers, as an immutable value
 * that Parcelize passes between Android components and kotlinx.serialization encodes or decodes.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.promotion_package_display.ConfigPromotionModel
import vn.zennorex.app.app_new.model.promotion_package_display.EventPagePromotionModel

/**
 * Every property has a default, so a key missing from decoded input becomes an empty string, zero,
 * empty list or default config.
 */
@Parcelize
@Serializable
data class ItemPromotionOfferModel(
    val campaignId: String = "",
    val campaignName: String = "",
    val campaignType: Int = 0,
    val config: ConfigPromotionModel = ConfigPromotionModel(),
    val description: String = "",
    val displayMessage: String = "",
    val eventPage: List<EventPagePromotionModel> = listOf(),
    val offers: List<ItemOfferPromotionModel> = listOf(),
    val priority: Int = 0,
    val successMessage: String = ""
): Parcelable
