/*
 * Posts an account deletion request through the account repository and returns the
 * DeleteAccountModel reply.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.DeleteAccountModel
import vn.zennorex.app.app_new.model.data_api.DataDeleteAccountPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostAccountDeleteAccountVM : BaseViewModel<DataDeleteAccountPostAPI, DeleteAccountModel>() {
    /**
     * The Response is returned without any local cleanup, so the caller must check for success and
     * act on it.
     */
    override suspend fun getRequest(dataPostAPI: DataDeleteAccountPostAPI): Response<DeleteAccountModel> {
        val repository = RepositoryManager.repoAccount
        return repository.postAccountDeleteAccount(dataPostAPI)
    }
}
