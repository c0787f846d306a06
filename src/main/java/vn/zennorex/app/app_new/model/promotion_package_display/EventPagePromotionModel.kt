package vn.zennorex.app.app_new.model.promotion_package_display

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A page of the app where a promotion campaign shows (its slug). */
@Parcelize
@Serializable
data class EventPagePromotionModel(
    val slug: String = "",
) : Parcelable
