/*
 * Holds one promotion's image, text and type strings, transferable as an Android Parcelable or
 * through kotlinx serialization.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so decoding still succeeds when a key is missing.
 */
@Parcelize
@Serializable
data class Promotion(
    val image: String = "",
    val text: String = "",
    val type: String = "",
) : Parcelable
