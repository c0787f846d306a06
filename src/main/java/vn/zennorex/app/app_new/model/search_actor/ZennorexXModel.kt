/*
 * Holds the same rating with the bounds and count as integers and only the value as text.
 */
package vn.zennorex.app.app_new.model.search_actor

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Each property's default is used when its key is absent.
 */
@Keep
@Serializable
data class ZennorexXModel(
    val bestRating: Int = 0,
    val ratingCount: Int = 0,
    val ratingValue: String = "",
    val worstRating: Int = 0
)
