package vn.zennorex.app.app_new.ui.view_model.lobby

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataViewerPinCodeValidatePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.models.CheckPinCodeModel

/**
 * Pin validation result arrives as CheckPinCodeModel, a model from the older vn.zennorex.app.models
 * package, not app_new.
 */
class PostViewerPinCodeValidateVM : BaseViewModel<DataViewerPinCodeValidatePostAPI, CheckPinCodeModel>() {
    override suspend fun getRequest(dataPostAPI: DataViewerPinCodeValidatePostAPI): Response<CheckPinCodeModel> {
        return RepositoryManager.repoLobby.postViewerPinCodeValidate(dataPostAPI)
    }
}
