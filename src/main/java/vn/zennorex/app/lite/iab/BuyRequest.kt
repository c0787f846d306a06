/*
 * Mutable purchase request holding transaction, signature and history data plus device and
 * tracking identifiers.
 */
package vn.zennorex.app.lite.iab

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust

class BuyRequest {
    var transId = ""
    var hash = ""
    var sign = ""
    var history: JsonArray? = null
    var data = ""
    var chargeId = ""
    var iabStatus: Int = 0
    var advertising_id = ""
    /**
     * Copied from TrackingAdjust once at construction, so later changes there are not seen here.
     */
    var gps_adid = TrackingAdjust.instance.googleAdId;
    var android_id = ""
    var appsflyer_id = ""
    var payload: JsonObject? = null
    var payload1: String? = null
    var adid = TrackingAdjust.instance.adjustId
}
