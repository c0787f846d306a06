/*
 * Serializable spotlight entry; absent description, image or type keys take their defaults when
 * decoded.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail

import kotlinx.serialization.Serializable

@Serializable
data class SpotlightMoviePassModel(
    val description: String = "",
    val image: String = "",
    val type: String = "",
)
