/*
 * Fetches a mini game result from repoMiniGame, typed as ResultMiniGameModel.
 */
package vn.zennorex.app.app_new.ui.view_model.mini_game

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataResultMiniGamePostAPI
import vn.zennorex.app.app_new.model.mini_game.ResultMiniGameModel
import vn.zennorex.app.app_new.network.RepositoryManager

class GetResultMiniGameVM : BaseViewModel<DataResultMiniGamePostAPI, ResultMiniGameModel>(){
    /**
     * Delegates without unwrapping, so an empty or failed result reaches the caller inside the
     * Response.
     */
    override suspend fun getRequest(dataPostAPI: DataResultMiniGamePostAPI): Response<ResultMiniGameModel> {
        return RepositoryManager.repoMiniGame.getResultMiniGame(dataPostAPI)
    }
}
