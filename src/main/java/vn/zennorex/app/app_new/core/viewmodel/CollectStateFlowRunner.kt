/*
 * Collects a flow of network results while a lifecycle owner is at least in a given state, and
 * hands each result to optional loading, success, error and completion callbacks. The runner wraps
 * collection in repeatOnLifecycle, and the private extension below builds a MetaDataModel from
 * each NetworkResult before it picks the callback by status.
 */
package vn.zennorex.app.app_new.core.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult

internal class CollectStateFlowRunner(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<*>,
    private val viewModel: BaseViewModel<*, *>,
    private val onShowLoading: ((Any?) -> Unit)?,
    private val onComplete: (() -> Unit)?,
    private val onSuccess: ((Any?, Any?) -> Unit)?,
    private val onError: ((Any?) -> Unit)?,
) {
    /**
     * Suspends until the owner is destroyed. When the lifecycle drops below minActiveState,
     * collection is cancelled, and a fresh collection starts when that state is reached again.
     */
    suspend fun collect() {
        owner.repeatOnLifecycle(minActiveState) {
            flow.collectStateFlowBlock(
                viewModel = viewModel,
                onShowLoading = onShowLoading,
                onComplete = onComplete,
                onSuccess = onSuccess,
                onError = onError,
            )
        }
    }
}

/**
 * Routes each result of the flow to the callbacks with its request's metadata; items that are not
 * results are skipped.
 */
private suspend fun Flow<*>.collectStateFlowBlock(
    viewModel: BaseViewModel<*, *>,
    onShowLoading: ((Any?) -> Unit)?,
    onComplete: (() -> Unit)?,
    onSuccess: ((Any?, Any?) -> Unit)?,
    onError: ((Any?) -> Unit)?,
) = collect { result ->
    if (result !is NetworkResult<*, *>) return@collect
    // A dataPostAPI that is not a BaseDataPostAPI is stored as null instead of failing the cast.
    val metaData = MetaDataModel(result.dataPostAPI as? BaseDataPostAPI, result.code, result.errorType, result.headers, result.errorData, result.timeStamp)
    when (result.status) {
        NetworkResult.NetworkStatus.LOADING -> onShowLoading?.invoke(metaData)
        NetworkResult.NetworkStatus.SUCCESS -> result.consume { _, data -> onSuccess?.invoke(data, metaData) }
        NetworkResult.NetworkStatus.ERROR -> result.errorConsumed { _, _, _ -> onError?.invoke(metaData) }
        NetworkResult.NetworkStatus.COMPLETE -> onComplete?.invoke()
    }
}
