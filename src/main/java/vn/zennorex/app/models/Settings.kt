/*
 * Groups browse and player settings, serializable and parcelable.
 */
package vn.zennorex.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to their defaults.
 */
@Serializable
@Parcelize
data class Settings(
    val browse: Browse = Browse(),
    val player: Player = Player()
) : Parcelable
