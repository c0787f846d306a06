/*
 * BaseViewModel for restoring an account: getRequest passes the restore body to the account
 * repository and returns its reply.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.RestoreAccountModel
import vn.zennorex.app.app_new.model.data_api.DataRestoreAccountPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Restores an account deleted within its grace period.
 */
class PostAccountRestoreAccountVM : BaseViewModel<DataRestoreAccountPostAPI, RestoreAccountModel>() {
    /**
     * The reply is a Response of RestoreAccountModel, so a successful body arrives already parsed
     * into that model.
     */
    override suspend fun getRequest(dataPostAPI: DataRestoreAccountPostAPI): Response<RestoreAccountModel> {
        val repository = RepositoryManager.repoAccount
        return repository.postAccountRestoreAccount(dataPostAPI)
    }
}
