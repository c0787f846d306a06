/*
 * Passes success data to an optional callback together with the result's code and headers, using
 * an empty header set when the result has none.
 */
package vn.zennorex.app.app_new.core.viewmodel

import okhttp3.Headers
import vn.zennorex.app.app_new.network.utils_network.NetworkResult

internal class ObserveSuccessConsumer(
    private val onSuccess: ((response: Any, headers: Headers, code: Int) -> Unit)?,
    private val result: NetworkResult<*, *>
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        onSuccess?.invoke(response, result.headers ?: Headers.headersOf(), result.code)
    }
}
