/*
 * Serializable result with message, messageEn and an integer resultCode, each falling back to its
 * default when absent during decoding.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckRatingMovieModel(
    val message: String = "",
    val messageEn: String = "",
    val resultCode: Int = 0
)
