/*
 * Holds one search result decoded from JSON with kotlinx.serialization, where each wire key maps
 * to a property through @SerialName and each property has a default, so an absent key decodes to
 * an empty string, empty list, zero or false. Beside the wire fields it carries mutable display
 * state, and getContentRibbon turns a result into a ContentRibbonModel for ribbon rendering.
 */
package vn.zennorex.app.app_new.model.search_actor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.content_ribbon.ContentRibbonModel

@Serializable
data class RecDocModel(
    @SerialName("actor")
    val actor: List<ActorXModel> = listOf(),
    @SerialName("alternateName")
    val alternateName: String = "",
    @SerialName("backgroundSpotlight")
    val backgroundSpotlight: String = "",
    @SerialName("contentRating")
    val contentRating: String = "",
    @SerialName("copyrightExpireOn")
    val copyrightExpireOn: Long = 0,
    @SerialName("countryOfOrigin")
    val countryOfOrigin: List<String> = listOf(),
    @SerialName("datePublished")
    val datePublished: String = "",
    @SerialName("description")
    val description: String = "",
    @SerialName("director")
    val director: List<String> = listOf(),
    @SerialName("disambiguatingDescription")
    val disambiguatingDescription: String = "",
    @SerialName("duration")
    val duration: String = "",
    @SerialName("genre")
    val genre: List<String> = listOf(),
    @SerialName("hasLogo")
    val hasLogo: Int = 0,
    @SerialName("hasTrailer")
    val hasTrailer: Boolean = false,
    @SerialName("_id")
    var id: String = "",
    @SerialName("image")
    val image: ImageXModel = ImageXModel(),
    @SerialName("inLanguage")
    val inLanguage: String = "",
    @SerialName("isKid")
    val isKid: Boolean = false,
    @SerialName("legacy_id")
    val legacyId: String = "",
    @SerialName("name")
    val name: String = "",
    @SerialName("pricePackage")
    var pricePackage: List<String> = listOf(),
    @SerialName("priceType")
    var priceType: String = "",
    @SerialName("productionCompany")
    val productionCompany: List<String> = listOf(),
    @SerialName("publisher")
    val publisher: List<String> = listOf(),
    @SerialName("rules")
    val rules: String = "",
    @SerialName("slug")
    val slug: String = "",
    @SerialName("spotlight")
    val spotlight: SpotlightModel = SpotlightModel(),
    @SerialName("titleId")
    val titleId: String = "",
    @SerialName("type")
    val type: String = "",
    @SerialName("videoQuality")
    val videoQuality: String = "",
    @SerialName("voiceOver")
    val voiceOver: List<String> = listOf(),
    @SerialName("posterTag")
    var posterTag: List<String> = listOf(),
    var viewType: Int = 1,
    var titleHeader: String = "",
    var messageEmptySearch: String = "",
    @SerialName("digitalCinema")
    var digitalCinema: Boolean = false
) {
    // Builds a ribbon model from 14 of this record's fields, read at call time, so later changes
    // to the var fields show up only in ribbons built after the change. Fields such as actor,
    // image, description and genre are not passed on.
    fun getContentRibbon(): ContentRibbonModel {
        return ContentRibbonModel(
            alternateName = alternateName,
            hasTrailer = hasTrailer,
            type = type,
            backgroundSpotlight = backgroundSpotlight,
            titleId = titleId,
            hasLogo = hasLogo,
            id = id,
            name = name,
            priceType = priceType,
            posterTag = posterTag,
            slug = slug,
            videoQuality = videoQuality,
            digitalCinema = digitalCinema,
            contentRating = contentRating
        )
    }
}
