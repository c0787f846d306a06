/*
 * getRequest is the single network call each implementation supplies. callAPI and callAPIDelay
 * start a request and return nothing, the second after delayTime. getRequestAPI and
 * getFlowRequestAPI instead expose the request as a flow of NetworkResultTracking, typed by both
 * the response and the data sent.
 */
package vn.zennorex.tracking.main.view_model

import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import vn.zennorex.tracking.model.data_api.BaseDataPostAPI
import vn.zennorex.tracking.network.utils_network.NetworkResultTracking

/** What a tracking view model does: send DATA, answer RESPONSE. */
interface ViewModelHelperTracking<DATA : BaseDataPostAPI, RESPONSE> {
    suspend fun getRequest(dataPostAPI: DATA): Response<RESPONSE>

    fun callAPI(dataPostAPI: DATA)

    fun callAPIDelay(dataPostAPI: DATA, delayTime: Long)

    fun getRequestAPI(dataPostAPI: DATA): Flow<NetworkResultTracking<RESPONSE, DATA>>

    fun getFlowRequestAPI(dataPostAPI: DATA): Flow<NetworkResultTracking<RESPONSE, DATA>>
}
