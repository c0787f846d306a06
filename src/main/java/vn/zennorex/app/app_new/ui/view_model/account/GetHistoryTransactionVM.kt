/*
 * Sends DataHistoryTransactionPostAPI to the account repository and returns one
 * PaymentHistoryModel rather than a list.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataHistoryTransactionPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.models.PaymentHistoryModel

// Lấy danh sách lịch sử transaction
class GetHistoryTransactionVM : BaseViewModel<DataHistoryTransactionPostAPI, PaymentHistoryModel>() {
    /**
     * Whatever is set on dataPostAPI is passed through unchanged; this class adds and checks
     * nothing.
     */
    override suspend fun getRequest(dataPostAPI: DataHistoryTransactionPostAPI): Response<PaymentHistoryModel> {
        val repository = RepositoryManager.repoAccount
        return repository.getHistoryTransaction(dataPostAPI)
    }

}
