/*
 * Creates a new rendezvous Channel of untyped network results on each call, so every send suspends
 * until a receiver takes it.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.channels.Channel
import vn.zennorex.app.app_new.network.utils_network.NetworkResult

private data object ResponseChannelFactory : () -> Channel<NetworkResult<*, *>> {
    override fun invoke(): Channel<NetworkResult<*, *>> {
        return Channel()
    }
}
