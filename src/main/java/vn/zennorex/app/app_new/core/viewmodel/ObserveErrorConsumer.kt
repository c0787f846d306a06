/*
 * Wraps an optional error callback as a three-argument function that does nothing when the
 * callback is null.
 */
package vn.zennorex.app.app_new.core.viewmodel

import vn.zennorex.app.app_new.model.APIErrorModel

internal class ObserveErrorConsumer(
    private val onError: ((code: Int, errorCode: Int, errorData: APIErrorModel?) -> Unit)?
) : (Int, Int, APIErrorModel) -> Unit {
    override fun invoke(code: Int, errorCode: Int, errorData: APIErrorModel) {
        onError?.invoke(code, errorCode, errorData)
    }
}
