/*
 * Checks whether a subscription exists by zipping the base request flow with a second flow that
 * fetches subscription info. When both calls succeed, it marks the exist result using both
 * answers.
 */
package vn.zennorex.app.app_new.ui.view_model.subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.SubscriptionExistModel
import vn.zennorex.app.app_new.model.data_api.BaseDataPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.utils.printLog

class GetCheckSubsExistVM : BaseViewModel<DataEmptyPostAPI, SubscriptionExistModel>() {

    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<SubscriptionExistModel> {
        return RepositoryManager.repoSubscription.getCheckSubsExist(dataPostAPI)
    }

    override fun getFlowRequestAPI(dataPostAPI: DataEmptyPostAPI): Flow<NetworkResult<SubscriptionExistModel, DataEmptyPostAPI>> {
        val dataRequest = dataPostAPI as BaseDataPostAPI
        // zip pairs emissions in order, one from each flow, and ends as soon as either flow ends.
        return super.getFlowRequestAPI(dataPostAPI).zip(

            convertFlow(dataRequest) {
                RepositoryManager.repoSubscription.getSubscriptionInfo(dataPostAPI)
            }

        ) { result1, result2 ->
            try {
                if (result1.isSuccess() && result2.isSuccess()) {
                    val isSubsExist = result1.data?.data?.exist == true
                    val isExpired = result2.data?.data?.isEmpty() == true
                    // The flag is true only when exist is true and the info data is empty, with
                    // null counting as false. For example, exist true with empty info gives true,
                    // while exist true with non-empty info gives false.
                    result1.data?.setDataSubsExistAndExpired(isSubsExist.and(isExpired))
                }
            } catch (e: Exception) {
                e.printLog()
            }
            // result1 is returned in every case; result2 only feeds the flag.
            return@zip result1
        }
    }
}
