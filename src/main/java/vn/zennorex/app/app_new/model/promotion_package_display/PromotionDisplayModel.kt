/*
 * Holds one promotion campaign's display data, decoded with kotlinx.serialization, and nests its
 * config, event page and child promotion models.
 */
package vn.zennorex.app.app_new.model.promotion_package_display

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when the input omits any field.
 */
@Serializable
data class PromotionDisplayModel(
    val campaignName: String = "",
    val campaignType: Int = 0,
    val config: ConfigPromotionModel = ConfigPromotionModel(),
    val description: String = "",
    val eventPage: List<EventPagePromotionModel> = emptyList(),
    val eventPageCampaign: List<String> = emptyList(),
    val priority: Int = 0,
    val promotion: List<PromotionDisplayChildModel> = emptyList()
)
