/*
 * Carries promotion-code settings: an on/off flag, image and banner strings, and success and error
 * messages.
 */
package vn.zennorex.app.app_new.model.promotion_package_display

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Defaults let input with missing fields still deserialize.
 */
@Serializable
@Parcelize
data class ConfigPromotionModel(
    val activeCode: Boolean = false,
    val bannerLink: String = "",
    val errorMsg: String = "",
    val imagePopup: String = "",
    val successImg: String = "",
    val successMsg: String = "",
) : Parcelable
