/*
 * Holds one trial subscription offer with its add-ons, serializable by kotlinx.serialization and
 * passable between Android components through a hand-written Parcelable. writeToParcel flattens
 * the add-on list as a count followed by each add-on's own record, then the scalar fields. CREATOR
 * rebuilds the object by reading the same sequence in the same order.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TrialSVODModel(
    val addons: List<AddonTrialSVODModel> = emptyList(),
    val autoRenewPlanId: String = "",
    val campaignId: String = "",
    val campaignName: String = "",
    val channelType: String = "",
    val length: Int = 0,
    val price: Int = 0,
    val productId: String = "",
    val productType: String = "",
    val totalPriceOffer: Int = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The count goes first so createFromParcel knows how many add-on records follow; for
            // example, two add-ons write 2 and then two records.
            parcel.writeInt(addons.size)
            addons.forEach {
                it.writeToParcel(this, flags)
            }
            // This write order must match the positional argument order in createFromParcel, or
            // every later value would land in the wrong field.
            writeString(autoRenewPlanId)
            writeString(campaignId)
            writeString(campaignName)
            writeString(channelType)
            writeInt(length)
            writeInt(price)
            writeString(productId)
            writeString(productType)
            writeInt(totalPriceOffer)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrialSVODModel> = object : Parcelable.Creator<TrialSVODModel> {
            override fun createFromParcel(parcel: Parcel): TrialSVODModel {
                // Values are read back in writeToParcel's order, and readString()!! throws if a
                // null string is read.
                return TrialSVODModel(
                    mutableListOf<AddonTrialSVODModel>().let {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            // Each add-on is rebuilt by its own creator, which must consume
                            // exactly what its writeToParcel produced.
                            it.add(parcelableCreator<AddonTrialSVODModel>().createFromParcel(parcel))
                        }
                        it
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<TrialSVODModel?> =
                arrayOfNulls(size)

        }
    }
}
