/*
 * Fetches a PromotionPartnerModel, overriding BaseViewModel.getRequest to pass a DataEmptyPostAPI
 * to the promotion repository's getPromotionPartner.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.PromotionPartnerModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetPromotionPartnerVM : BaseViewModel<DataEmptyPostAPI, PromotionPartnerModel>() {
    /**
     * Suspend call; a failed HTTP status comes back in the Response, not as an exception.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<PromotionPartnerModel> {
        return RepositoryManager.repoPromotion.getPromotionPartner(dataPostAPI)
    }
}
