/*
 * Bundles ItemOnBoardModel entries with a message and code, usable as Parcelable and serializable.
 */
package vn.zennorex.app.app_new.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Absent serialized fields take the defaults below.
 */
@Parcelize
@Serializable
data class DataPromotionOnBoardModel(
    val data: List<ItemOnBoardModel> = listOf(),
    val message: String = "",
    val code: Int = 0
) : Parcelable
