/*
 * Holds one promotion offer as a record that can be decoded from JSON and passed through Android
 * Parcels. Its var fields carry content, campaign and device identifiers. getDataPostAPI fills the
 * campaign and device fields in place, from SFUtils strings, the device ID and the TrackingAdjust
 * singleton, then returns the same instance.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.utils.getDeviceID
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.player.SFUtils

/**
 * Every field has a default, so JSON missing any key still decodes and the class can be built with
 * no arguments; the JSON key "ALID" maps to aLID.
 */
@Parcelize
@Serializable
data class ItemTVODModel(
    @SerialName("ALID") val aLID: String = "",
    val addons: List<DataAddonModel> = emptyList(),
    val channelType: String = "",
    val deviceId: String = "",
    val offerType: String = "",
    val payload: String = "",
    val price: Int = 0,
    val priceApple: String = "",
    val priceGoogle: String = "",
    val productId: String = "",
    val productName: String = "",
    val productNameKnownAs: String = "",
    val productType: String = "",
    val profileCode: String = "",
    val profileType: String = "",
    val titleId: String = "",
    val totalPriceOffer: Int = 0,
    val userId: String = "",
    var content_id: String = "",
    var content_name: String = "",
    var content_type: String = "",
    var mkt_campaign: String = "",
    var mkt_source: String = "",
    var advertising_id: String = "",
    var android_id: String = "",
    var adid: String = "",
    var gps_adid: String = "",
) : Parcelable {
    /**
     * Changes this object rather than a copy, overwriting the six fields below while leaving the
     * content_* fields untouched; the returned value is this same instance.
     */
    fun getDataPostAPI(context: Context): ItemTVODModel {
        val utils = SFUtils(context)
        this.mkt_campaign = utils.getString("campaign")
        this.mkt_source = utils.getString("source")
        this.advertising_id = utils.getString("ads_id")
        this.android_id = context.getDeviceID()
        // Both Adjust-related IDs are read from the singleton at the moment of the call.
        this.adid = TrackingAdjust.getInstance().adjustId
        this.gps_adid = TrackingAdjust.getInstance().googleAdId
        return this
    }
}
