/*
 * Converts a thrown error with getError, using the request data fixed at construction, and emits
 * the converted value to the given flow collector.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.network.utils_network.getError

internal class GetSafeRequestApiErrorEmitter(private val dataPostAPI: BaseDataPostAPI) {
    suspend fun emitError(collector: FlowCollector<Any?>, e: Throwable) =
        collector.emit(e.getError<Any?, BaseDataPostAPI>(dataPostAPI))
}
