/*
 * Connects BaseViewModel to the movie-pass repository, so a DataContentMoviePassPostAPI request is
 * answered with a MoviePassDetailModel.
 */
package vn.zennorex.app.app_new.ui.view_model.movie_pass

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataContentMoviePassPostAPI
import vn.zennorex.app.app_new.model.movie_pass_detail.MoviePassDetailModel
import vn.zennorex.app.app_new.network.RepositoryManager

class GetContentMoviePassVM : BaseViewModel<DataContentMoviePassPostAPI, MoviePassDetailModel>() {

    /**
     * The request object is handed to the repository unchanged, with no local mapping.
     */
    override suspend fun getRequest(dataPostAPI: DataContentMoviePassPostAPI) = RepositoryManager.repoMoviePass.getContentMoviePass(dataPostAPI)

}
