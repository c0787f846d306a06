/*
 * Sends a DataNotificationIsSeenPostAPI through BaseViewModel to the notification repository's
 * getNotificationIsSeen call and returns the raw OkHttp ResponseBody instead of a parsed model.
 */
package vn.zennorex.app.app_new.ui.view_model.notification

import okhttp3.ResponseBody

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataNotificationIsSeenPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetNotificationIsSeenVM : BaseViewModel<DataNotificationIsSeenPostAPI, ResponseBody>() {
    override suspend fun getRequest(dataPostAPI: DataNotificationIsSeenPostAPI) =
        RepositoryManager.repoNotification.getNotificationIsSeen(dataPostAPI)
}
