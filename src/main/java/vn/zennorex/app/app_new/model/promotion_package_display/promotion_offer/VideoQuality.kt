/*
 * A label and value pair describing one video quality option.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to empty strings rather than failing.
 */
@Parcelize
@Serializable
data class VideoQuality(
    val label: String = "",
    val value: String = "",
) : Parcelable
