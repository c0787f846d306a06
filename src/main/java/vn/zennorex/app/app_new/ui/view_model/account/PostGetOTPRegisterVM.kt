/*
 * BaseViewModel for the register OTP call, sending DataGetOTPPostAPI through the account
 * repository and returning VerifyPhoneModel.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataGetOTPPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.lite.model.VerifyPhoneModel

/**
 * Asks for an OTP to register a phone number.
 */
class PostGetOTPRegisterVM : BaseViewModel<DataGetOTPPostAPI, VerifyPhoneModel>() {
    /**
     * Shares its body and reply types with PostGetOTPForgotVM; postGetOTPRegister is what sets it
     * apart.
     */
    override suspend fun getRequest(dataPostAPI: DataGetOTPPostAPI): Response<VerifyPhoneModel> {
        val repository = RepositoryManager.repoAccount
        return repository.postGetOTPRegister(dataPostAPI)
    }
}
