/*
 * Posts a DataActivePromoCodePostAPI through the promotion repository's postActivePromoCode and
 * yields a PromotionActiveCodeModel from the reply.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.PromotionActiveCodeModel
import vn.zennorex.app.app_new.model.data_api.DataActivePromoCodePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostActivePromoCodeVM : BaseViewModel<DataActivePromoCodePostAPI, PromotionActiveCodeModel>() {
    /**
     * The typed body is null when the server answers with a non-success status.
     */
    override suspend fun getRequest(dataPostAPI: DataActivePromoCodePostAPI): Response<PromotionActiveCodeModel> {
        return RepositoryManager.repoPromotion.postActivePromoCode(dataPostAPI)
    }
}
