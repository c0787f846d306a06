/*
 * Asks the referral repository whether the account was invited, sending an empty request body and
 * getting a CheckUserInvitedModel response back.
 */
package vn.zennorex.app.app_new.ui.view_model.referral

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.CheckUserInvitedModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostAccountReferralCheckUserInvitedVM : BaseViewModel<DataEmptyPostAPI, CheckUserInvitedModel>() {

    /**
     * Override of BaseViewModel's getRequest; the Retrofit Response is passed back unchecked.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<CheckUserInvitedModel> {
        return RepositoryManager.repoReferral.postAccountReferralCheckUserInvited(dataPostAPI)
    }

}
