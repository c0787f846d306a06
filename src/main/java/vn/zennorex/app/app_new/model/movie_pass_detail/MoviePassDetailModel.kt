package vn.zennorex.app.app_new.model.movie_pass_detail

import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.content_ribbon.ImageContentRibbonModel

/**
 * A movie pass (content/moviepass): the titles it opens and what it costs.
 */
@Serializable
data class MoviePassDetailModel(
    val id: String = "",
    val productId: String = "",
    val slug: String = "",
    val name: String = "",
    val alternateName: String = "",
    val disambiguatingDescription: String = "",
    val image: ImageContentRibbonModel = ImageContentRibbonModel(),
    val plan: Int = 0,
    val price: PriceMoviePassModel = PriceMoviePassModel(),
    val priceType: String = "",
    val packageDay: String = "",
    val packageDisplay: String = "",
    val pricePackage: List<String> = emptyList(),
    val posterTag: List<String> = emptyList(),
)
