/*
 * Sends DataAccountLogoutPostAPI to the account repository's logout call and returns the
 * DataLogoutModel reply.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.DataLogoutModel
import vn.zennorex.app.app_new.model.data_api.DataAccountLogoutPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetAccountLogoutVM : BaseViewModel<DataAccountLogoutPostAPI, DataLogoutModel>() {
    /**
     * Local session state is not cleared here; the caller must act on the Response itself.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountLogoutPostAPI): Response<DataLogoutModel> {
        val repository = RepositoryManager.repoAccount
        return repository.getAccountLogout(dataPostAPI)
    }
}
