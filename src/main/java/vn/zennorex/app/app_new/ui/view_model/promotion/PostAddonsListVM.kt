/*
 * Posts a DataAddonsListPostAPI to the promotion repository's postAddonsList and returns an
 * AddonListModel; getRequest is the sole override.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.AddonListModel
import vn.zennorex.app.app_new.model.data_api.DataAddonsListPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostAddonsListVM : BaseViewModel<DataAddonsListPostAPI, AddonListModel>() {
    /**
     * The body is null when the HTTP status is not successful.
     */
    override suspend fun getRequest(dataPostAPI: DataAddonsListPostAPI): Response<AddonListModel> {
        return RepositoryManager.repoPromotion.postAddonsList(dataPostAPI)
    }
}
