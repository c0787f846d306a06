/*
 * Fetches a DataPromotionOnBoardModel by forwarding the DataPromotionOnBoardPostAPI request
 * unchanged to the promotion repository's getPromotionOnBoard.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.DataPromotionOnBoardModel
import vn.zennorex.app.app_new.model.data_api.DataPromotionOnBoardPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetPromotionOnBoardVM : BaseViewModel<DataPromotionOnBoardPostAPI, DataPromotionOnBoardModel>() {
    /**
     * Only this override is added; all other behaviour is inherited from BaseViewModel.
     */
    override suspend fun getRequest(dataPostAPI: DataPromotionOnBoardPostAPI): Response<DataPromotionOnBoardModel> {
        return RepositoryManager.repoPromotion.getPromotionOnBoard(dataPostAPI)
    }

}
