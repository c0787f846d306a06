/*
 * Emits one result of sending the request through the view model's getRequest, wrapped by apiCall
 * with that request attached.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.network.utils_network.apiCall

internal class FlowRequestEmitter<DATA : BaseDataPostAPI, RESPONSE>(
    private val api: DATA,
    private val viewModel: BaseViewModel<DATA, RESPONSE>,
) {
    suspend fun FlowCollector<NetworkResult<RESPONSE, DATA>>.emitRequestResult() {
        // A cancelled collector gets nothing: this returns before getRequest is called or anything
        // is emitted.
        if (!currentCoroutineContext().isActive) return
        emit(apiCall(api) { viewModel.getRequest(api) })
    }
}
