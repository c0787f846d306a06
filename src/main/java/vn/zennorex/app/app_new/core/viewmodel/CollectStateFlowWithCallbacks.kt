/*
 * Collects a flow of network results in the caller's coroutine, with no lifecycle gating, and
 * passes each result with the optional callbacks to the view model's doObserver.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import okhttp3.Headers
import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI

internal suspend fun <DATA : BaseDataPostAPI, RESPONSE> Flow<NetworkResult<RESPONSE, DATA>>.collectStateFlowWithCallbacks(
    viewModel: BaseViewModel<DATA, RESPONSE>,
    onShowLoading: (() -> Unit)? ,
    onComplete: (() -> Unit)? ,
    onSuccess: ((RESPONSE, Headers, Int) -> Unit)? ,
    onError: ((Int, Int, APIErrorModel) -> Unit)?
) {
    // collect suspends until the flow completes or the caller is cancelled; if the receiver is a
    // StateFlow, which never completes, only cancellation ends it.
    collect {
        if (!currentCoroutineContext().isActive) return@collect
        viewModel.doObserver(it, onShowLoading, onComplete, onSuccess, onError)
    }
}
