/*
 * Carries a set of image strings and English and Vietnamese title strings as one serializable
 * value.
 */
package vn.zennorex.app.app_new.model.ribbon

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional and fills any
 * missing one with an empty string.
 */
@Serializable
data class ImageRibbonModel(
    val backdrop: String = "",
    val banner: String = "",
    val posterLandscape: String = "",
    val posterOriginal: String = "",
    val posterPortrait: String = "",
    val posterSponsor: String = "",
    val spotlight: String = "",
    val thumbnail: String = "",
    val titleDetailEn: String = "",
    val titleDetailVn: String = "",
    val titleOriginalEn: String = "",
    val titleOriginalVn: String = ""
)
