/*
 * Ties BaseViewModel to the repoContent rating request, sending a DataRatingMoviePostAPI and
 * receiving a CheckRatingMovieModel.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.CheckRatingMovieModel
import vn.zennorex.app.app_new.model.data_api.DataRatingMoviePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetContentRatingMovieVM : BaseViewModel<DataRatingMoviePostAPI, CheckRatingMovieModel>() {

    /**
     * Works as a thin pass-through that returns the repository's Response without inspecting its
     * status or body.
     */
    override suspend fun getRequest(dataPostAPI: DataRatingMoviePostAPI): Response<CheckRatingMovieModel> {
        return RepositoryManager.repoContent.getContentRatingMovie(dataPostAPI)
    }

}
