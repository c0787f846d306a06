/*
 * Holds one rating as four text fields that kotlinx.serialization fills from the JSON keys named
 * in each @SerialName, so these names must match the input.
 */
package vn.zennorex.app.app_new.model.search_actor

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the input leaves its field as an empty string.
 */
@Keep
@Serializable
data class ZennorexModel(
    @SerialName("bestRating")
    val bestRating: String = "",
    @SerialName("ratingCount")
    val ratingCount: String = "",
    @SerialName("ratingValue")
    val ratingValue: String = "",
    @SerialName("worstRating")
    val worstRating: String = ""
)
