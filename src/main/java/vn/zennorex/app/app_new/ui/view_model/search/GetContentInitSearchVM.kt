/*
 * Loads the initial content for the search screen from the search repository as a
 * DataSearchActorModel, sending an empty request body.
 */
package vn.zennorex.app.app_new.ui.view_model.search

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.model.search_actor.DataSearchActorModel
import vn.zennorex.app.app_new.network.RepositoryManager

class GetContentInitSearchVM : BaseViewModel<DataEmptyPostAPI, DataSearchActorModel>() {

    /**
     * There is no status or body check here; the Response is returned as it comes.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<DataSearchActorModel> {
        return RepositoryManager.repoSearch.getContentInitSearch(dataPostAPI)
    }

}
