/*
 * Holds one movie-pass promotion offer that can be passed between Android components as a
 * Parcelable and serialized with kotlinx.serialization. Every field has a default, so absent keys
 * become empty strings or zero. The read-only fields carry offer data, while the var fields hold
 * content and tracking values that getDataPostAPI overwrites on this same instance.
 */
package vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import vn.zennorex.app.app_new.utils.getDeviceID
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.player.SFUtils

@Parcelize
@Serializable
data class ItemPromotionOfferMoviePassModel(
    val channelType: String = "",
    val clientOrder: Int = 0,
    val displayConfig: DisplayConfig = DisplayConfig(),
    val expiredDate: Int = 0,
    val length: Int = 0,
    val plan: Int = 0,
    val planType: Int = 0,
    val offerType: String = "",
    val payload: String = "",
    val userId: String = "",
    val price: Int = 0,
    val priceApple: String = "",
    val priceGoogle: String = "",
    val productId: String = "",
    val productName: String = "",
    val productNameKnownAs: String = "",
    val productType: String = "",
    val totalPriceOffer: Int = 0,
    val unitType: Int = 0,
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
    // Fills in the marketing and device tracking fields before the model is posted
    fun getDataPostAPI(context: Context): ItemPromotionOfferMoviePassModel = this.apply {
        // Because apply changes and returns this object rather than a copy, any other holder of
        // the instance sees the new values.
        val utils = SFUtils(context)
        mkt_campaign = utils.getString("campaign")
        mkt_source = utils.getString("source")
        advertising_id = utils.getString("ads_id")
        android_id = getDeviceID(context)
        // Both Adjust identifiers come from the shared TrackingAdjust instance, not from SFUtils.
        adid = TrackingAdjust.getInstance().adjustId
        gps_adid = TrackingAdjust.getInstance().googleAdId
    }

    /**
     * Reads the price from the newestData of displayConfig.
     */
    fun getPriceNewestData(): Price = displayConfig.newestData.price
}
