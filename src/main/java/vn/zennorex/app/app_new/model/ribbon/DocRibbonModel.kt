/*
 * Describes one ribbon entry as an immutable kotlinx.serialization record of strings, numbers,
 * flags and lists, with nested actor, rating, image and spotlight objects.
 */
package vn.zennorex.app.app_new.model.ribbon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any key still decodes: strings empty, numbers
 * zero, flags false, lists empty, nested objects their no-argument instances. Keys _id and
 * legacy_id map to id and legacyId; other keys match property names.
 */
@Serializable
data class DocRibbonModel(
    val actor: List<ActorRibbonModel> = listOf(),
    val aggregateRating: AggregateRatingRibbonModel = AggregateRatingRibbonModel(),
    val alternateName: String = "",
    val backgroundSpotlight: String = "",
    val contentRating: String = "",
    val copyrightExpireOn: Int = 0,
    val countryOfOrigin: List<String> = listOf(),
    val datePublished: Int = 0,
    val description: String = "",
    val director: List<String> = listOf(),
    val disambiguatingDescription: String = "",
    val duration: String = "",
    val genre: List<String> = listOf(),
    val hasLogo: Int = 0,
    val hasTrailer: Boolean = false,
    @SerialName("_id")
    val id: String = "",
    val image: ImageRibbonModel = ImageRibbonModel(),
    val isKid: Boolean = false,
    @SerialName("legacy_id")
    val legacyId: String = "",
    val name: String = "",
    val pricePackage: List<String> = listOf(),
    val priceType: String = "",
    val productionCompany: List<String> = listOf(),
    val publisher: List<String> = listOf(),
    val slug: String = "",
    val spotlight: SpotlightRibbonModel = SpotlightRibbonModel(),
    val titleId: String = "",
    val type: String = "",
    val videoQuality: String = "",
)
