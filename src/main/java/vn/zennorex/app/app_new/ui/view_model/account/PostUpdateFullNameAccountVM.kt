/*
 * Sends a full-name update through the account repository and exposes the result as LiveData.
 * callAPI stamps the request with a time stamp and pushes it into a state flow, and each value
 * that passes the filter becomes a repository call. Because of flatMapLatest, a newer request
 * cancels the call still in flight.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import vn.zennorex.app.app_new.model.DataUpdateAccountModel
import vn.zennorex.app.app_new.model.data_api.DataUpdateAccountPostAPI
import vn.zennorex.app.app_new.network.ApiService
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.network.utils_network.Resource
import vn.zennorex.app.app_new.network.utils_network.callAPIServiceFlow
import vn.zennorex.app.app_new.utils.filterParamsAPI
import vn.zennorex.app.app_new.utils.getTimeStamp

class PostUpdateFullNameAccountVM(apiService: ApiService) : ViewModel() {

    /**
     * Starts with a default request object, so the filter decides whether anything is sent before
     * the first callAPI.
     */
    private val requestChannel =
        MutableStateFlow(DataUpdateAccountPostAPI())

    // Only requests whose time stamp passes the check reach the API
    var response: LiveData<Resource<DataUpdateAccountModel>> = requestChannel.filter { request ->
        filterParamsAPI(request.timeStamp)
    }.flatMapLatest { requestAPI ->
        callAPIServiceFlow { RepositoryManager.repoAccount.postUpdateFullNameAccount(requestAPI) }
    }.asLiveData()
        private set

    /**
     * Returns this so a caller can chain straight to response.
     */
    fun callAPI(dataPostAPI: DataUpdateAccountPostAPI): PostUpdateFullNameAccountVM{
        // The stamp is written into the caller's own object, so the passed instance is changed.
        dataPostAPI.timeStamp = getTimeStamp()
        requestChannel.value = dataPostAPI
        return this
    }
}
