/*
 * Sends a change-password request and exposes its result as LiveData. callAPI stamps the request
 * with a timestamp and pushes it into a state flow. The flow passes only requests whose timestamp
 * satisfies filterParamsAPI, and flatMapLatest turns each one into a repository call wrapped by
 * callAPIServiceFlow. When a new request arrives, flatMapLatest cancels the previous call, so an
 * unfinished request is replaced by the newer one.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import vn.zennorex.app.app_new.model.DataUpdateAccountModel
import vn.zennorex.app.app_new.model.data_api.DataChangePasswordPostAPI
import vn.zennorex.app.app_new.network.ApiService
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.network.utils_network.Resource
import vn.zennorex.app.app_new.network.utils_network.callAPIServiceFlow
import vn.zennorex.app.app_new.utils.filterParamsAPI
import vn.zennorex.app.app_new.utils.getTimeStamp

class PostChangePasswordVM(apiService: ApiService) : ViewModel() {

    private val requestChannel = MutableStateFlow(DataChangePasswordPostAPI())

    val response: LiveData<Resource<DataUpdateAccountModel>> = requestChannel
        .filter { filterParamsAPI(it.timeStamp) }
        .flatMapLatest {
            // The channel is reset to an empty request as soon as a request starts being handled.
            clearRequest()
            callAPIServiceFlow {
                RepositoryManager.repoAccount
                    .postChangePassword(it)
            }
        }.asLiveData()

    fun callAPI(dataPostAPI: DataChangePasswordPostAPI): PostChangePasswordVM {
        // This changes the caller's own object, giving it the fresh timestamp that the filter
        // checks.
        dataPostAPI.apply { timeStamp = getTimeStamp() }
        requestChannel.value = dataPostAPI
        return this
    }

    fun clearRequest(): PostChangePasswordVM {
        requestChannel.value = DataChangePasswordPostAPI()
        return this
    }
}
