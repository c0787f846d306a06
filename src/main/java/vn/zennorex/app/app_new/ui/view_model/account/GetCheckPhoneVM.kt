/*
 * Sends a DataCheckPhoneOnlyPostAPI to the account repository's getCheckPhone call and returns a
 * CheckPhoneModel.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.CheckPhoneModel
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetCheckPhoneVM : BaseViewModel<DataCheckPhoneOnlyPostAPI, CheckPhoneModel>() {
    /**
     * The Response is returned as is, so both its status and its nullable body must be checked by
     * the caller.
     */
    override suspend fun getRequest(dataPostAPI: DataCheckPhoneOnlyPostAPI): Response<CheckPhoneModel> {
        val repository = RepositoryManager.repoAccount
        return repository.getCheckPhone(dataPostAPI)
    }
}
