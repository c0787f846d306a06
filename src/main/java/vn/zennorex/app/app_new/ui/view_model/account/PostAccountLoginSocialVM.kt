/*
 * Ties BaseViewModel to the social login call: getRequest passes the post body straight to the
 * account repository.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.LoginSocialModel
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginSocialPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Signs in with a social account's token.
 */
class PostAccountLoginSocialVM : BaseViewModel<DataAccountLoginSocialPostAPI, LoginSocialModel>() {
    /**
     * Unlike the ResponseBody calls, this Response carries a body typed as LoginSocialModel, so a
     * successful reply arrives already parsed.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountLoginSocialPostAPI): Response<LoginSocialModel> {
        val repository = RepositoryManager.repoAccount
        return repository.postAccountLoginSocial(dataPostAPI)
    }
}
