/*
 * Saves a viewer through repoLobby and expects the created viewer back as a ViewerCreateModel.
 */
package vn.zennorex.app.app_new.ui.view_model.lobby

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.ViewerCreateModel
import vn.zennorex.app.app_new.model.data_api.DataSaveViewerPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostSaveViewerVM : BaseViewModel<DataSaveViewerPostAPI, ViewerCreateModel>(){
    /**
     * No checks on dataPostAPI happen here, so its contents go to the repository exactly as built
     * by the caller.
     */
    override suspend fun getRequest(dataPostAPI: DataSaveViewerPostAPI): Response<ViewerCreateModel> {
        return RepositoryManager.repoLobby.postSaveViewer(dataPostAPI)
    }
}
