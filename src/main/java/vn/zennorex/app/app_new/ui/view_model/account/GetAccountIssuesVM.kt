/*
 * Fetches the account's issue list as AccountIssueModel entries through repoAccount, sending a
 * request type with no fields.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.AccountIssueModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

// Lấy danh sách vấn đề của tài khoản
class GetAccountIssuesVM : BaseViewModel<DataEmptyPostAPI, List<AccountIssueModel>>() {
    /**
     * Exceptions such as network failures are not caught here and reach the caller of getRequest.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<List<AccountIssueModel>> {
        val repository = RepositoryManager.repoAccount
        return repository.getAccountIssues(dataPostAPI)
    }
}
