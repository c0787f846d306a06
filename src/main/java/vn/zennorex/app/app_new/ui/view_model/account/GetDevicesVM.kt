/*
 * Fetches the devices tied to the account as ManageDeviceModel entries, with the same types as
 * GetDevicesCountVM but through getDevices.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.models.ManageDeviceModel

// Lấy danh sách thiết bị kết nối tới tài khoản
class GetDevicesVM : BaseViewModel<DataEmptyPostAPI, List<ManageDeviceModel>>() {
    /**
     * The body is null on non-2xx replies and may be an empty list when no device is returned.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<List<ManageDeviceModel>> {
        val repository = RepositoryManager.repoAccount
        return repository.getDevices(dataPostAPI)
    }
}
