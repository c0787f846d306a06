/*
 * Fetches linked social accounts as AccountSocialListModel entries through repoAccount, using
 * DataSocialAccountPostAPI as the request.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.AccountSocialListModel
import vn.zennorex.app.app_new.model.data_api.DataSocialAccountPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

// Lấy danh sách các tài khoản mạng xã hội đã liên kết
class GetSocialAccountVM : BaseViewModel<DataSocialAccountPostAPI, List<AccountSocialListModel>>() {
    /**
     * Exceptions from the repository call are not caught here, and the nullable body must be
     * checked by the caller.
     */
    override suspend fun getRequest(dataPostAPI: DataSocialAccountPostAPI): Response<List<AccountSocialListModel>> {
        val repository = RepositoryManager.repoAccount
        return repository.getSocialAccount(dataPostAPI)
    }
}
