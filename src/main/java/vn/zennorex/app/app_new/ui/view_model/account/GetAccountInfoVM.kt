/*
 * Connects the account info call to BaseViewModel, typed on DataAccountInfoPostAPI for the request
 * and AccountInfoModel for the reply.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.AccountInfoModel
import vn.zennorex.app.app_new.model.data_api.DataAccountInfoPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetAccountInfoVM : BaseViewModel<DataAccountInfoPostAPI, AccountInfoModel>() {
    /**
     * Response.body() is null on non-2xx replies, so consumers must check isSuccessful before
     * reading AccountInfoModel.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountInfoPostAPI): Response<AccountInfoModel> {
        val repository = RepositoryManager.repoAccount
        return repository.getAccountInfo(dataPostAPI)
    }
}
