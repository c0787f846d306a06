/*
 * A BaseViewModel typed to the refresh token body, with getRequest forwarding that body to the
 * account repository.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataRefreshTokenPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Refreshes the account's tokens; the new ones come back in the response headers.
 */
class PostRefreshTokenVM : BaseViewModel<DataRefreshTokenPostAPI, ResponseBody>() {
    /**
     * Returning the full Retrofit Response, not just the ResponseBody, keeps the response headers
     * available.
     */
    override suspend fun getRequest(dataPostAPI: DataRefreshTokenPostAPI): Response<ResponseBody> {
        val repository = RepositoryManager.repoAccount
        return repository.postRefreshToken(dataPostAPI)
    }
}
