/*
 * Concrete payload whose getLog serializes every field, delayTime included, to JSON.
 */
package vn.zennorex.tracking.model.data_api

import com.google.gson.Gson

class DataPostAPI: BaseDataPostAPI() {
    fun getLog(): String {
        return Gson().toJson(this)
    }
}
