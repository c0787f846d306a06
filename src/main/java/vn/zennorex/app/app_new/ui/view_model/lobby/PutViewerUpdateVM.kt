/*
 * Updates a viewer through repoLobby's putViewerUpdate, even though the request type is named
 * DataViewerUpdatePostAPI.
 */
package vn.zennorex.app.app_new.ui.view_model.lobby

import okhttp3.ResponseBody

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataViewerUpdatePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PutViewerUpdateVM : BaseViewModel<DataViewerUpdatePostAPI, ResponseBody>(){
    /**
     * Returns a raw ResponseBody, so a caller needing details must read the body or rely on the
     * status.
     */
    override suspend fun getRequest(dataPostAPI: DataViewerUpdatePostAPI): Response<ResponseBody> {
        return RepositoryManager.repoLobby.putViewerUpdate(dataPostAPI)
    }
}
