/*
 * A BaseViewModel bound to the e-mail register body, whose getRequest hands that body unchanged to
 * the account repository.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataAccountEmailRegisterPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Registers the e-mail address once its OTP is given.
 */
class PostAccountEmailRegisterVM : BaseViewModel<DataAccountEmailRegisterPostAPI, ResponseBody>() {
    /**
     * The raw Retrofit Response comes back unparsed, so whoever reads it can check the status code
     * and the ResponseBody itself.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountEmailRegisterPostAPI): Response<ResponseBody> {
        val repository = RepositoryManager.repoAccount
        return repository.postAccountEmailRegister(dataPostAPI)
    }
}
