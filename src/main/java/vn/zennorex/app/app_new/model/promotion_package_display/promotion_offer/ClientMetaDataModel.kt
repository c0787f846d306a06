package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Client-side metadata of an upsale offer: its displayed price and "popular" label. */
@Parcelize
@Serializable
data class ClientMetaDataModel(
    val display: DisplayMetaData = DisplayMetaData(),
    val isPopular: Boolean = false,
    val popularText: String? = null,
) : Parcelable
