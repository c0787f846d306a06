package vn.zennorex.app.app_new.core.viewmodel

import vn.zennorex.app.app_new.model.APIErrorModel
import vn.zennorex.app.app_new.network.utils_network.NetworkResult

internal class ErrorCallback(
    private val onError: ((Any?) -> Unit)?,
    private val data: NetworkResult<*>,
) : (Int, Int, APIErrorModel) -> Unit {
    override fun invoke(first: Int, second: Int, error: APIErrorModel) {
        // Both codes and the error model are ignored; only the result's metaData reaches the
        // handler.
        onError?.invoke(data.metaData)
    }
}
