/*
 * Posts an Android in-app billing callback through BaseViewModelNew and passes each callback
 * result on unchanged. When a result succeeds, the stored subscription info is refreshed first.
 * getRequest supplies the repository call, and getRequestAPI wraps the base flow. As a result,
 * collectors see a success only after the SessionLobby update has been tried.
 */
package vn.zennorex.app.app_new.ui.view_model.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModelNew
import vn.zennorex.app.app_new.model.data_api.DataAndroidCallbackPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.payment.BillingAndroidCallbackModel
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.network.utils_network.apiCall
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.utils.printLog

class PostAndroidCallbackVM :
    BaseViewModelNew<DataAndroidCallbackPostAPI, BillingAndroidCallbackModel>() {
    override suspend fun getRequest(dataPostAPI: DataAndroidCallbackPostAPI) =
        RepositoryManager.repoPayment.postBillingAndroidIapCallback(dataPostAPI)


    override fun getRequestAPI(dataPostAPI: DataAndroidCallbackPostAPI): Flow<NetworkResult<BillingAndroidCallbackModel, DataAndroidCallbackPostAPI>> {
        // flatMapLatest cancels a refresh that is still running if the upstream flow emits again,
        // so the older result is then never emitted.
        return super.getRequestAPI(dataPostAPI).flatMapLatest { resBillingSubs ->
            flow {
                if (resBillingSubs.isSuccess()) {
                    // refresh the stored subscription info
                    try {
                        // The billing request is passed as dataAPI to satisfy apiCall's request
                        // type. Any exception is only logged, so a failed refresh never blocks the
                        // emit below.
                        val resSubInfo = apiCall(
                            dataAPI = dataPostAPI,
                            request = {
                                RepositoryManager.repoSubscription
                                    .getSubscriptionInfo(DataEmptyPostAPI())
                            })
                        if (resSubInfo.isSuccess()) {
                            resSubInfo.data?.let {
                                SessionLobby.instance.dataSubscriptionInfo = it
                            }
                        }
                    } catch (e: Exception) {
                        printLog(e)
                    }
                }
                emit(resBillingSubs)
            }
        }
    }
}
