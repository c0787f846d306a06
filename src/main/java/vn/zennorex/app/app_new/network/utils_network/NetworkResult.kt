/*
 * Represents each state of a request as a NetworkResult that holds a numeric status, the request
 * data that caused it, and either the response body or the error details, and builds those results
 * from Retrofit calls. apiCall runs the request lambda and sends a Response through safeResponse
 * or a thrown Throwable through getError. Both share errorTypeAndText for the error type and the
 * user-facing text. A matching Resource-returning pair and callAPIServiceFlow serve the
 * BaseService path. Observers read results through the getResponse helpers or through consume and
 * errorConsumed, which keep one atomic flag each per result instance.
 */
package vn.zennorex.app.app_new.network.utils_network

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.Headers
import retrofit2.HttpException
import retrofit2.Response
import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.network.jsonParser

/**
 * One state of a request of the app_new services, with the request data that caused it:
 * status 0 success, 1 loading, 2 error, 3 init, 4 complete (the numbers the observers switch on).
 */
sealed class NetworkResult<out T, out DATA>(
    val status: Int = NetworkStatus.INIT,
    val message: String = "",
    val code: Int = 0,
    val errorType: Int = ApiErrorType.NULL,
    val data: T? = null,
    val dataPostAPI: DATA? = null,
    val headers: Headers? = null,
    val errorData: APIErrorModel = APIErrorModel()
) {
    object NetworkStatus {
        const val SUCCESS = 0
        const val LOADING = 1
        const val ERROR = 2
        const val INIT = 3
        const val COMPLETE = 4
    }

    object ApiErrorType {
        const val SOCKET_TIMEOUT = 0
        const val NETWORK_ERROR = 1
        const val UNKNOWN_ERROR = 2
        const val NULL = 3
        const val HTTP_ERROR = 4
    }

    /**
     * Empty unless dataPostAPI is a BaseDataPostAPI. DATA is unbounded in the class itself, so the
     * safe cast is the only way the timestamp is read here.
     */
    val timeStamp: String = (dataPostAPI as? BaseDataPostAPI)?.timeStamp.orEmpty()

    /**
     * The default 200 matches safeResponse, which builds a Success only for code 200.
     */
    class Success<T, DATA>(data: T?, dataPostAPI: DATA?, code: Int = 200, headers: Headers? = null) :
        NetworkResult<T, DATA>(NetworkStatus.SUCCESS, code = code, data = data, dataPostAPI = dataPostAPI, headers = headers)

    class Loading<T, DATA>(dataPostAPI: DATA?) :
        NetworkResult<T, DATA>(NetworkStatus.LOADING, dataPostAPI = dataPostAPI)

    /**
     * message holds the raw error body for HTTP answers, or the user-facing text for thrown
     * failures, as built in safeResponse and getError.
     */
    class Error<T, DATA>(
        errorType: Int = ApiErrorType.NULL, dataPostAPI: DATA?, code: Int = 0, message: String = "",
        errorData: APIErrorModel = APIErrorModel()
    ) : NetworkResult<T, DATA>(NetworkStatus.ERROR, message, code, errorType, dataPostAPI = dataPostAPI, errorData = errorData)

    /**
     * Init and Complete carry no request data, so their timeStamp is empty.
     */
    class Init<T, DATA> : NetworkResult<T, DATA>(NetworkStatus.INIT)

    class Complete<T, DATA> : NetworkResult<T, DATA>(NetworkStatus.COMPLETE)

    fun isSuccess() = status == NetworkStatus.SUCCESS

    fun isError() = status == NetworkStatus.ERROR

    /**
     * Separate flags mean that consuming the result and consuming its error are tracked
     * independently. Both are per instance, so every new result object can be consumed again.
     */
    private val consumed = AtomicBoolean(false)
    private val errorConsumedFlag = AtomicBoolean(false)

    /** Runs block once per result, however many observers see it. */
    fun consume(block: (NetworkResult<T, DATA>, T?) -> Unit) {
        // getAndSet returns the old value and sets true in one atomic step, so of several
        // concurrent callers exactly one sees false and runs block.
        if (!consumed.getAndSet(true)) block(this, data)
    }

    /**
     * Runs on any status, not only on errors; a Success still passes its code and the NULL error
     * type.
     */
    fun errorConsumed(block: (code: Int?, errorType: Int?, errorData: APIErrorModel) -> Unit) {
        if (!errorConsumedFlag.getAndSet(true)) block(code, errorType, errorData)
    }
}

/** Sends the request and turns its answer or its failure into a result; never throws. */
suspend fun <RESPONSE, DATA : BaseDataPostAPI> apiCall(
    dataAPI: DATA, request: suspend () -> Response<RESPONSE>?
): NetworkResult<RESPONSE, DATA> {
    return try {
        // A null Response becomes an Error with the NULL type, code 0 and an empty message.
        val response = request() ?: return NetworkResult.Error(dataPostAPI = dataAPI)
        safeResponse(response, dataAPI)
    } catch (e: Throwable) {
        // Any throwable from the request, including Retrofit's HttpException, is mapped to an
        // Error by getError.
        e.getError(dataAPI)
    }
}

/** Only 200 counts as success; any other code is an error whose body is read as APIErrorModel. */
fun <RESPONSE, DATA : BaseDataPostAPI> safeResponse(response: Response<RESPONSE>, dataPostAPI: DATA): NetworkResult<RESPONSE, DATA> {
    // isSuccessful accepts every code from 200 to 299. A 204 therefore takes the error branch and
    // is reported as HTTP_ERROR with code 204.
    return if (response.isSuccessful && response.code() == 200) {
        NetworkResult.Success(response.body(), dataPostAPI, response.code(), response.headers())
    } else {
        // string() reads the error body stream once; an absent body gives the empty text.
        val body = response.errorBody()?.string().orEmpty()
        // A body that does not parse as APIErrorModel falls back to a default model, while the raw
        // text still travels as message.
        val errorData = try {
            jsonParser.decodeFromString(APIErrorModel.serializer(), body)
        } catch (e: Exception) {
            APIErrorModel()
        }
        NetworkResult.Error(NetworkResult.ApiErrorType.HTTP_ERROR, dataPostAPI, response.code(), body, errorData)
    }
}

fun <RESPONSE, DATA : BaseDataPostAPI> Throwable.getError(dataPostAPI: DATA): NetworkResult<RESPONSE, DATA> =
    getError(this, dataPostAPI)

@JvmName("getErrorOf")
fun <RESPONSE, DATA : BaseDataPostAPI> getError(throwable: Throwable, dataPostAPI: DATA): NetworkResult<RESPONSE, DATA> {
    // The code is taken only from an HttpException; every other throwable gets 0.
    val (type, text) = errorTypeAndText(throwable)
    return NetworkResult.Error(type, dataPostAPI, (throwable as? HttpException)?.code() ?: 0, text, APIErrorModel(message = text))
}

/**
 * SocketTimeoutException is a subclass of IOException, so it must be tested first or a timeout
 * would be reported as NETWORK_ERROR.
 */
private fun errorTypeAndText(throwable: Throwable): Pair<Int, String> = when (throwable) {
    is HttpException -> NetworkResult.ApiErrorType.HTTP_ERROR to "${throwable.message} | code ${throwable.response()?.code()}"
    is SocketTimeoutException -> NetworkResult.ApiErrorType.SOCKET_TIMEOUT to "Không thể kết nối với máy chủ.\nThử lại hoặc liên hệ 19000000 để được hỗ trợ."
    is IOException -> NetworkResult.ApiErrorType.NETWORK_ERROR to "Không thể kết nối với máy chủ.\nVui lòng kiểm tra lại đường truyền."
    else -> NetworkResult.ApiErrorType.UNKNOWN_ERROR to "Không thể kết nối với máy chủ.\nThử lại hoặc liên hệ 19000000 để được hỗ trợ."
}

/** The Resource form used by BaseService and callAPIServiceFlow. */
fun <RESPONSE> safeResponse(response: Response<RESPONSE>): Resource<RESPONSE> {
    return if (response.isSuccessful && response.code() == 200) {
        Resource.success(response.body(), response.code(), response.headers())
    } else {
        val body = response.errorBody()?.string().orEmpty()
        val errorModel = try {
            jsonParser.decodeFromString(APIErrorModel.serializer(), body)
        } catch (e: Exception) {
            APIErrorModel()
        }
        // Same classification as the NetworkResult form. The arguments are given in the order
        // model, type, code, raw body.
        Resource.error(errorModel, NetworkResult.ApiErrorType.HTTP_ERROR, response.code(), body)
    }
}

/**
 * Resource counterpart of getError: same type, text and code rules, with the text also used as the
 * model's message.
 */
fun <RESPONSE> getError(throwable: Throwable): Resource<RESPONSE> {
    val (type, text) = errorTypeAndText(throwable)
    return Resource.error(APIErrorModel(message = text), type, (throwable as? HttpException)?.code() ?: 0, text)
}

/**
 * Emits loading first, waits delay milliseconds (0 does not wait), then emits the single result.
 * flowOn moves the delay and the request onto the IO dispatcher, while collection stays on the
 * collector's context.
 */
fun <RESPONSE> callAPIServiceFlow(
    delay: Long = 0L,
    request: suspend () -> Response<RESPONSE>
): Flow<Resource<RESPONSE>> = flow {
    emit(Resource.loading())
    delay(delay)
    emit(BaseService<RESPONSE>().apiCall(request))
}.flowOn(Dispatchers.IO)

/**
 * Calls func with data as receiver only when data is non-null. Nothing runs on null, and the
 * consume flag is not touched, so this may fire on every observation.
 */
inline fun <R, T, DATA : BaseDataPostAPI> NetworkResult<T?, DATA?>.getResponse(func: T?.() -> R) {
    data?.run {
        func()
    }
}

/**
 * Shares the consume flag. Once consume or this helper has run on a result, later calls do
 * nothing, even if data was null the first time.
 */
inline fun <R, T, DATA : BaseDataPostAPI> NetworkResult<T?, DATA?>.getConsumeResponse(noinline func: T?.() -> R) {
    consume { consumer, _ ->
        consumer.data?.run {
            func()
        }
    }
}

/**
 * firstCode receives the HTTP code and secondCode the ApiErrorType value. Like errorConsumed, it
 * fires once per result whatever its status.
 */
inline fun <T, DATA : BaseDataPostAPI> NetworkResult<T?, DATA?>.getErrorConsumeResponse(noinline func: (firstCode:Int?, secondCode:Int?, error: APIErrorModel) -> Unit) {
    return errorConsumed { firstCode, secondCode, errorData ->
        func(firstCode, secondCode, errorData)
    }
}

/** The older screens' form: success gets the data, or failed runs when there is none. */
@JvmName("getResponseOf")
fun <T> getResponse(response: NetworkResult<T?, *>, success: (T) -> Unit, failed: () -> Unit) {
    // Copying data to a local lets the null check smart-cast it to T for success.
    val data = response.data
    if (data != null) success(data) else failed()
}

/**
 * Like the single-block getResponse, but with an isNull branch. isNotNull gets data as its
 * receiver, still typed T?.
 */
inline fun <R, A, T, DATA : BaseDataPostAPI> NetworkResult<T?, DATA?>.getResponse(
    isNotNull: (T?).() -> R, isNull: () -> A
) {
    if (this.data != null) {
        isNotNull(this.data)
    } else {
        isNull()
    }
}
