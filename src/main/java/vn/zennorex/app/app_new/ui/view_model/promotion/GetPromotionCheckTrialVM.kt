/*
 * Fetches a PromotionCheckTrialModel by overriding BaseViewModel.getRequest, which passes its
 * DataEmptyPostAPI on to getPromotionCheckTrial.
 */
package vn.zennorex.app.app_new.ui.view_model.promotion

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.PromotionCheckTrialModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetPromotionCheckTrialVM : BaseViewModel<DataEmptyPostAPI, PromotionCheckTrialModel>() {
    /**
     * Callers must check the Response status before using its body, which can be null.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<PromotionCheckTrialModel> {
        return RepositoryManager.repoPromotion.getPromotionCheckTrial(dataPostAPI)
    }
}
