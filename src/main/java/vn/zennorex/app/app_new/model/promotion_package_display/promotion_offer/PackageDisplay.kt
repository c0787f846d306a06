/*
 * Holds three lists of promotion items (svod, tvod and moviePass) that can be serialized with
 * kotlinx.serialization and also passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must match exactly: each list is written as an Int count followed by
 * its elements, in the order svod, tvod, moviePass, and is read back in that same order.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PackageDisplay(
    val svod:List<SvodX> = emptyList(),
    val tvod: List<TvodX> = emptyList(),
    val moviePass: List<ItemPromotionOfferMoviePassModel> = emptyList()
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
// Write the size of each list followed by its elements
        parcel.writeInt(svod.size)
        // Each item writes itself straight into the shared parcel with no per-item length or null
        // marker, so the reader must use up exactly the same bytes for each item.
        for (svodItem in svod) {
            svodItem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tvod.size)
        for (tvodItem in tvod) {
            tvodItem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(moviePass.size)
        for (moviePassItem in moviePass) {
            moviePassItem.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDisplay> = object : Parcelable.Creator<PackageDisplay> {
            override fun createFromParcel(parcel: Parcel): PackageDisplay {
// Read the size of each list followed by its elements
                val svodSize = parcel.readInt()
                // The capacity is the count just read. For example, a parcel that starts with 2
                // makes this loop read two SvodX entries before it reads the tvod count.
                val svod = ArrayList<SvodX>(svodSize)
                for (i in 0 until svodSize) {
                    svod.add(parcelableCreator<SvodX>().createFromParcel(parcel))
                }
                val tvodSize = parcel.readInt()
                val tvod = ArrayList<TvodX>(tvodSize)
                for (i in 0 until tvodSize) {
                    tvod.add(parcelableCreator<TvodX>().createFromParcel(parcel))
                }
                val moviePassSize = parcel.readInt()
                val moviePass = ArrayList<ItemPromotionOfferMoviePassModel>(moviePassSize)
                for (i in 0 until moviePassSize) {
                    moviePass.add(parcelableCreator<ItemPromotionOfferMoviePassModel>().createFromParcel(parcel))
                }
                return PackageDisplay(svod, tvod, moviePass)
            }
            override fun newArray(size: Int): Array<PackageDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
