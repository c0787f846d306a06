/*
 * Runs the account repository's getAccountDevicesIsIpVN call and keeps the reply as an unparsed
 * ResponseBody.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataAccountDevicesIsIpVNPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetAccountDeviceIsIpVnVM :
    BaseViewModel<DataAccountDevicesIsIpVNPostAPI, ResponseBody>() {
    /**
     * A ResponseBody is not mapped to a model, so the consumer must read or close it once.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountDevicesIsIpVNPostAPI): Response<ResponseBody> {
        val repository = RepositoryManager.repoAccount
        return repository.getAccountDevicesIsIpVN(dataPostAPI)
    }
}
