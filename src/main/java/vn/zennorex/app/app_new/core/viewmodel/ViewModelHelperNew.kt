/*
 * Declares a contract for sending a BaseDataPostAPI request and getting its response, either once
 * through a suspending call or as a flow.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.network.utils_network.NetworkResult

interface ViewModelHelperNew<DATA : BaseDataPostAPI, RESPONSE> {
    suspend fun getRequest(dataPostAPI: DATA): Response<RESPONSE>

    /**
     * Each emitted NetworkResult is typed by both the response and the request type.
     */
    fun getRequestAPI(dataPostAPI: DATA): Flow<NetworkResult<RESPONSE, DATA>>

    fun getFlowRequestAPI(dataPostAPI: DATA): Flow<NetworkResult<RESPONSE, DATA>>
}
