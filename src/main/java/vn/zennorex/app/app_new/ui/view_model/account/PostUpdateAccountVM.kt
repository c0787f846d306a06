/*
 * Sends an account update and exposes its result. callAPI stamps a request with a timestamp and
 * pushes it into a state flow. The response pipeline checks that timestamp, runs the repository
 * call and passes its Resource states to observers as LiveData.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformLatest
import vn.zennorex.app.app_new.model.DataUpdateAccountModel
import vn.zennorex.app.app_new.model.data_api.DataUpdateAccountPostAPI
import vn.zennorex.app.app_new.network.ApiService
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.network.utils_network.Resource
import vn.zennorex.app.app_new.network.utils_network.callAPIServiceFlow
import vn.zennorex.app.app_new.utils.filterParamsAPI
import vn.zennorex.app.app_new.utils.getTimeStamp

class PostUpdateAccountVM(apiService: ApiService): ViewModel()  {
    /**
     * Holds only the most recent request; the pipeline below reacts to each new value it takes.
     */
    private val requestChannel = MutableStateFlow(DataUpdateAccountPostAPI())

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    @ExperimentalCoroutinesApi
    val response: LiveData<Resource<DataUpdateAccountModel>> = requestChannel.filter {
        filterParamsAPI(it.timeStamp)
    }.transformLatest {
        emitAll(
            callAPIServiceFlow { RepositoryManager.repoAccount.postUpdateAccount(it) }
        )
    }.asLiveData()

    fun callAPI(dataPostAPI: DataUpdateAccountPostAPI): PostUpdateAccountVM {
        // The timestamp must be set before publishing, since the filter reads it.
        dataPostAPI.timeStamp = getTimeStamp()
        requestChannel.value = dataPostAPI
        return this
    }
}
