package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The ribbon an offer's newest-data block points to; its slug opens that ribbon.
 */
@Parcelize
@Serializable
data class RibbonNewestDataModel(
    val label: String = "",
    val slug: String = "",
) : Parcelable
