/*
 * Fetches a list of AccountInfoPackageModel from the account repository, using a request type with
 * no fields.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.AccountInfoPackageModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetAccountInfoPackageVM :
    BaseViewModel<DataEmptyPostAPI, List<AccountInfoPackageModel>>() {
    /**
     * The body is null on a non-2xx reply, so consumers must check isSuccessful before reading the
     * list, which may also be empty.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<List<AccountInfoPackageModel>> {
        val repository = RepositoryManager.repoAccount
        return repository.getAccountInfoPackage(dataPostAPI)
    }
}
