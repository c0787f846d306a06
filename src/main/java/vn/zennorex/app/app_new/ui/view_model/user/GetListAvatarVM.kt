/*
 * Implements BaseViewModel's getRequest by forwarding the DataListAvatarPostAPI body to
 * RepositoryManager.repoUser.getAvatarAsync and handing back its Retrofit Response, typed as a
 * list of ChooseAvatarModel, without inspecting it.
 */
package vn.zennorex.app.app_new.ui.view_model.user

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataListAvatarPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.models.ChooseAvatarModel

class GetListAvatarVM : BaseViewModel<DataListAvatarPostAPI, List<ChooseAvatarModel>>() {
    override suspend fun getRequest(dataPostAPI: DataListAvatarPostAPI): Response<List<ChooseAvatarModel>> {
        return RepositoryManager.repoUser.getAvatarAsync(dataPostAPI)
    }

}
