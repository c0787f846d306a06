/*
 * Collects a flow of network results only while the owner's lifecycle is at least the given state,
 * and passes each result with the optional callbacks to the view model's doObserver.
 */
package vn.zennorex.app.app_new.core.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import okhttp3.Headers
import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI

suspend fun <DATA : BaseDataPostAPI, RESPONSE> BaseViewModel<DATA, RESPONSE>.collectChannelWhenStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    channel: Flow<NetworkResult<RESPONSE, DATA>>,
    onShowLoading: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onSuccess: ((RESPONSE, Headers, Int) -> Unit)? = null,
    onError: ((Int, Int, APIErrorModel) -> Unit)? = null
) {
    // repeatOnLifecycle cancels collection when the lifecycle drops below state and starts a new
    // collect when it comes back; it suspends until the owner is destroyed.
    owner.repeatOnLifecycle(state) {
        channel.collect {
            // Drops a result that arrives after the collecting coroutine has been cancelled.
            if (!currentCoroutineContext().isActive) return@collect
            doObserver(it, onShowLoading, onComplete, onSuccess, onError)
        }
    }
}
