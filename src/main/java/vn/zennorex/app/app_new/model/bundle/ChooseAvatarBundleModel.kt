/*
 * Holds an avatar id and URL, passable as Parcel or kotlinx.serialization data.
 */
package vn.zennorex.app.app_new.model.bundle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@kotlinx.serialization.Serializable
@Parcelize
data class ChooseAvatarBundleModel(
    val id: String = "",
    val url: String = ""
) : Parcelable
