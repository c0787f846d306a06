/*
 * Wraps ApiService so each endpoint takes a DataPostAPI, sending its token as the header and only
 * the JSON of its parameter map as the body. One repository comes from Koin under a named
 * qualifier, and the inner User class calls through its apiService.
 */
package vn.zennorex.tracking.network

import okhttp3.ResponseBody
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import retrofit2.Response
import vn.zennorex.tracking.model.data_api.DataPostAPI
import vn.zennorex.tracking.utils.convertToRequestBodyJson

class RepositoryManagerTracking constructor(val apiService: ApiService) {
    companion object {
        val instance: RepositoryManagerTracking by KoinJavaComponent.inject(
            RepositoryManagerTracking::class.java,
            qualifier = named("provideRepositoryManagerTrackingSDK")
        )
        /**
         * Built when the companion is first touched, which forces the lazy Koin lookup above, so
         * Koin must already hold the qualified definition by then.
         */
        val RepoUser = instance.User()
    }

    inner class User {
        suspend fun postUserWatch(dataPostAPI: DataPostAPI): Response<ResponseBody> {
            return apiService.postUserWatch(
                dataPostAPI.accessToken,
                dataPostAPI.getPramsPostJson().convertToRequestBodyJson()
            )
        }
        suspend fun postUserEvent(dataPostAPI: DataPostAPI): Response<ResponseBody> {
            return apiService.postUserEvent(
                dataPostAPI.accessToken,
                dataPostAPI.getPramsPostJson().convertToRequestBodyJson()
            )
        }
        suspend fun postUserUeh(dataPostAPI: DataPostAPI): Response<ResponseBody> {
            return apiService.postUserUeh(
                dataPostAPI.accessToken,
                dataPostAPI.getPramsPostJson().convertToRequestBodyJson()
            )
        }
    }
}
