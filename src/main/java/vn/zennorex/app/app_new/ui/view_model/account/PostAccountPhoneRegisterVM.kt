/*
 * A BaseViewModel typed to the phone register body and a plain ResponseBody reply; getRequest
 * forwards the body to the account repository.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataAccountPhoneRegisterPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Registers or resets an account by phone, OTP and password.
 */
class PostAccountPhoneRegisterVM : BaseViewModel<DataAccountPhoneRegisterPostAPI, ResponseBody>() {
    /**
     * Register and reset share this one call, so any difference between them lies in the body's
     * fields, not here.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountPhoneRegisterPostAPI): Response<ResponseBody> {
        val repository = RepositoryManager.repoAccount
        return repository.postAccountPhoneRegister(dataPostAPI)
    }
}
