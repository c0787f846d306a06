/*
 * Holds one promotion offer's display settings as an immutable value that Android can pass between
 * components as a Parcelable and that kotlinx.serialization can encode and decode.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when a field is absent. Even the number
 * fields such as priceNumber are strings, and the nested models default to new instances built
 * with their own defaults.
 */
@Parcelize
@Serializable
data class DisplayConfig(
    val description: Description = Description(),
    val discountPercent: String = "",
    val firstDisplay: Boolean = false,
    val icon: String = "",
    val length: String = "",
    val newestData: NewestDataModel = NewestDataModel(),
    val originalPrice: String = "",
    val originalPriceNumber: String = "",
    val playable: String = "",
    val popular: Popular = Popular(),
    val price: Price = Price(),
    val priceDisplay: String = "",
    val priceNumber: String = "",
    val promotion: Promotion = Promotion(),
    val selected: Boolean = false,
    val startPrice: StartPrice = StartPrice(),
    val title: String = ""
) : Parcelable
