/*
 * Hands a DataCreateTxnPostAPI through BaseViewModelNew to the payment repository's
 * postSubscriptionAndroidCreateTxn call and returns a TnxModel.
 */
package vn.zennorex.app.app_new.ui.view_model.payment

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModelNew
import vn.zennorex.app.app_new.model.data_api.DataCreateTxnPostAPI
import vn.zennorex.app.app_new.model.payment.TnxModel
import vn.zennorex.app.app_new.network.RepositoryManager

class PostAndroidCreateTxnVM : BaseViewModelNew<DataCreateTxnPostAPI, TnxModel>() {
    override suspend fun getRequest(dataPostAPI: DataCreateTxnPostAPI) =
        RepositoryManager.repoPayment.postSubscriptionAndroidCreateTxn(dataPostAPI)
}
