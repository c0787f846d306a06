/*
 * Runs network requests and publishes each stage of a request (loading, success or error) into one
 * shared state flow, which is also exposed as LiveData. callAPI launches the wrapped request flow
 * in viewModelScope: it emits a Loading result, waits the request's delayTime, runs getRequestAPI
 * on the IO dispatcher, turns a thrown error into an error result, and writes each result into the
 * state flow. Subclasses supply the call through getRequest, which the default getFlowRequestAPI
 * uses, or by overriding getRequestAPI, for example with convertFlow. observe turns the LiveData
 * stream into optional callbacks that receive a MetaDataModel, keeping one forever-observer that
 * onCleared removes.
 */
package vn.zennorex.tracking.main.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import okhttp3.Headers
import retrofit2.Response
import vn.zennorex.tracking.model.data_api.BaseDataPostAPI
import vn.zennorex.tracking.network.utils_network.NetworkResultTracking
import vn.zennorex.tracking.network.utils_network.apiCallTracking
import vn.zennorex.tracking.network.utils_network.getConsumeResponse
import vn.zennorex.tracking.network.utils_network.getErrorConsumeResponse
import vn.zennorex.tracking.network.utils_network.getErrorTracking

abstract class BaseViewModelTracking<DATA : BaseDataPostAPI, RESPONSE> : ViewModel(), ViewModelHelperTracking<DATA, RESPONSE> {
    /**
     * Starts in Init, so a reader sees a defined state before any call. As a StateFlow, it keeps
     * only the latest result and skips a value equal to the current one.
     */
    private val responseFlow by lazy { MutableStateFlow<NetworkResultTracking<RESPONSE, DATA>>(NetworkResultTracking.Init()) }
    /**
     * Created on first use, collecting the state flow in viewModelScope's context, so it stops
     * when the ViewModel is cleared.
     */
    private val responseLiveData: LiveData<NetworkResultTracking<RESPONSE, DATA>> by lazy { responseFlow.asLiveData(viewModelScope.coroutineContext) }
    private var responseObserver: Observer<NetworkResultTracking<RESPONSE, DATA>>? = null
    val responseStateFlow get() = responseFlow
    val response get() = responseLiveData

    /**
     * Concurrent calls are not cancelled or queued. Each writes into the same flow, so results of
     * different requests interleave and the last write wins.
     */
    override fun callAPI(dataPostAPI: DATA) {
        viewModelScope.launch {
            getSafeRequestAPI(dataPostAPI).collect {
                // This isActive belongs to the launched coroutine, so results arriving after the
                // scope is cancelled are dropped.
                if (!isActive) return@collect
                updateResponseStateFlow(it)
            }
        }
    }

    override fun callAPIDelay(dataPostAPI: DATA, delayTime: Long) {
        // Mutates the caller's object, so the delay stays on it for later calls that pass the same
        // instance.
        dataPostAPI.delayTime = delayTime
        callAPI(dataPostAPI)
    }

    /**
     * The lambda ignores the previous value, so this is a plain replace.
     */
    protected fun updateResponseStateFlow(data: NetworkResultTracking<RESPONSE, DATA>) = responseFlow.update { data }

    /**
     * Get remote data
     *
     * Subclasses may override it to provide the remote data flow.
     * callAPI wraps this flow with the loading state, the optional delay and error catching,
     * so an override called directly needs to catch exceptions itself.
     */
    override fun getRequestAPI(dataPostAPI: DATA): Flow<NetworkResultTracking<RESPONSE, DATA>> = getFlowRequestAPI(dataPostAPI)

    /**
     * The Loading emission and the delay come before the upstream request. flowOn moves them and
     * the request onto IO. The catch step sits after flowOn, so it handles errors thrown upstream
     * and emits them as an error result for the same request.
     */
    private fun getSafeRequestAPI(dataPostAPI: DATA): Flow<NetworkResultTracking<RESPONSE, DATA>> = getRequestAPI(dataPostAPI)
        .safeStartTracking {
            emit(NetworkResultTracking.Loading(dataPostAPI))
            delay(dataPostAPI.delayTime)
        }.flowOn(Dispatchers.IO).safeCatchTracking { emit(getErrorTracking(it, dataPostAPI)) }

    // region Flow

    protected fun convertFlow(dataPostAPI: DATA, block: suspend () -> Response<RESPONSE>): Flow<NetworkResultTracking<RESPONSE, DATA>> = flow {
        // Returns without emitting if the collector is already cancelled, so the API call is never
        // made.
        if (!currentCoroutineContext().isActive) return@flow
        emit(apiCallTracking(dataPostAPI, block))
    }

    override fun getFlowRequestAPI(dataPostAPI: DATA): Flow<NetworkResultTracking<RESPONSE, DATA>> = flow {
        if (!currentCoroutineContext().isActive) return@flow
        emit(apiCallTracking(dataPostAPI) { getRequest(dataPostAPI) })
    }

    // endregion Flow

    // region Observe

    fun observe(
        onLoading: ((metaData: MetaDataModel<DATA>) -> Unit)? = null,
        onCompleted: (() -> Unit)? = null,
        onSuccess: ((data: RESPONSE, metaData: MetaDataModel<DATA>) -> Unit)? = null,
        onError: ((metaData: MetaDataModel<DATA>) -> Unit)? = null
    ) {
        // Each call replaces the observer added by the previous call, so results are delivered
        // once; the last observer is removed when the ViewModel is cleared.
        responseObserver?.let { responseLiveData.removeObserver(it) }
        // A status that matches none of the three branches triggers no callback.
        val observer = Observer<NetworkResultTracking<RESPONSE, DATA>> { it ->
            // status: 0 = success, 1 = loading, 2 = error
            when (it.status) {
                NetworkResultTracking.NetworkStatus.SUCCESS -> it.getConsumeResponse { result ->
                    onSuccess?.let { callback ->
                        callback(
                            result, MetaDataModel(
                                dataPostAPI = it.dataPostAPI,
                                code = it.code,
                                headers = it.headers,
                                timeStamp = it.timeStamp
                            )
                        )
                    }
                    // Inside the consume lambda, so onCompleted fires only when getConsumeResponse
                    // runs its block.
                    onCompleted?.invoke()
                }

                // Loading metadata carries only the request and timestamp. Code, message and
                // errorType keep their defaults (0, 0 and empty).
                NetworkResultTracking.NetworkStatus.LOADING -> onLoading?.invoke(
                    MetaDataModel(
                        dataPostAPI = it.dataPostAPI,
                        timeStamp = it.timeStamp
                    )
                )

                // Code, type and message come from the consume lambda, not from the result's own
                // fields.
                NetworkResultTracking.NetworkStatus.ERROR -> it.getErrorConsumeResponse { code, type, message ->
                    onError?.invoke(
                        MetaDataModel(
                            dataPostAPI = it.dataPostAPI,
                            code = code,
                            message = message,
                            errorType = type,
                            timeStamp = it.timeStamp
                        )
                    )
                    onCompleted?.invoke()
                }
            }
        }
        responseObserver = observer
        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // or the next observe call removes it.
        responseLiveData.observeForever(observer)
    }

    override fun onCleared() {
        responseObserver?.let { responseLiveData.removeObserver(it) }
        responseObserver = null
        super.onCleared()
    }

    // endregion Observe

    data class MetaDataModel<D : BaseDataPostAPI>(
        val dataPostAPI: D? = null,
        val code: Int = 0,
        val message: String = "",
        val errorType: Int = 0,
        val headers: Headers? = null,
        val timeStamp: String = ""
    )
}
