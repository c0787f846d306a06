/*
 * Turns post requests into LiveData results. callAPI stamps a request and stores it in a state
 * flow. The response pipeline keeps only requests that filterParamsAPI accepts, resets the flow
 * and emits the repository call's resources.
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

class PostUserUehVM(apiService: ApiService) : ViewModel() {

    /**
     * Holds only the latest request, starting with an empty one; asLiveData collects it only while
     * the LiveData has active observers.
     */
    private val requestChannel = MutableStateFlow(DataPostAPI())

    // Only requests that pass the timestamp check are sent; a newer request cancels the running one.
    val response: LiveData<Resource<ResponseBody>> = requestChannel.filter {
        return@filter filterParamsAPI(it.timeStamp)
    }.transformLatest { request ->
        clearRequest()
        // The flow is reset before the call, so a restarted collector sees an empty request rather
        // than this one.
        emitAll(callAPIServiceFlow({ RepositoryManager.RepositoryUser(apiService).postUserUeh(request) }))
    }.asLiveData()

    fun callAPI(dataPostAPI: DataPostAPI) {
        // apply changes the caller's own object, setting its timestamp just before it becomes the
        // flow's value.
        requestChannel.value = dataPostAPI.apply {
            timeStamp = getTimeStamp()
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    fun clearRequest(): PostUserUehVM {
        requestChannel.value = DataPostAPI()
        return this
    }
}
