/*
 * Implements BaseViewModel's getRequest by forwarding the DataWatchALIDPostAPI body to
 * RepositoryManager.repoWatch.getWatchALID and returning its Response of WatchALIDModel unchanged,
 * with no status check here.
 */
package vn.zennorex.app.app_new.ui.view_model.watch

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataWatchALIDPostAPI
import vn.zennorex.app.app_new.model.watch_alid.WatchALIDModel
import vn.zennorex.app.app_new.network.RepositoryManager

class GetWatchALIDVM : BaseViewModel<DataWatchALIDPostAPI, WatchALIDModel>() {
    override suspend fun getRequest(dataPostAPI: DataWatchALIDPostAPI): Response<WatchALIDModel> {
        return RepositoryManager.repoWatch.getWatchALID(dataPostAPI)
    }
}
