package vn.zennorex.app.app_new.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One page of the onboarding carousel: its image for phones and for tablets in landscape, its title and subtitle. */
@Parcelize
@Serializable
data class ItemOnBoardModel(
    val backgroundImage: String = "",
    val tabletLandscapeImage: String = "",
    val text: String = "",
    val subText: String = "",
) : Parcelable
