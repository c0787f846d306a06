/*
 * Holds one ribbon content item decoded with kotlinx.serialization. Every property has a default,
 * so a payload that leaves out any key still decodes, with an empty string, zero, false, an empty
 * list, or a fresh nested image, price, spotlight, extra or addon object. Only the nested types
 * link this model to the rest of the code.
 */
package vn.zennorex.app.app_new.model.content_ribbon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.ItemAddonModel

/**
 * The payload key "_id" fills id. The var properties can be changed after decoding. Because a data
 * class compares all its properties, changing any of them also changes equals and hashCode.
 */
@Serializable
data class ContentRibbonModel (
    val alternateName: String = "",
    val autoPublish: Boolean = false,
    val hasTrailer :Boolean = false,
    val type :String = "",
    val backgroundSpotlight :String = "",
    val linkAds :String = "",
    val copyrightExpireOn :Long = 0,
    val copyrightStartOn :Long = 0,
    val createdAt :Int = 0,
    val createdBy :Int = 0,
    var titleId :String = "",
    val disambiguatingDescription :String = "",
    val hasLogo :Int = 0,
    @SerialName("_id")
    val id :String = "",
    val image :ImageContentRibbonModel = ImageContentRibbonModel(),
    val maxDisplayedActors :Int = 0,
    val name :String = "",
    val plan :Int = 0,
    val price :PriceContentRibbonModel = PriceContentRibbonModel(),
    val priceType :String = "",
    val publishScheduleOn :Int = 0,
    val pricePackage :List<String> = emptyList(),
    val posterTag: List<String> = emptyList(),
    val quota :String = "",
    val slug :String = "",
    val spotlight :SpotlightContentRibbonModel = SpotlightContentRibbonModel(),
    val status :String = "",
    val tags :List<String> = emptyList(),
    val updatedAt :Int = 0,
    val updatedBy :Int = 0,
    val videoQuality :String = "",
    val extra :ExtraContentRibbonModel = ExtraContentRibbonModel(),
    var digitalCinema :Boolean = false,
    var contentRating :String = "",
    var warningContent :List<String> = emptyList(),
    var seen: Boolean = false,
    var isAutoApplyPromorion: Boolean = false,
    var dataAddonTVOD: ItemAddonModel = ItemAddonModel()
)
