/*
 * Fills BaseViewModel's getRequest for the e-mail verify body, forwarding it as is to the account
 * repository.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataAccountEmailVerifyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Asks the server to send an OTP to the e-mail address.
 */
class PostAccountEmailVerifyVM : BaseViewModel<DataAccountEmailVerifyPostAPI, ResponseBody>() {
    /**
     * No mapping happens here: the Retrofit Response, status and plain ResponseBody included, is
     * returned as the repository gives it.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountEmailVerifyPostAPI): Response<ResponseBody> {
        val repository = RepositoryManager.repoAccount
        return repository.postAccountEmailVerify(dataPostAPI)
    }
}
