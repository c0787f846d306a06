package vn.zennorex.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One avatar image a viewer can take (viewer/avatar-images). */
@Parcelize
@Serializable
data class ChooseAvatarModel(
    val id: Int = 0,
    val name: String = "",
    val location: String = "",
) : Parcelable
