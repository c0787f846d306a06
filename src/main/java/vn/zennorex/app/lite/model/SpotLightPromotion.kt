/*
 * Groups a Data payload with an integer error code and a message.
 */
package vn.zennorex.app.lite.model

data class SpotLightPromotion(
    val data: Data,
    val error: Int,
    val message: String
)
