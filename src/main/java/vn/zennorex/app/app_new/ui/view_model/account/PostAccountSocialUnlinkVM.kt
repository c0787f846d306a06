/*
 * Forwards the social unlink body to the account repository through BaseViewModel's getRequest,
 * with a plain ResponseBody reply.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataAccountSocialUnlinkPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Unlinks a social account from the signed-in account.
 */
class PostAccountSocialUnlinkVM : BaseViewModel<DataAccountSocialUnlinkPostAPI, ResponseBody>() {
    /**
     * The Response is handed back unchanged, so its HTTP status is left for the caller to read.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountSocialUnlinkPostAPI): Response<ResponseBody> {
        val repository = RepositoryManager.repoAccount
        return repository.postAccountSocialUnlink(dataPostAPI)
    }
}
