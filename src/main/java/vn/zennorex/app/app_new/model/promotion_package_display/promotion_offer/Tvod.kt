/*
 * Holds the ItemTVODModel entries read from the serialized "MOB" key, and can be passed between
 * Android components as a Parcelable.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent "MOB" key decodes to an empty list rather than causing a deserialization error.
 */
@Parcelize
@Serializable
data class Tvod(
    @SerialName("MOB")
    val mOB: List<ItemTVODModel> = emptyList()
) : Parcelable
