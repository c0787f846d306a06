/*
 * Ties BaseViewModel to the repoContent actor search, sending a DataContentSearchPostAPI and
 * receiving a DataSearchActorModel.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataContentSearchPostAPI
import vn.zennorex.app.app_new.model.search_actor.DataSearchActorModel
import vn.zennorex.app.app_new.network.RepositoryManager

class GetActorSearchVM : BaseViewModel<DataContentSearchPostAPI, DataSearchActorModel>() {

    /**
     * GetContentSearchVM has exactly the same types but calls getListContentSearch, so the two
     * differ only in the repository method called here.
     */
    override suspend fun getRequest(dataPostAPI: DataContentSearchPostAPI): Response<DataSearchActorModel> {
        return RepositoryManager.repoContent.getListActorSearch(dataPostAPI)
    }

}
