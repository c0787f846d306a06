/*
 * Ties BaseViewModel to the repoContent genre-type request, whose body type is a plain List of
 * GenreTypeModel rather than a wrapper model.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.GenreTypeModel
import vn.zennorex.app.app_new.model.data_api.DataGenreTypePostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetContentGenreTypeVM : BaseViewModel<DataGenreTypePostAPI, List<GenreTypeModel>>() {

    /**
     * The Response is returned unread, so an empty list body is passed on as it is.
     */
    override suspend fun getRequest(dataPostAPI: DataGenreTypePostAPI): Response<List<GenreTypeModel>> {
        return RepositoryManager.repoContent.getContentGenreType(dataPostAPI)
    }

}
