/*
 * Posts a DataAddonValidPostAPI to the promotion repository's postAddonValid and returns an
 * AddonValidModel, as this class's only override of BaseViewModel.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.AddonValidModel
import vn.zennorex.app.app_new.model.data_api.DataAddonValidPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostAddonValidVM : BaseViewModel<DataAddonValidPostAPI, AddonValidModel>() {
    /**
     * Must be called from a coroutine; handling the Response status is left to the caller.
     */
    override suspend fun getRequest(dataPostAPI: DataAddonValidPostAPI): Response<AddonValidModel> {
        return RepositoryManager.repoPromotion.postAddonValid(dataPostAPI)
    }
}
