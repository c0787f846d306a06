/*
 * Holds playable, quality and rule text that can be serialized or parcelled; every field defaults
 * to empty, so absent JSON keys decode without error.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Description(
    val playable: String = "",
    val quality: List<String> = listOf(),
    val qualityDescription: String = "",
    val ruleService: List<String> = listOf()
) : Parcelable
