/*
 * Emits the result of running a supplied Retrofit call through apiCall, with the given request
 * attached.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import retrofit2.Response
import vn.zennorex.app.app_new.network.utils_network.apiCall

internal class ConvertFlowEmitter<RESPONSE, DATA : BaseDataPostAPI>(
    private val api: DATA,
    private val block: suspend () -> Response<RESPONSE>?,
) {
    suspend fun FlowCollector<NetworkResult<RESPONSE, DATA>>.emitApiResult() {
        // Once the collecting coroutine is cancelled, this returns without emitting and without
        // making the call.
        if (!currentCoroutineContext().isActive) return
        emit(apiCall(api) { block() })
    }
}
