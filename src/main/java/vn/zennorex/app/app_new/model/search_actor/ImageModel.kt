/*
 * Holds the image paths for a search result as a serializable value, with a helper that builds a
 * full URL from a path.
 */
package vn.zennorex.app.app_new.model.search_actor

import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty, so decoding succeeds when a key is absent.
 */
@Serializable
data class ImageModel(
    val backdrop: String = "",
    val banner: String = "",
    val posterLandscape: String = "",
    val posterOriginal: String = "",
    val posterPortrait: String = "",
    val posterSponsor: String = "",
    val preview: String = "",
    val spotlight: String = "",
    val thumbnail: String = "",
    val titleDetailEn: String = "",
    val titleDetailVn: String = "",
    val titleOriginalEn: String = "",
    val titleOriginalVn: String = "",
    val titleSpotlightEn: String = "",
    val titleSpotlightVn: String = ""
){
    fun getImageUrlFull(url: String) ="https://assets.example/${url}";
}
