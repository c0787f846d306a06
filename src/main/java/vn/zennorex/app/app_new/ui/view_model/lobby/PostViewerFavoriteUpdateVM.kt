/*
 * Updates a viewer's favorite setting through repoLobby and returns the reply as an unparsed
 * ResponseBody.
 */
package vn.zennorex.app.app_new.ui.view_model.lobby

import okhttp3.ResponseBody

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataViewerFavoriteUpdatePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostViewerFavoriteUpdateVM : BaseViewModel<DataViewerFavoriteUpdatePostAPI, ResponseBody>(){
    /**
     * Passes dataPostAPI straight through, so whatever favorite state it carries is what the
     * repository sends.
     */
    override suspend fun getRequest(dataPostAPI: DataViewerFavoriteUpdatePostAPI): Response<ResponseBody> {
        return RepositoryManager.repoLobby.postViewerFavoriteUpdate(dataPostAPI)
    }
}
