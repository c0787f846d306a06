/*
 * Pairs a label string with a value string, both read from JSON and both able to travel in an
 * Android bundle as a Parcelable.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If either key is missing, decoding uses the default for that field instead of throwing.
 */
@Serializable
@Parcelize
data class Resolution(
    @SerialName("label")
    val label: String = "",
    @SerialName("value")
    val value: String = ""
) : Parcelable
