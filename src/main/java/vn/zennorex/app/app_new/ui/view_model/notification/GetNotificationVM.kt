/*
 * Sends a DataNotificationPostAPI through BaseViewModel to the notification repository's
 * getNotification call and returns a NotificationModel.
 */
package vn.zennorex.app.app_new.ui.view_model.notification

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.NotificationModel
import vn.zennorex.app.app_new.model.data_api.DataNotificationPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetNotificationVM : BaseViewModel<DataNotificationPostAPI, NotificationModel>() {
    override suspend fun getRequest(dataPostAPI: DataNotificationPostAPI) =
        RepositoryManager.repoNotification.getNotification(dataPostAPI)
}
