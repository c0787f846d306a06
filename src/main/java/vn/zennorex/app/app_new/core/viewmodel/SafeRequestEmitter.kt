/*
 * Emits a loading result for the request, then suspends for its delayTime before the caller
 * continues.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult

internal class SafeRequestEmitter(
    private val api: BaseDataPostAPI,
) {
    suspend fun FlowCollector<NetworkResult<Any?, BaseDataPostAPI>>.emitLoadingThenDelay() {
        emit(NetworkResult.Loading(api))
        // A delayTime of zero or less returns at once.
        delay(api.delayTime)
    }
}
