/*
 * Posts user events to the API. callAPI stamps each request with the current time, stores it as
 * the latest request and queues it. The response stream takes queued requests only while it is
 * observed, drops any whose timestamp fails filterParamsAPI, and posts the rest one at a time.
 */
package vn.zennorex.tracking.main.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.receiveAsFlow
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

    /**
     * With unlimited capacity, trySend never fails for lack of room, so rapid calls are kept in
     * order rather than dropped.
     */
    private val pendingRequests = Channel<DataPostAPI>(Channel.UNLIMITED)

    fun callAPI(dataPostAPI: DataPostAPI) {
        // apply changes the caller's own object, so the caller's DataPostAPI also gets the new
        // timestamp.
        val request = dataPostAPI.apply {
            timeStamp = getTimeStamp()
        }
        requestChannel.value = request
        pendingRequests.trySend(request)
    }

    /**
     * This only collects while the LiveData is observed, and requests that pass the filter are
     * sent one after another in the order they were made.
     */
    val response: LiveData<Resource<ResponseBody>> = pendingRequests.receiveAsFlow()
        .filter {
            filterParamsAPI(timestamp = it.timeStamp)
        }
        .flatMapConcat { api ->
            clearRequest()
            // clearRequest runs just before each post starts.
            callAPIServiceFlow(request = {
                RepositoryManager.RepositoryUser(apiService).postUserEvent(
                    api
                )
            })
        }
        .asLiveData()

    /**
     * Because of apply, this returns the view model itself.
     */
    fun clearRequest() = apply {
        this.requestChannel.value = DataPostAPI()
    }

}
