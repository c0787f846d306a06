/*
 * Collects a flow of network results and hands each one to the view model's updateResponse,
 * skipping any result that arrives after the collecting coroutine is cancelled.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI

internal suspend fun <DATA : BaseDataPostAPI, RESPONSE> Flow<NetworkResult<RESPONSE, DATA>>.collectRequestApiFlow(
    viewModel: BaseViewModel<DATA, RESPONSE>
) {
    collect {
        if (!currentCoroutineContext().isActive) return@collect
        viewModel.updateResponse(it)
    }
}
