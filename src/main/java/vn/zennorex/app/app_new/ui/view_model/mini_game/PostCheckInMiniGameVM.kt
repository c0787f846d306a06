/*
 * Records a mini game check-in through repoMiniGame; the reply stays an untyped ResponseBody.
 */
package vn.zennorex.app.app_new.ui.view_model.mini_game

import okhttp3.ResponseBody

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataCheckInMiniGamePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostCheckInMiniGameVM : BaseViewModel<DataCheckInMiniGamePostAPI, ResponseBody>(){
    /**
     * No model is parsed, so whether the check-in succeeded has to be read from the Response
     * status or body.
     */
    override suspend fun getRequest(dataPostAPI: DataCheckInMiniGamePostAPI): Response<ResponseBody> {
        return RepositoryManager.repoMiniGame.postCheckInMiniGame(dataPostAPI)
    }
}
