package vn.zennorex.app.app_new.model.popup_promotion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One banner of a popup promotion: its image and where a tap leads (a deep link, or a web page
 * when externalLink is set).
 */
@Parcelize
@Serializable
data class ItemPopupPromotionModel(
    val image: String = "",
    val link: String = "",
    val externalLink: Boolean = false,
) : Parcelable
