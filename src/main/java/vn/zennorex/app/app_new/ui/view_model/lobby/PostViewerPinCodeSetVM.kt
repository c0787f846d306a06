/*
 * Sets a viewer's pin code through repoLobby and receives the outcome typed as
 * ViewerPinCodeSetModel.
 */
package vn.zennorex.app.app_new.ui.view_model.lobby

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.ViewerPinCodeSetModel
import vn.zennorex.app.app_new.model.data_api.DataViewerPinCodeSetPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostViewerPinCodeSetVM : BaseViewModel<DataViewerPinCodeSetPostAPI, ViewerPinCodeSetModel>(){
    /**
     * Only delegates; the pin value in dataPostAPI is neither checked nor altered before it
     * reaches the repository.
     */
    override suspend fun getRequest(dataPostAPI: DataViewerPinCodeSetPostAPI): Response<ViewerPinCodeSetModel> {
        return RepositoryManager.repoLobby.postViewerPinCodeSet(dataPostAPI)
    }
}
