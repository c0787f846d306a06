/*
 * Fetches search suggestions from the search repository for a DataSuggestSearchPostAPI request,
 * getting a SuggestSearchModel back.
 */
package vn.zennorex.app.app_new.ui.view_model.search

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.SuggestSearchModel
import vn.zennorex.app.app_new.model.data_api.DataSuggestSearchPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetSuggestSearchVM : BaseViewModel<DataSuggestSearchPostAPI, SuggestSearchModel>() {

    /**
     * Delegates straight to the repository; the Response is returned without a status or body
     * check.
     */
    override suspend fun getRequest(dataPostAPI: DataSuggestSearchPostAPI): Response<SuggestSearchModel> {
        return RepositoryManager.repoSearch.getSuggestSearch(dataPostAPI)
    }

}
