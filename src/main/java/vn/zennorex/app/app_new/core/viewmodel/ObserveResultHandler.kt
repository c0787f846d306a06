/*
 * Routes one NetworkResult to the matching optional callback by its status: success data, loading,
 * error details or completion.
 */
package vn.zennorex.app.app_new.core.viewmodel

import okhttp3.Headers
import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.network.utils_network.NetworkResult

internal class ObserveResultHandler(
    private val onShowLoading: (() -> Unit)?,
    private val onComplete: (() -> Unit)?,
    private val onSuccess: ((response: Any, headers: Headers, code: Int) -> Unit)?,
    private val onError: ((code: Int, errorCode: Int, errorData: APIErrorModel?) -> Unit)?
) : (NetworkResult<*, *>) -> Unit {
    override fun invoke(result: NetworkResult<*, *>) {
        // dispatch on the result's status code; other statuses are ignored
        when (result.status) {
            // success
            0 -> {
                // A success with null data calls nothing; otherwise the data goes to onSuccess
                // together with the result's headers and code.
                result.consume { _, data -> if (data != null) ObserveSuccessConsumer(onSuccess, result).invoke(data) }
            }
            // loading
            1 -> {
                onShowLoading?.invoke()
            }
            // error
            2 -> {
                // A missing code or error type reaches onError as 0, so a null code with errorType
                // 3 arrives as (0, 3, errorData).
                result.errorConsumed { code, errorType, errorData -> ObserveErrorConsumer(onError).invoke(code ?: 0, errorType ?: 0, errorData) }
            }
            // complete
            4 -> {
                onComplete?.invoke()
            }
        }
    }
}
