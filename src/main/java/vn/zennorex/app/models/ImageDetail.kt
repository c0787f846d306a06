/*
 * Holds image and title fields for a detail view; every property is nullable, so any of them may
 * be absent.
 */
package vn.zennorex.app.models

/**
 * preview, titleSpotlightEn and titleSpotlightVn are typed Any?, so readers must check their type
 * before use.
 */
data class ImageDetail (
    val backdrop: String?,
    val banner: String?,
    val posterLandscape: String?,
    val posterOriginal: String?,
    val posterPortrait: String?,
    val posterSponsor: String?,
    val preview: Any?,
    val spotlight: String?,
    val thumbnail: String?,
    val titleDetailEn: String?,
    val titleDetailVn: String?,
    val titleOriginalEn: String?,
    val titleOriginalVn: String?,
    val titleSpotlightEn: Any?,
    val titleSpotlightVn: Any?
)
