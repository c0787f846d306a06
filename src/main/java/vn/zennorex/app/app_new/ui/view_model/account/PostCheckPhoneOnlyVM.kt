/*
 * Wraps the phone check call in BaseViewModel: getRequest sends the check body to the account
 * repository's postCheckPhoneOnly.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.CheckPhoneOnlyModel
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Checks whether a phone number has an account, and in which state.
 */
class PostCheckPhoneOnlyVM : BaseViewModel<DataCheckPhoneOnlyPostAPI, CheckPhoneOnlyModel>() {
    /**
     * The answer arrives as a Response of CheckPhoneOnlyModel and is returned without any change
     * or mapping.
     */
    override suspend fun getRequest(dataPostAPI: DataCheckPhoneOnlyPostAPI): Response<CheckPhoneOnlyModel> {
        val repository = RepositoryManager.repoAccount
        return repository.postCheckPhoneOnly(dataPostAPI)
    }
}
