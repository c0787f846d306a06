/*
 * Posts a new issue report through repoAccount, sending DataAccountCreateIssuePostAPI and
 * expecting AccountCreateIssueModel.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.AccountCreateIssueModel
import vn.zennorex.app.app_new.model.data_api.DataAccountCreateIssuePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

// Tạo báo lỗi
class PostAccountCreateIssueVM :
    BaseViewModel<DataAccountCreateIssuePostAPI, AccountCreateIssueModel>() {

    /**
     * The request is forwarded as is, so required fields must be filled by the caller before
     * getRequest runs.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountCreateIssuePostAPI):
            Response<AccountCreateIssueModel> {
        val repository = RepositoryManager.repoAccount
        return repository.postAccountCreateIssue(dataPostAPI)
    }
}
