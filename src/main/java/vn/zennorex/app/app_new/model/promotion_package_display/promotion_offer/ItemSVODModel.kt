/*
 * Holds one subscription offer item, decoded from JSON through kotlinx.serialization and passed
 * between Android components through a hand-written Parcelable implementation. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because the parcel stores
 * only values with no field names. After decoding, getDataPostAPI fills the marketing and device
 * fields from SFUtils keys and the TrackingAdjust singleton. getDataTracking turns typePackageSVOD
 * into a small DataTrackingItemSVOD, which is also parcelable.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.content.Context
import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.utils.getDeviceID
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.player.SFUtils

/**
 * Each field has a default, so a JSON key that is missing takes that default instead of failing to
 * decode. Only aLID is renamed: it reads the JSON key "ALID". The var fields can be changed after
 * the object is built.
 */
@Serializable
data class ItemSVODModel(
    @SerialName("ALID") val aLID:String="",
    val addons: List<DataAddonModel> = listOf(),
    val autoRenewAllow:Boolean=false,
    val autoRenewExtendDays:Int=0,
    val autoRenewPlanId:String="",
    val campaignId:String="",
    val shortId:String="",
    val channelType:String="",
    val clientOrder:Int=0,
    val deviceId:String="",
    val displayConfig: DisplayConfig=DisplayConfig(),
    val distributor:Int=0,
    val expiredDate:Int=0,
    val length:Int=0,
    val offerType:String="",
    val payload:String="",
    val plan:Int=0,
    val planType:Int=0,
    val price:Int=0,
    val priceApple:String="",
    val priceGoogle:String="",
    val productId:String="",
    val productName:String="",
    val productNameKnownAs:String="",
    val productType:String="",
    val totalPriceOffer:Int=0,
    val unitType:Int=0,
    val userId:String="",
    val trial: TrialSVODModel = TrialSVODModel(),
    var typePackageSVOD: String = "NULL",
    var titleTrialInfo:String = "",
    var isFirstInitView: Boolean = true,
    var content_id: String = "",
    var content_name: String = "",
    var content_type: String = "",
    var mkt_campaign: String = "",
    var mkt_source: String = "",
    var advertising_id: String = "",
    var android_id: String = "",
    var adid: String = "",
    var gps_adid: String = "",
    var isUsingSubscriptionOffer: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemSVODModel> = Creator()
    }

    class Creator : Parcelable.Creator<ItemSVODModel> {
        /**
         * Arguments are passed by position, so each read must line up with the constructor
         * parameter in the same place and with the write at the same step in writeToParcel. Any
         * mismatch shifts every later field. Booleans come back from an int, and any non-zero
         * value means true.
         */
        override fun createFromParcel(parcel: Parcel): ItemSVODModel {
            return ItemSVODModel(
                parcel.readString()!!,
                ArrayList<DataAddonModel>().apply {
                    // The list starts with its count. For example, two addons are stored as the
                    // int 2 followed by two addon records, each read by DataAddonModel's own
                    // creator.
                    val size1 = parcel.readInt()
                    for (i in 0 until size1){
                        add(parcelableCreator<DataAddonModel>().createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcelableCreator<DisplayConfig>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                TrialSVODModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,

                )
        }

        /**
         * The framework fills the slots of this array, so it starts out all nulls.
         */
        override fun newArray(size: Int): Array<ItemSVODModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order of these writes is the layout of the parcel. A field added here must be read at
     * the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aLID)
        parcel.writeInt(addons.size)
        addons.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The boolean is stored as 1 or 0 and read back with != 0.
        parcel.writeInt(if (autoRenewAllow) 1 else 0)
        parcel.writeInt(autoRenewExtendDays)
        parcel.writeString(autoRenewPlanId)
        parcel.writeString(campaignId)
        parcel.writeString(shortId)
        parcel.writeString(channelType)
        parcel.writeInt(clientOrder)
        parcel.writeString(deviceId)
        // The nested config is written inline with no length prefix, so the read at the same
        // position must take exactly what this write puts in.
        displayConfig.writeToParcel(parcel, flags)
        parcel.writeInt(distributor)
        parcel.writeInt(expiredDate)
        parcel.writeInt(length)
        parcel.writeString(offerType)
        parcel.writeString(payload)
        parcel.writeInt(plan)
        parcel.writeInt(planType)
        parcel.writeInt(price)
        parcel.writeString(priceApple)
        parcel.writeString(priceGoogle)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(productNameKnownAs)
        parcel.writeString(productType)
        parcel.writeInt(totalPriceOffer)
        parcel.writeInt(unitType)
        parcel.writeString(userId)
        // The trial is written by its own writeToParcel and read back through
        // TrialSVODModel.CREATOR.
        trial.writeToParcel(parcel, flags)
        parcel.writeString(typePackageSVOD)
        parcel.writeString(titleTrialInfo)
        parcel.writeInt(if (isFirstInitView) 1 else 0 )
        parcel.writeString(content_id)
        parcel.writeString(content_name)
        parcel.writeString(content_type)
        parcel.writeString(mkt_campaign)
        parcel.writeString(mkt_source)
        parcel.writeString(advertising_id)
        parcel.writeString(android_id)
        parcel.writeString(adid)
        parcel.writeString(gps_adid)
        parcel.writeInt(if (isUsingSubscriptionOffer) 1 else 0 )
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Fills in the marketing and device identifiers on this instance and returns it.
    fun getDataPostAPI(context: Context): ItemSVODModel {
        // The call changes this instance in place and returns the same object, so every holder of
        // this reference sees the new values. Values set earlier are overwritten.
        val sfUtils = SFUtils(context)
        mkt_campaign = sfUtils.getString("campaign")
        mkt_source = sfUtils.getString("source")
        advertising_id = sfUtils.getString("ads_id")
        android_id = getDeviceID(context)
        adid = TrackingAdjust.getInstance().adjustId
        gps_adid = TrackingAdjust.getInstance().googleAdId
        return this
    }

    fun getDataTracking(): DataTrackingItemSVOD {
        // The match is exact and case-sensitive. "VIP" gives ("Vip", "vip"), but "vip", or the
        // default "NULL", falls to else and gives two empty strings.
        return when(typePackageSVOD) {
            "PREMIUM" ->
                DataTrackingItemSVOD(
                    insUserPackageType = "Premium",
                    directObjectId = "premium"
                )
            "VIP" ->
                DataTrackingItemSVOD(
                    insUserPackageType = "Vip",
                    directObjectId = "vip"
                )
            "PLATINUM" ->
                DataTrackingItemSVOD(
                    insUserPackageType = "Platinum",
                    directObjectId = "platium"
                )
            "MOBILE" ->
                DataTrackingItemSVOD(
                    insUserPackageType = "Mobile",
                    directObjectId = "mobile"
                )
            else -> DataTrackingItemSVOD()
        }

    }

    /**
     * The getter reads displayConfig.newestData.price on every access and stores nothing.
     */
    val priceNewestData: Price get() {
        return this.displayConfig.newestData.price
    }

    /**
     * A pair of tracking labels. It is parcelled as two strings in field order.
     */
    data class DataTrackingItemSVOD(
        val insUserPackageType: String = "",
        val directObjectId: String = ""
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataTrackingItemSVOD> = Creator()
        }

        class Creator : Parcelable.Creator<DataTrackingItemSVOD> {
            override fun createFromParcel(parcel: Parcel): DataTrackingItemSVOD {
                return DataTrackingItemSVOD(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DataTrackingItemSVOD?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(insUserPackageType)
            parcel.writeString(directObjectId)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
