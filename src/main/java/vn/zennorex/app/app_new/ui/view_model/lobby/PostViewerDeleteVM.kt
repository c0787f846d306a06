/*
 * Deletes a viewer through repoLobby; the reply is kept as a raw ResponseBody, with no model
 * parsed from it.
 */
package vn.zennorex.app.app_new.ui.view_model.lobby

import okhttp3.ResponseBody

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataViewerDeletePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostViewerDeleteVM : BaseViewModel<DataViewerDeletePostAPI, ResponseBody>(){
    /**
     * With no typed model, the outcome can only be judged from the Response status or by reading
     * the raw body.
     */
    override suspend fun getRequest(dataPostAPI: DataViewerDeletePostAPI): Response<ResponseBody> {
        return RepositoryManager.repoLobby.postViewerDelete(dataPostAPI)
    }
}
