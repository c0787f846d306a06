/*
 * Bundles five offer groups into one value that kotlinx.serialization can decode and Android can
 * pass between components as a Parcelable.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key missing from decoded input falls back to a fresh empty
 * instance instead of failing.
 */
@Serializable
@Parcelize
data class NonPromotionOffers(
    val svod: Svod = Svod(),
    val tvod: Tvod = Tvod(),
    val moviePassViet: PromotionOfferMoviePassModel = PromotionOfferMoviePassModel(),
    val moviePassHollywood: PromotionOfferMoviePassModel = PromotionOfferMoviePassModel(),
    val moviePassUnlimited: PromotionOfferMoviePassModel = PromotionOfferMoviePassModel()
) : Parcelable
