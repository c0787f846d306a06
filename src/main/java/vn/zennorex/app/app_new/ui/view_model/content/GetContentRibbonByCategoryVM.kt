/*
 * Ties BaseViewModel to the repoContent ribbon lookup by category, and the by-genre, by-slug and
 * by-url view models use the same request and result types.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.content_ribbon.DataContentRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetContentRibbonByCategoryVM : BaseViewModel<DataContentRibbonPostAPI, DataContentRibbonModel>() {

    /**
     * Only the repository method called here tells this class apart from those related view
     * models.
     */
    override suspend fun getRequest(dataPostAPI: DataContentRibbonPostAPI): Response<DataContentRibbonModel> {
        return RepositoryManager.repoContent.getContentRibbonByCategory(dataPostAPI)
    }
}
