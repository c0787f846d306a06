/*
 * Posts a DataGetOfferPostAPI to the promotion repository's postPromotionV2GetOffer and returns a
 * PromotionOfferModel, the same types PostPromotionOfferMoviePassVM uses.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataGetOfferPostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.PromotionOfferModel
import vn.zennorex.app.app_new.network.RepositoryManager

class PostPromotionOfferVM : BaseViewModel<DataGetOfferPostAPI, PromotionOfferModel>() {
    /**
     * Suspending; callers should check the Response status before reading its body.
     */
    override suspend fun getRequest(dataPostAPI: DataGetOfferPostAPI): Response<PromotionOfferModel> {
        return RepositoryManager.repoPromotion.postPromotionV2GetOffer(dataPostAPI)
    }
}
