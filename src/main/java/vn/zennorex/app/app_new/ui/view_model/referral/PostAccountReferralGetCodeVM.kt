/*
 * Requests the account's referral code from the referral repository, sending a
 * DataAccountReferralGetCodePostAPI body and getting an AccountReferralGetCodeModel response back.
 */
package vn.zennorex.app.app_new.ui.view_model.referral

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.AccountReferralGetCodeModel
import vn.zennorex.app.app_new.model.data_api.DataAccountReferralGetCodePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostAccountReferralGetCodeVM : BaseViewModel<DataAccountReferralGetCodePostAPI, AccountReferralGetCodeModel>() {

    /**
     * The request data is passed through unchanged, and the status and body are returned without
     * any check here.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountReferralGetCodePostAPI): Response<AccountReferralGetCodeModel> {
        return RepositoryManager.repoReferral.postAccountReferralGetCode(dataPostAPI)
    }

}
