/*
 * Holds the parameters for an SVOD subscription checkout (plan, trial add-on, Google price, trial
 * and offer flags, package type and three af content fields) so they can be passed as a
 * Parcelable. The parcel layout is three strings, three booleans encoded as ints, then four
 * strings. createFromParcel must read them in exactly that order.
 */
package vn.zennorex.app.app_new.model.data_app

import android.os.Parcel
import android.os.Parcelable

data class DataPaymentSVODModel(
    val planId: String = "",
    val addonIdTrial: String = "",
    val priceGoogle: String = "",
    var isTrial: Boolean = false,
    val isUsingSubscriptionOffer: Boolean = false,
    val isUsingTrialPromotion: Boolean = false,
    val typePackageSVOD: String = "MOBILE",
    var afContentID: String = "",
    var afContentName: String = "",
    var afContentType: String = "",


    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(planId)
        parcel.writeString(addonIdTrial)
        parcel.writeString(priceGoogle)
        // Parcel has no boolean write here, so each flag is stored as an int: true becomes 1 and
        // false becomes 0.
        parcel.writeInt(if (isTrial) 1 else 0)
        parcel.writeInt(if (isUsingSubscriptionOffer) 1 else 0)
        parcel.writeInt(if (isUsingTrialPromotion) 1 else 0)
        parcel.writeString(typePackageSVOD)
        parcel.writeString(afContentID)
        parcel.writeString(afContentName)
        parcel.writeString(afContentType)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataPaymentSVODModel> {
        override fun createFromParcel(parcel: Parcel): DataPaymentSVODModel {
            // Values are rebuilt positionally in write order. Each flag is decoded with != 0, so
            // any non-zero int, such as 1, reads as true. Each !! throws NullPointerException if a
            // string slot holds null.
            return DataPaymentSVODModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DataPaymentSVODModel?> {
            return arrayOfNulls(size)
        }
    }
}
