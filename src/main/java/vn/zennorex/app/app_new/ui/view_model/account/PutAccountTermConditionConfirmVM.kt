/*
 * BaseViewModel for the terms confirmation, typed to DataEmptyPostAPI and a plain ResponseBody
 * reply, sent through the account repository.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Records that the user accepted the terms and conditions.
 */
class PutAccountTermConditionConfirmVM : BaseViewModel<DataEmptyPostAPI, ResponseBody>() {
    /**
     * Unlike the other account view models, this one goes through a put method,
     * putAccountTermConditionConfirm.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<ResponseBody> {
        val repository = RepositoryManager.repoAccount
        return repository.putAccountTermConditionConfirm(dataPostAPI)
    }
}
