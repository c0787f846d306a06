package vn.zennorex.tracking.main.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import okhttp3.ResponseBody
import vn.zennorex.tracking.model.data_api.DataPostAPI
import vn.zennorex.tracking.network.ApiService
import vn.zennorex.tracking.network.RepositoryManager
import vn.zennorex.tracking.network.utils_network.Resource
import vn.zennorex.tracking.network.utils_network.callAPIServiceFlow
import vn.zennorex.tracking.network.utils_network.filterParamsAPI
import vn.zennorex.tracking.utils.getTimeStamp

class PostUserEventVM(apiService: ApiService) : ViewModel() {

    private val requestChannel = MutableStateFlow(DataPostAPI())

    fun callAPI(dataPostAPI: DataPostAPI) {
        // The caller's object is changed in place: a fresh timestamp is written into it before it
        // becomes the current request.
        requestChannel.value = dataPostAPI.apply {
            timeStamp = getTimeStamp()
        }
    }

    /**
     * This only collects while the LiveData is observed, and flatMapLatest cancels a call still in
     * flight when a newer request passes the filter.
     */
    val response: LiveData<Resource<ResponseBody>> = requestChannel
        .filter {
            filterParamsAPI(timestamp = it.timeStamp)
        }
        .flatMapLatest { api ->
            clearRequest()
            // The channel is reset to an empty request before the call starts, so the request just
            // sent is no longer held as the current value.
            callAPIServiceFlow(request = {
                RepositoryManager.RepositoryUser(apiService).postUserEvent(
                    api
                )
            })
        }
        .asLiveData()

    fun clearRequest() = apply {
        this.requestChannel.value = DataPostAPI()
    }

}
