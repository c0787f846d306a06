/*
 * Describes one image decoded with kotlinx.serialization, where the JSON key "_id" fills id and
 * any missing key falls back to 0 or an empty string.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ItemImageMoviePassModel(
    val height: Int = 0,
    @SerialName("_id")
    val id: String = "",
    val ratio: String = "",
    val status: String = "",
    val url: String = "",
    val width: Int = 0,
)
