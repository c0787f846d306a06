/*
 * Holds a label paired with a boolean flag, serializable with kotlinx and parcelable on Android.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Defaults let missing fields decode to an empty label and false.
 */
@Serializable
@Parcelize
data class ComputerTvPlay(
    val label: String = "",
    val value: Boolean = false
) : Parcelable
