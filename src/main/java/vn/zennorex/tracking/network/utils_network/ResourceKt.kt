/*
 * Resource extensions pass its data to a callback only when non-null; the second also runs a
 * fallback on null.
 */
package vn.zennorex.tracking.network.utils_network

fun <R, T : Any> Resource<T>.getResponse(func: (T) -> R) {
    data?.let { data -> func(data) }
}

fun <R, A, T : Any> Resource<T>.getResponse(isNotNull: (T) -> R, isNull: () -> A) {
    // A local copy lets the null check smart-cast it to T.
    val response = data
    when {
        response == null -> isNull()
        else -> response.let { _data ->
            isNotNull(_data)
        }
    }
}
