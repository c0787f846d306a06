/*
 * Binds BaseViewModel's getRequest hook to one repository call: the DataFloatingDisplayPostAPI
 * body goes to RepositoryManager.repoUser.getFloatingDisplay, whose Retrofit Response is returned
 * as is, with no status or body check here.
 */
package vn.zennorex.app.app_new.ui.view_model.user

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.FloatingDisplayModel
import vn.zennorex.app.app_new.model.data_api.DataFloatingDisplayPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetFloatingDisplayVM: BaseViewModel<DataFloatingDisplayPostAPI, FloatingDisplayModel>() {
    override suspend fun getRequest(dataPostAPI: DataFloatingDisplayPostAPI): Response<FloatingDisplayModel> {
        return RepositoryManager.repoUser.getFloatingDisplay(dataPostAPI)
    }

}
