/*
 * Posts a device revoke request through repoAccount and keeps the reply as a raw ResponseBody.
 */
package vn.zennorex.app.app_new.ui.view_model.account

import okhttp3.ResponseBody
import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataAccountDeviceRevokePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostAccountDeviceRevokeVM :
    BaseViewModel<DataAccountDeviceRevokePostAPI, ResponseBody>() {

    /**
     * The ResponseBody is not mapped to a model, so the consumer must read or close it once.
     */
    override suspend fun getRequest(dataPostAPI: DataAccountDeviceRevokePostAPI):
            Response<ResponseBody> {
        val repository = RepositoryManager.repoAccount
        return repository.postAccountDeviceRevoke(dataPostAPI)
    }
}
