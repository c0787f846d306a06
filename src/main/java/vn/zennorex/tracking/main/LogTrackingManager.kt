/*
 * A global switch, off by default, guards every Log.d under the tag LogTracking.
 * logEventCallTracking formats a call record as the tracking type, a "Status: Call" line and the
 * post data's getLog text.
 */
package vn.zennorex.tracking.main

import android.util.Log
import vn.zennorex.tracking.model.data_api.DataPostAPI
import vn.zennorex.tracking.utils.TrackingConstants

/** The tracking SDK's log: written to logcat only while enableLogTracking is on. */
object LogTrackingManager {
    var enableLogTracking: Boolean = false

    fun logEvent(message: String) {
        if (enableLogTracking) Log.d("LogTracking", message)
    }

    fun logEventCallTracking(typeTracking: TrackingConstants.TypeTracking, paramsPostAPI: DataPostAPI) {
        logEvent("$typeTracking\n- Status: Call\n- params: ${paramsPostAPI.getLog()}")
    }
}
