/*
 * Sends a movie rating through the content repository and returns its message response; the rest
 * of the request handling comes from BaseViewModel.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.DataMessageModel
import vn.zennorex.app.app_new.model.data_api.DataRatingMoviePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class PostRatingMovieVM : BaseViewModel<DataRatingMoviePostAPI, DataMessageModel>() {

    override suspend fun getRequest(dataPostAPI: DataRatingMoviePostAPI): Response<DataMessageModel> {
        return RepositoryManager.repoContent.postRatingMovie(dataPostAPI)
    }
}
