/*
 * Carries a callback request body for a post API, serializable with kotlinx.serialization; every
 * field is a mutable var with a default, so an instance can be built empty and filled in later.
 */
package vn.zennorex.app.app_new.model.data_api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust

/**
 * gps_adid and adid default to values read from TrackingAdjust.instance when the object is
 * constructed, not when it is serialized.
 */
@Serializable
data class DataAndroidCallbackPostAPI(
    var transId: String = "",
    var hash: String = "",
    var sign: String = "",
    var data: String = "",
    var chargeId: String = "",
    var advertising_id: String = "",
    var gps_adid: String = TrackingAdjust.instance.googleAdId,
    var android_id: String = "",
    var adid: String = TrackingAdjust.instance.adjustId,
    var iabStatus: Int = 0,
    var payload: JsonObject? = null,
    var payload1: String? = null,
    var history: JsonArray? = null,
    var isQueryPurchase: Boolean = false
) : BaseDataPostAPI()
