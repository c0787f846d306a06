/*
 * A serializable value holder with seventeen string fields, each read independently by the caller
 * with no logic or shared state here.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail.related

import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so kotlinx.serialization treats each key as optional
 * and decodes an absent key as "" instead of throwing.
 */
@Serializable
data class ImageRelatedModel(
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
