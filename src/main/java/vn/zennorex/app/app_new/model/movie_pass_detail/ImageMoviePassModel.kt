/*
 * Holds the image-related string fields of a movie pass, each defaulting to an empty string, as a
 * data class that kotlinx.serialization can encode and decode.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail

import kotlinx.serialization.Serializable

/**
 * Because every field has a default, decoding succeeds when a key is absent, and Json with default
 * settings omits fields still equal to their defaults when encoding.
 */
@Serializable
data class ImageMoviePassModel(
    val backdrop: String = "",
    val banner: String = "",
    val comingSoonIpad: String = "",
    val posterLandscape: String = "",
    val posterOriginal: String = "",
    val posterPortrait: String = "",
    val posterSponsor: String = "",
    val preview: String = "",
    val spotlight: String = "",
    val spotlightLandscape: String = "",
    val thumbnail: String = "",
    val titleDetailEn: String = "",
    val titleDetailVn: String = "",
    val titleOriginalEn: String = "",
    val titleOriginalVn: String = "",
    val titleSpotlightEn: String = "",
    val titleSpotlightVn: String = ""
)
