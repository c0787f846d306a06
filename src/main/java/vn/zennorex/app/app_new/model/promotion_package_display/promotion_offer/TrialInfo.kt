package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The trial an offer list advertises (empty when there is none). */
@Parcelize
@Serializable
data class TrialInfo(
    val title: String = "",
    val description: String = "",
) : Parcelable
