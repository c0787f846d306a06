/*
 * Ties BaseViewModel to the repoApp call that loads all app configuration, with
 * DataAppConfigPostAPI as the request type and AllConfigAppModel as the result type.
 */
package vn.zennorex.app.app_new.ui.view_model.app

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.AllConfigAppModel
import vn.zennorex.app.app_new.model.data_api.DataAppConfigPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetAllAppConfigVM : BaseViewModel<DataAppConfigPostAPI, AllConfigAppModel>() {

    /**
     * The Retrofit Response is returned unread, so checking the status and the body is left to the
     * caller.
     */
    override suspend fun getRequest(dataPostAPI: DataAppConfigPostAPI): Response<AllConfigAppModel> {
        return RepositoryManager.repoApp.getAllAppConfig(dataPostAPI)
    }

}
