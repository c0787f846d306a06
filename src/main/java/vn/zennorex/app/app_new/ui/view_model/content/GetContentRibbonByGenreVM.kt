/*
 * Ties BaseViewModel to the repoContent ribbon lookup by genre, mapping a DataContentRibbonPostAPI
 * to a DataContentRibbonModel.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.content_ribbon.DataContentRibbonModel
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetContentRibbonByGenreVM : BaseViewModel<DataContentRibbonPostAPI, DataContentRibbonModel>() {
    /**
     * Differs from the category, slug and url variants only in calling getContentRibbonByGenre,
     * and the Response is returned unread.
     */
    override suspend fun getRequest(dataPostAPI: DataContentRibbonPostAPI): Response<DataContentRibbonModel> {
        return RepositoryManager.repoContent.getContentRibbonByGenre(dataPostAPI)
    }

}
