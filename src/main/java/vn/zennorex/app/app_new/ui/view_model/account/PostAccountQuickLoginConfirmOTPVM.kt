/*
 * Sends the quick login confirm body through the account repository; the class only fixes
 * BaseViewModel's body and reply types and supplies getRequest.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataAccountQuickLoginConfirmOTPPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Confirms the code a TV shows, signing that TV in to this account.
 */
class PostAccountQuickLoginConfirmOTPVM : BaseViewModel<DataAccountQuickLoginConfirmOTPPostAPI, ResponseBody>() {
    /**
     * Returns the Retrofit Response as received; success or failure of the confirmation is read
     * from it, not decided here.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountQuickLoginConfirmOTPPostAPI): Response<ResponseBody> {
        val repository = RepositoryManager.repoAccount
        return repository.postAccountQuickLoginConfirmOTP(dataPostAPI)
    }
}
