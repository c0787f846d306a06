/*
 * Asks the subscription repository which method the account's last transaction used, sending an
 * empty request body.
 */
package vn.zennorex.app.app_new.ui.view_model.subscription

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.LastTransactionMethodModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetCheckLastTransactionMethodVM : BaseViewModel<DataEmptyPostAPI, LastTransactionMethodModel>() {

    /**
     * Override of BaseViewModel's getRequest; the Retrofit Response comes back unchanged.
     */
    override suspend fun getRequest(dataPostAPI : DataEmptyPostAPI): Response<LastTransactionMethodModel> {
        return RepositoryManager.repoSubscription.getCheckLastTransMethod(dataPostAPI)
    }
}
