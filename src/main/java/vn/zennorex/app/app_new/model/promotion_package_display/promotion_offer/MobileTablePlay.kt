/*
 * Pairs a label with a boolean flag, decodable from JSON and passable in bundles; absent fields
 * default to an empty string and false.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MobileTablePlay(
    val label: String = "",
    val value: Boolean = false,
): Parcelable
