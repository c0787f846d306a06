/*
 * Sends a popup-promotion setting by overriding getRequest, which passes the
 * DataPopupPromotionSettingPostAPI straight to the popup-promotion repository.
 */
package vn.zennorex.app.app_new.ui.view_model.popup_promotion

import okhttp3.ResponseBody

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataPopupPromotionSettingPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostPopupPromotionSettingVM : BaseViewModel<DataPopupPromotionSettingPostAPI, ResponseBody>() {
    /**
     * The body stays a raw ResponseBody, so no model parsing happens here.
     */
    override suspend fun getRequest(dataPostAPI: DataPopupPromotionSettingPostAPI): Response<ResponseBody> {
        return RepositoryManager.repoPopupPromotion.postPopupPromotionSetting(dataPostAPI)
    }
}
