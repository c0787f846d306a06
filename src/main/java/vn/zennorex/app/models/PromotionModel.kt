/*
 * Wraps a list of promotions with an error code and a message.
 */
package vn.zennorex.app.models

/**
 * All three fields are nullable, so check the list before use.
 */
data class PromotionModel(
    val `data`: List<DataPromotion>?,
    val error: Int?,
    val message: String?
)
