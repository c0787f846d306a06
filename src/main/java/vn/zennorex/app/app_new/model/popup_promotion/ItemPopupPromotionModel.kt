package vn.zennorex.app.app_new.model.popup_promotion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One banner of a popup promotion: its image (or video) and where a tap leads (a deep link, or a
 * web page when externalLink is set); campaignName and adsName name it in the ads tracking.
 */
@Parcelize
@Serializable
data class ItemPopupPromotionModel(
    val image: String = "",
    val link: String = "",
    val externalLink: Boolean = false,
    val video: String = "",
    val campaignName: String = "",
    val adsName: String = "",
) : Parcelable
