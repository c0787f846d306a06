/*
 * Fetches the category list for search from the search repository, sending an empty request body.
 */
package vn.zennorex.app.app_new.ui.view_model.search

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.CategorySearchModel
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.network.RepositoryManager

class GetCategorySearchVM : BaseViewModel<DataEmptyPostAPI, CategorySearchModel>() {

    /**
     * Override of BaseViewModel's getRequest; the Retrofit Response goes back unchecked.
     */
    override suspend fun getRequest(dataPostAPI: DataEmptyPostAPI): Response<CategorySearchModel> {
        return RepositoryManager.repoSearch.getCategorySearch(dataPostAPI)
    }

}
