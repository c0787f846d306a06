/*
 * Holds query parameters, headers and a URL for a post request, with a one-time timestamp.
 */
package vn.zennorex.app.app_new.model.data_api

import java.util.concurrent.atomic.AtomicBoolean
import vn.zennorex.app.app_new.utils.getTimeStamp

class DataRibbonPostAPI(
    var query: Map<String, String> = mapOf(),
    var header: Map<String, String> = mapOf(),
    var url: String = "",
) : BaseDataPostAPI() {

    private val consumed = AtomicBoolean(false)

    /**
     * Atomic getAndSet lets exactly one caller get getTimeStamp(); later calls return an empty
     * string.
     */
    fun getConsumeTimeStamp(): String? {
        // only allow generate once
        return if (!consumed.getAndSet(true)) {
            getTimeStamp()
        } else {
            ""
        }

    }
}
