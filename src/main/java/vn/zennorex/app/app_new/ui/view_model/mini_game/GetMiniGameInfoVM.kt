/*
 * Loads details for a single mini game from repoMiniGame, typed as MiniGameInfoModel.
 */
package vn.zennorex.app.app_new.ui.view_model.mini_game

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataMiniGameInfoPostAPI
import vn.zennorex.app.app_new.model.mini_game.MiniGameInfoModel
import vn.zennorex.app.app_new.network.RepositoryManager

class GetMiniGameInfoVM : BaseViewModel<DataMiniGameInfoPostAPI, MiniGameInfoModel>() {
    /**
     * The game being asked for is identified only by what dataPostAPI carries; nothing here adds
     * or checks it.
     */
    override suspend fun getRequest(dataPostAPI: DataMiniGameInfoPostAPI): Response<MiniGameInfoModel> {
        return RepositoryManager.repoMiniGame.getMiniGameInfo(dataPostAPI)
    }
}
