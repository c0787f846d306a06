/*
 * Groups image entries by kind into named lists of ItemImageMoviePassModel as one serializable
 * value, so a whole set of images can be decoded together.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer here and uses each property name as its key as
 * written. Because every list defaults to emptyList(), a key missing from the input decodes to an
 * empty list instead of failing, so callers can iterate any group without null checks.
 */
@Serializable
data class DataImageMoviePassModel(
    val backdrop: List<ItemImageMoviePassModel> = emptyList(),
    val banner: List<ItemImageMoviePassModel> = emptyList(),
    val facebookFeed: List<ItemImageMoviePassModel> = emptyList(),
    val facebookImage: List<ItemImageMoviePassModel> = emptyList(),
    val posterLandscape: List<ItemImageMoviePassModel> = emptyList(),
    val posterOriginal: List<ItemImageMoviePassModel> = emptyList(),
    val posterPortrait: List<ItemImageMoviePassModel> = emptyList(),
    val posterSponsor: List<ItemImageMoviePassModel> = emptyList(),
    val preview: List<ItemImageMoviePassModel> = emptyList(),
    val spotlight: List<ItemImageMoviePassModel> = emptyList(),
    val thumbnail: List<ItemImageMoviePassModel> = emptyList(),
    val titleDetailEn: List<ItemImageMoviePassModel> = emptyList(),
    val titleDetailVn: List<ItemImageMoviePassModel> = emptyList(),
    val titleOriginalEn: List<ItemImageMoviePassModel> = emptyList(),
    val titleOriginalVn: List<ItemImageMoviePassModel> = emptyList(),
    val titleSpotlightEn: List<ItemImageMoviePassModel> = emptyList(),
    val titleSpotlightEnVi: List<ItemImageMoviePassModel> = emptyList(),
    val titleSpotlightVn: List<ItemImageMoviePassModel> = emptyList()
)
