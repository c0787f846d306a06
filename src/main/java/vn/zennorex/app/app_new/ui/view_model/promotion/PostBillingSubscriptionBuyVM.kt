/*
 * Posts a DataBillingSubscriptionBuyPostAPI through getRequest to the promotion repository's
 * postBillingSubscriptionBuy and returns a BillingSubscriptionBuyModel.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataBillingSubscriptionBuyPostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.billing_subscription_buy.BillingSubscriptionBuyModel
import vn.zennorex.app.app_new.network.RepositoryManager

class PostBillingSubscriptionBuyVM : BaseViewModel<DataBillingSubscriptionBuyPostAPI, BillingSubscriptionBuyModel>() {
    /**
     * The request goes out unchanged, and the Response, status and body included, is returned
     * without retries or checks.
     */
    override suspend fun getRequest(dataPostAPI: DataBillingSubscriptionBuyPostAPI): Response<BillingSubscriptionBuyModel> {
        return RepositoryManager.repoPromotion.postBillingSubscriptionBuy(dataPostAPI)
    }

}
