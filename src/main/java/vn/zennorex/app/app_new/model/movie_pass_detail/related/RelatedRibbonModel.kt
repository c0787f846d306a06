package vn.zennorex.app.app_new.model.movie_pass_detail.related

import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.content_ribbon.ImageContentRibbonModel

/**
 * One title of a related ribbon (a movie pass's titles).
 */
@Serializable
data class RelatedRibbonModel(
    val id: String = "",
    val productId: String = "",
    val slug: String = "",
    val name: String = "",
    val alternateName: String = "",
    val disambiguatingDescription: String = "",
    val image: ImageContentRibbonModel = ImageContentRibbonModel(),
    val plan: Int = 0,
    val price: PriceRelatedModel = PriceRelatedModel(),
    val priceType: String = "",
    val packageDay: Int = 0,
    val packageDisplay: String = "",
    val pricePackage: List<String> = emptyList(),
    val posterTag: List<String> = emptyList(),
)
