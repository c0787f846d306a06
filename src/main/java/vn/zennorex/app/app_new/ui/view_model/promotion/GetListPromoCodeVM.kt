/*
 * Loads promo codes into a PromotionCodeModel, forwarding the DataEmptyPostAPI argument to the
 * promotion repository's getListPromoCode.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.PromotionCodeModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetListPromoCodeVM : BaseViewModel<DataEmptyPostAPI, PromotionCodeModel>() {
    /**
     * HTTP error statuses stay inside the returned Response instead of being thrown.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<PromotionCodeModel> {
        return RepositoryManager.repoPromotion.getListPromoCode(dataPostAPI)
    }
}
