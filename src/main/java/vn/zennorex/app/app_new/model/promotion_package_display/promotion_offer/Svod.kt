/*
 * Holds one DataSVODModel per subscription tier, read with kotlinx.serialization, where any
 * missing key falls back to an empty default model. Callers pick a tier by an upper-case string,
 * either to get its product ids or the whole model. For parceling, writeToParcel and CREATOR move
 * the five tiers in one fixed order, and reading relies on position alone.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Svod(
    val basic: DataSVODModel = DataSVODModel(),
    @SerialName("mobile_premium")
    val mobilePremium: DataSVODModel = DataSVODModel(),
    val platinum: DataSVODModel = DataSVODModel(),
    val premium: DataSVODModel = DataSVODModel(),
    val vip: DataSVODModel = DataSVODModel()
) : Parcelable {

    // Unknown package types yield an empty list.
    fun getProductIdsList(typePackageSVOD: String): List<String> {
        // Ids are copied into a new list, so callers can change the result without touching the
        // tier's own list.
        val list = java.util.ArrayList<String>()
        when (typePackageSVOD) {
            "MOBILE" -> {
                // "MOBILE" selects the mobile_premium tier; there is no separate mobile field.
                list.addAll(mobilePremium.productIdsList)
            }
            "PLATINUM" -> {
                list.addAll(platinum.productIdsList)
            }
            "VIP" -> {
                list.addAll(vip.productIdsList)
            }
            "BASIC" -> {
                list.addAll(basic.productIdsList)
            }
            "PREMIUM" -> {
                list.addAll(premium.productIdsList)
            }
        }
        return list
    }

    fun getDataByTypePackageSVOD(typePackageSVOD: String): DataSVODModel {
        when (typePackageSVOD) {
            "MOBILE" -> {
                return mobilePremium
            }
            "PLATINUM" -> {
                return platinum
            }
            "VIP" -> {
                return vip
            }
            "BASIC" -> {
                return basic
            }
            "PREMIUM" -> {
                return premium
            }
        }
        // An unknown string gets a fresh empty model instead of null, so callers need no null
        // check.
        return DataSVODModel()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Svod> {
            // Arguments are read positionally as basic, mobilePremium, platinum, premium, vip,
            // which is the order writeToParcel uses; any mismatch silently swaps tiers on restore.
            override fun createFromParcel(parcel: Parcel) = Svod(
                parcelableCreator<DataSVODModel>().createFromParcel(parcel),
                parcelableCreator<DataSVODModel>().createFromParcel(parcel),
                parcelableCreator<DataSVODModel>().createFromParcel(parcel),
                parcelableCreator<DataSVODModel>().createFromParcel(parcel),
                parcelableCreator<DataSVODModel>().createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<Svod?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order must stay aligned with createFromParcel above.
        basic.writeToParcel(out, flags)
        mobilePremium.writeToParcel(out, flags)
        platinum.writeToParcel(out, flags)
        premium.writeToParcel(out, flags)
        vip.writeToParcel(out, flags)
    }

}
