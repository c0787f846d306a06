/*
 * Three streams in viewModelScope feed one LiveData. An unlimited channel runs all its requests
 * side by side, and two StateFlows cancel the running request when a newer value arrives; the
 * search flow is also debounced. Each request becomes Loading, then the apiCall outcome, then
 * Complete, and each item is written to resultLiveData as it arrives. observe, observeV2 and
 * collectResponse split these items by status into callbacks.
 */
package vn.zennorex.app.app_new.core.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.Headers
import retrofit2.Response
import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.network.utils_network.apiCall

/**
 * The view model of one request (DATA posted, RESPONSE answered): callAPI* send it, and each
 * result goes through response as Loading, then Success or Error, then Complete. Subclasses say
 * only how the request is made (getRequest).
 */
abstract class BaseViewModel<DATA : BaseDataPostAPI, RESPONSE> : ViewModel() {

    /**
     * Called inside convertFlow once per request, after any delayTime; apiCall turns its Response
     * into a NetworkResult.
     */
    abstract suspend fun getRequest(dataPostAPI: DATA): Response<RESPONSE>

    /**
     * The channel is unlimited and never closed, so trySend never fails for lack of room and no
     * call is dropped.
     */
    private val requestMerge = Channel<DATA?>(Channel.UNLIMITED)
    /**
     * Both start as null, which filterNotNull drops, so nothing runs before the first call.
     */
    private val requestLatest = MutableStateFlow<DATA?>(null)
    private val requestSearch = MutableStateFlow<DATA?>(null)

    /**
     * All three streams write here, so the results of overlapping requests interleave and are told
     * apart by the dataPostAPI each one carries; an inactive observer sees only the latest.
     */
    private val resultLiveData = MutableLiveData<NetworkResult<RESPONSE, DATA>>()

    /** The latest state of the request. */
    val response: LiveData<NetworkResult<RESPONSE, DATA>> get() = resultLiveData

    val resLiveData: LiveData<NetworkResult<RESPONSE, DATA>> get() = resultLiveData

    /**
     * Collection lasts until viewModelScope is cancelled when the ViewModel is cleared; calls made
     * after that request nothing.
     */
    init {
        // Calls overlap freely (merge); a newer FlatMapLatest or search call cancels the older one.
        requestMerge.receiveAsFlow().filterNotNull().flatMapMerge { getSafeRequestAPI(it) }
            .onEach { updateResponse(it) }.launchIn(viewModelScope)
        requestLatest.filterNotNull().flatMapLatest { getSafeRequestAPI(it) }
            .onEach { updateResponse(it) }.launchIn(viewModelScope)
        // Example: "a", "ab" and "abc" typed less than 300 ms apart send only "abc". Sending "abc"
        // again later is skipped, because only keyword is compared and the fresh timeStamp is not.
        requestSearch.filterNotNull().debounce(300)
            .distinctUntilChanged { old, new -> old.keyword == new.keyword }
            .flatMapLatest { getSafeRequestAPI(it) }
            .onEach { updateResponse(it) }.launchIn(viewModelScope)
    }

    /** A fresh timeStamp makes a repeated call with equal data a new request. */
    private fun stamp(dataPostAPI: DATA): DATA = dataPostAPI.apply { timeStamp = System.nanoTime().toString() }

    fun callAPI(dataPostAPI: DATA) {
        requestMerge.trySend(stamp(dataPostAPI))
    }

    /** Loading is shown at once; the request goes out delayTime ms later. */
    fun callAPIDelay(dataPostAPI: DATA, delayTime: Long) {
        // The delay stays on the object, so reusing this instance later waits again.
        dataPostAPI.delayTime = delayTime
        callAPI(dataPostAPI)
    }

    fun callAPIDelay(dataPostAPI: DATA, delayTime: Int) = callAPIDelay(dataPostAPI, delayTime.toLong())

    fun callAPIFlatMapLatest(dataPostAPI: DATA) {
        // A newer value cancels the running request, which then sends no Complete; the newer
        // request sends its own.
        requestLatest.value = stamp(dataPostAPI)
    }

    /** Waits 300 ms for typing to settle and skips a keyword equal to the previous one. */
    fun callAPISearch(dataPostAPI: DATA) {
        requestSearch.value = stamp(dataPostAPI)
    }

    /**
     * Loading is emitted before the delay so the screen reacts at once; Complete follows every
     * item of getFlowRequestAPI, which may be several in a subclass.
     */
    internal fun getSafeRequestAPI(dataPostAPI: DATA): Flow<NetworkResult<RESPONSE, DATA>> = flow {
        emit(NetworkResult.Loading(dataPostAPI))
        delay(dataPostAPI.delayTime)
        emitAll(getFlowRequestAPI(dataPostAPI))
        emit(NetworkResult.Complete())
    }

    /** The request's result as a flow; a subclass may combine it with other requests. */
    open fun getFlowRequestAPI(dataPostAPI: DATA): Flow<NetworkResult<RESPONSE, DATA>> =
        convertFlow(dataPostAPI) { getRequest(dataPostAPI) }

    /**
     * Generic in R and D so that a subclass can wrap requests of other types.
     */
    protected fun <R, D : BaseDataPostAPI> convertFlow(dataPostAPI: D, block: suspend () -> Response<R>?): Flow<NetworkResult<R, D>> =
        flow { emit(apiCall(dataPostAPI) { block() }) }

    internal fun updateResponse(result: NetworkResult<RESPONSE, DATA>) {
        // setValue needs the main thread; the collectors run on viewModelScope's
        // Dispatchers.Main.immediate, and updateResponse runs in the collector's context.
        resultLiveData.value = result
    }

    /**
     * Hands each state of the request to the owner while it is active: the body with its headers
     * and code on success, the HTTP code, error type and error body on failure.
     */
    fun observe(
        lifecycleOwner: LifecycleOwner,
        onShowLoading: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((response: RESPONSE, headers: Headers, code: Int) -> Unit)? = null,
        onError: ((code: Int, errorCode: Int, errorData: APIErrorModel) -> Unit)? = null
    ) {
        // Each call adds an observer, so observing twice delivers each result twice; a new
        // observer gets the current value at once when its owner is active.
        response.observe(lifecycleOwner) { result ->
            doObserver(result, onShowLoading, onComplete, onSuccess, onError)
        }
    }

    /** As observe, with the request's MetaDataModel in place of headers and code. */
    fun observeV2(
        lifecycleOwner: LifecycleOwner,
        onShowLoading: ((MetaDataModel<DATA>) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((response: RESPONSE?, metaData: MetaDataModel<DATA>) -> Unit)? = null,
        onError: ((metaData: MetaDataModel<DATA>) -> Unit)? = null
    ) {
        response.observe(lifecycleOwner) { result ->
            val metaData = MetaDataModel(
                result.dataPostAPI, result.code, result.errorType, result.headers, result.errorData, result.timeStamp
            )
            when (result.status) {
                NetworkResult.NetworkStatus.LOADING -> onShowLoading?.invoke(metaData)
                // Unlike observe, onSuccess runs here even when the body is null.
                NetworkResult.NetworkStatus.SUCCESS -> result.consume { _, data -> onSuccess?.invoke(data, metaData) }
                NetworkResult.NetworkStatus.ERROR -> result.errorConsumed { _, _, _ -> onError?.invoke(metaData) }
                NetworkResult.NetworkStatus.COMPLETE -> onComplete?.invoke()
            }
        }
    }

    /** A success without a body goes to successEmpty (when given) instead of success. */
    fun collectResponse(
        lifecycleOwner: LifecycleOwner,
        success: ((response: RESPONSE) -> Unit)? = null,
        error: ((errorData: APIErrorModel) -> Unit)? = null,
        hideLoading: (() -> Unit)? = null,
        successEmpty: (() -> Unit)? = null
    ) {
        // Loading is not forwarded; hideLoading runs on Complete.
        observe(
            lifecycleOwner,
            onComplete = hideLoading,
            onSuccess = { body, _, _ -> success?.invoke(body) },
            onError = { _, _, errorData -> error?.invoke(errorData) }
        )
        // This is a second observer on the same LiveData and runs for every result alongside the
        // one observe added; doObserver skips success when the body it gets is null.
        if (successEmpty != null) response.observe(lifecycleOwner) { result ->
            if (result.isSuccess() && result.data == null) successEmpty()
        }
    }

    internal fun doObserver(
        result: NetworkResult<RESPONSE, DATA>,
        onShowLoading: (() -> Unit)?,
        onComplete: (() -> Unit)?,
        onSuccess: ((RESPONSE, Headers, Int) -> Unit)?,
        onError: ((Int, Int, APIErrorModel) -> Unit)?
    ) {
        when (result.status) {
            NetworkResult.NetworkStatus.LOADING -> onShowLoading?.invoke()
            // A null body skips onSuccess; missing headers become an empty Headers.
            NetworkResult.NetworkStatus.SUCCESS -> result.consume { consumed, data ->
                if (data != null) onSuccess?.invoke(data, consumed.headers ?: Headers.headersOf(), consumed.code)
            }
            // A missing code or error type becomes 0.
            NetworkResult.NetworkStatus.ERROR -> result.errorConsumed { code, errorType, errorData ->
                onError?.invoke(code ?: 0, errorType ?: 0, errorData)
            }
            NetworkResult.NetworkStatus.COMPLETE -> onComplete?.invoke()
        }
    }
}
