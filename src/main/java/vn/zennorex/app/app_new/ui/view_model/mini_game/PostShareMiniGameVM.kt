/*
 * Reports a mini game share through repoMiniGame and keeps the reply as a raw ResponseBody.
 */
package vn.zennorex.app.app_new.ui.view_model.mini_game

import okhttp3.ResponseBody

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataShareMiniGamePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostShareMiniGameVM : BaseViewModel<DataShareMiniGamePostAPI, ResponseBody>(){
    /**
     * Passes dataPostAPI through unchanged, so the share details are exactly those set by the
     * caller.
     */
    override suspend fun getRequest(dataPostAPI: DataShareMiniGamePostAPI): Response<ResponseBody> {
        return RepositoryManager.repoMiniGame.postShareMiniGame(dataPostAPI)
    }
}
