/*
 * Takes the same request type as GetNotificationIsSeenVM but calls the repository's
 * getNotificationListIsSeen. It returns the raw OkHttp ResponseBody rather than a parsed model.
 */
package vn.zennorex.app.app_new.ui.view_model.notification

import okhttp3.ResponseBody

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataNotificationIsSeenPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetNotificationListIsSeenVM : BaseViewModel<DataNotificationIsSeenPostAPI, ResponseBody>() {
    override suspend fun getRequest(dataPostAPI: DataNotificationIsSeenPostAPI) =
        RepositoryManager.repoNotification.getNotificationListIsSeen(dataPostAPI)
}
