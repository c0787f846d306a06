/*
 * Holds an image's width, height, ratio, status and URL, decoded by kotlinx.serialization.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so absent keys still decode; id reads the "_id" key.
 */
@Serializable
data class PosterLandscape(
    val height: Int = 0,
    @SerialName("_id")
    val id: String = "",
    val ratio: String = "",
    val status: String = "",
    val url: String = "",
    val width: Int = 0
)
