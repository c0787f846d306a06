/*
 * Turns requests pushed through callAPI into network calls whose results reach UI callbacks.
 * callAPI stamps each request and stores it in a state flow. collectResponse builds a pipeline
 * from that flow that maps each request to a wrapped call flow, using the concurrency strategy
 * chosen by CallAPIType. The pipeline is collected in the owner's lifecycleScope, and doObserver
 * routes each result by its status to the loading, success, error or complete callback. The view
 * model keeps one collection job, so calling collectResponse again replaces the previous
 * collector.
 */
package vn.zennorex.app.app_new.core.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import retrofit2.Response
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.network.utils_network.apiCall
import vn.zennorex.app.app_new.network.utils_network.getConsumeResponse
import vn.zennorex.app.app_new.network.utils_network.getError
import vn.zennorex.app.app_new.network.utils_network.getErrorConsumeResponse
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.app_new.utils.getTimeStamp
import vn.zennorex.app.app_new.utils.extension.safeCatch
import vn.zennorex.app.app_new.utils.extension.safeComplete
import vn.zennorex.app.app_new.utils.extension.safeStart

/**
 * DATA is the request model carrying delayTime, timeStamp and keyword. RESPONSE is the result type
 * handed to onSuccess.
 */
abstract class BaseViewModelNew<DATA : BaseDataPostAPI, RESPONSE> : ViewModel(),
    ViewModelHelperNew<DATA, RESPONSE> {
    /**
     * Job of the pipeline currently feeding callbacks. safeCollectRes cancels it before launching
     * a new one, so only the newest collectResponse call stays active.
     */
    private var jobRequest: Job? = null
    /**
     * Starts as null, and every pipeline applies filterNotNull, so nothing is requested until
     * callAPI runs. As a StateFlow it keeps only the newest request and hands it to a collector
     * that starts later.
     */
    private val stateFlowRequest by lazy{
        MutableStateFlow<DATA?>(null)
    }

    /**
     * Does not perform the call itself. It only publishes the request, and the pipeline built by
     * collectResponse picks it up.
     */
    fun callAPI(
       dataPostAPI: DATA,
       delayTime: Long = 0
    ) {
        dataPostAPI.apply {
            this.delayTime = delayTime
            // Sets a fresh timestamp on every call before the request is published.
            this.timeStamp = getTimeStamp()
        }
        // Replaces the current value. If requests arrive faster than the pipeline reads them, only
        // the latest may be seen.
        stateFlowRequest.value = dataPostAPI
    }

   /**
    * Overridable entry point for the call flow. By default it delegates to getFlowRequestAPI,
    * which calls getRequest.
    */
   override fun getRequestAPI(dataPostAPI: DATA): Flow<NetworkResult<RESPONSE, DATA>> {
       return getFlowRequestAPI(dataPostAPI)
   }

    /**
     * Wraps one request's call flow. The start block emits Loading first, the completion block
     * emits Complete, and a failure becomes an error result for this same request.
     */
    private fun getSafeRequestAPI(dataPostAPI: DATA): Flow<NetworkResult<RESPONSE, DATA>> {
        return getRequestAPI(dataPostAPI)
            .safeStart {
                emit(NetworkResult.Loading(dataPostAPI))
                // Waits delayTime milliseconds after Loading is emitted. For example,
                // callAPI(data, 500) holds the request back half a second, while the default 0
                // does not wait.
                delay(dataPostAPI.delayTime)
            }
            .safeComplete {
                emit(NetworkResult.Complete())
            }
            .safeCatch {
                // getError builds the error result from the throwable and the request, so onError
                // still receives that request's metadata.
                emit(getError(it, dataPostAPI))
            }
    }

    /**
     * Helper for subclasses that wrap any Retrofit call in the same NetworkResult shape. Its own
     * type parameters shadow the class ones, so it can serve requests and responses other than
     * DATA and RESPONSE.
     */
    protected fun <RESPONSE, DATA : BaseDataPostAPI> convertFlow(
        dataPostAPI: DATA,
        block: suspend () -> Response<RESPONSE>?
    ): Flow<NetworkResult<RESPONSE, DATA>> {
        return flow<NetworkResult<RESPONSE, DATA>> {
            // If the collecting coroutine is already cancelled, the flow ends without calling the
            // network.
            if (!currentCoroutineContext().isActive) return@flow
            val result = apiCall(dataPostAPI) { block() }
            emit(result)
        }
    }

    /**
     * Runs getRequest through apiCall and emits the single result it returns.
     */
    override fun getFlowRequestAPI(dataPostAPI: DATA): Flow<NetworkResult<RESPONSE, DATA>> {
        return flow<NetworkResult<RESPONSE, DATA>> {
            if (!currentCoroutineContext().isActive) return@flow
            val result = apiCall(dataPostAPI) { getRequest(dataPostAPI) }
            emit(result)
        }
    }

    fun collectResponse(
        owner: LifecycleOwner?,
        callAPIType: CallAPIType = CallAPIType.Default,
        onShowLoading: ((MetaDataModel<DATA>) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((RESPONSE?, MetaDataModel<DATA>) -> Unit)? = null,
        onError: ((MetaDataModel<DATA>) -> Unit)? = null
    ) {
        // Passes this view model as bvmn, so the pipeline reads this instance's request flow and
        // job.
        setupStateFlowRequest(owner, callAPIType,this,onShowLoading,onComplete, onSuccess, onError)
    }

    private fun safeCollectRes(
        flow: Flow<NetworkResult<RESPONSE, DATA>>,
        bvmn: BaseViewModelNew<DATA, RESPONSE>,
        owner: LifecycleOwner? = null,
        onShowLoading: ((MetaDataModel<DATA>) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((RESPONSE?, MetaDataModel<DATA>) -> Unit)? = null,
        onError: ((MetaDataModel<DATA>) -> Unit)? = null
    ) {
        // Cancels any earlier pipeline before starting another, so repeated collectResponse calls
        // do not deliver results twice.
        bvmn.jobRequest?.cancel()
        // The job is launched in the owner's lifecycleScope, so collection stops when that owner's
        // lifecycle is destroyed.
        owner?.let {
            bvmn.jobRequest = flow
                .onEach {
                    bvmn.doObserver(
                        it,onShowLoading,
                        onComplete,
                        onSuccess,
                        onError
                    )
                }
                .safeCatch {
                    // errors raised while observing are ignored
                }.launchIn(it.lifecycleScope)
        }

    }

    private  fun setupStateFlowRequest(
        owner: LifecycleOwner?,
        type: CallAPIType,
        bvmn: BaseViewModelNew<DATA, RESPONSE>,
        onShowLoading: ((MetaDataModel<DATA>) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((RESPONSE?, MetaDataModel<DATA>) -> Unit)? = null,
        onError: ((MetaDataModel<DATA>) -> Unit)? = null
    ) {
        // Without an owner there is no scope to collect in, so no pipeline is built and the
        // existing job is left running.
        if(owner==null)return
        when (type) {
            // Default behaves the same as FlatMapMerge: each request starts its own call flow at
            // once, and calls may overlap.
            CallAPIType.Default -> {
                bvmn.stateFlowRequest.filterNotNull().buffer()
                    .flatMapMerge { dataPostAPI ->
                        getSafeRequestAPI(dataPostAPI)
                    }.safeCatch { e ->
                        stateFlowRequest.value?.let {
                            emit(getError(e, it))
                        }
                    }.also { flow ->
                       safeCollectRes(
                            flow,
                           bvmn,
                            owner,
                            onShowLoading,
                            onComplete,
                            onSuccess,
                            onError
                        )
                    }
            }
            // Runs calls one at a time in arrival order. The buffer lets new requests queue while
            // the current call is still running.
            CallAPIType.FlatMapConcat -> {
                bvmn.stateFlowRequest.filterNotNull().buffer()
                    .flatMapConcat { dataPostAPI ->
                        getSafeRequestAPI(dataPostAPI)
                    }.safeCatch { e ->
                        stateFlowRequest.value?.let {
                            emit(getError(e, it))
                        }
                    }.also { flow ->
                        safeCollectRes(
                            flow,
                            bvmn,
                            owner,
                            onShowLoading,
                            onComplete,
                            onSuccess,
                            onError
                        )
                    }
            }
            // A new request cancels the call still running for the previous one, so only the
            // latest request's results arrive.
            CallAPIType.FlatMapLatest -> {
                bvmn.stateFlowRequest.filterNotNull().buffer()
                    .flatMapLatest { dataPostAPI ->
                        getSafeRequestAPI(dataPostAPI)
                    }.safeCatch { e ->
                        stateFlowRequest.value?.let {
                            emit(getError(e, it))
                        }
                    }.also { flow ->
                        safeCollectRes(
                            flow,
                            bvmn,
                            owner,
                            onShowLoading,
                            onComplete,
                            onSuccess,
                            onError
                        )
                    }
            }
            // Calls run concurrently, so results for different requests may interleave and arrive
            // out of order.
            CallAPIType.FlatMapMerge -> {
                bvmn.stateFlowRequest.filterNotNull().buffer()
                    .flatMapMerge { dataPostAPI ->
                        getSafeRequestAPI(dataPostAPI)
                    }.safeCatch { e ->
                        stateFlowRequest.value?.let {
                            emit(getError(e, it))
                        }
                    }.also { flow ->
                        safeCollectRes(
                            flow,
                            bvmn,
                            owner,
                            onShowLoading,
                            onComplete,
                            onSuccess,
                            onError
                        )
                    }
            }
            CallAPIType.Search -> {


                // Waits until no new request has arrived for 300 ms. It then drops a request whose
                // keyword, normalised by checkNull, equals the previous one, and cancels any older
                // search still running. Typing "a", then "ab" within 300 ms sends only "ab".
                bvmn.stateFlowRequest.filterNotNull()
                    .debounce(300)
                    .distinctUntilChanged { old, new ->
                        checkNull(old?.keyword) == checkNull(new.keyword)
                    }
                    .buffer().flatMapLatest { dataPostAPI ->
                        getSafeRequestAPI(dataPostAPI)
                    }.flowOn(Dispatchers.Default)
                    .safeCatch { e ->
                        stateFlowRequest.value?.let {
                            emit(getError(e, it))
                        }
                    }.also { flow ->
                      safeCollectRes(
                            flow,
                            bvmn,
                            owner,
                            onShowLoading,
                            onComplete,
                            onSuccess,
                            onError
                        )
                    }
            }
        }
    }

    /**
     * Dispatches on the numeric status: 0 is success, 2 is error, 1 is loading and 4 is complete.
     * Any other status is ignored.
     */
    internal fun doObserver(
        data: NetworkResult<RESPONSE, DATA>,
        onShowLoading: ((MetaDataModel<DATA>) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((RESPONSE?, MetaDataModel<DATA>) -> Unit)? = null,
        onError: ((MetaDataModel<DATA>) -> Unit)? = null
    ) {
        when (data.status) {
            // success
            0 -> {
                // The value given to the block as receiver is passed to onSuccess together with
                // the request metadata.
                data.getConsumeResponse {
                    onSuccess?.invoke(this, data.metaData)
                }
            }
            // error
            2 -> {
                // The three error details supplied by getErrorConsumeResponse are discarded.
                // onError receives only the metadata.
                data.getErrorConsumeResponse { _, _, _ ->
                    onError?.invoke(data.metaData)
                }
            }
            // loading
            1 -> {
                onShowLoading?.invoke(data.metaData)
            }
            // complete
            4 -> {
                onComplete?.invoke()
            }
        }
    }

    /**
     * Chooses the pipeline built in setupStateFlowRequest. Default and FlatMapMerge lead to the
     * same merging behaviour.
     */
    sealed class CallAPIType{
        data object Default : CallAPIType()
        data object FlatMapConcat : CallAPIType()
        data object FlatMapMerge : CallAPIType()
        data object FlatMapLatest : CallAPIType()
        data object Search : CallAPIType()
    }
}
