/*
 * Supplies the one step BaseViewModelTracking leaves open for the user event endpoint. getRequest
 * hands the post data to RepositoryManagerTracking.RepoUser.postUserEvent and returns the raw
 * Retrofit response with an untyped body. The other ViewModelHelperTracking steps come from the
 * base class.
 */
package vn.zennorex.tracking.main.view_model

import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.tracking.model.data_api.DataPostAPI
import vn.zennorex.tracking.network.RepositoryManagerTracking

/** Posts one user event record to the tracking service (v1/event). */
class PostUserEventTrackingVM : BaseViewModelTracking<DataPostAPI, ResponseBody>() {
    override suspend fun getRequest(dataPostAPI: DataPostAPI): Response<ResponseBody> =
        RepositoryManagerTracking.RepoUser.postUserEvent(dataPostAPI)
}
