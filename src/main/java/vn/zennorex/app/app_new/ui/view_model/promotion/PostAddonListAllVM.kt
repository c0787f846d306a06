/*
 * Loads an AddonListAllModel through the promotion repository's postAddonListAll, taking a
 * DataEmptyPostAPI, by overriding BaseViewModel.getRequest.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.AddonListAllModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostAddonListAllVM : BaseViewModel<DataEmptyPostAPI, AddonListAllModel>() {
    /**
     * Suspending; check the Response status before reading the AddonListAllModel body.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<AddonListAllModel> {
        return RepositoryManager.repoPromotion.postAddonListAll(dataPostAPI)
    }
}
