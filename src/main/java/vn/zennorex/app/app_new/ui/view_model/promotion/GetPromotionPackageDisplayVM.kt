/*
 * Fetches a PromotionPackageDisplayModel by overriding BaseViewModel.getRequest to forward a
 * DataEmptyPostAPI to the promotion repository's getPromotionPackageDisplay.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.PromotionPackageDisplayModel
import vn.zennorex.app.app_new.network.RepositoryManager

class GetPromotionPackageDisplayVM : BaseViewModel<DataEmptyPostAPI, PromotionPackageDisplayModel>() {
    /**
     * Must run in a coroutine; the repository's Response, with its HTTP status, is returned
     * untouched.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<PromotionPackageDisplayModel> {
        return RepositoryManager.repoPromotion.getPromotionPackageDisplay(dataPostAPI)
    }
}
