/*
 * Serializable record of an id, read from the "_id" key, and an order number, both defaulting when
 * absent.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RelatedMoviePassModel(
    @SerialName("_id") val id: String = "",
    val order: Int = 0,
)
