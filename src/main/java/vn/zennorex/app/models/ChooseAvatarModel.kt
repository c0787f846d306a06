/*
 * Serializable with kotlinx and Parcelable by hand: writeToParcel writes id then location, and
 * CREATOR reads them back in that order.
 */
package vn.zennorex.app.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** An avatar a viewer can take: its id and the image's location. */
@Serializable
data class ChooseAvatarModel(
    val id: String = "",
    val location: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(location)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcel looks up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChooseAvatarModel> {
            override fun createFromParcel(parcel: Parcel) =
                ChooseAvatarModel(parcel.readString().orEmpty(), parcel.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<ChooseAvatarModel>(size)
        }
    }
}
