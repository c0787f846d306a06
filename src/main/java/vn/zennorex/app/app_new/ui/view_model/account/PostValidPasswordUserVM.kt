/*
 * A BaseViewModel typed to the password check body and a ValidPasswordUserModel reply, forwarding
 * through the account repository.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.ValidPasswordUserModel
import vn.zennorex.app.app_new.model.data_api.DataValidPasswordUserPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Checks the signed-in user's password.
 */
class PostValidPasswordUserVM : BaseViewModel<DataValidPasswordUserPostAPI, ValidPasswordUserModel>() {
    /**
     * Whether the password matched is carried in the returned Response; nothing is decided here.
     */
    override suspend fun getRequest(dataPostAPI: DataValidPasswordUserPostAPI): Response<ValidPasswordUserModel> {
        val repository = RepositoryManager.repoAccount
        return repository.postValidPasswordUser(dataPostAPI)
    }
}
