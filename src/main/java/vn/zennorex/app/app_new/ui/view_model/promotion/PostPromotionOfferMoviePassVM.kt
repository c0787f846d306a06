/*
 * Posts a DataGetOfferPostAPI to postPromotionV2GetOfferMoviePass and returns a
 * PromotionOfferModel; it shares both types with PostPromotionOfferVM and differs only in the
 * repository call.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataGetOfferPostAPI
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.PromotionOfferModel
import vn.zennorex.app.app_new.network.RepositoryManager

class PostPromotionOfferMoviePassVM : BaseViewModel<DataGetOfferPostAPI, PromotionOfferModel>() {
    /**
     * The Response is returned as is for the caller to inspect.
     */
    override suspend fun getRequest(dataPostAPI: DataGetOfferPostAPI): Response<PromotionOfferModel> {
        return RepositoryManager.repoPromotion.postPromotionV2GetOfferMoviePass(dataPostAPI)
    }
}
