/*
 * Sends a final mini game update through repoMiniGame and returns the reply as an unparsed
 * ResponseBody.
 */
package vn.zennorex.app.app_new.ui.view_model.mini_game

import okhttp3.ResponseBody

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataUpdateFinalMiniGamePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostUpdateFinalMiniGameVM : BaseViewModel<DataUpdateFinalMiniGamePostAPI, ResponseBody>(){
    /**
     * Only delegates; the outcome is available from the Response status or its raw body.
     */
    override suspend fun getRequest(dataPostAPI: DataUpdateFinalMiniGamePostAPI): Response<ResponseBody> {
        return RepositoryManager.repoMiniGame.postUpdateFinalMiniGame(dataPostAPI)
    }
}
