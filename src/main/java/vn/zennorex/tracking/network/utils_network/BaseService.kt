package vn.zennorex.tracking.network.utils_network

import androidx.annotation.Keep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

@Keep
internal class BaseService<RESPONSE> {
    lateinit var requestFunc: suspend () -> Response<RESPONSE>

    // Falls back to requestFunc when no request is given or it yields no response
    suspend fun apiCall(request: (suspend () -> Response<RESPONSE>)? = null): Resource<RESPONSE> = try {
        // The request runs on the IO dispatcher; an explicit request takes precedence, and
        // requestFunc must be set before any call without one.
        val response = withContext(Dispatchers.IO) { request?.invoke() ?: requestFunc.invoke() }
        safeResponse(response)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // Every throwable, including cancellation, becomes an error Resource, so apiCall never
        // throws.
        getError(throwable)
    }
}
