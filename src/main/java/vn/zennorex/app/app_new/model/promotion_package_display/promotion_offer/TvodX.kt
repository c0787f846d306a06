/*
 * Holds one title offer's addons, product names, type codes and prices, decoded from JSON by
 * kotlinx.serialization and passed between Android components as a Parcelable. writeToParcel
 * writes the addon count, then each addon, then the other fields in declared order.
 * Creator.createFromParcel reads them back in that same order, so both must change together.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON become an empty list, an empty
 * string or zero.
 */
@Serializable
data class TvodX(
    val addons: List<DataAddonModel> = listOf(),
    val channelType: String = "",
    val price: Int = 0,
    val priceApple: String = "",
    val priceGoogle: String = "",
    val productName: String = "",
    val productNameKnownAs: String = "",
    val productType: String = "",
    val profileCode: String = "",
    val titleId: String = "",
    val totalPriceOffer: Int = 0,
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(addons.size)
        for (addon in addons) {
            // Each addon writes itself inline with no separator, so the reader must consume
            // exactly what DataAddonModel's own writer produced.
            addon.writeToParcel(parcel, flags)
        }
        parcel.writeString(channelType)
        parcel.writeInt(price)
        parcel.writeString(priceApple)
        parcel.writeString(priceGoogle)
        parcel.writeString(productName)
        parcel.writeString(productNameKnownAs)
        parcel.writeString(productType)
        parcel.writeString(profileCode)
        parcel.writeString(titleId)
        parcel.writeInt(totalPriceOffer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TvodX> = Creator()
    }

    class Creator : Parcelable.Creator<TvodX> {
        override fun createFromParcel(parcel: Parcel): TvodX {
            // the addon count is written once, ahead of the addons
            val addonCount = parcel.readInt()
            return TvodX(
                ArrayList<DataAddonModel>(addonCount).apply {
                    for (i in 0 until addonCount) {
                        // With two addons, the count 2 is read, this line runs twice, and
                        // channelType is read only after both addons.
                        add(parcelableCreator<DataAddonModel>().createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TvodX?> {
            return arrayOfNulls(size)
        }
    }
}
