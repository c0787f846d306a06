/*
 * Adapts an optional two-argument success callback into a one-argument function that passes the
 * response together with the result's metadata.
 */
package vn.zennorex.app.app_new.core.viewmodel

import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI

internal class SuccessCallback<DATA : BaseDataPostAPI>(
    private val onSuccess: ((Any?, Any?) -> Unit)?,
    private val data: NetworkResult<*, DATA>,
) : (Any) -> Unit? {
    // Yields null when no success handler is set
    override fun invoke(response: Any): Unit? =
        onSuccess?.invoke(response, data.metaData)
}
