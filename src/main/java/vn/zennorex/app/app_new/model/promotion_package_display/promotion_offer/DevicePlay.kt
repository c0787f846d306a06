/*
 * Label and text-value pair that kotlinx serialization can decode and Parcelize can pass between
 * Android components; missing fields default to empty strings.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DevicePlay(
    val label: String = "",
    val value: String = ""
) : Parcelable
