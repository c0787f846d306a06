/*
 * Wraps an offer's Android price, serializable and parcelable.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A missing price key decodes as 0.
 */
@Serializable
@Parcelize
data class AndroidMetaData(
    val price: Long = 0
) : Parcelable
