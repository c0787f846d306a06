/*
 * Posts a subscription purchase and, on success, refreshes the stored subscription info before
 * passing the purchase result on. getRequestAPI wraps the inherited request flow so that each
 * result triggers the follow-up fetch first and is then re-emitted unchanged. A failed or throwing
 * refresh is only logged and never changes the purchase result.
 */
package vn.zennorex.app.app_new.ui.view_model.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModelNew
import vn.zennorex.app.app_new.model.data_api.DataCreateTxnPostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.billing_subscription_buy.BillingSubscriptionBuyModel
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.app_new.network.utils_network.NetworkResult
import vn.zennorex.app.app_new.network.utils_network.apiCall
import vn.zennorex.app.app_new.pref.SessionLobby
import vn.zennorex.app.app_new.utils.printLog

class PostSubscriptionBuyVM :
    BaseViewModelNew<DataCreateTxnPostAPI, BillingSubscriptionBuyModel>() {

    override suspend fun getRequest(dataPostAPI: DataCreateTxnPostAPI): Response<BillingSubscriptionBuyModel> {
        return RepositoryManager.repoPayment.postBillingSubscriptionBuy(dataPostAPI)
    }

    override fun getRequestAPI(dataPostAPI: DataCreateTxnPostAPI): Flow<NetworkResult<BillingSubscriptionBuyModel, DataCreateTxnPostAPI>> {
        // transformLatest cancels the block for an earlier result when a newer one arrives, so a
        // slow refresh cannot emit a stale purchase result.
        return super.getRequestAPI(dataPostAPI).transformLatest { resSubsBuy ->
            emitAll(flow {
                if (resSubsBuy.isSuccess()) {
                    // neu mua goi thanh cong, thi call api de lay thong tin subscriptionVip
                    try {
                        apiCall(dataPostAPI) {
                            RepositoryManager.repoSubscription.getSubscriptionInfo(DataEmptyPostAPI())
                        }.let { dataNetwork ->
                            if (dataNetwork.isSuccess()) {
                                // Only a non-null body replaces the session's subscription info; a
                                // null body keeps the previous value.
                                dataNetwork.data?.let { dataSubscription ->
                                    SessionLobby.instance.dataSubscriptionInfo = dataSubscription
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printLog()
                    }
                }
                // Emitted after the refresh, so collectors see a successful purchase only once
                // session data is updated; non-success results pass straight through.
                emit(resSubsBuy)
            })
        }
    }
}
