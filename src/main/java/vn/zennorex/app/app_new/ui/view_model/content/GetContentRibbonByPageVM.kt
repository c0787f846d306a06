/*
 * Ties BaseViewModel to the repoContent ribbon-by-page request, which, unlike the other ribbon
 * view models, yields a DataContentPageModel rather than a DataContentRibbonModel.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.content_page.DataContentPageModel
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetContentRibbonByPageVM : BaseViewModel<DataContentRibbonPostAPI, DataContentPageModel>() {

    /**
     * Takes the same DataContentRibbonPostAPI as the other ribbon lookups and returns the Response
     * as it is.
     */
    override suspend fun getRequest(dataPostAPI: DataContentRibbonPostAPI): Response<DataContentPageModel> {
        return RepositoryManager.repoContent.getContentRibbonByPage(dataPostAPI)
    }
}
