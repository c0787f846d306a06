package vn.zennorex.app.app_new.network.utils_network

import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI

/**
 * Runs func with the non-null data as receiver; when data is null nothing runs and the result of
 * func is discarded.
 */
inline fun <reified R, reified T, reified DATA : BaseDataPostAPI> NetworkResult<T?, DATA?>.getResponse(func: T?.() -> R) {
    data?.run {
        func()
    }
}

inline fun <reified R, reified T, reified DATA : BaseDataPostAPI> NetworkResult<T?, DATA?>.getConsumeResponse(noinline func: T?.() -> R) {
    consume { consumer, _ ->
        consumer.data?.run {
            func()
        }
    }
}

inline fun <reified T, reified DATA : BaseDataPostAPI> NetworkResult<T?, DATA?>.getErrorConsumeResponse(noinline func: (firstCode:Int?, secondCode:Int?, error: APIErrorModel) -> Unit) {
    return errorConsumed { firstCode, secondCode, errorData ->
        func(firstCode, secondCode, errorData)
    }
}

/**
 * Calls exactly one of the two lambdas depending on whether data is null.
 */
inline fun <reified R, reified A, reified T, reified DATA : BaseDataPostAPI> NetworkResult<T?, DATA?>.getResponse(
    isNotNull: (T?).() -> R, isNull: () -> A
) {
    if (this.data != null) {
        isNotNull(this.data)
    } else {
        isNull()
    }
}
