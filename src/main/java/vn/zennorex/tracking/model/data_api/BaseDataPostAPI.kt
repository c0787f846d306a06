/*
 * Base payload for tracking posts, with Gson names for the token, timestamp and parameter map;
 * getPramsPostJson serializes just the map and subclasses may override it.
 */
package vn.zennorex.tracking.model.data_api

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

abstract class BaseDataPostAPI {
    var delayTime: Long = 0L

    @SerializedName("Access-Token")
    var accessToken: String = ""

    @SerializedName("timeStamp")
    var timeStamp: String = ""

    @SerializedName("paramsPost")
    var paramsPost: Map<String, Any> = mapOf()

    open fun getPramsPostJson(): String {
        return Gson().toJson(paramsPost)
    }
}
