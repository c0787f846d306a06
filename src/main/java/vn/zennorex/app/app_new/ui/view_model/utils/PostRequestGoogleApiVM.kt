/*
 * Routes BaseViewModel's getRequest to RepositoryManager.repoUtils.postRequestGoogleApi with the
 * given DataRequestGoogleApiPostAPI body.
 */
package vn.zennorex.app.app_new.ui.view_model.utils

import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataRequestGoogleApiPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostRequestGoogleApiVM: BaseViewModel<DataRequestGoogleApiPostAPI, ResponseBody>() {
    override suspend fun getRequest(dataPostAPI: DataRequestGoogleApiPostAPI): Response<ResponseBody> {
        // Typed as raw ResponseBody, so callers receive the unparsed body and must read it
        // themselves.
        return RepositoryManager.repoUtils.postRequestGoogleApi(dataPostAPI)
    }

}
