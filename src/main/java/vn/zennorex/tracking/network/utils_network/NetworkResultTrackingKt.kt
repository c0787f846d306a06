/*
 * Extension helpers that hand a NetworkResultTracking's data or error details to a caller's
 * lambda. The getResponse overloads read data directly and either skip or branch when it is null.
 * The consume-based helpers go through consume and errorConsumed, so when they run depends on
 * those methods. Every helper returns Unit and discards the lambda's result.
 */
package vn.zennorex.tracking.network.utils_network

import vn.zennorex.tracking.model.data_api.BaseDataPostAPI

fun <R, T, DATA : BaseDataPostAPI> NetworkResultTracking<T, DATA>.getResponse(func: (T) -> R) {
    this.let {
        it.data?.let {
            func(it)
        }
    }

}

fun <R, T, DATA : BaseDataPostAPI> NetworkResultTracking<T, DATA>.getConsumeResponse(func: (T) -> R) {
    // the consumed result is the lambda's receiver
    this.consume { _, _ ->
        data?.let {
            func(it)
        }
    }
}

fun <T, DATA : BaseDataPostAPI> NetworkResultTracking<T, DATA>.getErrorConsumeResponse(func: (Int, Int, String) -> Unit) {
    this.errorConsumed { code, subCode, errorMessage ->
        func(code, subCode, errorMessage)
    }
}

/**
 * Calls isNotNull with the data when getData() is non-null, and isNull otherwise.
 */
fun <R, A, T, DATA : BaseDataPostAPI> NetworkResultTracking<T, DATA>.getResponse(isNotNull: (T) -> R, isNull: () -> A) {
    this.let {
        it.data?.let {
            isNotNull(it)
            // Returns from getResponse itself, not just from let, so isNull runs only when data is
            // null.
            return
        }
        isNull()
    }

}
