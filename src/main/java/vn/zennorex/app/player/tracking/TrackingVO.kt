/*
 * Gson-ready event record: public snake_case properties whose names are the JSON keys, all
 * defaulting to null until the caller sets them.
 */
package vn.zennorex.app.player.tracking

import android.content.Context
import com.google.gson.JsonObject
import vn.zennorex.app.player.AccountManager

/**
 * One user-action record of the app's own event log, sent as JSON by TrackingManager. The fields
 * keep the names the log uses; the user, the device platform and the time are filled from the
 * context when the record is made.
 */
class TrackingVO(context: Context?) {
    var event_category: String? = null
    var from_screen: String? = null
    var event_action: String? = null
    var direct_object_type: String? = null
    var direct_object_id: String? = null
    var direct_object_property: String? = null
    var indirect_object_type: String? = null
    var indirect_object_id: String? = null
    var indirect_object_property: String? = null
    var mkt_campaign: String? = null
    var mkt_source: String? = null
    var context_value: JsonObject? = null
    /**
     * Read once when the record is built; a null context leaves user_id null.
     */
    var user_id: String? = context?.let { AccountManager.getUserId(it) }
    var platform: String = "android"
    /**
     * Stamped at construction, not at sending, so a record made early and sent later carries its
     * creation time.
     */
    var timestamp: Long = System.currentTimeMillis()
}
