/*
 * Holds one promotion offer entry: addons, display settings, prices, product identity and integer
 * timing fields. kotlinx.serialization can decode it, and defaults fill any absent field. It also
 * travels between Android components as a Parcelable, where writeToParcel and CREATOR must handle
 * the same fields in the same order.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SvodX(
        val addons: List<DataAddonModel> = emptyList(),
        val channelType: String = "",
        val clientOrder: Int = 0,
        val displayConfig: DisplayConfig = DisplayConfig(),
        val expiredDate: Int = 0,
        val length: Int = 0,
        val plan: Int = 0,
        val price: Int = 0,
        val priceApple: String = "",
        val priceGoogle: String = "",
        val productId: String = "",
        val productName: String = "",
        val productNameKnownAs: String = "",
        val productType: String = "",
        val totalPriceOffer: Int = 0,
        val unitType: Int = 0
): Parcelable{
    /**
     * Zero flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many addon records follow; two addons give
        // the int 2, then two inline records.
        parcel.writeInt(addons.size)
        addons.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(channelType)
        parcel.writeInt(clientOrder)
        // Written inline with no type marker, so the reader must call DisplayConfig's creator at
        // exactly this position.
        displayConfig.writeToParcel(parcel, flags)
        parcel.writeInt(expiredDate)
        parcel.writeInt(length)
        parcel.writeInt(plan)
        parcel.writeInt(price)
        parcel.writeString(priceApple)
        parcel.writeString(priceGoogle)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(productNameKnownAs)
        parcel.writeString(productType)
        parcel.writeInt(totalPriceOffer)
        parcel.writeInt(unitType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SvodX> = object : Parcelable.Creator<SvodX> {
            override fun createFromParcel(parcel: Parcel): SvodX {
                // Read first because the addon count is the first value written.
                val addonCount = parcel.readInt()
                return SvodX(
                    addons = ArrayList<DataAddonModel>(addonCount).apply {
                        // Each call takes one addon record in the order written, so the list keeps
                        // its original order.
                        repeat(addonCount) { add(parcelableCreator<DataAddonModel>().createFromParcel(parcel)) }
                    },
                    channelType = parcel.readString()!!,
                    clientOrder = parcel.readInt(),
                    displayConfig = parcelableCreator<DisplayConfig>().createFromParcel(parcel),
                    expiredDate = parcel.readInt(),
                    length = parcel.readInt(),
                    plan = parcel.readInt(),
                    price = parcel.readInt(),
                    priceApple = parcel.readString()!!,
                    priceGoogle = parcel.readString()!!,
                    productId = parcel.readString()!!,
                    productName = parcel.readString()!!,
                    productNameKnownAs = parcel.readString()!!,
                    productType = parcel.readString()!!,
                    totalPriceOffer = parcel.readInt(),
                    unitType = parcel.readInt()
                )
            }
            override fun newArray(size: Int): Array<SvodX?> = arrayOfNulls(size)
        }
    }
}
