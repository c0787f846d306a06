/*
 * Loads the mini game list from repoMiniGame, typed as a list of DataItemMiniGameModel.
 */
package vn.zennorex.app.app_new.ui.view_model.mini_game

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.DataItemMiniGameModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetGameListVM : BaseViewModel<DataEmptyPostAPI, List<DataItemMiniGameModel>>(){
    /**
     * The getRequest signature needs an argument even for this call, so a DataEmptyPostAPI value
     * is passed through to the repository.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<List<DataItemMiniGameModel>> {
        return RepositoryManager.repoMiniGame.getGameList(dataPostAPI)
    }

}
