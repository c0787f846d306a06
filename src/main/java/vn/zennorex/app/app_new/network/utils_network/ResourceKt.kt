@file:JvmName("ResourceKt")

package vn.zennorex.app.app_new.network.utils_network

fun <R, T> Resource<T>.getResponse(func: (T) -> R) {
    data?.let {
        func(it)
    }
}


/**
 * Runs func only on the first consume of this Resource and only when data is non-null.
 */
fun <R, T> Resource<T>.getConsumeResponse(func: (T) -> R) {
    consume {
        data?.let {
        func(it)
    }
}}
/**
 * Calls isNotNull with the data, or isNull when there is no data.
 */
fun <R, A, T> Resource<T>.getResponse(isNotNull: (T) -> R, isNull: () -> A) {
    data?.let {
        isNotNull(it)
        // Returns early so isNull never runs after isNotNull.
        return
    }
    isNull()
}
