/*
 * A BaseViewModel typed to the social link body and an AccountSocialLinkModel reply, whose
 * getRequest defers to the account repository.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.AccountSocialLinkModel
import vn.zennorex.app.app_new.model.data_api.DataAccountSocialLinkPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Links a social account to the signed-in account.
 */
class PostAccountSocialLinkVM : BaseViewModel<DataAccountSocialLinkPostAPI, AccountSocialLinkModel>() {
    /**
     * Nothing is checked before sending; the body goes to postAccountSocialLink exactly as the
     * caller built it.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountSocialLinkPostAPI): Response<AccountSocialLinkModel> {
        val repository = RepositoryManager.repoAccount
        return repository.postAccountSocialLink(dataPostAPI)
    }
}
