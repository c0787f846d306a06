/*
 * BaseViewModel specialised for the phone-and-password login body, which getRequest forwards to
 * the account repository.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataAccountLoginPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Signs in with phone number and password; the tokens come back in the response headers.
 */
class PostAccountLoginVM : BaseViewModel<DataAccountLoginPostAPI, ResponseBody>() {
    /**
     * The whole Retrofit Response is returned rather than just its body, which keeps the headers
     * reachable for the caller.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountLoginPostAPI): Response<ResponseBody> {
        val repository = RepositoryManager.repoAccount
        return repository.postAccountLogin(dataPostAPI)
    }
}
