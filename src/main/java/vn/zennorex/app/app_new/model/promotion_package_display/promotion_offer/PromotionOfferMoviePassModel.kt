/*
 * Holds a list of movie pass promotion offer items read from the JSON key "MOB", and can be passed
 * between Android components as a Parcelable.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the "MOB" key is absent, decoding yields an empty list instead of failing.
 */
@Serializable
@Parcelize
data class PromotionOfferMoviePassModel(
    @SerialName("MOB")
    val mOB: List<ItemPromotionOfferMoviePassModel> = emptyList()
) : Parcelable
