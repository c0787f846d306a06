/*
 * Fetches a ConfigDeviceInfoModel from the account repository's getConfigure call, using
 * DataConfigurePostAPI as the request.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.ConfigDeviceInfoModel
import vn.zennorex.app.app_new.model.data_api.DataConfigurePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetConfigureVM : BaseViewModel<DataConfigurePostAPI, ConfigDeviceInfoModel>() {
    /**
     * Nothing is cached, so every call to getRequest starts a new repository request.
     */
    override suspend fun getRequest(dataPostAPI: DataConfigurePostAPI): Response<ConfigDeviceInfoModel> {
        val repository = RepositoryManager.repoAccount
        return repository.getConfigure(dataPostAPI)
    }
}
