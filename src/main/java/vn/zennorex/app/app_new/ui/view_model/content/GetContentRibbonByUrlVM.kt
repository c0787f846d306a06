/*
 * Ties BaseViewModel to the repoContent ribbon lookup by url, using the same request and result
 * types as the category, genre and slug variants.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.content_ribbon.DataContentRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetContentRibbonByUrlVM : BaseViewModel<DataContentRibbonPostAPI, DataContentRibbonModel>() {

    /**
     * Returns the repository Response without reading its body or status.
     */
    override suspend fun getRequest(dataPostAPI: DataContentRibbonPostAPI): Response<DataContentRibbonModel> {
        return RepositoryManager.repoContent.getContentRibbonByUrl(dataPostAPI)
    }
}
