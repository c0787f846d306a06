/*
 * Ties BaseViewModel to the repoContent content-title request, which takes a DataEmptyPostAPI as
 * its input type and yields a ContentTitleModel.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.ContentTitleModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetContentTitleVM : BaseViewModel<DataEmptyPostAPI, ContentTitleModel>() {

    /**
     * The argument is forwarded unchanged and the Response is returned as it is.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<ContentTitleModel> {
        return RepositoryManager.repoContent.getContentTitle(dataPostAPI)
    }

}
