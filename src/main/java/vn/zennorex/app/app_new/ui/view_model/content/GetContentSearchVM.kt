/*
 * Ties BaseViewModel to the repoContent content search, sending a DataContentSearchPostAPI and
 * receiving a DataSearchActorModel.
 */
package vn.zennorex.app.app_new.ui.view_model.content

import retrofit2.Response

import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataContentSearchPostAPI
import vn.zennorex.app.app_new.model.search_actor.DataSearchActorModel
import vn.zennorex.app.app_new.network.RepositoryManager

class GetContentSearchVM : BaseViewModel<DataContentSearchPostAPI, DataSearchActorModel>() {

    /**
     * Uses the same types as GetActorSearchVM, and only the call to getListContentSearch instead
     * of getListActorSearch tells the two apart.
     */
    override suspend fun getRequest(dataPostAPI: DataContentSearchPostAPI): Response<DataSearchActorModel> {
        return RepositoryManager.repoContent.getListContentSearch(dataPostAPI)
    }

}
