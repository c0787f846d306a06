/*
 * Turns a Retrofit call into a NetworkResultTracking that carries the payload that was sent.
 * apiCallTracking runs the request and passes the response to safeResponseTracking, and anything
 * thrown goes to getErrorTracking, so callers get a result instead of an exception.
 */
package vn.zennorex.tracking.network.utils_network

import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException
import retrofit2.Response
import vn.zennorex.tracking.model.data_api.BaseDataPostAPI

suspend fun <RESPONSE, DATA : BaseDataPostAPI> apiCallTracking(
    dataPostAPI: DATA, request : suspend () -> Response<RESPONSE>
): NetworkResultTracking<RESPONSE, DATA>{
    return try {
        request().safeResponseTracking(dataPostAPI)
    } catch (e: Throwable) {
        e.getErrorTracking(dataPostAPI)
    }
}
fun <RESPONSE, DATA : BaseDataPostAPI> Response<RESPONSE>.safeResponseTracking(
    dataPostAPI: DATA
): NetworkResultTracking<RESPONSE, DATA> {
    // Only an exact 200 counts as success: a 204 is isSuccessful yet becomes an Error, and its
    // message is empty when there is no error body.
    return if (isSuccessful && code() == 200) {
        NetworkResultTracking.Success(body(), dataPostAPI, code(), headers())
    } else {
        NetworkResultTracking.Error(dataPostAPI = dataPostAPI, code = code(), message = errorBody()?.string() ?: "")
    }
}

/**
 * Plain-function form for Java callers; the JvmName keeps it from clashing with the extension
 * below, which compiles to the same static signature.
 */
@JvmName("getErrorTrackingOf")
fun <RESPONSE, DATA : BaseDataPostAPI> getErrorTracking(throwable: Throwable, dataPostAPI: DATA): NetworkResultTracking<RESPONSE, DATA> =
    throwable.getErrorTracking(dataPostAPI)

fun <RESPONSE, DATA : BaseDataPostAPI> Throwable.getErrorTracking(
    dataPostAPI: DATA
): NetworkResultTracking<RESPONSE, DATA> {
    // SocketTimeoutException is an IOException, so its branch must stay before the IOException
    // one; HTTP errors keep their status code, a timeout gets a fixed 123, and the other cases
    // leave the code at 0.
    return when (this) {
        is HttpException -> {
            NetworkResultTracking.Error(
                NetworkResultTracking.ApiErrorType.HTTP_ERROR, dataPostAPI, this.code(),
                "${this.message} | code ${this.response()?.code()}"
            )
        }
        is SocketTimeoutException -> {
            NetworkResultTracking.Error(
                NetworkResultTracking.ApiErrorType.SOCKET_TIMEOUT, dataPostAPI, 123,
                "Không thể kết nối với máy chủ.\nThử lại hoặc liên hệ 19000000 để được hỗ trợ."
            )
        }
        is IOException -> {
            NetworkResultTracking.Error(
                NetworkResultTracking.ApiErrorType.NETWORK_ERROR, dataPostAPI,
                message = "Không thể kết nối với máy chủ.\nVui lòng kiểm tra lại đường truyền."
            )
        }
        else -> {
            NetworkResultTracking.Error(
                NetworkResultTracking.ApiErrorType.UNKNOWN_ERROR, dataPostAPI,
                message = "Không thể kết nối với máy chủ.\nThử lại hoặc liên hệ 19000000 để được hỗ trợ."
            )
        }
    }
}
