/*
 * Holds one set of image-variant and title-art strings, decoded by kotlinx.serialization with one
 * property per JSON key of the same name.
 */
package vn.zennorex.app.app_new.model.search_actor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a missing key decodes without error; callers
 * therefore see an empty string, not null, for an absent image. An explicit JSON null still fails
 * unless the decoder coerces input values.
 */
@Serializable
data class ImageXModel(
    @SerialName("backdrop")
    val backdrop: String = "",
    @SerialName("banner")
    val banner: String = "",
    @SerialName("posterLandscape")
    val posterLandscape: String = "",
    @SerialName("posterOriginal")
    val posterOriginal: String = "",
    @SerialName("posterPortrait")
    val posterPortrait: String = "",
    @SerialName("posterSponsor")
    val posterSponsor: String = "",
    @SerialName("preview")
    val preview: String = "",
    @SerialName("spotlight")
    val spotlight: String = "",
    @SerialName("thumbnail")
    val thumbnail: String = "",
    @SerialName("titleDetailEn")
    val titleDetailEn: String = "",
    @SerialName("titleDetailVn")
    val titleDetailVn: String = "",
    @SerialName("titleOriginalEn")
    val titleOriginalEn: String = "",
    @SerialName("titleOriginalVn")
    val titleOriginalVn: String = "",
    @SerialName("titleSpotlightEn")
    val titleSpotlightEn: String = "",
    @SerialName("titleSpotlightVn")
    val titleSpotlightVn: String = ""
)
