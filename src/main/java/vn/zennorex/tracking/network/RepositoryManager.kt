/*
 * Wraps ApiService in a repository whose three methods work the same way: each turns the
 * DataPostAPI's params into a JSON request body and sends it with that object's access token,
 * returning the matching ApiService call's result.
 */
package vn.zennorex.tracking.network

import vn.zennorex.tracking.model.data_api.DataPostAPI
import vn.zennorex.tracking.utils.convertToRequestBodyJson

internal object RepositoryManager {
    class RepositoryUser(private val apiService: ApiService) {
        suspend fun postUserWatch(dataPostAPI: DataPostAPI) = apiService.postUserWatch(dataPostAPI.accessToken, convertToRequestBodyJson(dataPostAPI.getPramsPostJson()))
        suspend fun postUserEvent(dataPostAPI: DataPostAPI)  = apiService.postUserEvent(dataPostAPI.accessToken, convertToRequestBodyJson(dataPostAPI.getPramsPostJson()))
        suspend fun postUserUeh(dataPostAPI: DataPostAPI)  = apiService.postUserUeh(dataPostAPI.accessToken, convertToRequestBodyJson(dataPostAPI.getPramsPostJson()))
    }
}
