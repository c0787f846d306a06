package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A price line of an offer's display config; missing keys decode to empty strings.
 */
@Parcelize
@Serializable
data class StartPrice(
    val label: String = "",
    val value: String = "",
) : Parcelable
