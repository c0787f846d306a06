/*
 * Ties BaseViewModel to the repoContent ribbon lookup by slug, sending a DataContentRibbonPostAPI
 * and receiving a DataContentRibbonModel.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.content_ribbon.DataContentRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetContentRibbonBySlugVM : BaseViewModel<DataContentRibbonPostAPI, DataContentRibbonModel>() {

    /**
     * Nothing is transformed here, so the Response from getContentRibbonBySlug goes back directly
     * and status checks are left to the caller.
     */
    override suspend fun getRequest(dataPostAPI: DataContentRibbonPostAPI): Response<DataContentRibbonModel> {
        return RepositoryManager.repoContent.getContentRibbonBySlug(dataPostAPI)
    }
}
