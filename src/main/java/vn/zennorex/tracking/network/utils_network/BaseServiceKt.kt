/*
 * Turns suspend Retrofit calls into Resource results. callAPIServiceFlow emits a loading Resource,
 * waits the optional delay, then runs the request through BaseService. BaseService maps a received
 * response with safeResponse and a thrown error with getError. callAPI collects that flow in a
 * lifecycle scope while it is resumed and hands each Resource to an EventCallAPI listener.
 */
@file:JvmName("BaseServiceKt")

package vn.zennorex.tracking.network.utils_network

import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleCoroutineScope
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import retrofit2.Response

@Keep
internal fun <RESPONSE> safeResponse(response: Response<RESPONSE>): Resource<RESPONSE> {
    // Only HTTP 200 counts as success, so another 2xx code such as 204 becomes an error with
    // errorType 0 and the error body text, or an empty message when there is none.
    return if (response.isSuccessful && response.code() == 200) {
        Resource.success(data = response.body(), code = response.code(), headers = response.headers())
    } else {
        Resource.error(0, response.code(), response.errorBody()?.string() ?: "")
    }
}

@Keep
internal fun <RESPONSE> getError(throwable: Throwable): Resource<RESPONSE> {
    return if (throwable is HttpException) {
        Resource.error(0, throwable.code(), "${throwable.message} | code ${throwable.response()?.code()}")
    } else if (throwable is SocketTimeoutException) {
        Resource.error(ApiErrorType.SOCKET_TIMEOUT, 0, "Không thể kết nối với máy chủ.\nThử lại hoặc liên hệ 18000000 để được hỗ trợ.")
    } else if (throwable is IOException) {
        Resource.error(ApiErrorType.NETWORK_ERROR, 0, "Không thể kết nối với máy chủ.\nVui lòng kiểm tra lại đường truyền.")
    } else {
        Resource.error(ApiErrorType.UNKNOWN_ERROR, 0,  "Không thể kết nối với máy chủ.\nThử lại hoặc liên hệ 18000000 để được hỗ trợ.")
    }
}

@Keep
private suspend fun <RESPONSE> networkCallFlow(request: suspend () -> Response<RESPONSE>): Resource<RESPONSE> {
    return BaseService<RESPONSE>().apiCall(request)
}

@Keep
fun <RESPONSE> callAPIServiceFlow(
    request: suspend () -> Response<RESPONSE>,
    delay: Long = 0L
): Flow<Resource<RESPONSE>> {
    return flow {
        emit(Resource.loading());
        delay(delay);
        emit(networkCallFlow(request))
    }.flowOn(Dispatchers.IO)
}

@Keep
fun <RESPONSE> LifecycleCoroutineScope.callAPI(
    request: suspend () -> Response<RESPONSE>,
    delay: Long = 0L,
    listener: EventCallAPI<RESPONSE>
) {
    launchWhenResumed {
        callAPIServiceFlow(request, delay).collectLatest { resource ->
            listener.onCollect(resource)
        }
    }
}
@Keep
fun filterParamsAPI(timestamp: String): Boolean {
    // Any non-empty timestamp passes, while an empty one is logged and rejected.
    if (timestamp.length > 0) {
        return true
    }
    Log.d("tagError", "Error: API filter failed")
    return false
}
