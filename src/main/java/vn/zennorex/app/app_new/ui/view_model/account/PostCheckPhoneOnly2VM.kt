/*
 * BaseViewModel for the second phone check: same body and CheckPhoneOnlyModel reply as
 * PostCheckPhoneOnlyVM, but a different repository method.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.CheckPhoneOnlyModel
import vn.zennorex.app.app_new.model.data_api.DataCheckPhoneOnlyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Checks a phone number, sending the request's whole query map.
 */
class PostCheckPhoneOnly2VM : BaseViewModel<DataCheckPhoneOnlyPostAPI, CheckPhoneOnlyModel>() {
    /**
     * Returns the Response untouched, its body typed as CheckPhoneOnlyModel.
     */
    override suspend fun getRequest(dataPostAPI: DataCheckPhoneOnlyPostAPI): Response<CheckPhoneOnlyModel> {
        val repository = RepositoryManager.repoAccount
        return repository.postCheckPhoneOnly2(dataPostAPI)
    }
}
