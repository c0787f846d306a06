/*
 * Creates a new MutableStateFlow of untyped network results on each call, seeded with
 * NetworkResult.Init so collectors get a starting value at once.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import vn.zennorex.app.app_new.network.utils_network.NetworkResult

private data object ResponseFlowFactory : () -> MutableStateFlow<NetworkResult<*, *>?> {
    override fun invoke(): MutableStateFlow<NetworkResult<*, *>?> {
        return MutableStateFlow<NetworkResult<*, *>?>(NetworkResult.Init<Any?, Any?>())
    }
}
