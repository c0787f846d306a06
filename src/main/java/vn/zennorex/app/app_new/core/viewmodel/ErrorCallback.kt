/*
 * An error handler that ignores its two numbers and its error model and passes only the result's
 * metadata to onError. Nothing happens when onError is null.
 */
package vn.zennorex.app.app_new.core.viewmodel

import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI

internal class ErrorCallback<DATA : BaseDataPostAPI>(
    private val onError: ((Any?) -> Unit)?,
    private val data: NetworkResult<*, DATA>,
) : (Int, Int, APIErrorModel) -> Unit {
    override fun invoke(first: Int, second: Int, error: APIErrorModel) {
        onError?.invoke(data.metaData)
    }
}
