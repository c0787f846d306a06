/*
 * Label and integer-count pair, serializable and Parcelable like DevicePlay; a missing label
 * decodes as empty and a missing value as zero.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DevicePlayQuantity(
    val label: String = "",
    val value: Int = 0
) : Parcelable
