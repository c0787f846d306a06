/*
 * Callback that receives each Resource emitted by a callAPI request flow.
 */
package vn.zennorex.tracking.network.utils_network

import androidx.annotation.Keep

@Keep
interface EventCallAPI<RESPONSE> {
    fun onCollect(response: Resource<RESPONSE>)
}
