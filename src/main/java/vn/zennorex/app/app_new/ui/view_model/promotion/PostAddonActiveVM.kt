/*
 * Posts a DataAddonActivePostAPI through the promotion repository's postAddonActive, overriding
 * BaseViewModel.getRequest, and expects a DataAddonActiveModel back.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.DataAddonActiveModel
import vn.zennorex.app.app_new.model.data_api.DataAddonActivePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostAddonActiveVM : BaseViewModel<DataAddonActivePostAPI, DataAddonActiveModel>() {
    /**
     * Nothing is validated here; the request object goes out exactly as received.
     */
    override suspend fun getRequest(dataPostAPI: DataAddonActivePostAPI): Response<DataAddonActiveModel> {
        return RepositoryManager.repoPromotion.postAddonActive(dataPostAPI)
    }
}
