/*
 * Carries a name and a status flag, serializable and Parcelable; a missing key decodes to an empty
 * name or to false.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Popular(
    val name: String = "",
    val status: Boolean = false
) : Parcelable
