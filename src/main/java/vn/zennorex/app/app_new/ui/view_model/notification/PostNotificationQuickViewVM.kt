/*
 * Sends a DataNotificationQuickViewPostAPI through BaseViewModel to postNotifyMessageQuickView and
 * returns the raw OkHttp ResponseBody instead of a parsed model.
 */
package vn.zennorex.app.app_new.ui.view_model.notification

import okhttp3.ResponseBody

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataNotificationQuickViewPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostNotificationQuickViewVM : BaseViewModel<DataNotificationQuickViewPostAPI, ResponseBody>() {
    override suspend fun getRequest(dataPostAPI: DataNotificationQuickViewPostAPI) =
        RepositoryManager.repoNotification.postNotifyMessageQuickView(dataPostAPI)
}
