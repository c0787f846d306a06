/*
 * Connects BaseViewModel to the account repository's version-check call, sending a
 * DataAccountCheckVersionPostAPI and expecting an AccountCheckVersionModel in the reply.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.AccountCheckVersionModel
import vn.zennorex.app.app_new.model.data_api.DataAccountCheckVersionPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

// Yêu cầu kiểm tra version
class GetAccountCheckVersionVM :
    BaseViewModel<DataAccountCheckVersionPostAPI, AccountCheckVersionModel>() {
    /**
     * No error handling happens here, so any exception from the repository call reaches whoever
     * invokes getRequest.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountCheckVersionPostAPI): Response<AccountCheckVersionModel> {
        // The repository is looked up on every call rather than held in a field.
        val repository = RepositoryManager.repoAccount
        return repository.getAccountCheckVersion(dataPostAPI)
    }
}
