/*
 * A view model whose request step sends a DataEmptyPostAPI body to the subscription repository's
 * existence check and returns the raw Retrofit response typed as SubscriptionExistModel.
 */
package vn.zennorex.app.app_new.ui.view_model.subscription

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModelNew
import vn.zennorex.app.app_new.model.SubscriptionExistModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetOnlyCheckSubsExistVM : BaseViewModelNew<DataEmptyPostAPI, SubscriptionExistModel>() {
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<SubscriptionExistModel> {
        return RepositoryManager.repoSubscription.getCheckSubsExist(dataPostAPI)
    }
}
