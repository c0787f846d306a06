/*
 * Ties BaseViewModel to the repoApp single-config request, which takes the same
 * DataAppConfigPostAPI as GetAllAppConfigVM but yields a DataAppConfigModel.
 */
package vn.zennorex.app.app_new.ui.view_model.app

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.app_configure.DataAppConfigModel
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetAppConfigVM : BaseViewModel<DataAppConfigPostAPI, DataAppConfigModel>() {

    /**
     * The request passes straight through with no mapping or error handling here, and the raw
     * Response goes back.
     */
    override suspend fun getRequest(dataPostAPI: DataAppConfigPostAPI): Response<DataAppConfigModel> {
        return RepositoryManager.repoApp.getAppConfig(dataPostAPI)
    }

}
