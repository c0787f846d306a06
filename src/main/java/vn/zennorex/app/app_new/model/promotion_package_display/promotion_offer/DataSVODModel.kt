/*
 * Wraps items parsed from the JSON key MOB, and can be passed as a Parcelable.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DataSVODModel(
    @SerialName("MOB")
    val mOB: List<ItemSVODModel> = listOf()
) : Parcelable {

    /**
     * Recomputed on each access from priceGoogle, in item order; empty when MOB is missing.
     */
    val productIdsList: List<String>
        get() {
        return mOB.map { it.priceGoogle } // Lấy danh sách productId
    }
}
