/*
 * Sealed result of a tracking call in four states, each tagged with a status constant and, except
 * Init, the payload that was sent. The timestamp is taken when a result is built. Two atomic flags
 * let the success handler and the error handler of one result each run at most once, even across
 * threads.
 */
package vn.zennorex.tracking.network.utils_network

import androidx.annotation.IntDef
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Headers
import vn.zennorex.tracking.model.data_api.BaseDataPostAPI
import vn.zennorex.tracking.utils.getTimeStamp

sealed class NetworkResultTracking<T, DATA : BaseDataPostAPI>(
    val status: Int = 0,
    val message: String = "",
    val code: Int = 0,
    val errorType: Int = 0,
    val data: T? = null,
    val dataPostAPI: DATA? = null,
    val timeStamp: String = getTimeStamp(),
    val headers: Headers? = null
) {
    /**
     * Source-only IntDef lists let lint check that status and errorType get these constants; they
     * leave nothing at runtime.
     */
    @IntDef(
        NetworkStatus.SUCCESS,
        NetworkStatus.LOADING,
        NetworkStatus.ERROR,
        NetworkStatus.INIT
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class NetworkStatus {
        companion object {
            const val SUCCESS = 0
            const val LOADING = 1
            const val ERROR = 2
            const val INIT = 3
        }
    }

    @IntDef(
        ApiErrorType.SOCKET_TIMEOUT,
        ApiErrorType.NETWORK_ERROR,
        ApiErrorType.UNKNOWN_ERROR,
        ApiErrorType.NULL,
        ApiErrorType.HTTP_ERROR
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ApiErrorType {
        companion object {
            const val SOCKET_TIMEOUT = 0
            const val NETWORK_ERROR = 1
            const val UNKNOWN_ERROR = 2
            const val NULL = 3
            const val HTTP_ERROR = 4
        }
    }

    /**
     * Passes SUCCESS positionally as status; errorType stays 0, the same value as SOCKET_TIMEOUT,
     * so check status before errorType.
     */
    class Success<T, DATA : BaseDataPostAPI>(data: T?, dataPostAPI: DATA, code: Int = 0, headers: Headers?) :
        NetworkResultTracking<T, DATA>(NetworkStatus.SUCCESS, code = code, data = data, dataPostAPI = dataPostAPI, headers = headers)

    class Loading<T, DATA : BaseDataPostAPI  >(dataPostAPI: DATA) :
        NetworkResultTracking<T, DATA>(NetworkStatus.LOADING, dataPostAPI = dataPostAPI)

    /**
     * Arguments map positionally to status, message, code and errorType; with no type given the
     * error is tagged NULL.
     */
    class Error<T, DATA : BaseDataPostAPI>(@ApiErrorType errorType: Int = ApiErrorType.NULL, dataPostAPI: DATA, code: Int = 0, message: String = "") :
        NetworkResultTracking<T, DATA>(NetworkStatus.ERROR, message, code, errorType, dataPostAPI = dataPostAPI)

    class Init<T, DATA : BaseDataPostAPI> : NetworkResultTracking<T, DATA>(NetworkStatus.INIT)

    private val consumed = AtomicBoolean(false)
    private val errorConsumed = AtomicBoolean(false)

    /**
     * getAndSet returns the old flag value, so only the first call runs block; the two flags are
     * independent.
     */
    fun consume(block: (NetworkResultTracking<T, DATA>, T?) -> Unit) = if (!consumed.getAndSet(true)) block(this, data) else Unit
    fun errorConsumed(block: (code : Int, type : Int, message: String) -> Unit) = if (!errorConsumed.getAndSet(true)) block(code, errorType, message) else Unit


}
