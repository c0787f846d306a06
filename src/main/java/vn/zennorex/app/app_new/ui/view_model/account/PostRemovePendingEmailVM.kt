/*
 * Sends a remove-pending-email request through the account repository and exposes the result as
 * LiveData. callAPI stamps a request with the current timestamp and pushes it into a state flow.
 * The response stream checks that timestamp, runs the repository call through callAPIServiceFlow
 * and converts the flow to LiveData.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import vn.zennorex.app.app_new.model.DataUpdateAccountModel
import vn.zennorex.app.app_new.model.data_api.DataRemovePendingEmailPostAPI
import vn.zennorex.app.app_new.network.ApiService
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.network.utils_network.Resource
import vn.zennorex.app.app_new.network.utils_network.callAPIServiceFlow
import vn.zennorex.app.app_new.utils.filterParamsAPI
import vn.zennorex.app.app_new.utils.getTimeStamp

class PostRemovePendingEmailVM(apiService: ApiService) : ViewModel() {

    /**
     * Holds only the latest request, starting from a default-built one.
     */
    private val requestChannel = MutableStateFlow(DataRemovePendingEmailPostAPI())

    val response: LiveData<Resource<DataUpdateAccountModel>> =
        requestChannel.filter { filterParamsAPI(it.timeStamp) }
            .flatMapLatest { dataPostAPI ->
                callAPIServiceFlow {
                    RepositoryManager.repoAccount.posRemovePendingEmail(dataPostAPI)
                }
            }
            .asLiveData()

    fun callAPI(dataPostAPI: DataRemovePendingEmailPostAPI): PostRemovePendingEmailVM {
        // The response stream's filter checks this timestamp before any call is made.
        dataPostAPI.timeStamp = getTimeStamp()
        requestChannel.value = dataPostAPI
        return this
    }
}
