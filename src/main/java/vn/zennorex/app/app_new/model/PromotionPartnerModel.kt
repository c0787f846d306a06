/*
 * A decoded answer in which a missing data key gives an empty list, not null.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

/** The partners a promotion code can come from (promotion/v2/getPartners). */
@Serializable
data class PromotionPartnerModel(
    val message: String = "",
    val error: Int = 0,
    val data: List<DataPromotionPartnerModel> = emptyList(),
) {
    /**
     * Nested, so code outside the class names it PromotionPartnerModel.Partner.
     */
    @Serializable
    data class Partner(
        val id: String = "",
        val type: String = "",
        val name: String = "",
    )
}
