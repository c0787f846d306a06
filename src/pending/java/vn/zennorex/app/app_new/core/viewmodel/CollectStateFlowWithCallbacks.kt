package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import vn.zennorex.app.app_new.network.utils_network.NetworkResult

/**
 * Routes each result to the given callbacks; any callback may be null.
 */
internal suspend fun Flow<NetworkResult<*>>.collectStateFlowWithCallbacks(
    viewModel: BaseViewModel,
    onShowLoading: ((Boolean) -> Unit)? ,
    onComplete: (() -> Unit)? ,
    onSuccess: ((BaseResponse<*>?, Any?) -> Unit)? ,
    onError: ((BaseResponse<*>?) -> Unit)?
) {
    collect {
        // Once cancelled, remaining items are ignored so callbacks never fire late.
        if (!currentCoroutineContext().isActive) return@collect
        viewModel.doObserver(it, onShowLoading, onComplete, onSuccess, onError)
    }
}
