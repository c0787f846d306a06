/*
 * Connects BaseViewModel to the movie-pass repository, so a DataContentRibbonRelatedPostAPI
 * request is answered with a DataRelatedRibbonModel.
 */
package vn.zennorex.app.app_new.ui.view_model.movie_pass

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataContentRibbonRelatedPostAPI
import vn.zennorex.app.app_new.model.movie_pass_detail.related.DataRelatedRibbonModel
import vn.zennorex.app.app_new.network.RepositoryManager

class GetContentRibbonRelatedVM : BaseViewModel<DataContentRibbonRelatedPostAPI, DataRelatedRibbonModel>() {

    /**
     * This is the only override, so the rest of the request handling comes from BaseViewModel.
     */
    override suspend fun getRequest(dataPostAPI: DataContentRibbonRelatedPostAPI) = RepositoryManager.repoMoviePass.getContentRibbonRelated(dataPostAPI)

}
