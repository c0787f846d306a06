/*
 * Holds a serializable name and integer length; missing JSON keys decode as 0 and an empty string.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail

import kotlinx.serialization.Serializable

@Serializable
data class OptionPackageMoviePassModel(
    val length: Int = 0,
    val name: String = "",
)
