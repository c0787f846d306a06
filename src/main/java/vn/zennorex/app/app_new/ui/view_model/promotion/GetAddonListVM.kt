/*
 * Loads add-on data as a DataAddonModel, overriding BaseViewModel.getRequest to forward a
 * DataEmptyPostAPI to the promotion repository's getAddonList.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.DataAddonModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetAddonListVM : BaseViewModel<DataEmptyPostAPI, DataAddonModel>() {
    /**
     * Suspending call; the Response is returned with its status unchecked.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<DataAddonModel> {
        return RepositoryManager.repoPromotion.getAddonList(dataPostAPI)
    }
}
