/*
 * Takes a DataEmptyPostAPI request and returns a LobbyMessageModel from the notification
 * repository's getNotificationLobbyMessage call, run through BaseViewModel.
 */
package vn.zennorex.app.app_new.ui.view_model.notification

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager
import vn.zennorex.app.models.lobby.LobbyMessageModel

class GetNotificationLobbyMessageVM : BaseViewModel<DataEmptyPostAPI, LobbyMessageModel>() {
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI) =
        RepositoryManager.repoNotification.getNotificationLobbyMessage(dataPostAPI)
}
