/*
 * Loads a list of ribbons through the search repository, passing the DataRibbonPostAPI request on
 * unchanged.
 */
package vn.zennorex.app.app_new.ui.view_model.search

import retrofit2.Response
import vn.zennorex.app.app_new.core.viewmodel.BaseViewModel
import vn.zennorex.app.app_new.model.data_api.DataRibbonPostAPI
import vn.zennorex.app.app_new.model.ribbon.DataRibbonModel
import vn.zennorex.app.app_new.network.RepositoryManager

class GetRibbonVM : BaseViewModel<DataRibbonPostAPI, DataRibbonModel>() {

    /**
     * Calls the repository's getListRibbon and returns its Response without checking it.
     */
    override suspend fun getRequest(dataPostAPI: DataRibbonPostAPI): Response<DataRibbonModel> {
        return RepositoryManager.repoSearch.getListRibbon(dataPostAPI)
    }

}
