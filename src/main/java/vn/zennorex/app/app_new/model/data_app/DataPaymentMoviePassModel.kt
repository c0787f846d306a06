/*
 * Carries the details of a movie-pass purchase (a plan number, a slug, a banner URL, a product ID
 * and three af content fields) so they can travel between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must use the same seven fields in the same order: one
 * int, then six strings.
 */
package vn.zennorex.app.app_new.model.data_app

import android.os.Parcel
import android.os.Parcelable

data class DataPaymentMoviePassModel(
    var planMoviePass: Int = 0,
    val slugMoviePass: String = "",
    var urlBanner: String = "",
    var productID: String = "",
    var afContentID: String = "",
    var afContentName: String = "",
    var afContentType: String = ""

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(planMoviePass)
        parcel.writeString(slugMoviePass)
        parcel.writeString(urlBanner)
        parcel.writeString(productID)
        parcel.writeString(afContentID)
        parcel.writeString(afContentName)
        parcel.writeString(afContentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataPaymentMoviePassModel> {
        override fun createFromParcel(parcel: Parcel): DataPaymentMoviePassModel {
            // Arguments are positional and follow the write order. Swapping two string reads would
            // silently swap their values, because the types match. Each !! throws
            // NullPointerException if the parcel holds a null string.
            return DataPaymentMoviePassModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DataPaymentMoviePassModel?> {
            return arrayOfNulls(size)
        }
    }
}
