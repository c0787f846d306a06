/*
 * Fetches the lobby viewer list from repoLobby, typed as ChooseViewerModel from the older
 * vn.zennorex.app.models package.
 */
package vn.zennorex.app.app_new.ui.view_model.lobby

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataViewerPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.models.ChooseViewerModel

class GetViewerVM : BaseViewModel<DataViewerPostAPI, List<ChooseViewerModel>>(){
    /**
     * Returns the Retrofit Response unopened, so success checks and body unwrapping happen
     * wherever the result is consumed.
     */
    override suspend fun getRequest(dataPostAPI: DataViewerPostAPI): Response<List<ChooseViewerModel>> {
        return RepositoryManager.repoLobby.getViewer(dataPostAPI)
    }
}
