/*
 * Emits a new NetworkResult.Complete, built with no arguments, into the given flow collector.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import vn.zennorex.app.app_new.network.utils_network.NetworkResult

internal class GetSafeRequestApiSuccessEmitter {
    suspend fun emitComplete(collector: FlowCollector<Any?>) =
        collector.emit(NetworkResult.Complete<Any?, Any?>())
}
