package vn.zennorex.app.app_new.ui.view_model.subscription

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModelNew
import vn.zennorex.app.app_new.model.DataSubscriptionModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

/**
 * Built on BaseViewModelNew, not BaseViewModel, and returns the subscription info list as is.
 */
class GetSubscriptionVM : BaseViewModelNew<DataEmptyPostAPI, DataSubscriptionModel>() {
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<DataSubscriptionModel> {
        return RepositoryManager.repoSubscription.getSubscriptionInfo(dataPostAPI)
    }
}
