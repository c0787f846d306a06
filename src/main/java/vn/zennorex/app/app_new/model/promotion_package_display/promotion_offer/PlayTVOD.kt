/*
 * Carries a label and a value, decodable by kotlinx.serialization and passable as an Android
 * Parcelable; either missing key decodes to an empty string.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PlayTVOD(
    val label: String = "",
    val value: String = ""
): Parcelable
