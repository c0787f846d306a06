/*
 * BaseViewModel over the account repository's postUpdateProfile, the same call the password and
 * resend-email view models make.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.DataUpdateAccountModel
import vn.zennorex.app.app_new.model.data_api.DataUpdateProfilePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Updates the profile: name, gender, e-mail or password.
 */
class PostUpdateProfileVM : BaseViewModel<DataUpdateProfilePostAPI, DataUpdateAccountModel>() {
    /**
     * Returns the Response of DataUpdateAccountModel exactly as the repository gives it, with no
     * mapping.
     */
    override suspend fun getRequest(dataPostAPI: DataUpdateProfilePostAPI): Response<DataUpdateAccountModel> {
        val repository = RepositoryManager.repoAccount
        return repository.postUpdateProfile(dataPostAPI)
    }
}
