/*
 * Holds a ribbon item's image and English/Vietnamese title strings for kotlinx.serialization, plus
 * one derived Vietnamese title.
 */
package vn.zennorex.app.app_new.model.content_ribbon

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so JSON without a key still decodes, and the two award
 * fields are var, so they can be reassigned after decoding.
 */
@Serializable
data class ImageContentRibbonModel(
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
    val titleOriginalVn: String = "",
    val titleSpotlightEn: String = "",
    val titleSpotlightVn: String = "",
    var posterAward: String = "",
    var posterAwardTablet: String = ""
) {
    /**
     * With no backing field, this is recomputed on each read and is not serialized; an empty
     * titleOriginalVn falls back to titleDetailVn, so "" and "Tên" give "Tên".
     */
    val originalVn: String
        get() = if (titleOriginalVn == "") {
            titleDetailVn
        } else {
            titleOriginalVn
        }
}
