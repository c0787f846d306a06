/*
 * Takes a DataEmptyPostAPI request and returns a NotificationMessageNewModel from the notification
 * repository's getNotificationMessageNew call, run through BaseViewModel.
 */
package vn.zennorex.app.app_new.ui.view_model.notification

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.NotificationMessageNewModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetNotificationMessageNewVM : BaseViewModel<DataEmptyPostAPI, NotificationMessageNewModel>() {
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI) =
        RepositoryManager.repoNotification.getNotificationMessageNew(dataPostAPI)
}
