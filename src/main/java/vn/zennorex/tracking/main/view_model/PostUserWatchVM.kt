/*
 * Turns each submitted post request into a network call whose progress is exposed as LiveData.
 * callAPI stamps the payload and pushes it into a state flow. The flow keeps only values that
 * filterParamsAPI accepts, resets the held request, and relays the call's Resource emissions.
 */
package vn.zennorex.tracking.main.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformLatest
import okhttp3.ResponseBody
import vn.zennorex.tracking.model.data_api.DataPostAPI
import vn.zennorex.tracking.network.ApiService
import vn.zennorex.tracking.network.RepositoryManager
import vn.zennorex.tracking.network.utils_network.Resource
import vn.zennorex.tracking.network.utils_network.callAPIServiceFlow
import vn.zennorex.tracking.network.utils_network.filterParamsAPI
import vn.zennorex.tracking.utils.getTimeStamp

class PostUserWatchVM (apiService: ApiService): ViewModel() {
    private val requestChannel = MutableStateFlow(DataPostAPI())
    val response: LiveData<Resource<ResponseBody>> = requestChannel.filter {
        filterParamsAPI(it.timeStamp)
    }.transformLatest {
        clearRequest()
        emitAll(
            callAPIServiceFlow({ RepositoryManager.RepositoryUser(apiService).postUserWatch(it) })
        )
    }.asLiveData()

    fun callAPI(dataPostAPI: vn.zennorex.tracking.model.data_api.DataPostAPI){
        // The fresh timestamp is the value filterParamsAPI checks before any call is made.
        dataPostAPI.timeStamp = getTimeStamp()
        requestChannel.value = dataPostAPI
    }

    /**
     * Returns this so the reset can be chained.
     */
    fun clearRequest(): PostUserWatchVM{
        requestChannel.value = DataPostAPI()
        return this
    }
}
