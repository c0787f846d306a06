/*
 * Loads popup promotions as a List of PopupPromotionModel, overriding BaseViewModel.getRequest to
 * hand its DataEmptyPostAPI argument to the popup-promotion repository.
 */
package vn.zennorex.app.app_new.ui.view_model.popup_promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.popup_promotion.PopupPromotionModel
import vn.zennorex.app.app_new.network.RepositoryManager

class GetPopupPromotionListVM : BaseViewModel<DataEmptyPostAPI, List<PopupPromotionModel>>() {
    /**
     * Returns the Retrofit Response without checking its status or body.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<List<PopupPromotionModel>> {
        return RepositoryManager.repoPopupPromotion.getPopupPromotion(dataPostAPI)
    }
}
