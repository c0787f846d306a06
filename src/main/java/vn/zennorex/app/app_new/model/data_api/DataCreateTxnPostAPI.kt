/*
 * Carries up to three offer models, one each for TVOD, SVOD and movie pass; each is nullable and
 * null by default.
 */
package vn.zennorex.app.app_new.model.data_api

import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemPromotionOfferMoviePassModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemTVODModel

/**
 * As a data class, equals, hashCode and copy use only these three offer fields, not inherited
 * state.
 */
@Serializable
data class DataCreateTxnPostAPI(
    val dataOfferTVOD: ItemTVODModel? = null,
    val dataOfferSVOD: ItemSVODModel? = null,
    val dataOfferMoviePass: ItemPromotionOfferMoviePassModel? = null
) : BaseDataPostAPI()
