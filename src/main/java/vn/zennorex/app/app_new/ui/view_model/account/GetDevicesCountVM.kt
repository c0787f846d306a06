/*
 * Uses the account repository's getDevicesCount call, which returns a list of ManageDeviceModel
 * instead of a number.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.models.ManageDeviceModel

// Kiểm tra số lượng thiết bị đang tồn tại trong tài khoản
class GetDevicesCountVM : BaseViewModel<DataEmptyPostAPI, List<ManageDeviceModel>>() {
    /**
     * The count is not returned as a value, so callers must take the size of the list in the body.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<List<ManageDeviceModel>> {
        val repository = RepositoryManager.repoAccount
        return repository.getDevicesCount(dataPostAPI)
    }
}
